/*
 * Splash center of ad type 1 that registers four platforms (SIGMOB, MOBIUS, CXING, MEISHU) against
 * itself. It exposes the splash controls: show into a container, readiness, prices, load state and
 * a fixed countdown. Ending and skipping go through loadSupplier and setSupplier into
 * adapterDidClosed and adapterDidSkip, and release tears it down through destroy.
 */
package com.wj.mobads.manager.center.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.model.SdkSupplier;

/** One platform's splash ad in the waterfall, shown in its container. */
public final class SplashAd2 extends AdInstance implements SplashSetting {
    /**
     * Not final because show() may swap in a new container, which getAdContainer then returns.
     */
    public ViewGroup container;
    public final SplashBase splashListener;

    public SplashAd2(Activity activity, ViewGroup container, SplashBase listener) {
        super(activity, listener);
        this.adType = 1;
        this.container = container;
        this.splashListener = listener;
    }

    @Override
    public void initSdkSupplier() {
        registerSupplier("SIGMOB", this);
        registerSupplier("MOBIUS", this);
        registerSupplier("CXING", this);
        registerSupplier("MEISHU", this);
    }

    @Override
    public void show(ViewGroup container) {
        // A null argument keeps the current container, so show(null) reuses the one given at
        // construction.
        if (container != null) {
            this.container = container;
        }
        BaseSupplierAdapter adapter = currentAdapter();
        // Without a current adapter the call does nothing.
        if (adapter != null) {
            adapter.show(this.container);
        }
    }

    @Override
    public ViewGroup getAdContainer() {
        return container;
    }

    @Override
    public void release() {
        destroy();
    }

    /** The splash ended (dismissed or its time ran out). */
    @Override
    public void loadSupplier(SdkSupplier supplier) {
        adapterDidClosed(supplier);
    }

    @Override
    public boolean isReady() {
        return isAdReady();
    }

    @Override
    public float getEcpm() {
        // Both price getters fall back to 0 until a supplier is set. The int price widens to
        // float, so 350 becomes 350.0.
        return sdkSupplier == null ? 0 : sdkSupplier.price;
    }

    @Override
    public float getPrice() {
        return sdkSupplier == null ? 0 : sdkSupplier.priceFloor;
    }

    /** The splash was skipped or closed by the user. */
    @Override
    public void setSupplier(SdkSupplier supplier) {
        adapterDidSkip(supplier);
    }

    @Override
    public int getState() {
        // Returns 0 while loading, 1 after a successful load and 2 after a failed one.
        return loadFinished ? (loadSuccess ? 1 : 2) : 0;
    }

    @Override
    public int getCountdown() {
        return 5;
    }
}
