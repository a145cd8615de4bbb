/*
 * Converts strings to Base64 text and back for storage, and null or empty input gives an empty
 * string in both directions.
 */
package com.valnolix.ads.common.cryptor;

import android.util.Base64;

/** Encoding of values the SDK caches in its preferences (the user agent). */
public final class CryptoUtil {
    public static String encrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    public static String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
