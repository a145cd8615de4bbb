/*
 * Adapts a splash ad source to CustomSplashAd. initSplash builds a SplashAdContainer on the
 * inherited adContainer. doLoadAD then creates a SplashAdSession that is given a
 * HuYuSplashLoadListener wrapping this adapter and a SplashAdListener2. doShowAD hands the current
 * adContainer to the session's loader and calls show. A close is reported through
 * mSplashSetting.loadSupplier, and getECPM reads the container's countdown.
 */
package com.wj.mobads.manager.plat.huyu;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.manager.center.splash.SplashSetting;
import com.wj.mobads.manager.custom.CustomSplashAd;
import com.wj.mobads.manager.plat.baidu.AdErrorLogHelper;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.process.HuYuSplashLoadListener;
import com.wj.mobads.richmob.splash.SplashAdLoader;
import com.wj.mobads.richmob.splash.SplashAdContainer;
import com.wj.mobads.richmob.splash.SplashAdListener2;
import com.wj.mobads.richmob.splash.SplashAdSession;

import java.lang.ref.SoftReference;

/**
 * 互娱闪屏
 */
public class HuYuSplashAdapter extends CustomSplashAd {
    /**
     * Rebuilt on each load and cleared by doDestroy.
     */
    private SplashAdContainer splashAd;

    public HuYuSplashAdapter(SoftReference<Activity> ref, SplashSetting sdkSupplier) {
        super(ref, sdkSupplier);
    }

    private void initSplash() {
        HuYuUtil.initHuYu(HuYuSplashAdapter.this);
        // The container is captured at load, and doShowAD reads adContainer again at show time.
        splashAd = new SplashAdContainer(getActivity(), adContainer, sdkSupplier.adspotId, this);
        splashAd.slotId = sdkSupplier.contextId;
    }

    @Override
    public void doLoadAD() {
        initSplash();
        RichLog.debugWithTag("ArSplashAD1.0", "load");
        // Any Throwable is dropped, leaving session null so isAdReady returns false.
        try {
            Activity activity = splashAd.activity;
            ViewGroup container = splashAd.viewGroup;
            String adspotId = splashAd.codeId;
            String contextId = splashAd.slotId;
            SplashAdListener2 adListener = new SplashAdListener2(splashAd);
            HuYuSplashAdapter adapter = splashAd.adapter;
            RichLog.debug("\u5f00\u59cb\u52a0\u8f7d\u5e7f\u544a");
            HuYuSplashLoadListener loadListener = new HuYuSplashLoadListener(adapter, adListener);
            splashAd.session = new SplashAdSession(activity, container, loadListener, adspotId, contextId);
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void doShowAD() {
        if (splashAd != null) {
            // The current value is used, so a container set after loading still reaches the
            // loader.
            ViewGroup adContainer = this.adContainer;
            RichLog.debugWithTag("ArSplashAD1.0", "show");
            try {
                SplashAdSession session = splashAd.session;
                if (session != null) {
                    SplashAdLoader ad = session.loader;
                    if (ad != null) {
                        // A null container is reported through onShowError; the assignment and
                        // show below run either way.
                        if (adContainer == null) {
                            ad.onShowError("\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8c03\u7528showAd(ViewGroup container)\u65b9\u6cd5\uff0ccontainer\u4e0d\u80fd\u4e3a\u7a7a");
                        }
                        ad.container = adContainer;
                        ad.show();
                    }
                }
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public void doDestroy() {
        // Only the reference is dropped.
        splashAd = null;
    }

    /**
     * 加载成功
     */
    public void onAdLoad() {
        LogUtil.log(TAG + "onAdLoaded ");
        handleSucceed();
    }

    public void onAdShow() {
        LogUtil.log(TAG + "onAdShow ");
        handleExposure();
    }

    /**
     * 加载失败
     */
    public void onAdError(String message) {
        AdErrorLogHelper.log(new StringBuilder(), TAG, "onAdFailedToLoad reason:", message);
        // Load failures use the fixed code "9920".
        handleFailed("9920", message);
    }


    /**
     * 点击
     */
    public void onClick() {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdClicked ");
        if (splashAd != null && null != sdkSupplier) {
            SplashAdSession session = splashAd.session;
            SplashAdLoader ad;
            AdResponse.AdItem response;
            int clickCount;
            // callbackClick becomes the loader item's maxCount, or 0 if any link is missing.
            // handleClick always runs.
            if (session != null && (ad = session.loader) != null && (response = ad.adItem) != null) {
                clickCount = response.maxCount;
            } else {
                clickCount = 0;
            }
            sdkSupplier.callbackClick = clickCount;
        }
        handleClick();
    }

    @Override
    public void biddingSuccess(long price, long finalPrice) {
        // 竞价成功
    }

    @Override
    public void biddingFailed(String code, int reason, int second, String oReason) {
        // 竞价失败
        try {
            if (this.splashAd != null) {
                // The reason is passed as a string before code; second and oReason are not used.
                splashAd.reportLose(String.valueOf(reason), code);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void thirdPlatformBiddingResult(boolean isClose, int closeCat) {
        // 第三方竞价结果上报
        try {
            if (splashAd != null) {
                SplashAdSession session = splashAd.session;
                if (session != null) {
                    // closeCat is not used, and exceptions are dropped.
                    session.reportClose(isClose);
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 关闭
     */
    public void onAdDismissed() {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdClosed");
        if (mSplashSetting != null) {
            // The close is reported through loadSupplier, not a close callback.
            mSplashSetting.loadSupplier(sdkSupplier);
        }
    }

    @Override
    public boolean isAdReady() {
        if (splashAd != null) {
            SplashAdSession session = splashAd.session;
            // Ready needs a session whose isAdValid returns true.
            if (session != null && session.isAdValid()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getECPM() {
        if (splashAd != null && sdkSupplier.bidding == 2) {
            // When bidding is 2 the container's countdown is returned as the price; otherwise -1.
            return splashAd.countdown;
        } else {
            return -1;
        }
    }
}
