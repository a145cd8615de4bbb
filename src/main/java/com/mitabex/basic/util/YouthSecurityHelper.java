/*
 * Symmetric text encryption with DES in CBC mode and with password-based PBEWithMD5AndDES. Each
 * encrypt call draws a fresh random 8-byte salt, Base64-encodes it (URL-safe, no line breaks,
 * padded to 12 characters) and puts it in front of the Base64 ciphertext. The matching decrypt
 * call splits that same prefix back off. Any failure is printed and null is returned.
 */
package com.mitabex.basic.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class YouthSecurityHelper {

    // 8位的salt(盐)
    private final static int SALT_LENGTH = 8;
    /**
     * This is the iteration count for PBE key derivation; both PBE methods must use the same
     * value.
     */
    private final static int ITERATION_COUNT = 20;

    /**
     * 使用DES加密
     */
    public static String encryptDes(String key, String txt) {
        try {
            byte[] salt = new byte[SALT_LENGTH];
            new SecureRandom().nextBytes(salt);
            String saltStr = new String(Base64.encode(salt, Base64.URL_SAFE|Base64.NO_WRAP));

            // The IV is the first 8 characters of the Base64 salt text taken as bytes, not the raw
            // salt. So decryptDes rebuilds it from those 8 characters and skips all 12.
            IvParameterSpec iv = new IvParameterSpec(saltStr.substring(0, 8).getBytes());
            // DESKeySpec uses the first 8 bytes of the key. A key shorter than 8 bytes throws, and
            // the method returns null.
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            // Text and keys are converted with the platform default charset, so both sides need
            // the same charset.
            byte[] encryptTxt = cipher.doFinal(txt.getBytes());

            return saltStr + new String(Base64.encode(encryptTxt, Base64.URL_SAFE|Base64.NO_WRAP));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 使用DES解密
     */
    public static String decryptDes(String key, String encryptTxt) {
        try {
            String saltStr = encryptTxt.substring(0, 8);
            encryptTxt = encryptTxt.substring(12);

            byte[] txt = Base64.decode(encryptTxt.getBytes(), Base64.URL_SAFE|Base64.NO_WRAP);

            IvParameterSpec iv = new IvParameterSpec(saltStr.getBytes());
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            return new String(cipher.doFinal(txt));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 使用PBE加密
     */
    public static String encryptPbe(String key, String txt) {
        try {
            byte[] salt = new byte[SALT_LENGTH];
            new SecureRandom().nextBytes(salt);

            PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
            SecretKey secretKey = keyFactory.generateSecret(pbeKeySpec);
            PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, ITERATION_COUNT);
            Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, pbeParamSpec);
            byte[] encryptTxt = cipher.doFinal(txt.getBytes());

            // 8 salt bytes encode to 12 characters, which is why decryptPbe splits at index 12.
            return new String(Base64.encode(salt, Base64.URL_SAFE|Base64.NO_WRAP)) + new String(Base64.encode(encryptTxt, Base64.URL_SAFE|Base64.NO_WRAP));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 使用PBE解密
     */
    public static String decryptPbe(String key, String encryptTxt) {
        try {
            String saltStr = encryptTxt.substring(0, 12);
            encryptTxt = encryptTxt.substring(12);

            // Decoding the 12-character prefix restores the exact 8 salt bytes used for
            // encryption.
            byte[] salt = Base64.decode(saltStr.getBytes(), Base64.URL_SAFE|Base64.NO_WRAP);
            byte[] txt = Base64.decode(encryptTxt.getBytes(), Base64.URL_SAFE|Base64.NO_WRAP);

            PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
            SecretKey secretKey = keyFactory.generateSecret(pbeKeySpec);
            PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, ITERATION_COUNT);
            Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, pbeParamSpec);

            return new String(cipher.doFinal(txt));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
