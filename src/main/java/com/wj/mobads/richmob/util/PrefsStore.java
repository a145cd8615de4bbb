/*
 * Wraps the private-mode (mode 0) preferences file ar.preferences in a lazily created singleton
 * with typed setters. Each setter writes through apply(). putEncryptedString stores AES ciphertext
 * made with CryptoUtils.getdefaultKey() and silently drops the value if encryption fails.
 */
package com.wj.mobads.richmob.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wj.mobads.util.CryptoUtils;

/**
 * SharedPreferences存储
 *
 */

public final class PrefsStore {

    public static PrefsStore instance;
    public SharedPreferences prefs;

    /**
     * Pass an application context: the static singleton keeps this context's preferences object
     * for as long as the class stays loaded.
     */
    public PrefsStore(Context appContext) {
        prefs = appContext.getSharedPreferences("ar.preferences", 0);
    }

    public static PrefsStore getInstance(Context appContext) {
        // Not synchronized; the first caller's context decides the preferences object, and
        // contexts passed later are ignored.
        if (instance == null) {
            instance = new PrefsStore(appContext);
        }
        return instance;
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        // apply() writes in the background and reports no failure to the caller.
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putEncryptedString(String key, String value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, CryptoUtils.aesEncrypt(CryptoUtils.getdefaultKey(), value));
            editor.apply();
        } catch (Exception ignored) {
        }
    }
}
