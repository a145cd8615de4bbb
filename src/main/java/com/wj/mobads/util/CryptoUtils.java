/*
 * AES in CBC mode with PKCS5 padding over UTF-8 text, with the ciphertext carried as Base64
 * without line wraps. The AES key is the SHA-256 digest of a string key, and both directions share
 * the fixed ZERO_IV. getdefaultKey builds the key string that PrefsStore, PrefsHelper and
 * DeviceInfo pass in.
 */
package com.wj.mobads.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密相关代码
 *
 */
public final class CryptoUtils {
  public static final byte[] ZERO_IV = { 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0, 0b0 };

  /**
   * Any key string, of any length, maps to exactly 32 digest bytes, so the AES key is always 256
   * bits.
   */
  public static SecretKeySpec sha256Key(String source) throws NoSuchAlgorithmException, UnsupportedEncodingException {
    MessageDigest sha = MessageDigest.getInstance("SHA-256");
    byte[] data = source.getBytes("UTF-8");
    sha.update(data, 0, data.length);
    return new SecretKeySpec(sha.digest(), "AES");
  }

  public static String aesEncrypt(String key, String plainText) throws GeneralSecurityException {
    try {
      SecretKeySpec secret = sha256Key(key);

      // Decryption must use this same IV; changing it here or there makes every stored value
      // unreadable.
      byte[] iv = ZERO_IV;
      byte[] plainTextBytes = plainText.getBytes("UTF-8");

      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(iv));

      byte[] bytes = cipher.doFinal(plainTextBytes);
      // NO_WRAP keeps the output on one line, so it can be stored in preferences or URL-encoded
      // into a parameter.
      return Base64.encodeToString(bytes, Base64.NO_WRAP);
    } catch (UnsupportedEncodingException e) {
      // Missing UTF-8 support is rethrown as the checked crypto exception so callers handle a
      // single type.
      throw new GeneralSecurityException(e);
    }
  }

  public static String aesDecrypt(String key, String cipherText) throws GeneralSecurityException {
    try {
      SecretKeySpec secret = sha256Key(key);

      // The input must be NO_WRAP Base64 produced by aesEncrypt with the same key string.
      byte[] cipherTextBytes = Base64.decode(cipherText, Base64.NO_WRAP);
      byte[] iv = ZERO_IV;

      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(iv));

      byte[] bytes = cipher.doFinal(cipherTextBytes);
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new GeneralSecurityException(e);
    }
  }

  /**
   * 获取加解密统一的key
   * 规则：前缀+三个6+中段+后缀
   *
   * @return 加密key
   */
  public static String getdefaultKey() {
    // Builds the prefix, then 666 from three appends of 6, then the middle and suffix; changing
    // any part changes the derived AES key, and values stored earlier no longer decrypt.
    StringBuffer key = new StringBuffer();
    key.append("YOUR_KEY_PREFIX");
    StringBuffer num = new StringBuffer();
    for (int i = 0; i < 3; i++) {
      num.append(6);
    }
    key.append(num.toString()).append("YOUR_KEY_MIDDLE").append("YOUR_KEY_SUFFIX");
    return key.toString();
  }


}
