/*
 * Reward-video loader built on the mediation SDK's custom reward-video hooks for loading, showing,
 * bid results, lifecycle and the client-bidding flag. The $-named classes in this package each
 * hold a loader reference. The static access methods take a loader as their first argument and
 * expose its private state to them. Every method here, accessors included, forwards to the
 * dispatcher under a fixed integer key. Object-returning methods cast the result to the declared
 * type, while the long and boolean methods return the primitive directly.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import android.app.Activity;
import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.zalroro.ad.yzz.config.PageOptions;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MicroCustomRewardLoader extends MediationCustomRewardVideoLoader {

    private static final String TAG = "MicroCustomRewardLoader";

    /**
     * As a static final constant this cannot be switched at run time; changing it needs a rebuild.
     */
    private static final boolean SHOW_TOAST = false;

    /**
     * Instance field starting at 0, so a count never carries over from one loader instance to
     * another.
     */
    private long rewardCount = 0;

    /**
     * No initializer, so it is null on a fresh loader. access$302 takes a replacement value and
     * access$300 takes only the loader.
     */
    private MicroRewardAd mRewardAd;

    /**
     * A WeakReference does not keep the Context alive, so any get() on it can return null once
     * that Context has been collected.
     */
    private WeakReference<Context> mCheckContext;

    private PageOptions mOptions;

    /**
     * Kept apart from mOptions; the $4 load task also captures its own PageOptions as
     * val$inputOption.
     */
    private PageOptions mInputOptions;

    private String mSceneId = "";

    // Accessors used by the inner callback classes
    public static String access$000() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14497, null, null);
    }

    /**
     * The Map here is a raw type, while trackEvent declares Map<String,String>, so mistyped
     * entries passed through this accessor are not caught at compile time.
     */
    public static void access$100(MicroCustomRewardLoader loader, String event, Map param) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14500, null, loader, event, param);
    }

    /**
     * Accessors whose suffix ends in 02 take a new value and return the same type; those ending in
     * 00 take only the loader.
     */
    public static WeakReference access$202(MicroCustomRewardLoader loader, WeakReference reference) {
        return (WeakReference) A0e441261900a35f199a5577b926bef834f80ec68.l(-14499, null, loader, reference);
    }

    public static MicroRewardAd access$300(MicroCustomRewardLoader loader) {
        return (MicroRewardAd) A0e441261900a35f199a5577b926bef834f80ec68.l(-14526, null, loader);
    }

    public static MicroRewardAd access$302(MicroCustomRewardLoader loader, MicroRewardAd rewardAd) {
        return (MicroRewardAd) A0e441261900a35f199a5577b926bef834f80ec68.l(-14525, null, loader, rewardAd);
    }

    public static PageOptions access$400(MicroCustomRewardLoader loader) {
        return (PageOptions) A0e441261900a35f199a5577b926bef834f80ec68.l(-14528, null, loader);
    }

    public static PageOptions access$402(MicroCustomRewardLoader loader, PageOptions options) {
        return (PageOptions) A0e441261900a35f199a5577b926bef834f80ec68.l(-14527, null, loader, options);
    }

    public static PageOptions access$500(MicroCustomRewardLoader loader) {
        return (PageOptions) A0e441261900a35f199a5577b926bef834f80ec68.l(-14522, null, loader);
    }

    /**
     * Takes and returns a primitive long, so no boxing or cast happens here, unlike the object
     * accessors.
     */
    public static long access$602(MicroCustomRewardLoader loader, long count) {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-14521, null, loader, count);
    }

    private void trackEvent(String event, Map<String,String> param) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14524, this, event, param);
    }

    public MicroRewardAd getRewardAd() {
        return (MicroRewardAd) A0e441261900a35f199a5577b926bef834f80ec68.l(-14523, this, null);
    }

    public long getRewardCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-14518, this, null);
    }

    public boolean isClientBidding() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14517, this, null);
    }

    /**
     * load and load2 take the same three arguments but route under different keys, so one cannot
     * replace the other.
     */
    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14520, this, context, adSlot, mediationCustomServiceConfig);
    }

    public void load2(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14519, this, context, adSlot, mediationCustomServiceConfig);
    }

    /**
     * onDestroy, onPause and onResume each forward only this object, with no arguments.
     */
    @Override
    public void onDestroy() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14514, this, null);
    }

    @Override
    public void onPause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14513, this, null);
    }

    @Override
    public void onResume() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14516, this, null);
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int lossReason, Map<String, Object> extra) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14515, this, win, winnerPrice, lossReason, extra);
    }

    @Override
    public void showAd(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14478, this, activity);
    }
}
