/*
 * Wraps a third-party native express ad (AdNativeExpress) as a mediation custom native ad, which
 * the constructor marks as express. render fetches the ad's prebuilt view, caches it in
 * mExpressView for getExpressView, and reports render success or failure. The three public event
 * methods forward click, close and show to the mediation callbacks. Nothing in this class
 * registers them with the SDK, so they fire only when called from elsewhere.
 */
package com.hy.mobads.gromore;

import com.jt.gm.adapter.ThreadUtils;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.wj.mobads.manager.center.nati.AdNativeExpress;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class RichmobNativeExpressAd extends MediationCustomNativeAd {
    /**
     * Public and never assigned within this class.
     */
    public IMediationDislikeCallback mDislikeCallback;
    private Context mContext;
    private View mExpressView;

    private AdNativeExpress adNativeExpress;

    public RichmobNativeExpressAd(Context context, AdNativeExpress adNativeExpress) {
        this.adNativeExpress = adNativeExpress;
        this.mContext = context;
        setExpressAd(true);
    }

    @Override
    public View getExpressView() {
        return mExpressView;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Checks the SDK's readiness on a pool thread with a 500 ms limit. A timeout, an exception
        // or a null result count as not ready.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (adNativeExpress != null && adNativeExpress.isAdReady()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });
        try {
            MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void render() {
        super.render();
        // The assignment sits inside the condition, so mExpressView changes only when
        // adNativeExpress is non-null. Before a successful render, getExpressView returns null.
        if (adNativeExpress != null && (mExpressView = adNativeExpress.getExpressADView()) != null) {
            // Success is reported with the fixed values -1 and -2, not with measured sizes.
            callRenderSuccess(-1, -2);
        } else {
            callRenderFail(null, RichmobCustomConstant.ERROR_RENDER, "render fail");
        }
    }

    public void onAdClicked() {
        callAdClick();
    }

    public void onAdClose() {
        // A close is reported to mediation as a dislike selection with fixed arguments.
        callDislikeSelected(-1, "");
    }

    public void onAdShow() {
        callAdShow();
    }
}
