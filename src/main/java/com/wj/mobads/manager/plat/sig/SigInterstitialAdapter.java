/*
 * Adapts a Sigmob WindNewInterstitialAd to the CustomInterAd contract, reporting to an
 * InterstitialAdCallback. doLoadAD runs SigUtil.initSig, and on its success creates the ad for the
 * supplier's adspotId, sets this adapter as listener and loads it. SDK callbacks are then turned
 * into the base class's handleSucceed, handleFailed, handleClick and handleExposure, while close
 * is sent to the locally stored callback. The windInterstitialAd field links load, show,
 * readiness, eCPM and destroy, and stays null until initialisation succeeds.
 */
package com.wj.mobads.manager.plat.sig;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.wj.mobads.manager.center.inter.InterstitialAdCallback;
import com.wj.mobads.manager.custom.CustomInterAd;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.plat.baidu.LogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;

public class SigInterstitialAdapter extends CustomInterAd implements
        WindNewInterstitialAdListener {

    /**
     * Null until the init-success callback builds it and again after doDestroy; every method here
     * that uses it checks for null first.
     */
    private WindNewInterstitialAd windInterstitialAd;
    /**
     * Kept from the constructor and used by the close callback to report which supplier closed.
     */
    private InterstitialAdCallback setting;

    @Override
    public void onInterstitialAdClosed(String s) {
        LogHelper.logWithTag(new StringBuilder(), TAG, "onInterstitialAdClosed ");
        // With no callback registered the close is only logged.
        if (setting != null) {
            setting.adapterDidClosed(sdkSupplier);
        }
    }

    @Override
    public void onInterstitialAdPreLoadSuccess(String s) {
        LogHelper.logWithTag(new StringBuilder(), TAG, "onInterstitialAdPreLoadSuccess");
    }

    public SigInterstitialAdapter(SoftReference<Activity> weakRf, InterstitialAdCallback setting) {
        // The same callback goes to the base class and into the local field.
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
        // Destroys the SDK object and clears the field, so later readiness checks return false and
        // doShowAD does nothing; a second call finds null and returns.
        if (windInterstitialAd != null) {
            windInterstitialAd.destroy();
            windInterstitialAd = null;
        }
    }

    @Override
    public void doLoadAD() {
        // If initialisation fails, no ad is created and the SDK's code and message go straight to
        // handleFailed.
        SigUtil.initSig(this, new SigUtil.InitListener() {
            @Override
            public void success() {
                // The request carries only the adspotId; the other two arguments are null.
                windInterstitialAd = new WindNewInterstitialAd(
                        new WindNewInterstitialAdRequest(sdkSupplier.adspotId, null,
                                null));
                // The listener is registered before loadAd so the load result reaches this
                // adapter.
                windInterstitialAd.setWindNewInterstitialAdListener(SigInterstitialAdapter.this);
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
        // With no ad object nothing happens; an existing ad that is not ready is reported as a
        // failure built by AdError.parseErr.
        if (windInterstitialAd != null) {
            if (windInterstitialAd.isReady()) {
                windInterstitialAd.show(null);
            } else {
                handleFailed(AdError.parseErr("9903", "InterstitialAd not ready"));
            }
        }
    }

    @Override
    public int getECPM() {
        // Parses the SDK's eCPM string only when the ad exists and sdkSupplier.bidding equals 2;
        // all other cases give -1. For example "85" gives 85, while "" gives -1 and a non-integer
        // such as "8.5" throws inside the try and also gives -1.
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
        // A null error object is only logged, with no failure reported.
        if (windAdError != null) {
            handleFailed(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        LogUtil.debug(TAG + "onInterstitialAdLoadSuccess");
        // A finished load is reported as success, after which the caller may show the ad.
        handleSucceed();
    }

    @Override
    public void onInterstitialAdPreLoadFail(String s) {
        LogUtil.error(TAG + "onInterstitialAdPreLoadFail");
    }

    @Override
    public void onInterstitialAdShow(String s) {
        LogUtil.debug(TAG + "onInterstitialAdPlayStart");
        // The SDK's show event is counted as the exposure.
        handleExposure();
    }

    @Override
    public void onInterstitialAdShowError(WindAdError windAdError, String s) {
        LogUtil.error(TAG + "onInterstitialAdPlayError");
        // A show error is reported through handleFailed with the SDK's code and message; a null
        // error is only logged.
        if (windAdError != null) {
            handleFailed(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void thirdPlatformBiddingResult(boolean z, int i) {

    }
}
