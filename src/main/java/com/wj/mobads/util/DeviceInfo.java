/*
 * Collects device identifiers and environment checks for the SDK. getOaid and getImei try the
 * value held in AdInitConfig first, then an encrypted copy in preferences, and only then ask the
 * system, writing any new value back so later calls skip the lookup. getAndroidId keeps its own
 * encrypted copy and a saved flag. The root, CPU, emulator and developer-settings checks read
 * files, build properties and settings; the ones needing the application context return false
 * without it.
 */
package com.wj.mobads.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wj.mobads.AdInitConfig;
import com.wj.mobads.AdSdk;
import com.wj.mobads.manager.model.PathUtils2;
import com.wj.mobads.richmob.util.PrefsStore;
import com.wj.mobads.util.oaid.helpers.OaidHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 部分设备信息获取
 *
 */
public final class DeviceInfo {
  /**
   * Last OAID seen by getOaid; empty until a stored or fetched value arrives.
   */
  public static String oaid = "";

  /*
  获取OAID
   */
  public static String getOaid(Context context) {
    try {
      if (!TextUtils.isEmpty(AdInitConfig.getOaid())) {
        return AdInitConfig.getOaid();
      }
      // On OPPO devices at API 28 or lower, no lookup is made and an empty string is returned.
      if ("OPPO".equals(android.os.Build.MANUFACTURER.toUpperCase())) {
        if (android.os.Build.VERSION.SDK_INT <= 28) {
          return "";
        }
      }

      if (context == null) {
        return "";
      }

      // getEncryptedString gives an empty string for a missing key or a failed decrypt, which
      // leads to a fresh lookup.
      String oaid = PrefsHelper.getEncryptedString("SDK_OAID");
      if (!TextUtils.isEmpty(oaid)) {
        DeviceInfo.oaid = oaid;
        AdInitConfig.setOaid(oaid);
      } else {
        // The helper reports through the callback; the return below gives the field's current
        // value, which is empty on a first call unless the callback has already run.
        new OaidHelper(new OaidHelper.Callback() {
          @Override
          public void onResult(String oaid) {
            if (!TextUtils.isEmpty(oaid)) {
              DeviceInfo.oaid = oaid;
              AdInitConfig.setOaid(oaid);
              PrefsHelper.putEncryptedString("SDK_OAID", oaid);
            }
          }
        }).start(context);
      }
      return DeviceInfo.oaid;
    } catch (Throwable ex) {
      return "";
    }

  }

  @SuppressLint("MissingPermission")
  public static String getImei() {
    if (!TextUtils.isEmpty(AdInitConfig.getImei())) {
      return AdInitConfig.getImei();
    }

    // A stored IMEI is used before any system read and is pushed into AdInitConfig.
    String deviceID = PrefsHelper.getEncryptedString("SDK_IMEI");
    if (!TextUtils.isEmpty(deviceID)) {
      AdInitConfig.setImei(deviceID);
      return deviceID;
    }

    int sdkInt = android.os.Build.VERSION.SDK_INT;
    String imei = "";
    // From Android 10 (Q) on, no system read is attempted, so the result stays empty unless it was
    // cached.
    if (sdkInt < Build.VERSION_CODES.Q) {
      Context context = AdSdk.getApplication();
      if (context != null &&
          context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
              == PackageManager.PERMISSION_GRANTED) {
        Context appContext = AdSdk.getApplication();
        TelephonyManager tm;
        if (appContext == null) {
          tm = null;
        } else {
          tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        }
        if (tm != null) {
          // API 26 and later read both slots and keep the smaller non-empty value by string order.
          if (sdkInt >= Build.VERSION_CODES.O) {
            String imei0 = tm.getImei(0);
            String imei1 = tm.getImei(1);
            imei = minNonEmpty(imei0, imei1);
          } else {
            String devIMEI = "";
            try {
              java.lang.Class c = Class.forName("android.os.SystemProperties");
              Method get = c.getMethod("get", String.class, String.class);
              // Below API 26 the ril.gsm.imei system property is tried first; any reflection
              // failure leaves it empty.
              devIMEI = (String) get.invoke(c, "ril.gsm.imei", "");
            } catch (Exception ex) {

            }

            if (!TextUtils.isEmpty(devIMEI)) {
              // A value of the form A,B gives the smaller of A and B; any other number of parts
              // keeps the first part.
              String[] arrDevIMEI = devIMEI.split(",");
              if (arrDevIMEI.length == 2) {
                imei = minNonEmpty(arrDevIMEI[0], arrDevIMEI[1]);
              } else {
                imei = arrDevIMEI[0];
              }
            } else {
              String imei0 = tm.getDeviceId();

              String imei1;
              try {
                // Slot 1 is read through a reflective getDeviceId(int); if that method is missing
                // or fails, slot 1 counts as empty.
                imei1 = (String) tm.getClass().getMethod("getDeviceId", int.class).invoke(tm, 1);
              } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                imei1 = "";
              }

              // Values shorter than 15 characters are discarded, so a 14-character slot 0 and a
              // 15-character slot 1 yield the slot 1 value.
              if(imei0 != null && imei0.length() < 15) {
                imei0 = "";
              }
              if(imei1 != null && imei1.length() < 15) {
                imei1 = "";
              }
              imei = minNonEmpty(imei0, imei1);
            }
          }
        }
      }
    }

    // Only a non-empty result is cached, so an empty result is looked up again on the next call.
    if (!TextUtils.isEmpty(imei)) {
      AdInitConfig.setImei(imei);
      PrefsHelper.putEncryptedString("SDK_IMEI", imei);
    }
    return imei;
  }

  /**
   * 判断设备是否root
   *
   * @return the boolean
   */
  public static boolean isRooted() {
    String[] pathArr = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
        "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/system/sbin/", "/usr/bin/", "/vendor/bin/"};
    // Returns true at the first listed directory that holds a file named su.
    for (String path : pathArr) {
      if (new File(PathUtils2.join(path, "su")).exists()) {
        return true;
      }
    }
    return false;
  }

  /**
   * 通过Cpu的的品牌判断是否是模拟器
   *
   * @return the boolean
   */
  public static boolean isX86Cpu() {
    String ret = "";
    try {
      String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
      // Runs cat on /proc/cpuinfo and joins the lines without separators; an IOException leaves
      // the text empty, so the result is false.
      ProcessBuilder cmd = new ProcessBuilder(args);
      Process process = cmd.start();
      StringBuilder sb = new StringBuilder();
      String readLine;
      BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
      while ((readLine = responseReader.readLine()) != null) {
        sb.append(readLine);
      }
      responseReader.close();
      ret = sb.toString().toLowerCase();
    } catch (IOException ex) {
    }
    return ret.contains("intel") || ret.contains("amd");
  }


  /**
   * Returns the lexicographically smaller of two non-empty strings, otherwise whichever one is
   * non-empty, else an empty string; e.g. ("35", "34") gives "34" and (null, "34") gives "34".
   */
  public static String minNonEmpty(String a, String b) {
    boolean aEmpty = TextUtils.isEmpty(a);
    boolean bEmpty = TextUtils.isEmpty(b);

    if (aEmpty && bEmpty) {
      return "";
    }
    if (!aEmpty && !bEmpty) {
      return (a.compareTo(b) <= 0) ? a : b;
    } else {
      return !aEmpty ? a : b;
    }
  }

  /**
   * 获取 AndroidId
   */
  public static String getAndroidId( ) {
    String androidId = null;
    try {
      Context mcontext = AdSdk.getApplication();
      if(mcontext == null){
        return "";
      }
      // Once the saved flag is true, the value is always read back from the encrypted PrefsStore
      // copy instead of from Settings.
      boolean saved = PrefsStore
              .getInstance(mcontext)
              .prefs
              .getBoolean("SDK_ANDROIDID_SAVED", false);
      if (saved) {
        String encryptId = PrefsStore
                .getInstance(mcontext)
                .prefs
                .getString("SDK_ANDROIDID", "");
        // A decrypt failure jumps to the outer catch with androidId still null, which ends as an
        // empty string.
        androidId = CryptoUtils.aesDecrypt(CryptoUtils.getdefaultKey(),encryptId);
      } else {
        // First read: the value is stored encrypted in both PrefsStore and PrefsHelper, and the
        // flag is then set so later calls use the stored copy.
        androidId = Settings.Secure.getString(mcontext.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
          PrefsStore
                  .getInstance(mcontext)
                  .putEncryptedString("SDK_ANDROIDID", androidId);
          PrefsHelper.putEncryptedString("SDK_ANDROIDID", androidId);
          PrefsStore
                  .getInstance(mcontext)
                  .putBoolean("SDK_ANDROIDID_SAVED", true);
        } catch (Exception e) {
          //ignore
        }
      }
    } catch (Exception e) {
      //ignore
    }

    // 此固定值视为无效的androidId
    final String DEFAULT_ANDROID_ID = "9774d56d682e549c";
    if (DEFAULT_ANDROID_ID.equals(androidId)) {
      androidId = "";
    }
    // A null from Settings or from a failed read becomes an empty string.
    return androidId == null ? "" : androidId;

  }

  /**
   * 获取应用版本
   *
   * @return 版本
   */
  @NonNull
  public static String getAppVersion() {
    Context context = AdSdk.getApplication();
    String version = "";
    if (null == context) {
      return version;
    }

    String pkgName = context.getPackageName();
    if (TextUtils.isEmpty(pkgName)) {
      return version;
    }

    try {
      // A missing package or a failed lookup leaves the empty default.
      PackageInfo pi = context.getPackageManager().getPackageInfo(pkgName, 0);
      if (null != pi) {
        version = pi.versionName;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return version;
  }

  /**
   * 通过判断是否开启开发者选项判断手机是否open adb debug
   *
   * @return the boolean
   */
  public static boolean isDevelopmentSettingsEnabled() {
    Context context = AdSdk.getApplication();
    if (null == context) {
      return false;
    }
    // A missing setting reads as 0, which counts as disabled.
    return Settings.Global.getInt(context.getContentResolver(),
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
  }

  /**
   * 判断是否虚拟机（模拟器）
   */
  public static boolean isEmulator() {
    try {
      String device = Build.FINGERPRINT;
      // Fingerprint and model checks need no context and return true as soon as one matches.
      if (device.startsWith("generic") || device.toLowerCase().contains("vbox")
              || device.toLowerCase().contains("test-keys")) {
        return true;
      }

      String product = Build.MODEL;
      if (product.contains("google_sdk") || product.contains("Emulator")
              || product.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
              || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
              || ("google_sdk").equals(Build.PRODUCT)) {
        return true;
      }

      String netOpt = "";

      Context context = AdSdk.getApplication();
      if (null == context) {
        return false;
      }

      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (null != telephonyManager) {
        String temp = telephonyManager.getNetworkOperatorName();
        if (null != temp) {
          netOpt = temp;
        }
      }
      // An operator name of android, in any letter case, counts as an emulator.
      if (netOpt.toLowerCase().equals("android")) {
        return true;
      }

      Intent intent = new Intent();
      // If no app can handle a dial intent, the device is treated as an emulator.
      intent.setData(Uri.parse("tel:" + "123456"));
      intent.setAction(Intent.ACTION_DIAL);
      if (intent.resolveActivity(context.getPackageManager()) == null) {
        return true;
      }

      // The cpuinfo read runs last, only after every cheaper check has passed.
      if (DeviceInfo.isX86Cpu()) {
        return true;
      }
    } catch (Exception e) {
      //ignore
    }

    // An exception in any check also ends here with false.
    return false;
  }
}
