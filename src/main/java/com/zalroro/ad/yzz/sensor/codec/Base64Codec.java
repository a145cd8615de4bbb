/*
 * Builds the Base64 alphabet and a reverse lookup table once, in a static initializer at class
 * load, and forwards encoding to the imported class.
 */
package com.zalroro.ad.yzz.sensor.codec;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class Base64Codec {
    /**
     * The alphabet is filled A–Z at 0–25, a–z at 26–51, 0–9 at 52–61, then '+' at 62 and '/' at
     * 63.
     */
    public static char[] alphabet = new char[64];
    public static byte[] decodeTable;

    static {
        int i, p = 0;
        for (i = 'A'; i <= 'Z'; i++) {
            alphabet[p++] = (char) i;
        }
        for (i = 'a'; i <= 'z'; i++) {
            alphabet[p++] = (char) i;
        }
        for (i = '0'; i <= '9'; i++) {
            alphabet[p++] = (char) i;
        }
        alphabet[p++] = '+';
        // p is not incremented here, because 63 is the last slot.
        alphabet[p] = '/';

        // characters outside the alphabet map to -1
        decodeTable = new byte[128];
        // 128 entries cover 7-bit ASCII; for example, 'a' (97) ends up mapped to 26.
        for (i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }
        for (i = 0; i < 64; i++) {
            decodeTable[alphabet[i]] = (byte) i;
        }
    }

    public static char[] encode(byte[] buffer) {
        return (char[]) A0e441261900a35f199a5577b926bef834f80ec68.l(
            -8826,
            null,
            new Object[] {buffer});
    }

    public static char[] encodeWithLimit(byte[] in, int iLen) {
        return (char[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-8825, null, in, iLen);
    }
}
