/*
 * Static access to the private adsdk_sp preferences file of the application returned by
 * AdSdk.getApplication(). Every method does nothing, or returns an empty string, when that
 * application is null or the call throws. The encrypted pair stores AES ciphertext made with
 * CryptoUtils.getdefaultKey(), so getEncryptedString can read only values written by
 * putEncryptedString.
 */
package com.wj.mobads.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wj.mobads.AdSdk;

/**
 * PrefsHelper  pref(sp存储)
 *
 */
public final class PrefsHelper {
  public static String getString(String key) {
    try {
      if (AdSdk.getApplication() != null) {
        return AdSdk.getApplication().getSharedPreferences("adsdk_sp", Context.MODE_PRIVATE)
            .getString(key, "");
      }
    } catch (Exception e) {
    }
    return "";
  }

  public static String getEncryptedString(String key) {
    try {
      if (AdSdk.getApplication() != null) {
        String encryptedStr = AdSdk.getApplication().getSharedPreferences("adsdk_sp", Context.MODE_PRIVATE)
                .getString(key, "");
        // A missing key passes an empty string to aesDecrypt; any exception there is caught and
        // gives an empty result.
        return CryptoUtils.aesDecrypt(CryptoUtils.getdefaultKey(),encryptedStr);
      }
    } catch (Exception e) {
    }
    return "";
  }


  @SuppressLint("CommitPrefEdits")
  public static void putString(String key, String value) {
    if (AdSdk.getApplication() != null) {
      try {
        AdSdk.getApplication().getSharedPreferences("adsdk_sp", Context.MODE_PRIVATE)
            .edit().putString(key, value).apply();
      } catch (Exception e) {
      }
    }
  }

  @SuppressLint("CommitPrefEdits")
  public static void putEncryptedString(String key, String value) {
    if (AdSdk.getApplication() != null) {
      try {
        // An encryption failure skips the write entirely, leaving any older value in place.
        AdSdk.getApplication().getSharedPreferences("adsdk_sp", Context.MODE_PRIVATE)
                .edit().putString(key, CryptoUtils.aesEncrypt(CryptoUtils.getdefaultKey(),value)).apply();
      } catch (Exception e) {
      }
    }
  }

  @SuppressLint("CommitPrefEdits")
  public static void putCanGetDeviceId(boolean canGetDeviceId) {
    if (AdSdk.getApplication() != null) {
      try {
        // Stored as a plain boolean under SDK_CAN_GET_DEVICE_ID, without encryption.
        AdSdk.getApplication().getSharedPreferences("adsdk_sp", Context.MODE_PRIVATE)
            .edit().putBoolean("SDK_CAN_GET_DEVICE_ID", canGetDeviceId).apply();
      } catch (Exception e) {
      }
    }
  }

}
