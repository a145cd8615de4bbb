package com.zalroro.ad.support.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.model.AdResponseData;

import org.jetbrains.annotations.NotNull;

public final class SpHelper {

    /**
     * Static preference handle shared by the single INSTANCE.
     */
    public static SharedPreferences prefs;

    @NotNull
    public static final SpHelper INSTANCE = new SpHelper();

    public final long getTimestamp(Context ctx) {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-7588, this, ctx);
    }

    public final int getCachedInt(Context context, String key) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7609, this, context, key);
    }

    public final long getLongValue(Context context, String key, long defaultValue) {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-7587, this, context, key, defaultValue);
    }

    public final void clearKey(Context context, String key) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7608, this, context, key);
    }

    public final int getFlag(Context context, String key) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7611, this, context, key);
    }

    public final void remove(Context context, String key) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7605, this, context, key);
    }

    public final int getIntValue(Context context, String key) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7585, this, context, key);
    }

    /**
     * Some accessors are static and pass null as the receiver. The rest run on INSTANCE and pass
     * this.
     */
    public static final int getIntWithDefault(Context context, String key, int defaultValue) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7596, null, context, key, defaultValue);
    }

    public final void putLong(Context context, String key, long value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7610, this, context, key, value);
    }

    public static final void putBoolean(Context context, String key, boolean value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7586, null, context, key, value);
    }

    public final void markDirty(Context context, String key) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7607, this, context, key);
    }

    public static final void putString(Context context, String key, String value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7591, null, context, key, value);
    }

    public static final boolean getBoolean(Context context, String key, boolean defaultValue) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7589, null, context, key, defaultValue);
    }

    public static final void putInt(Context context, String key, int value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7592, null, context, key, value);
    }

    public final int getVersion(Context context, String key) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7606, this, context, key);
    }

    public final SharedPreferences getPreferences(Context context) {
        return (SharedPreferences) A0e441261900a35f199a5577b926bef834f80ec68.l(-7612, this, context);
    }

    /**
     * Takes a value and a key and returns a String.
     */
    public final String getSecureValue(String value, String key) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7614, this, value, key);
    }

    public static final void putDouble(Context context, String key, double value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7590, null, context, key, value);
    }

    public static final String getString(Context context, String key, String defaultValue) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7595, null, context, key, defaultValue);
    }

    /**
     * Stores an AdResponseData for the context; getCallback reads it back.
     */
    public final void setCallback(Context context, AdResponseData callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7613, this, context, callback);
    }

    public final int getStoredInt(Context context, String key) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7616, this, context, key);
    }

    public final AdResponseData getCallback(Context context) {
        return (AdResponseData) A0e441261900a35f199a5577b926bef834f80ec68.l(-7615, this, context);
    }
}
