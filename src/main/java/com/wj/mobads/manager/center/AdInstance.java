/*
 * Runs one platform ad and relays its events. The subclass registers its platforms. load then
 * finds an adapter class by reflection from the supplier's platform tag and adType, keeps it keyed
 * by supplier id and starts it. Each adapter callback is logged, reported to the server with an
 * event code and passed to the listener; a successful load also shows the ad when loadAndShow
 * started it. The calls go in order: setData, then loadOnly or loadAndShow, then show or the
 * bidding results, then destroy.
 */
package com.wj.mobads.manager.center;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.wj.mobads.AdInitConfig;
import com.wj.mobads.ApiClient;
import com.wj.mobads.manager.itf.AdCenterBase;
import com.wj.mobads.manager.itf.AdListenerBase;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One platform ad of a waterfall stage: setData gives its supplier, loadOnly creates the
 * platform's adapter (com.wj.mobads.manager.plat.{package}.{Prefix}{kind}Adapter) and loads it;
 * the adapter reports back through the AdCenterBase calls, which go on to the listener.
 */
public abstract class AdInstance implements AdCenterBase {
    /** Platform id → adapter package and class prefix. */
    private static final String[][] PLATFORMS = {
            {"SIGMOB", "sig.Sig"}, {"Tobid", "tobid.Tobid"}, {"MOBIUS", "mobius.Mobius"},
            {"CXING", "cxing.CX"}, {"MEISHU", "meishu.MS"}, {"BD", "baidu.BD"}, {"KS", "ks.KS"},
            {"YLH", "ylh.Ylh"}, {"BLK", "blk.Blk"}, {"HUYU", "huyu.HuYu"}
    };
    /** Adapter kind per adType. */
    private static final String[] KINDS = {"", "Splash", "Banner", "Interstitial", "NativeExpress", "RewardVideo", "FullScreenVideo"};

    public final Activity activity;
    public final AdListenerBase listener;
    /**
     * adType indexes KINDS. Any value outside 1..6 makes load fail with code 9916.
     */
    public int adType;
    public SdkSupplier sdkSupplier;
    /**
     * Adapters keyed by supplier id. Each load adds one, and destroy destroys all of them and
     * clears the map.
     */
    public final HashMap<String, BaseSupplierAdapter> adapters = new HashMap<>();
    public final ArrayList<String> supplierTags = new ArrayList<>();
    public String adId;
    public boolean loadFinished;
    public boolean loadSuccess;
    /**
     * Set by loadOnly or loadAndShow and read in adapterDidSucceed to decide whether to show right
     * after a successful load.
     */
    public boolean showAfterLoad;

    public AdInstance(Activity activity, AdListenerBase listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Registers the platforms this kind of ad takes. */
    public abstract void initSdkSupplier();

    /**
     * Records each non-empty tag once, in registration order.
     */
    public void registerSupplier(String tag, AdCenterBase center) {
        if (!TextUtils.isEmpty(tag) && !supplierTags.contains(tag)) {
            supplierTags.add(tag);
        }
    }

    public void setData(SdkSupplier supplier) {
        this.sdkSupplier = supplier;
    }

    public void loadOnly() {
        showAfterLoad = false;
        load();
    }

    public void loadAndShow() {
        showAfterLoad = true;
        load();
    }

    private void load() {
        // initSdkSupplier runs on every load, before the supplier check.
        initSdkSupplier();
        SdkSupplier supplier = sdkSupplier;
        // Without setData nothing happens and no callback is sent, so the listener hears neither
        // success nor failure.
        if (supplier == null) {
            return;
        }
        BaseSupplierAdapter adapter = createAdapter(supplier);
        if (adapter == null) {
            // An unknown platform tag, an unsupported adType or a missing adapter class is
            // reported as load failure 9916 through the normal failure path.
            adapterDidFailed(AdError.parseErr("9916", supplier.tag), supplier);
            return;
        }
        adapter.sdkSupplier = supplier;
        // adId is set and the adapter stored before adapter.load, so a success callback that
        // arrives during load already finds the adapter through currentAdapter when it shows.
        adId = supplier.id;
        adapters.put(adId, adapter);
        adapter.load();
    }

    private BaseSupplierAdapter createAdapter(SdkSupplier supplier) {
        String prefix = null;
        // There is no break, so if a tag appeared twice the last entry would win. For example, tag
        // "KS" with adType 1 gives com.wj.mobads.manager.plat.ks.KSSplashAdapter.
        for (String[] p : PLATFORMS) {
            if (p[0].equals(supplier.tag)) {
                prefix = p[1];
            }
        }
        if (prefix == null || adType <= 0 || adType >= KINDS.length) {
            return null;
        }
        try {
            Class<?> cls = Class.forName("com.wj.mobads.manager.plat." + prefix + KINDS[adType] + "Adapter");
            for (Constructor<?> c : cls.getConstructors()) {
                Class<?>[] types = c.getParameterTypes();
                // Takes a public constructor of the form (SoftReference, X) where this instance is
                // an X, so an adapter can declare its concrete center type. The activity is passed
                // in wrapped in a SoftReference.
                if (types.length == 2 && types[0] == SoftReference.class && types[1].isInstance(this)) {
                    return (BaseSupplierAdapter) c.newInstance(new SoftReference<>(activity), this);
                }
            }
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as ClassNotFoundException when the
            // adapter class is not in the app; the result is then null.
            LogUtil.error("no adapter " + supplier.tag + " " + KINDS[adType] + ": " + e);
        }
        return null;
    }

    public BaseSupplierAdapter currentAdapter() {
        // Only the adapter of the latest load is current. Earlier ones stay in the map until
        // destroy.
        return adId == null ? null : adapters.get(adId);
    }

    public void show() {
        // show, isAdReady and the bidding calls do nothing, or return false, until an adapter has
        // been created.
        BaseSupplierAdapter adapter = currentAdapter();
        if (adapter != null) {
            adapter.show();
        }
    }

    public void show(ViewGroup container) {
        BaseSupplierAdapter adapter = currentAdapter();
        if (adapter != null) {
            adapter.show(container);
        }
    }

    public boolean isAdReady() {
        BaseSupplierAdapter adapter = currentAdapter();
        return adapter != null && adapter.isAdReady();
    }

    public void biddingSuccess(long price, long finalPrice) {
        BaseSupplierAdapter adapter = currentAdapter();
        if (adapter != null) {
            adapter.biddingSuccess(price, finalPrice);
        }
    }

    public void biddingFailed(String winnerTag, int price, int reason, String winnerAdspotId) {
        BaseSupplierAdapter adapter = currentAdapter();
        if (adapter != null) {
            adapter.biddingFailed(winnerTag, price, reason, winnerAdspotId);
        }
    }

    /** The result of the app's own bidding over this ad: win, or loss at the given price. */
    public void thirdPlatformBidResult(boolean win, int price) {
        BaseSupplierAdapter adapter = currentAdapter();
        if (adapter != null) {
            adapter.thirdPlatformBiddingResult(win, price);
        }
    }

    public void destroy() {
        for (BaseSupplierAdapter adapter : adapters.values()) {
            // Destroys every adapter this instance created, not only the current one. Afterwards
            // adId still names a cleared entry, so currentAdapter returns null.
            adapter.destroy();
        }
        adapters.clear();
    }

    public void logCallback(String name, SdkSupplier supplier) {
        LogUtil.log(getClass().getSimpleName() + " " + name + " " + supplier);
    }

    private void report(int event, SdkSupplier supplier, String msg) {
        // Nothing is reported without a supplier.
        if (supplier != null) {
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), supplier.mediaAdId, supplier.adspotId, event, msg, supplier, null);
        }
    }

    @Override
    public void adapterDidSucceed(SdkSupplier supplier) {
        logCallback("adapterDidSucceed", supplier);
        // Event codes sent here: 21 load success, 20 load failure, 22 exposure and 24 click. A
        // close is not reported.
        report(21, supplier, "");
        if (listener != null) {
            listener.onLoadSuccess(supplier);
        }
        // Only when loadAndShow started the load does the ad show as soon as the adapter reports
        // success.
        if (showAfterLoad) {
            show();
        }
    }

    @Override
    public void adapterDidFailed(AdError adError, SdkSupplier supplier) {
        logCallback("adapterDidFailed " + adError, supplier);
        // The message is the error's code and message joined by a space, or empty when no error
        // object is given.
        report(20, supplier, adError == null ? "" : adError.code + " " + adError.msg);
        if (listener != null) {
            listener.onLoadFailed(adError, supplier);
        }
    }

    @Override
    public void adapterDidExposure(SdkSupplier supplier) {
        logCallback("adapterDidExposure", supplier);
        report(22, supplier, "");
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @Override
    public void adapterDidClicked(SdkSupplier supplier) {
        logCallback("adapterDidClicked", supplier);
        report(24, supplier, "");
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void adapterDidClosed(SdkSupplier supplier) {
        logCallback("adapterDidClosed", supplier);
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void adapterDidSkip(SdkSupplier supplier) {
        // A skip is handled exactly like a close.
        adapterDidClosed(supplier);
    }
}
