/*
 * Adapts a Sigmob WindNewInterstitialAd to the CustomFullAd contract driven by FullAdCenter.
 * doLoadAD first runs SigUtil.initSig, and only when that succeeds does it build the ad, register
 * this adapter as its listener and start loading. The SDK's callbacks then come back here and are
 * forwarded to the base class's handleSucceed, handleFailed, handleClick and handleExposure, or to
 * mFullSetting on close. The windInterstitialAd field is shared by load, show, readiness, eCPM and
 * destroy.
 */
package com.wj.mobads.manager.plat.sig;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.wj.mobads.manager.center.full.FullAdCenter;
import com.wj.mobads.manager.custom.CustomFullAd;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.plat.baidu.LogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;

public class SigFullScreenVideoAdapter extends CustomFullAd implements
        WindNewInterstitialAdListener {

    /**
     * Created only inside the init-success callback of doLoadAD, so it is null before that and
     * after doDestroy; every method here that touches it checks for null first.
     */
    private WindNewInterstitialAd windInterstitialAd;
    private FullAdCenter setting;

    @Override
    public void onInterstitialAdClosed(String s) {
        LogHelper.logWithTag(new StringBuilder(), TAG, "onInterstitialAdClosed ");
        // Tells the center which supplier closed, using the base class's mFullSetting rather than
        // the local setting field; with no center the close is only logged.
        if (mFullSetting != null) {
            mFullSetting.adapterDidClosed(sdkSupplier);
        }
    }

    @Override
    public void onInterstitialAdPreLoadSuccess(String s) {
        LogHelper.logWithTag(new StringBuilder(), TAG, "onInterstitialAdPreLoadSuccess");
    }

    public SigFullScreenVideoAdapter(SoftReference<Activity> weakRf, FullAdCenter setting) {
        // The base class receives the activity reference and the center; the center is also kept
        // in a local field.
        super(weakRf, setting);
        this.setting = setting;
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
        // doShowAD does nothing; a second call finds null and returns.
        if (windInterstitialAd != null) {
            windInterstitialAd.destroy();
            windInterstitialAd = null;
        }
    }

    @Override
    public void doLoadAD() {
        // An init failure skips ad creation entirely and reports the SDK's code and message
        // through handleFailed.
        SigUtil.initSig(this, new SigUtil.InitListener() {
            @Override
            public void success() {
                // The request carries only the supplier's adspotId; both other arguments are null.
                windInterstitialAd = new WindNewInterstitialAd(
                        new WindNewInterstitialAdRequest(sdkSupplier.adspotId, null,
                                null));
                // The listener is set before loadAd so the load result is delivered to this
                // adapter's callbacks.
                windInterstitialAd.setWindNewInterstitialAdListener(SigFullScreenVideoAdapter.this);
                windInterstitialAd.loadAd();
            }

            @Override
            public void fail(String code, String msg) {
                handleFailed(code, msg);
            }
        });
    }

    @Override
    public void doShowAD() {
        // With no ad object the call does nothing; an existing but not-ready ad is reported as a
        // failure built by AdError.parseErr.
        if (windInterstitialAd != null) {
            if (windInterstitialAd.isReady()) {
                windInterstitialAd.show(null);
            } else {
                handleFailed(AdError.parseErr("9903", "FullScreenVideo not ready"));
            }
        }
    }

    @Override
    public int getECPM() {
        // Reads the SDK's eCPM string only when the ad exists and sdkSupplier.bidding equals 2,
        // otherwise -1. For example "120" gives 120, an empty string gives -1, and "12.5" makes
        // parseInt throw, which is caught and also gives -1.
        if (windInterstitialAd != null && sdkSupplier.bidding == 2) {
            try {
                if (TextUtils.isEmpty(windInterstitialAd.getEcpm())) {
                    return -1;
                } else {
                    return Integer.parseInt(windInterstitialAd.getEcpm());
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
        return windInterstitialAd != null && windInterstitialAd.isReady();
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        LogUtil.debug(TAG + "onInterstitialAdClicked");
        handleClick();
    }

    @Override
    public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
        LogUtil.error(TAG + "onInterstitialAdLoadError");
        // A null error object produces no failure report, only the log line.
        if (windAdError != null) {
            handleFailed(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        LogUtil.debug(TAG + "onInterstitialAdLoadSuccess");
        // A finished load is reported as success, which the center can follow with doShowAD.
        handleSucceed();
    }

    @Override
    public void onInterstitialAdPreLoadFail(String s) {
        LogUtil.error(TAG + "onInterstitialAdPreLoadFail");
    }

    @Override
    public void onInterstitialAdShow(String s) {
        LogUtil.debug(TAG + "onInterstitialAdPlayStart");
        // The SDK's show event counts as the exposure.
        handleExposure();
    }

    @Override
    public void onInterstitialAdShowError(WindAdError windAdError, String s) {
        // Only logged; no base-class handler is called for a show error here.
        LogUtil.error(TAG + "onInterstitialAdPlayError");
    }

    @Override
    public void thirdPlatformBiddingResult(boolean z, int i) {

    }
}
