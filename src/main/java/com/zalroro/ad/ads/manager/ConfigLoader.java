/*
 * Holds ad-configuration state in static fields, so one copy is shared process-wide, with an eager
 * singleton INSTANCE as the entry point. Instance methods pass this as the dispatch receiver. The
 * static get/set helpers pass null as the receiver and take the loader as their first argument
 * instead. Lifecycle methods such as loadConfig, reloadConfig, requestConfig and clearConfig
 * return nothing. The query methods return settings objects, flags or counts taken straight from
 * the dispatch result.
 */
package com.zalroro.ad.ads.manager;

import android.os.Handler;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.model.AdConfig;

import org.jetbrains.annotations.NotNull;

// Method bodies are dispatched by index to the protection runtime.
public final class ConfigLoader {
    /**
     * Static, so a single value is shared by all callers instead of one per loader.
     */
    public static AdConfig adConfig;
    /**
     * Defaults to false until something assigns it.
     */
    public static boolean initialized;
    /**
     * Defaults to 0, as does retryCount below.
     */
    public static int loadCount;
    /**
     * Null until assigned.
     */
    public static Handler mainHandler;
    public static int retryCount;
    /**
     * Built during class initialisation, after the static fields above it in textual order.
     */
    @NotNull
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    /**
     * The dispatch result is cast to Handler, so a value of any other non-null type would throw
     * ClassCastException here. A null result passes through as null.
     */
    public static final Handler getMainHandler(ConfigLoader loader) {
        return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-12129, null, loader);
    }

    /**
     * Returns the int result directly from the integer form of the dispatch call; no cast is
     * needed.
     */
    public static final int getLoadCount(ConfigLoader loader) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12160, null, loader);
    }

    public final void loadConfig() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12159, this, null);
    }

    public final void reloadConfig() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12153, this, null);
    }

    /**
     * The count travels as a boxed int argument after the loader. This follows the same
     * null-receiver pattern as the other static setters.
     */
    public static final void setLoadCount(ConfigLoader loader, int count) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12132, null, loader, count);
    }

    /**
     * Returns the boolean dispatch result for the given page config. It uses an index separate
     * from canShow's, so the two methods reach different bodies.
     */
    public final boolean shouldShow(PageConfig config) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12156, this, config);
    }

    public static final void setMainHandler(ConfigLoader loader, Handler handler) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12131, null, loader, handler);
    }

    /**
     * Static setter: the loader and the new config are both passed as arguments, with null as the
     * receiver.
     */
    public static final void setAdConfig(ConfigLoader loader, AdConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12158, null, loader, config);
    }

    public static final void setInitialized(ConfigLoader loader, boolean initialized) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12157, null, loader, initialized);
    }

    public final boolean canShow(PageConfig config) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12154, this, config);
    }

    /**
     * Instance getter: unlike the static helpers it passes this as the receiver and null as the
     * argument.
     */
    public final AdConfig getAdConfig() {
        return (AdConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-12155, this, null);
    }

    /**
     * The result is cast to a nested settings type; getPageSettings and getExtraSettings follow
     * the same pattern with their own types.
     */
    public final AdConfig.MainSettings getMainSettings() {
        return (AdConfig.MainSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-12150, this, null);
    }

    public final boolean isInitialized() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12149, this, null);
    }

    public final AdConfig.PageSettings getPageSettings() {
        return (AdConfig.PageSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-12152, this, null);
    }

    /**
     * Integer result, returned without a cast.
     */
    public final int getMaxRetry() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12151, this, null);
    }

    public final int getConfigInfo() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12146, this, null);
    }

    public final AdConfig.ExtraSettings getExtraSettings() {
        return (AdConfig.ExtraSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-12145, this, null);
    }

    public final void requestConfig() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12148, this, null);
    }

    public final void clearConfig() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12147, this, null);
    }
}
