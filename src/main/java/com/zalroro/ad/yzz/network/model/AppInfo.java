/*
 * Describes an app with nullable strings, two lists and an int version, filled through the
 * JsonModel parseFields hook; that method and every getter forward to the
 * A0e441261900a35f199a5577b926bef834f80ec68 helper with a fixed id and this instance.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * JSON-backed model; member bodies run in the native protection layer.
 */
public final class AppInfo extends JsonModel {
    @Nullable
    public String appName;
    @Nullable
    public String packageName;
    @Nullable
    public String appVersion;
    @Nullable
    public String sign;
    @Nullable
    public String channel;
    /**
     * Boxed Integer list; getCodes casts to raw List, so element types are not checked on return
     * and a null element throws NullPointerException if a caller unboxes it.
     */
    @Nullable
    public List<Integer> codes;
    @Nullable
    public List<String> permissions;
    @Nullable
    public String appId;
    /**
     * Primitive, so it starts at 0 until assigned, and getVersionCode returns an int that is never
     * null.
     */
    public int versionCode;
    @NotNull
    public String deviceId = "";

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9900, this, json);
    }

    public final String getAppName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9899, this, null);
    }

    public final List<Integer> getCodes() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9894, this, null);
    }

    public final String getAppVersion() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9893, this, null);
    }

    public final String getPackageName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9896, this, null);
    }

    public final String getChannel() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9895, this, null);
    }

    public final String getSign() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9890, this, null);
    }

    public final List<String> getPermissions() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9889, this, null);
    }

    public final String getAppId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9892, this, null);
    }

    public final String getDeviceId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9891, this, null);
    }

    public final int getVersionCode() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9918, this, null);
    }
}
