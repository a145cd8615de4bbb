/*
 * Adapts a FullScreenVideoAd to the mediation SDK's custom full-screen video loader. load runs on
 * ThreadUtils and builds the ad with a listener that forwards each ad event to the matching
 * base-class call* method. The ad is then loaded with preload enabled. The fullScreenAd field is
 * set inside that Runnable and read later by showAd, receiveBidResult and onDestroy, each of which
 * does nothing to the ad while the field is null. For client bidding, a successful load reports
 * the ad's price, clamped at zero; otherwise it reports success without a price.
 */
package com.alratec.ad.gromore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.alratec.ad.FullScreenVideoAd;
import com.alratec.ad.FullScreenVideoAdListener;
import com.alratec.ad.utils.ThreadUtils;

import java.util.Map;

public class OctopusFullVideoLoader extends MediationCustomFullVideoLoader {

    private static final String TAG = "OctopusFullVideoLoader";

    private FullScreenVideoAd fullScreenAd;

    public OctopusFullVideoLoader(){
    }

    public boolean isClientBidding() {
        // bidding type 1 is client-side bidding
        return getBiddingType() == 1;
    }


    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The field is assigned before loadAd runs, so onAdLoaded can read the price
                // through fullScreenAd.
                fullScreenAd = new FullScreenVideoAd(context.getApplicationContext(), serviceConfig.getADNNetworkSlotId(), new FullScreenVideoAdListener(){

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.i(TAG, "onAdFailedToLoad");
                        // The numeric error code is reused as the message text, so code 3 is
                        // reported as code 3 with message "3".
                        callLoadFail(errorCode, String.valueOf(errorCode));
                    }

                    @Override
                    public void onAdShown() {
                        Log.i(TAG, "onAdShown");
                        callFullVideoAdShow();
                    }

                    @Override
                    public void onAdCacheLoaded(boolean cached) {
                        Log.i(TAG, "onAdCacheLoaded");
                        callAdVideoCache();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.i(TAG, "onAdClicked");
                        callFullVideoAdClick();
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i(TAG, "onAdClosed");
                        callFullVideoAdClosed();
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.i(TAG, "onAdLoaded");
                        // The bidding type comes from the base class, and only type 1 reports a
                        // price with the success.
                        if(isClientBidding()){
                            double ecpm = fullScreenAd.getPrice();
                            // A negative price is reported as zero, so a price of -1 becomes 0.0
                            // before callLoadSuccess.
                            if(ecpm < 0){
                                ecpm = 0;
                            }
                            Log.i(TAG, "ecpm:" + ecpm);
                            callLoadSuccess(ecpm);
                        } else {
                            callLoadSuccess();
                        }
                    }
                });

                // Preloading is switched on before loadAd, the call that starts the request.
                fullScreenAd.setPreloadEnabled(true);
                fullScreenAd.loadAd();

            }
        });


    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "FullScreenVideoAd onDestroy");
        if(fullScreenAd != null){
            fullScreenAd.destroy();
            // Clearing the field turns any later showAd or receiveBidResult into a no-op for this
            // ad.
            fullScreenAd = null;
        }
        // The ad object is released before the base class runs its own teardown.
        super.onDestroy();
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adm) {
        super.receiveBidResult(win, winnerPrice, loseReason, adm);
        Log.d(TAG, "receiveBidResult: win: " + win + ", winnerPrice: " + winnerPrice + ", loseReason: " + loseReason + ", extra: " + adm);
        // Results that arrive before the ad exists, or after destroy, are only logged.
        if (fullScreenAd != null){
            if(win){
                // The win notice is sent with a fixed value of 0 rather than the winning price.
                fullScreenAd.sendWinNotice(0);
            } else {
                // The winning price is truncated to an int, so 12.9 is sent as 12, together with
                // two fixed strings.
                fullScreenAd.sendLossNotice((int) winnerPrice, "1002", "OTHER");
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        Log.i(TAG, "showAd");
        // Nothing is shown, and no callback is made, when the ad was never created or the activity
        // is null.
        if(fullScreenAd != null && activity != null){
            fullScreenAd.show(activity);
        }
    }
}
