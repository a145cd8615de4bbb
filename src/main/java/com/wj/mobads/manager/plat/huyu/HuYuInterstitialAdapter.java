/*
 * Adapts an interstitial ad source to the CustomInterAd base class. doLoadAD builds an
 * InterstitialAgent holding this adapter, then an InterstitialController that is given a
 * HuYuInterstitialListener wrapping the adapter and an InterstitialStatusListener. The public on*
 * methods are the entry points for load, error, show, click and close events, and they forward to
 * the base handlers or to the InterstitialAdCallback. doShowAD, isAdReady, onClick and the bidding
 * reports all reach the ad through interstitialAD.controller. Before doLoadAD runs, or after
 * doDestroy, they do nothing or return a default.
 */
package com.wj.mobads.manager.plat.huyu;

import android.app.Activity;

import com.wj.mobads.manager.center.inter.InterstitialAdCallback;
import com.wj.mobads.manager.custom.CustomInterAd;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.interstitial.InterstitialAd2;
import com.wj.mobads.richmob.interstitial.InterstitialAgent;
import com.wj.mobads.richmob.interstitial.InterstitialController;
import com.wj.mobads.richmob.interstitial.InterstitialStatusListener;
import com.wj.mobads.richmob.process.HuYuInterstitialListener;

import java.lang.ref.SoftReference;

/**
 * 互娱插屏适配器
 */
public class HuYuInterstitialAdapter extends CustomInterAd {

    /**
     * Replaced on each load and cleared by doDestroy, so every method null-checks it before use.
     */
    private InterstitialAgent interstitialAD;
    /**
     * Kept alongside the copy passed to super so that onAdDismissed can report the close to it.
     */
    private InterstitialAdCallback setting;


    public HuYuInterstitialAdapter(SoftReference<Activity> ref, InterstitialAdCallback setting) {
        super(ref, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        // Runs before the agent is built on every load.
        HuYuUtil.initHuYu(this);
        interstitialAD = new InterstitialAgent(getActivity(), sdkSupplier.adspotId, this);
        // The context id is stored as slotId and read back below as the controller's context id.
        interstitialAD.slotId = sdkSupplier.contextId;
        RichLog.debugWithTag("ArInterstitialAD1.0", "load");
        // Any Throwable while building the controller is dropped without a failure callback. The
        // controller then stays null, so isAdReady returns false and doShowAD does nothing.
        try {
            Activity activity = interstitialAD.activity;
            String adspotId = interstitialAD.placementId;
            String contextId = interstitialAD.slotId;
            InterstitialStatusListener statusListener = new InterstitialStatusListener(interstitialAD);
            HuYuInterstitialAdapter adapter = interstitialAD.adapter;
            RichLog.debug("\u5f00\u59cb\u52a0\u8f7d\u5e7f\u544a");
            HuYuInterstitialListener listener = new HuYuInterstitialListener(adapter, statusListener);
            // Stored on the agent; doShowAD, isAdReady, onClick and thirdPlatformBiddingResult
            // read it from there.
            interstitialAD.controller = new InterstitialController(activity, listener, adspotId, contextId);
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void doShowAD() {
        // A show call before loading or after destroy is silently ignored.
        if (interstitialAD != null) {
            RichLog.debugWithTag("ArInterstitialAD1.0", "show");
            try {
                InterstitialController controller = interstitialAD.controller;
                if (controller != null) {
                    controller.showAd();
                }
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public void doDestroy() {
        // Only the reference is dropped; nothing is called on the controller.
        interstitialAD = null;
    }

    /**
     * 插屏Ad加载成功
     */
    public void onAdLoad() {
        LogUtil.log(TAG + "onAdLoad");
        handleSucceed();
    }

    /**
     * 插屏Ad加载失败
     */
    public void onAdError(String error) {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdFailed");
        // Every load failure is reported with the fixed code "9920" and the message from the ad
        // source.
        handleFailed("9920", error);
    }

    @Override
    public void biddingSuccess(long price, long finalPrice) {
        // 竞价成功
    }

    @Override
    public void biddingFailed(String code, int reason, int second, String oReason) {
        // 竞价失败
        try {
            if (this.interstitialAD != null) {
                // The int reason is passed as a string, followed by code; second and oReason are
                // not used.
                interstitialAD.reportLoss(String.valueOf(reason), code);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void thirdPlatformBiddingResult(boolean isClose, int closeCat) {
        // 第三方竞价结果上报
        if (interstitialAD != null) {
            InterstitialController controller = interstitialAD.controller;
            if (controller != null) {
                // Only isClose reaches the controller; closeCat is not used.
                controller.reportClose(isClose);
            }
        }
    }

    public void onAdDismissed() {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdClose");
        if (setting != null) {
            setting.adapterDidClosed(sdkSupplier);
        }
    }

    public void onAdShow() {
        LogUtil.log(TAG + "onAdShow");
        handleExposure();
    }

    public void onClick() {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdClick");
        // callbackClick becomes the loaded item's maxCount, or 0 when there is no controller, ad
        // or item yet. handleClick runs even when this block is skipped.
        if (interstitialAD != null && null != sdkSupplier) {
            InterstitialController controller = interstitialAD.controller;
            InterstitialAd2 ad;
            AdResponse.AdItem response;
            int clickCount;
            if (controller != null && (ad = controller.ad) != null && (response = ad.adItem) != null) {
                clickCount = response.maxCount;
            } else {
                clickCount = 0;
            }
            sdkSupplier.callbackClick = clickCount;
        }
        handleClick();
    }

    @Override
    public int getECPM() {
        // A price is reported only when sdkSupplier.bidding is 2, and it is the agent's state. Any
        // other mode, or no agent, gives -1.
        if (interstitialAD != null && sdkSupplier.bidding == 2) {
            return interstitialAD.state;
        } else {
            return -1;
        }
    }

    @Override
    public boolean isAdReady() {
        if (interstitialAD != null) {
            InterstitialController controller = interstitialAD.controller;
            // Ready needs both a built controller and its own isAdValid check.
            if (controller != null && controller.isAdValid()) {
                return true;
            }
        }
        return false;
    }

}
