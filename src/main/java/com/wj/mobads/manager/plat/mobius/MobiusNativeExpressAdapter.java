/*
 * Adapts the Mobius template native (express) ad to the CustomAdapter flow. doLoadAD initialises
 * the SDK, requests one ad sized from the callback's express view width and height, and loads it.
 * The listener keeps the first returned view, registers it with setNEView and reports success. The
 * listener also maps click, exposure, close and render results onto the base handlers and the
 * NativeExpressCallback. Calls must run in the order doLoadAD, render, doShowAD, because render,
 * doShowAD and getECPM do nothing useful while expressAdView is still null.
 */
package com.wj.mobads.manager.plat.mobius;

import android.app.Activity;
import android.content.Context;

import com.iusmob.sdk.api.ad.MobiusAdNativeExpress;
import com.iusmob.sdk.api.ad.MobiusAdNativeExpressAdView;
import com.iusmob.sdk.api.ad.MobiusAdNativeExpressListener;
import com.wj.mobads.manager.center.nati.NativeExpressCallback;
import com.wj.mobads.manager.custom.CustomAdapter;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.util.CollectionUtils;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Mobius sdk 模版信息流广告源接入类
 */
public class MobiusNativeExpressAdapter extends CustomAdapter {

    /**
     * Built on every doLoadAD. Once it is set, isAdReady reports true, even before any ad has
     * arrived.
     */
    private MobiusAdNativeExpress nativeExpressAd;
    /**
     * Holds the first view from the latest onAdLoaded. It stays null until then, and a failed or
     * empty load leaves the previous value in place.
     */
    private MobiusAdNativeExpressAdView expressAdView;
    /**
     * Keeps the typed callback so the listener can reach the native-only hooks adapterDidClosed,
     * adapterRenderFailed and adapterRenderSuccess. The constructor does not check it, which is
     * why each use guards against null.
     */
    private NativeExpressCallback setting;

    public MobiusNativeExpressAdapter(SoftReference<Activity> softReferenceActivity, NativeExpressCallback setting) {
        super(softReferenceActivity, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        // Initialises the SDK first. initMobius returns early when the SDK is already set up for
        // the same app id and the adapter allows optimised init.
        MobiusUtil.initMobius(this);
        int timeout = sdkSupplier.timeout;
        Context context = getActivity().getApplicationContext();
        nativeExpressAd = new MobiusAdNativeExpress.Builder()
                .setContext(context)
                .slotId(sdkSupplier.adspotId)
                .width(setting.getExpressViewWidth())
                .height(setting.getExpressViewHeight())
                .adCount(1)
                .renderStyle(MobiusAdNativeExpress.RenderStyle.LEFT_IMAGE)
                .defaultMuted(true) //设置视频创意中视频播放时候的初始音量。
                .listener(new MobiusAdNativeExpressListener() {
                    @Override
                    public void onAdLoaded(List<MobiusAdNativeExpressAdView> ads) {
                        // A null or empty list counts as a failed load with code "9901" and an
                        // empty message, so a no-fill answer still ends the attempt.
                        if (CollectionUtils.isEmpty(ads)) {
                            handleFailed("9901","");
                            return;
                        }
                        // Only the first element is used, which matches adCount(1). If that
                        // element is null, neither success nor failure is reported.
                        expressAdView = ads.get(0);
                        if (expressAdView != null) {
                            // Registers the view before handleSucceed so it is already in place
                            // when success is signalled.
                            setNEView(expressAdView);
                            handleSucceed();
                        }
                    }

                    @Override
                    public void onAdClicked(MobiusAdNativeExpressAdView ad) {
                        AdLogHelper.log(new StringBuilder(), TAG, " onAdClicked ");
                        handleClick();
                    }

                    @Override
                    public void onAdExposure(MobiusAdNativeExpressAdView ad) {
                        AdLogHelper.log(new StringBuilder(), TAG, " onAdExposure ");
                        handleExposure();
                    }

                    @Override
                    public void onAdClosed(MobiusAdNativeExpressAdView ad) {
                        AdLogHelper.log(new StringBuilder(), TAG, " onAdClosed ");
                        // The callback is told first, and then the view is taken off screen.
                        if (setting != null) {
                            setting.adapterDidClosed(sdkSupplier);
                        }
                        removeADView();
                    }

                    @Override
                    public void onNoAd(int code, String cause) {
                        // SDK no-fill codes and messages pass straight through to the failure
                        // handler.
                        handleFailed(code, cause);
                    }

                    /**
                     * 视频广告播放异常
                     */
                    @Override
                    public void onVideoError(MobiusAdNativeExpressAdView ad, int code, String cause) {
                        // A video playback error is handled the same way as a failed load.
                        handleFailed(code, cause);
                    }

                    //视频广告播放完成
                    @Override
                    public void onVideoComplete(MobiusAdNativeExpressAdView ad) {
                    }

                    //视频广告开始播放
                    @Override
                    public void onVideoStart(MobiusAdNativeExpressAdView ad) {
                    }

                    //视频广告暂停播放
                    @Override
                    public void onVideoPause(MobiusAdNativeExpressAdView ad) {
                    }

                    //视频广告初始化
                    @Override
                    public void onVideoInit(MobiusAdNativeExpressAdView ad) {
                    }

                    @Override
                    public void onRenderFail(MobiusAdNativeExpressAdView adView) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onRenderFail");
                        if (setting != null) {
                            // The callback hears of the render failure first, then the attempt
                            // fails with "9915", and only then is the view removed.
                            setting.adapterRenderFailed(sdkSupplier);
                        }
                        handleFailed("9915", "Mobius render fail");
                        removeADView();
                    }

                    @Override
                    public void onRenderSuccess(MobiusAdNativeExpressAdView adView)
                    {
                        // The rendered view is registered again, replacing whatever setNEView
                        // received at load time.
                        if (adView != null)
                        {
                            setNEView(adView);
                        }

                        if (setting != null) {
                            setting.adapterRenderSuccess(sdkSupplier);
                        }
                    }
                }).build();
        // Uses the application context, so the load does not hold the activity. All results come
        // back through the listener above.
        nativeExpressAd.loadAd(context);
    }

    @Override
    public void render() {
        // Does nothing until onAdLoaded has stored a view. A null entry in the list also leaves
        // this as a no-op.
        if (expressAdView != null) {
            expressAdView.render();
        }
    }

    @Override
    public void doShowAD() {
        if (expressAdView != null) {
            // Adds the same view that was registered and rendered. Nothing is shown if loading
            // never produced one.
            addADView(expressAdView);
        }
    }

    @Override
    public int getECPM() {
        // A price is reported only when the supplier's bidding field equals 2. Any exception from
        // price() or intValue gives -1, the same as when no ad exists. If the price carries a
        // fraction, intValue drops it, so 12.9 becomes 12.
        if (expressAdView != null && sdkSupplier.bidding == 2) {
            try {
                return expressAdView.price().intValue();
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public boolean isAdReady() {
        // True as soon as the request object exists, whether or not an ad was returned.
        return nativeExpressAd != null;
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void biddingSuccess(long bidPrice, long hightestPrice) {

    }

    @Override
    public void biddingFailed(String winNurl, int failCode, int winPrice, String winPriceUrl) {

    }

    @Override
    public void thirdPlatformBiddingResult(boolean isPrice, int price) {

    }
}
