/*
 * Wraps an already loaded NativeExpressAd so the mediation host can handle it as an express native
 * ad. The constructor marks it express and, under client bidding, sets its price from the ad's
 * eCPM. The host then asks for the view, checks readiness, calls render and passes the auction
 * result. Listener events from render are forwarded through the call* methods, and onDestroy
 * releases the wrapped ad.
 */
package com.jt.gm.adapter;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressADListener;
import com.valnolix.ads.core.nativeex.NativeExpressAd;

import java.util.Map;

public class JTCustomNativeExpressAd extends MediationCustomNativeAd {

    private final NativeExpressAd expressAd;

    public JTCustomNativeExpressAd(boolean isClientBidding, NativeExpressAd jtNativeAd) {
        this.expressAd = jtNativeAd;
        setExpressAd(true);
        if(isClientBidding){
            // The price is set only under client bidding; in other modes the wrapped eCPM is not
            // passed on here.
            this.setBiddingPrice(jtNativeAd.getEcpm());
        }
    }

    @Override
    public View getExpressView() {
        return expressAd != null ? expressAd.getExpressAdView() : null;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (expressAd != null) {
            // An ad that reports itself invalid shows up to the host as expired, not as merely not
            // ready.
            return expressAd.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        }
        return super.isReadyCondition();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraData) {
        Log.e(this.getClass().getName(), "receiveBidResult win = " + win);
        Log.e(this.getClass().getName(), "receiveBidResult winnerPrice = " + winnerPrice);
        Log.e(this.getClass().getName(), "receiveBidResult loseReason = " + loseReason);
        Log.e(this.getClass().getName(), "receiveBidResult extra = "+ extraData);
        if(expressAd!=null){
            if(win){
                // winnerPrice is narrowed from double to float, so any precision beyond a float's
                // is lost.
                expressAd.notifyWin((float)winnerPrice);
            }else {
                // Losses always go out as PRICE_FILTER with an empty message; the host's
                // loseReason is only logged.
                expressAd.notifyLoss((float)winnerPrice, IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER,"");
            }
        }
    }

    @Override
    public void render() {
        expressAd.render(new ValnoLixNativeExpressADListener() {
            @Override
            public void onAdClicked() {
                // Inside the anonymous listener, this.getClass() is the listener's own class, so
                // these logs carry its name rather than the outer class name.
                Log.i(this.getClass().getName(), "onAdClicked");
                callAdClick();
            }

            @Override
            public void onAdClosed(View adView) {
                Log.i(this.getClass().getName(), "onAdClosed");
                // A close reaches the host as a dislike selection with the fixed arguments -1 and
                // NativeExpressAd_Closed.
                callDislikeSelected(-1,"NativeExpressAd_Closed");
            }

            @Override
            public void onAdPresent() {
                Log.i(this.getClass().getName(), "onAdExposed");
                callAdShow();
            }

            @Override
            public void onRenderFail(AdError error) {
                Log.i(this.getClass().getName(), "onAdRenderFailed "+error.getMessage());
                callRenderFail(null,error.getCode(),error.getMessage());
            }

            @Override
            public void onRenderSuccess(View adView) {
                Log.i(this.getClass().getName(), "onAdRenderSucceed");
                // The fixed values -1 and -2 are passed, not any size read from adView.
                callRenderSuccess(-1,-2);
            }
        });
    }
}
