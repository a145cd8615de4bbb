/*
 * Gives the ad flow one shared INSTANCE and one static AdCallbacks object, both created when the
 * class loads. Its methods set the ad view, params, enable state and listeners, report errors and
 * events, open, show and load pages or ads, and drive stop, pause and resume. Each method forwards
 * its arguments to the static helper used by AdCallbacks and AdConfig, under a negative constant
 * of its own. Several methods share names and parameters with AdCallbacks, but they use different
 * constants, so the two classes are separate entry points.
 */
package com.zalroro.ad.yzz.adit;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.IAdEventListener;
import com.zalroro.ad.yzz.config.IAdParams;
import com.zalroro.ad.yzz.config.IConfigAdFilter;
import com.zalroro.ad.yzz.config.IPersonalAdSettingListener;
import com.zalroro.ad.yzz.config.OnAdClickListener;
import com.zalroro.ad.yzz.config.PageOptions;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：广告流程总控
 */
public final class AdController {
    @NotNull
    public static final AdController INSTANCE = new AdController();
    /**
     * Public and final, so every caller reaches the same AdCallbacks object through this field and
     * it cannot be replaced.
     */
    public static final com.zalroro.ad.yzz.adit.AdCallbacks callbacks = new com.zalroro.ad.yzz.adit.AdCallbacks();

    public final void setAdView(@Nullable com.zalroro.ad.yzz.wigdet.AdViewCallback cVar) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15624, this, cVar);
    }

    public final void setAdParams(@Nullable IAdParams iAdParams) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15631, this, iAdParams);
    }

    /**
     * The Integer may be null and is passed without unboxing, so a null does not throw at this
     * point.
     */
    public final void setAdEnabled(boolean isEnabled, @Nullable Integer num) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15618, this, isEnabled, num);
    }

    @Nullable
    public final IAdEventListener getAdEventListener() {
        return (IAdEventListener) A0e441261900a35f199a5577b926bef834f80ec68.l(-15617, this, null);
    }

    public final void setAdEventListener(@Nullable IAdEventListener iAdEventListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15632, this, iAdEventListener);
    }

    @Nullable
    public final IConfigAdFilter getAdFilter() {
        return (IConfigAdFilter) A0e441261900a35f199a5577b926bef834f80ec68.l(-15619, this, null);
    }

    public final void setAdFilter(@Nullable IConfigAdFilter iConfigAdFilter) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15626, this, iConfigAdFilter);
    }

    public final void setPersonalAdSettingListener(@Nullable IPersonalAdSettingListener iPersonalAdSettingListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15625, this, iPersonalAdSettingListener);
    }

    public final void setOnAdClickListener(@Nullable OnAdClickListener onAdClickListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15628, this, onAdClickListener);
    }

    public final void reportError(int i, @Nullable String str) {
        // Forwards the int and message in order; this is a different constant from
        // AdCallbacks.reportError, so the two calls are not interchangeable.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15629, this, i, str);
    }

    public final void reportEvent(int i, int i2, int i3, @Nullable String str, @Nullable PageConfig pageConfig) {
        // Five values go to the helper in parameter order; unlike AdCallbacks.reportEvent, a
        // PageConfig comes last.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15630, this, i, i2, i3, str, pageConfig);
    }

    public final void openPage(@Nullable PageOptions pageOptions) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15627, this, pageOptions);
    }

    public final void openPageWithResult(@Nullable PageOptions pageOptions, int i, @Nullable String str) {
        // Same options as openPage plus an int and a string, all forwarded without checks.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15622, this, pageOptions, i, str);
    }

    public final void showPage(@Nullable PageOptions pageOptions) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15620, this, pageOptions);
    }

    public final void dispatchEvent(@Nullable PageConfig pageConfig, @Nullable Map<String, String> map) {
        // The page config and map are passed as given, null included.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15621, this, pageConfig, map);
    }

    public final void loadAd(@Nullable String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15623, this, str);
    }

    public final void stop() {
        // stop, pause and resume take no arguments, so each passes null in the argument slot.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15667, this, null);
    }

    public final void pause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15645, this, null);
    }

    public final void resume() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15648, this, null);
    }

    public final boolean isReady() {
        // The boolean is returned as received; nothing is cached here, so each call asks the
        // helper again.
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15646, this, null);
    }
}
