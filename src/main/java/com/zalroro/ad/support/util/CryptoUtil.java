package com.zalroro.ad.support.util;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Both key and data travel as plain Strings. Whatever encrypt produces has to be handed to decrypt
 * with the same key.
 */
public class CryptoUtil {

    public static String getSecureKey() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7241, null, null);
    }

    public static String encrypt(String data, String key) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7244, null, data, key);
    }

    public static String decrypt(String data, String key) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7243, null, data, key);
    }
}
