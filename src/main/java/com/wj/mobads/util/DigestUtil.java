/*
 * Hashes text with MD5 over its UTF-8 bytes and returns 32 lowercase hex digits; any exception,
 * including one from a null text, yields an empty string.
 */
package com.wj.mobads.util;

import java.security.MessageDigest;

public final class DigestUtil {
    /** MD5 hex of the text. */
    public static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
