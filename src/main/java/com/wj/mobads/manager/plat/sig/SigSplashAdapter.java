/*
 * Adapts a Sigmob WindSplashAD to the CustomSplashAd contract, reporting to the SplashSetting held
 * by the base class as mSplashSetting. doLoadAD runs SigUtil.initSig and, on success, builds a
 * request for the supplier's adspotId, creates the splash ad with this adapter as its listener and
 * loads it. SDK events are forwarded to handleSucceed, handleFailed, handleClick and
 * handleExposure, while close and skip go to mSplashSetting. doShowAD places a ready ad into the
 * base class's adContainer.
 */
package com.wj.mobads.manager.plat.sig;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.wj.mobads.manager.center.splash.SplashSetting;
import com.wj.mobads.manager.custom.CustomSplashAd;
import com.wj.mobads.manager.plat.baidu.LogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;

public class SigSplashAdapter extends CustomSplashAd implements
        WindSplashADListener {

    /**
     * Null until the init-success callback builds it and again after doDestroy; every method here
     * that uses it checks for null first.
     */
    private WindSplashAD splashAd;

    @Override
    public void onSplashAdClose(String s) {
        LogHelper.logWithTag(new StringBuilder(), TAG, "onSplashAdClose");
        // Close and skip are reported separately so the setting can tell which supplier ended the
        // splash and how; with no setting both are only logged.
        if (mSplashSetting != null) {
            mSplashSetting.adapterDidClosed(sdkSupplier);
        }
    }

    @Override
    public void onSplashAdSkip(String s) {
        LogHelper.logWithTag(new StringBuilder(), TAG, "onSplashAdSkip");
        if (mSplashSetting != null) {
            mSplashSetting.adapterDidSkip(sdkSupplier);
        }
    }

    public SigSplashAdapter(SoftReference<Activity> weakRf, SplashSetting setting) {
        // The setting is not stored here; callbacks read it back as mSplashSetting.
        super(weakRf, setting);
    }

    @Override
    public void biddingSuccess(long price, long secondPrice) {

    }

    @Override
    public void biddingFailed(String reason, int winType, int lossReason, String extra) {

    }

    @Override
    public void doDestroy() {
        // Destroys the SDK object and clears the field, so isAdReady then returns false and
        // doShowAD does nothing.
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public void doLoadAD() {
        // An init failure skips ad creation and passes the SDK's code and message to handleFailed.
        SigUtil.initSig(this, new SigUtil.InitListener() {
            @Override
            public void success() {
                // Only the adspotId is set; both other request arguments are null.
                WindSplashAdRequest request = new WindSplashAdRequest(sdkSupplier.adspotId, null,
                        null);
                request.setDisableAutoHideAd(false);
                // Unlike the other Sigmob adapters, the listener is passed to the constructor
                // rather than set afterwards, so it is in place before loadAd.
                splashAd = new WindSplashAD(request, SigSplashAdapter.this);
                splashAd.loadAd();
            }

            @Override
            public void fail(String code, String msg) {
                handleFailed(code, msg);
            }
        });
    }

    @Override
    public void doShowAD() {
        // The ad is placed into adContainer only when it exists and is ready; otherwise the call
        // does nothing.
        if (splashAd != null && splashAd.isReady()) {
            splashAd.show(adContainer);
        }
    }

    @Override
    public int getECPM() {
        // Parses the SDK's eCPM string only when the ad exists and sdkSupplier.bidding equals 2;
        // otherwise -1. For example "50" gives 50, while "" or "5.0" gives -1.
        if (splashAd != null && sdkSupplier.bidding == 2) {
            try {
                if (TextUtils.isEmpty(splashAd.getEcpm())) {
                    return -1;
                } else {
                    return Integer.parseInt(splashAd.getEcpm());
                }
            } catch (Exception e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public boolean isAdReady() {
        return splashAd != null && splashAd.isReady();
    }

    @Override
    public void onSplashAdClick(String s) {
        LogUtil.debug(TAG + "onSplashAdClick ");
        handleClick();
    }

    @Override
    public void onSplashAdLoadFail(WindAdError windAdError, String s) {
        // Logs the SDK message, or an empty reason when no error object was given.
        LogUtil.debug(new StringBuilder().append(TAG).append("onSplashAdLoadFail reason:")
                .append(windAdError != null ? windAdError.getMessage() : "").toString());
        // A null error object is only logged, with no failure reported.
        if (windAdError != null) {
            handleFailed(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void onSplashAdLoadSuccess(String s) {
        LogUtil.debug(TAG + "onSplashAdLoadSuccess ");
        handleSucceed();
    }

    @Override
    public void onSplashAdShow(String s) {
        // The SDK's show event counts as the exposure.
        handleExposure();
    }

    @Override
    public void onSplashAdShowError(WindAdError windAdError, String s) {
        LogUtil.debug(new StringBuilder().append(TAG).append("onSplashAdShowError reason:")
                .append(windAdError != null ? windAdError.getMessage() : "").toString());
        if (windAdError != null) {
            // A show error is reported as a failure.
            handleFailed(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void thirdPlatformBiddingResult(boolean z, int i) {

    }

}
