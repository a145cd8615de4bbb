/*
 * Holds process-wide ad settings, a Context, an app id and an app key, in static fields behind one
 * shared instance. It offers checks, lookups and lifecycle calls over ad responses, page configs
 * and NativeResponse, TTNativeExpressAd and NativeUnifiedADData objects. Every method passes a
 * negative integer key, this, and its arguments (or null when it takes none) to one static call on
 * A0e441261900a35f199a5577b926bef834f80ec68. It returns that call's result, cast where the return
 * type is an object. The Java side keeps no logic beyond these calls, so behaviour, call order and
 * null handling are settled by that call.
 */
package com.zalroro.ad.yzz.gudie;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.zalroro.ad.yzz.bean.AdItemBean;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.model.AdResponse2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Method bodies run in the protection SDK's native layer.
@SuppressLint("StaticFieldLeak")
public final class AdUtils {
    /**
     * This is the shared instance, but the implicit public constructor still lets other instances
     * be made, and any of them would share the static fields below.
     */
    @NotNull
    public static final AdUtils INSTANCE = new AdUtils();

    @Nullable
    public static Context context;
    /**
     * getAppId and getAppKey do not read these public, mutable fields directly; like every other
     * method they go through the dispatch call.
     */
    @Nullable
    public static String appId;
    @Nullable
    public static String appKey;

    /**
     * It takes no parameters, so null fills the argument slot. init(Context) is the separate entry
     * that supplies a Context, and it is dispatched under its own key.
     */
    public final void initialize() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12952, this, null);
    }

    public final void init(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12951, this, context);
    }

    /**
     * No result is cached on the Java side, so each boolean query goes through the dispatch call
     * again.
     */
    public final boolean isTestMode() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13053, this, null);
    }

    public final boolean isEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13056, this, null);
    }

    /**
     * The cast is checked at runtime: a non-Context result throws ClassCastException here, while
     * null passes through and is returned as null.
     */
    public final Context getContext() {
        return (Context) A0e441261900a35f199a5577b926bef834f80ec68.l(-13049, this, null);
    }

    /**
     * The String casts here and below behave the same way: a null result is returned as null.
     */
    public final String getAppId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-13050, this, null);
    }

    public final String getAppKey() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-13052, this, null);
    }

    public final boolean isDebugMode() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13051, this, null);
    }

    /**
     * clearAll, flush, clearState, reset, release and stop take no input and differ on the Java
     * side only in their dispatch key. Nothing here orders them.
     */
    public final void clearAll() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13045, this, null);
    }

    public final void flush() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13046, this, null);
    }

    public final void clearState() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13040, this, null);
    }

    public final void reset() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13035, this, null);
    }

    public final void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13026, this, null);
    }

    public final void stop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13027, this, null);
    }

    /**
     * The event name is forwarded as given, including null or empty strings, with no check before
     * dispatch.
     */
    public final void recordEvent(String eventName) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13025, this, eventName);
    }

    public final void recordError(String errorMessage) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13054, this, errorMessage);
    }

    public final String getSdkVersion() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-13055, this, null);
    }

    /**
     * Int results come back as primitives, so, unlike the object-returning getters, there is no
     * null case for callers to handle.
     */
    public final int getTypeCode(AdResponse2 adResponse) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12953, this, adResponse);
    }

    public final int getCodeFor(String str) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-13038, this, str);
    }

    /**
     * isConfigValid, isPageConfigReady, checkConfig and isConfigEnabled all take a PageConfig and
     * return a boolean under separate keys, so they are not aliases of one check.
     */
    public final boolean isConfigValid(PageConfig pageConfig) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13028, this, pageConfig);
    }

    public final boolean isStringValid(String str) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13031, this, str);
    }

    public final String getAdIdFor(AdItemBean item) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12949, this, item);
    }

    public final boolean isItemValid(AdItemBean item) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13029, this, item);
    }

    public final String getSdkNameFor(NativeResponse response) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12956, this, response);
    }

    public final boolean isSdkEnabled(TTNativeExpressAd tTNativeExpressAd) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13030, this, tTNativeExpressAd);
    }

    public final boolean isPageConfigReady(PageConfig pageConfig) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13032, this, pageConfig);
    }

    public final String getAdType(TTNativeExpressAd tTNativeExpressAd) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12955, this, tTNativeExpressAd);
    }

    public final boolean isDataAvailable(AdResponse2 adResponse) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13036, this, adResponse);
    }

    /**
     * The two-argument methods pass their values in declaration order after this; isAdIdValid uses
     * the same PageConfig-then-String shape.
     */
    public final int getDefaultAdId(PageConfig pageConfig, String str) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12947, this, pageConfig, str);
    }

    public final boolean isGdtReady(NativeUnifiedADData nativeUnifiedADData) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13039, this, nativeUnifiedADData);
    }

    public final boolean checkConfig(PageConfig pageConfig) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12945, this, pageConfig);
    }

    public final String getAdTag(TTNativeExpressAd tTNativeExpressAd) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-13037, this, tTNativeExpressAd);
    }

    public final String getAdId(NativeUnifiedADData nativeUnifiedADData) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12950, this, nativeUnifiedADData);
    }

    public final boolean isAdIdValid(PageConfig pageConfig, String str) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12948, this, pageConfig, str);
    }

    public final boolean isItemReady(AdItemBean item) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13034, this, item);
    }

    /**
     * Any int, including zero or a negative value, is forwarded unchanged with no range check in
     * Java.
     */
    public final int convertType(int i) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12954, this, i);
    }

    public final boolean isConfigEnabled(PageConfig pageConfig) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13033, this, pageConfig);
    }

    /**
     * It forwards a String like recordEvent and recordError, but under a key of its own.
     */
    public final void recordInfo(String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12946, this, str);
    }
}
