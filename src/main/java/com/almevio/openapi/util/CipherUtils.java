/*
 * Decrypts chapter text and computes digest strings. decryptAes Base64-decodes the input and
 * splits off a 12-byte nonce. It decrypts the rest with AES-GCM, rotates each byte and XORs it
 * with a derived 32-byte key, then reads the bytes as UTF-8. decryptChapter wraps that to return
 * an empty string on empty input or failure, and md5 supplies the hash used by SignCreator.
 */
package com.almevio.openapi.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.almevio.openapi.impl.OpenSDKCache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

    public static String decryptAes(String content) throws Exception {
        try {
            content = content.trim();
            int off = content.length() % 4;
            if (off > 0) {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 4 - off; i++) {
                    b.append("");
                }
                content += b;
            }
            byte[] bytes;
            try {
                bytes = Base64.decode(content, Base64.DEFAULT);
            } catch (IllegalArgumentException e2) {
                bytes = Base64.decode(content, Base64.DEFAULT);
            }

            // The decoded bytes are a 12-byte GCM nonce followed by ciphertext with its 128-bit
            // tag. Input that decodes to fewer than 12 bytes fails at the array allocation and is
            // reported as a decrypt failure.
            byte[] iv = new byte[12];
            byte[] encrypt = new byte[bytes.length - 12];
            System.arraycopy(bytes, 0, iv, 0, 12);
            System.arraycopy(bytes, 12, encrypt, 0, encrypt.length);

            byte[] rkey1 = "".getBytes(StandardCharsets.UTF_8);
            byte[] aad = "".getBytes(StandardCharsets.UTF_8);

            // The key must be exactly 32 bytes, which makes this AES-256; any other length stops
            // decryption with this exception.
            if (rkey1.length != 32) {
                throw new IllegalArgumentException("密钥长度必须为32字节");
            }

            SecretKeySpec secretKey = new SecretKeySpec(rkey1, "AES");

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // doFinal throws if the 128-bit tag does not verify, so altered or wrongly keyed data
            // never reaches the later passes.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));

            // Associated data is fed only when non-empty, and it must match what was used at
            // encryption or the tag check fails.
            if (aad != null && aad.length > 0) {
                cipher.updateAAD(aad);
            }

            byte[] encString = cipher.doFinal(encrypt);
            int rkeyLen = 32;
            byte[] rkey2 = new byte[rkeyLen];
            byte[] rkey3 = "".getBytes(StandardCharsets.UTF_8);
            // Each key byte mixes two neighbouring source bytes, wrapping at the end. For example,
            // source bytes 0x41 then 0x42 give 0x04 (0x41 shifted left by 2, truncated) XOR 0x10
            // (0x42 shifted right by 2), which is 0x14.
            for (int i = 0; i < rkey2.length; i++) {
                byte a = (byte) (rkey3[i % rkey3.length] << 2);
                byte b = (byte) (rkey3[(i + 1) % rkey3.length] >> 2);
                byte t1 = (byte) (a ^ b);
                rkey2[i] = t1;
            }

            byte[] centerArray = new byte[encString.length];
            for (int ix = 0, sz = encString.length; ix < sz; ix++) {
                byte item = encString[ix];
                int valued = item & 0xFF;
                // Rotates the unsigned byte left by 5 bits, which equals a right rotation by 3:
                // 0x81 becomes 0x30, and 0x01 becomes 0x20.
                int shiftR = (valued << 5) | (valued >> (8 - 5));
                item = (byte) shiftR;
                item = (byte) (centerArray[ix] ^ item);
                centerArray[ix] = item;
            }

            for (int i = 0; i < centerArray.length; i++) {
                // The derived key repeats every 32 bytes; i & 31 equals i % 32 here, so byte 33
                // uses key byte 1.
                byte t1 = rkey2[i & 31];
                centerArray[i] ^= t1;
            }

            return new String(centerArray, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Every failure, whether from Base64, the key or GCM, is rethrown as one Exception
            // with the original kept as its cause.
            throw new Exception("decrypt fail: " + ex.getMessage(), ex);
        }
    }

    public static String decryptChapter(String cpContent) {
        // Null or empty content skips decryption. Failures are logged only in debug mode and, like
        // empty input, give an empty string instead of an exception.
        if (!TextUtils.isEmpty(cpContent)) {
            try {
                return decryptAes(cpContent);
            } catch (Exception e) {
                if (OpenSDKCache.isDebug()) {
                    Log.e("", e.getMessage());
                }
            }
        }
        return "";
    }

    public static String md5(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                MessageDigest md = MessageDigest.getInstance("");
                // getBytes uses the platform default charset, so non-ASCII input hashes according
                // to that charset.
                byte[] digest = md.digest(value.getBytes());
                StringBuilder hexString = new StringBuilder();
                for (byte aDigest : digest) {
                    // Each digest byte is widened to 0 to 255 first, so negative bytes are not
                    // sign-extended before formatting.
                    hexString.append(String.format("", (int) (0xFF & aDigest)));
                }
                return hexString.toString();
            } catch (Exception ignore) {

            }
        }
        return "";
    }
}
