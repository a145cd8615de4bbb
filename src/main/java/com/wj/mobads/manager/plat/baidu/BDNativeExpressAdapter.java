/*
 * Requests Baidu native express (template) ads and feeds the first response into the base
 * adapter's view and event handling. doLoadAD builds a BaiduNativeManager on the application
 * context and asks for express ads, with this object as listener. onNativeLoad keeps the first
 * ExpressResponse, attaches interaction and dislike listeners, sets its view, reports success and
 * then starts rendering. A render success swaps in the rendered view, while a render failure or a
 * dislike notifies the callback and removes the view. nativeResponse is the state shared by
 * readiness, show and eCPM.
 */
package com.wj.mobads.manager.plat.baidu;

import android.app.Activity;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.wj.mobads.manager.center.nati.NativeExpressCallback;
import com.wj.mobads.manager.custom.CustomAdapter;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.List;

//百青藤 应用：模版
public class BDNativeExpressAdapter extends CustomAdapter implements BaiduNativeManager.ExpressAdListener {

    private ExpressResponse nativeResponse;
    private NativeExpressCallback setting;

    public BDNativeExpressAdapter(SoftReference<Activity> activity, NativeExpressCallback setting) {
        super(activity,setting);
        this.setting = setting;
    }

    @Override
    public boolean isAdReady() {
        // Readiness depends on both a loaded response and the current activity, which is passed to
        // the SDK check.
        return nativeResponse != null && nativeResponse.isReady(getActivity());
    }

    @Override
    public void doLoadAD() {
        if(sdkSupplier!=null){
            BDUtil.initBDAccount(this);
            // Without an activity there is no application context for the manager, so the load
            // fails at once with code 9911.
            if(getActivity()!=null){
                // 创建原生模板广告位管理对象
                BaiduNativeManager baiduNativeManager = new BaiduNativeManager(getActivity().getApplicationContext(), sdkSupplier.adspotId);
                // Default request parameters, with no options set.
                RequestParameters requestParameters = new RequestParameters.Builder().build();
                //加载模版广告
                baiduNativeManager.loadExpressAd(requestParameters, this);
            }else{
                handleFailed("9911","context is null");
            }
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doShowAD() {
        try{
            if (nativeResponse != null) {
                // Any Throwable from the SDK or from adding the view is swallowed, so showing
                // never throws.
                addADView(nativeResponse.getExpressAdView());
            }
        }catch (Throwable throwable){

        }
    }

    @Override
    public void render() {
    }

    @Override
    public void thirdPlatformBiddingResult(boolean winStatus, int winPrice) {

    }

    @Override
    public void biddingSuccess(long winPrice, long secondPrice) {

    }

    @Override
    public void biddingFailed(String bidder, int failReason, int winPrice, String supplierCallbackToken) {

    }

    @Override
    public int getECPM() {
        // Same rule as the other adapters: a price only in bidding mode 2, and -1 when the level
        // text does not parse.
        if (nativeResponse != null && sdkSupplier.bidding == 2) {
            try {
                return Integer.parseInt(nativeResponse.getECPMLevel());
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public void onNoAd(int i, String s, ExpressResponse expressResponse) {
        // The integer code is turned into text, for example 40000 becomes "40000", to fit the
        // string form of handleFailed.
        handleFailed(i + "", s);

    }

    @Override
    public void onNativeLoad(List<ExpressResponse> list) {
        AdLogHelper.log(new StringBuilder(), TAG,"onNativeLoad");
        try {
            // A null or empty list counts as failure 9901 with an empty message.
            if (list != null && list.size() != 0) {
                //只取第一个
                nativeResponse = list.get(0);
                //设置交互
                nativeResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        //广告点击
                        AdLogHelper.log(new StringBuilder(), TAG,"onAdClick ");
                        handleClick();
                    }

                    @Override
                    public void onAdUnionClick() {
                    }

                    @Override
                    public void onAdExposed() {
                        //广告曝光回调
                        AdLogHelper.log(new StringBuilder(), TAG,"onAdExposed ");
                        handleExposure();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces the one set when the ad loaded.
                        setNEView(view);
                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int i1) {
                        AdLogHelper.log(new StringBuilder(), TAG,"onAdRenderFail");
                        if(setting!=null){
                            setting.adapterRenderFailed( sdkSupplier);
                        }
                        // The callback hears of the render failure first, then the failure is
                        // reported, and only then is the view taken down.
                        handleFailed("9915", "BD render fail：" +message);

                        removeADView();
                    }
                });

                nativeResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                    @Override
                    public void onDislikeItemClick(String reason) {
                        AdLogHelper.log(new StringBuilder(), TAG," onDislikeItemClick ");
                        if (setting != null) {
                            // A dislike is treated as a close: the callback is told and the view
                            // is removed.
                            setting.adapterDidClosed( sdkSupplier);
                        }
                        removeADView();
                    }

                    @Override
                    public void onDislikeWindowShow() {

                    }

                    @Override
                    public void onDislikeWindowClose() {

                    }
                });

                // Success is reported before render() runs, so a later render failure still calls
                // handleFailed after handleSucceed.
                setNEView(nativeResponse.getExpressAdView());

                handleSucceed();

                nativeResponse.render();

            }else{
                handleFailed("9901", "");
            }
        } catch (Throwable throwable) {
            // Any Throwable while wiring the response becomes error 9902 carrying its message.
            handleFailed(AdError.parseErr("9902",throwable.getMessage()));
        }
    }

    @Override
    public void onNativeFail(int code, String message, ExpressResponse expressResponse) {
        // Same code-to-text conversion as onNoAd.
        handleFailed(code + "", message);
    }

    @Override
    public void onLpClosed() {
        AdLogHelper.log(new StringBuilder(), TAG,"onLpClosed");
    }

    @Override
    public void onVideoDownloadFailed() {
        LogUtil.logError(TAG + "onVideoDownloadFailed");
    }

    @Override
    public void onVideoDownloadSuccess() {
        AdLogHelper.log(new StringBuilder(), TAG,"onVideoDownloadSuccess");
    }
}
