/*
 * Interstitial ad center that registers supplier adapters with the AdInstance base and reports a
 * float template size, which defaults to 300 by 300. When an adapter closes, it forwards the close
 * to the listener bridge and then releases itself. The listener passed in must be an
 * AdSdkInterstitial.InterstitialListenerBridge, because the close path casts it to that type.
 */
package com.wj.mobads.manager.center.inter;

import android.app.Activity;

import com.wj.mobads.AdSdkInterstitial;
import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.model.SdkSupplier;

public final class InterstitialAdCenter extends AdInstance implements InterstitialAdCallback{

    public InterstitialAdListener2 listener;
    /**
     * Public and returned unchanged by getExpressWidth and getExpressHeight, so any caller can
     * overwrite them.
     */
    public float expressWidth = 300f;
    public float expressHeight = 300f;

    public boolean adLoaded = false;
    public boolean adShowing = false;

    public InterstitialAdCenter(Activity activity, InterstitialAdListener2 listener) {
        super(activity, listener);
        this.adType = 3;
        this.listener = listener;
    }

    @Override
    public float getExpressWidth() {
        return expressWidth;
    }

    @Override
    public float getExpressHeight() {
        return expressHeight;
    }

    /**
     * No-op: display events produce no listener call here.
     */
    @Override
    public void onAdDisplay() {

    }

    /**
     * Logs the close, notifies the bridge's onAdClose, then calls destroy, so the center is torn
     * down on every close.
     */
    @Override
    public void adapterDidClosed(SdkSupplier supplierDispatch) {
        logCallback("adapterDidClosed", supplierDispatch);
        if (listener != null) {
            ((AdSdkInterstitial.InterstitialListenerBridge) listener).onAdClose();
        }
        // 关闭后立即释放资源
        destroy();
    }


    /**
     * A single catch covers the whole list, so an exception from one registration skips every
     * registration after it.
     */
    @Override
    public void initSdkSupplier() {
        try {
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("SIGMOB", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("Tobid", this);
            registerSupplier("MOBIUS", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("UBIX", this);
            registerSupplier("CXING", this);
            registerSupplier("VALNOLIX", this);
            registerSupplier("", this);
            registerSupplier("MEISHU", this);
            registerSupplier("", this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
