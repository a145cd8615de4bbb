/*
 * Base of the platform adapters. AdInstance constructs one with the activity behind a
 * SoftReference and itself as the AdCenterBase, sets sdkSupplier, then calls load, show and
 * destroy. These wrap the abstract do* methods so that a Throwable from a platform is logged, not
 * thrown, and a failed load is reported as error 9920. Subclasses report events through the
 * handle* methods, which forward them with the supplier to the center.
 */
package com.wj.mobads.manager.center;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.manager.itf.AdCenterBase;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;

/**
 * A platform adapter: doLoadAD/doShowAD/doDestroy drive the platform's ad; the handle* calls
 * report its events to the ad center.
 */
public abstract class BaseSupplierAdapter {
    /**
     * Log prefix built from the runtime subclass name, for example "[KSSplashAdapter] ".
     */
    public String TAG = "[" + getClass().getSimpleName() + "] ";
    /**
     * get may return null once the activity has been collected, and getActivity passes that null
     * on.
     */
    public final SoftReference<Activity> softReferenceActivity;
    public final AdCenterBase baseSetting;
    public SdkSupplier sdkSupplier;
    /**
     * Set before doDestroy runs, even if doDestroy then throws.
     */
    public boolean isDestroy;

    public BaseSupplierAdapter(SoftReference<Activity> softReferenceActivity, AdCenterBase baseSetting) {
        this.softReferenceActivity = softReferenceActivity;
        this.baseSetting = baseSetting;
    }

    public abstract void doLoadAD();

    public abstract void doShowAD();

    public abstract void doDestroy();

    public abstract boolean isAdReady();

    /** The platform's price for the loaded ad, or -1. */
    public abstract int getECPM();

    public abstract void biddingSuccess(long price, long finalPrice);

    public abstract void biddingFailed(String winnerTag, int price, int reason, String winnerAdspotId);

    public abstract void thirdPlatformBiddingResult(boolean win, int price);

    public Activity getActivity() {
        return softReferenceActivity == null ? null : softReferenceActivity.get();
    }

    public SdkSupplier getSdkSupplier() {
        return sdkSupplier;
    }

    public String getAppID() {
        return sdkSupplier == null ? null : sdkSupplier.appId;
    }

    public String getAppKey() {
        return sdkSupplier == null ? null : sdkSupplier.appKey;
    }

    public String getMediaAdId() {
        return sdkSupplier == null ? null : sdkSupplier.mediaAdId;
    }

    /** A platform already initialized with the same app id is not initialized again. */
    public boolean canOptInit() {
        return true;
    }

    public void load() {
        try {
            doLoadAD();
        } catch (Throwable e) {
            LogUtil.error(TAG + "load error " + e);
            // String.valueOf turns a null exception message into "null" instead of passing null
            // on.
            handleFailed("9920", String.valueOf(e.getMessage()));
        }
    }

    public void show() {
        try {
            doShowAD();
        } catch (Throwable e) {
            // A show failure is only logged; no failure callback reaches the center.
            LogUtil.error(TAG + "show error " + e);
        }
    }

    /**
     * By default the container is ignored. An adapter that renders into a view overrides this.
     */
    public void show(ViewGroup container) {
        show();
    }

    public void destroy() {
        isDestroy = true;
        try {
            doDestroy();
        } catch (Throwable e) {
            LogUtil.error(TAG + "destroy error " + e);
        }
    }

    public void handleSucceed() {
        // Only when bidding is 2 is the price read from getECPM, before success is reported, so
        // the center sees it. A result of -1 from getECPM is stored as -1.
        if (sdkSupplier != null && sdkSupplier.bidding == 2) {
            sdkSupplier.price = getECPM();
        }
        if (baseSetting != null) {
            baseSetting.adapterDidSucceed(sdkSupplier);
        }
    }

    public void handleFailed(String code, String msg) {
        handleFailed(new AdError(code, msg));
    }

    /**
     * Integer codes become strings, for example 9920 becomes "9920".
     */
    public void handleFailed(int code, String msg) {
        handleFailed(String.valueOf(code), msg);
    }

    public void handleFailed(AdError error) {
        // Without a center, events are dropped.
        if (baseSetting != null) {
            baseSetting.adapterDidFailed(error, sdkSupplier);
        }
    }

    public void handleExposure() {
        if (baseSetting != null) {
            baseSetting.adapterDidExposure(sdkSupplier);
        }
    }

    public void handleClick() {
        if (baseSetting != null) {
            baseSetting.adapterDidClicked(sdkSupplier);
        }
    }
}
