/*
 * Keeps process-wide ad settings in public static fields (provider, application, initialized and
 * debug flags, app id and key) and exposes accessors on one shared INSTANCE. Each accessor
 * forwards to the static helper with its own negative constant, the instance and its argument.
 * Because the fields are public, code can also read or write them directly instead of through the
 * accessors.
 */
package com.zalroro.ad.yzz.adit;

import android.app.Application;
import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明：广告全局配置
 */
public final class AdConfig {
    @Nullable
    public static com.zalroro.ad.yzz.wigdet.kit.provider.AdProvider provider;
    @Nullable
    public static Application application;
    public static boolean initialized;
    /**
     * Before any setter runs, debug reads true and appId and appKey read as empty strings rather
     * than null.
     */
    public static boolean debug = true;
    public static String appId = "";
    @NotNull
    public static String appKey = "";
    @NotNull
    public static final AdConfig INSTANCE = new AdConfig();

    public final void setInitialized(boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15670, this, z);
    }

    public final void setContext(@Nullable Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15674, this, context);
    }

    public final void setDebug(boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15676, this, z);
    }

    public final void setAppId(@Nullable String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15673, this, str);
    }

    @Nullable
    public final Application getApplication() {
        return (Application) A0e441261900a35f199a5577b926bef834f80ec68.l(-15675, this, null);
    }

    public final void setApplication(@Nullable Application application2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15679, this, application2);
    }

    @Nullable
    public final com.zalroro.ad.yzz.wigdet.kit.provider.AdProvider getProvider() {
        return (com.zalroro.ad.yzz.wigdet.kit.provider.AdProvider) A0e441261900a35f199a5577b926bef834f80ec68.l(-15669, this, null);
    }

    public final boolean isDebug() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15671, this, null);
    }

    public final String getAppId() {
        // The cast lets a null result through as null, even though the field beside it starts as
        // an empty string.
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-15680, this, null);
    }

    public final String getAppKey() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-15672, this, null);
    }

    public final boolean isInitialized() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15666, this, null);
    }
}
