/*
 * Maps a URL to a 32-character lowercase hex MD5 digest, so the result can serve as a cache file
 * name.
 */
package com.valnolix.ads.common.cryptor;

import java.security.MessageDigest;

/** MD5 hex of a URL, used as cache key. */
public final class UrlHasher {
    public static String hash(String url) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, this falls back to the decimal String.hashCode,
            // which can be negative and can collide between URLs.
            return String.valueOf(url.hashCode());
        }
    }
}
