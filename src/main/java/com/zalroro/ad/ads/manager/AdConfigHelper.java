/*
 * A singleton with no instance fields. Each accessor passes this, plus the PageConfig or
 * WebViewBridge where one is taken, to A0e441261900a35f199a5577b926bef834f80ec68.l or .v, then
 * casts any result to the declared type. The implicit public constructor means other instances can
 * exist, but they carry nothing of their own.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdConfigHelper {

    /**
     * Created once, when the class is initialized.
     */
    @NotNull
    public static final AdConfigHelper INSTANCE = new AdConfigHelper();

    /**
     * getConfigUrl, getChannelId, getAppKey, getDeviceId and getUserAgent have identical bodies
     * apart from the constant they pass.
     */
    public final String getConfigUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11485, this, null);
    }

    /**
     * The result is cast to String. A null result passes through unchanged, and any non-String
     * result throws ClassCastException here.
     */
    public final String buildConfigUrl(PageConfig config) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11488, this, config);
    }

    public final void setConfig(WebViewBridge bridge) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11487, this, bridge);
    }

    public final String getChannelId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11482, this, null);
    }

    public final String getAppKey() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11481, this, null);
    }

    public final String getDeviceId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11484, this, null);
    }

    /**
     * The raw List cast checks only that the result is a List or null. Element types are not
     * checked until an element is read as a String, where a mismatch throws ClassCastException.
     */
    public final List<String> getPackageList() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11483, this, null);
    }

    public final String getUserAgent() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11478, this, null);
    }
}
