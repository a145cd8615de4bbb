/*
 * Keeps the WebView user agent in a process-wide holder and, as Base64 text, in the "valnolix_sp"
 * preferences, so the system is asked only when nothing is stored.
 */
package com.valnolix.ads.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.valnolix.ads.common.cryptor.CryptoUtil;

/** The WebView user agent, kept in memory and (encoded) in the SDK preferences. */
public final class UserAgentCache {
    private static final UserAgentCache INSTANCE = new UserAgentCache();
    /**
     * Null until loadUserAgent or refreshUserAgent succeeds; volatile, so a value written by one
     * thread is seen by the others.
     */
    public volatile String userAgent;

    public static UserAgentCache getInstance() {
        return INSTANCE;
    }

    /** Reads the stored value; reads it from the system when none is stored. */
    public static void loadUserAgent(UserAgentCache cache, Context context) {
        String stored = CryptoUtil.decrypt(context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE)
                .getString("userAgent_encode", ""));
        // Stored text that is missing or cannot be decoded comes back as "", so both cases trigger
        // a fresh read.
        if (TextUtils.isEmpty(stored)) {
            refreshUserAgent(cache, context);
        } else {
            cache.userAgent = stored;
        }
    }

    public static void refreshUserAgent(UserAgentCache cache, Context context) {
        String ua;
        try {
            ua = WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            // If WebSettings throws, the http.agent system property is used instead.
            ua = System.getProperty("http.agent");
        }
        if (TextUtils.isEmpty(ua)) {
            // An empty result keeps the previous value and stores nothing.
            return;
        }
        cache.userAgent = ua;
        context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE).edit()
                .putString("userAgent_encode", CryptoUtil.encrypt(ua)).apply();
    }
}
