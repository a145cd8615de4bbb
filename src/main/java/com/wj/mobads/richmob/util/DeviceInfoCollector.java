/*
 * Gathers device, network and carrier details into two entity objects. collectNetworkInfo fills an
 * AdMedia from the active network and the IMSI, reusing its width, height, url, cover and format
 * fields for the connection code, carrier code, IMSI, a fixed "460" prefix and a network code.
 * collectDeviceInfo fills an AdTarget from Build constants, RichUtils helpers and the context, and
 * uses mapSdkToRelease for the OS version string. The uuid and bootId values are generated once
 * and kept in static fields of AdActionHelper, so later calls reuse them. Failures are swallowed,
 * and each method returns whatever it has filled so far.
 */
package com.wj.mobads.richmob.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.wj.mobads.richmob.entity.AdMedia;
import com.wj.mobads.richmob.entity.AdTarget;
import com.wj.mobads.richmob.helper.RichLog;

import java.util.Random;
import java.util.UUID;

public final class DeviceInfoCollector {

    /**
     * Looks up an API level, given as a decimal string, in a fixed table. Levels 20 and 32 repeat
     * the values of 19 and 31. Anything not listed, such as "15", "37" or "abc", falls to "4". A
     * null argument makes the string switch throw NullPointerException.
     */
    public static String mapSdkToRelease(final String sdkInt) {
        switch (sdkInt) {
            case "16":
                return "4.1";
            case "17":
                return "4.2";
            case "18":
                return "4.3";
            case "19":
                return "4.4";
            case "20":
                return "4.4";
            case "21":
                return "5";
            case "22":
                return "5.1";
            case "23":
                return "6";
            case "24":
                return "7";
            case "25":
                return "7.1";
            case "26":
                return "8";
            case "27":
                return "8.1";
            case "28":
                return "9";
            case "29":
                return "10";
            case "30":
                return "11";
            case "31":
                return "12";
            case "32":
                return "12";
            case "33":
                return "13";
            case "34":
                return "14";
            case "35":
                return "15";
            case "36":
                return "16";
            default:
                return "4";
        }

    }


    //获取网络类型，并根据imsi获取运营商信息
    public static AdMedia collectNetworkInfo(Context context) {
        AdMedia adMedia = new AdMedia();
        // The code stays 0 when there is no connected network, the network is neither Wi-Fi nor
        // mobile, the mobile subtype is not listed below, or the lookup throws. Otherwise it is 1
        // for Wi-Fi and 2 to 5 for the mobile generations marked in the case comments.
        int connectionType = 0;
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            //WIFI
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    connectionType = 1;
                }
                //移动网络
                else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            connectionType = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            connectionType = 3;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                            connectionType = 4;
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR: // 5G
                            connectionType = 5;
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }
        // The connection code travels in the width field of AdMedia.
        adMedia.width = connectionType;

        String imsi = RichUtils.getIMSI(context);
        // The IMSI is stored as returned, so url may be empty.
        adMedia.url = imsi;
        // Defaults to 1, so an empty IMSI or one matching none of the prefixes reports the same
        // code as the first prefix group. For example, "46001…" gives 3, "46003…" gives 2 and
        // "31026…" gives 1.
        int carrier = 1;
        if (!TextUtils.isEmpty(imsi)) {
            try {
                if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
                    //中国移动
                    carrier = 1;
                } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                    //中国联通
                    carrier = 3;
                } else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
                    //中国电信
                    carrier = 2;
                }
            } catch (Exception e) {

            }
            // The carrier code travels in the height field, and both branches set it.
            adMedia.height = carrier;
        } else {
            adMedia.height = carrier;
        }

        // Uses the same prefix groups but different codes: the group whose carrier code is 3 gets
        // "03", and the group whose carrier code is 2 gets "01". An empty or unmatched IMSI keeps
        // "00".
        String mnc = "00";

        if (!TextUtils.isEmpty(imsi)) {
            try {
                if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
                    //中国移动
                    mnc = "00";
                } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                    //中国联通
                    mnc = "03";
                } else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
                    //中国电信
                    mnc = "01";
                }
            } catch (Exception e) {

            }
        }


        // cover is always "460" and format carries the network code, whatever the IMSI.
        adMedia.cover = "460";
        adMedia.format = mnc;
        return adMedia;
    }


    /**
     * Every step runs inside one try. An exception from any unguarded call stops the filling at
     * that point and returns the partly filled AdTarget. Steps with their own try, such as IMEI,
     * OAID, MAC and density, can fail without stopping the rest.
     */
    public static AdTarget collectDeviceInfo(Context appContext) {
        AdTarget adTarget = new AdTarget();
        try {
            // The device type is 2 when RichUtils reports a pad and 1 otherwise.
            adTarget.deviceType = RichUtils.isPad(appContext) ? 2 : 1;

            int i = Build.VERSION.SDK_INT;

            adTarget.userAgent = WebSettings.getDefaultUserAgent(appContext);
            adTarget.os = "Android";
            // For example, SDK_INT 33 becomes "13".
            adTarget.osVersion = mapSdkToRelease(String.valueOf(i));
            //版本信息转为 4.1以上使用

            adTarget.serial = RichUtils.getSerial(appContext);
            String androidId = RichUtils.getAndroidId(appContext);
            adTarget.androidId = androidId;
            adTarget.androidIdMd5 = RichUtils.md5Hex(androidId);
            // IMEI is read only up to API 28 and OAID only above it, so this method fills at most
            // one of the two.
            if (i <= Build.VERSION_CODES.P) {
                try {
                    adTarget.imei = RichUtils.getIMEI(appContext.getApplicationContext());
                    adTarget.imeiMd5 = RichUtils.md5Hex(adTarget.imei);
                } catch (Throwable e) {

                }
            }

            //oaid
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)//安卓9以上添加
            {
                try {
                    adTarget.oaid = RichUtils.getOaid(appContext);
                    adTarget.oaidMd5 = RichUtils.md5Hex(adTarget.oaid);
                } catch (Throwable e) {

                }
            }

            try {
                String mac = RichUtils.getAdresseMAC(appContext);
                adTarget.mac = mac;
                adTarget.macMd5 = RichUtils.md5Hex(adTarget.mac);
                // macRaw holds the same string as mac.
                adTarget.macRaw = adTarget.mac;
            } catch (Exception e) {

            }

            adTarget.wifiSsid = RichUtils.getConnectWifiSsid(appContext);
            adTarget.connectionType = 1;//wifi

            Point point = new Point();
            // The real display size is read only when the context is an Activity. An application
            // or service context gets the fixed 1080 by 1920 values instead.
            if (appContext instanceof Activity) {
                Activity activity = (Activity) appContext;
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                adTarget.screenWidth = point.x;
                adTarget.screenHeight = point.y;
            } else {
                adTarget.screenWidth = 1080;
                adTarget.screenHeight = 1920;
            }

            adTarget.screenSize = RichUtils.getScreenSize(appContext);

            try {
                adTarget.densityDpi = appContext.getResources().getDisplayMetrics().densityDpi;
                // density receives the same integer dpi value, not the scale factor.
                adTarget.density = adTarget.densityDpi;
            } catch (Throwable e) {
            }


            adTarget.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);

            // This is the device's own release string, kept separately from the osVersion derived
            // from the API level above.
            adTarget.release = Build.VERSION.RELEASE;
            try {
                String brand = Build.BRAND;
                RichLog.debugWithTag("D-helper--", "BRAND--" + brand);
                // For one brand, matched exactly and case-sensitively, appVersion is the version
                // code of a named store package. For another brand, matched ignoring case, two
                // helper version strings are stored. For any other brand, appVersion is left unset
                // here.
                if ("vivo".equals(brand)) {
                    adTarget.appVersion = String.valueOf(RichUtils.getPackageVersionCode(appContext, "com.bbk.appstore"));
                } else if ("HUAWEI".equalsIgnoreCase(brand)) {
                    String huawei = RichUtils.directGetAgVersionCode(appContext);
                    String hms = RichUtils.directGetHmsVersionCode(appContext);
                    adTarget.appVersion = huawei;
                    adTarget.hmsVersion = hms;
                }
            } catch (Throwable e) {

            }
            adTarget.brand = Build.BRAND;
            adTarget.model = Build.MODEL;
            adTarget.productModel = Build.MODEL;
            adTarget.device = Build.DEVICE;
            adTarget.deviceMd5 = RichUtils.md5Hex(adTarget.device);

            // Language and country are fixed values, not read from the device locale.
            adTarget.language = "zh-cn";
            adTarget.country = "CN";

            adTarget.bootTimeSec = RichUtils.getBootTimeSec();
            adTarget.bootTimeNano = RichUtils.getBootTimeNanoSec();

            adTarget.osUpdateSec = RichUtils.osUpdateTimeSec();
            adTarget.osUpdateNano = RichUtils.osUpdateTimeNanoSec();

            adTarget.totalMemory = RichUtils.getTotalMemory();
            int totalStorage = RichUtils.getTotalStorage();
            // A result of 0 leaves totalStorage at the AdTarget default.
            if (totalStorage != 0) {
                adTarget.totalStorage = totalStorage;
            }

            adTarget.timeZone = RichUtils.getCurrentTimeZone();
            adTarget.syncTime = RichUtils.getSysComplingTime();

            adTarget.batteryStatus = RichUtils.getBatteryStatus(appContext);
            adTarget.batteryPower = RichUtils.getBatteryPower(appContext);

            adTarget.cpuNum = RichUtils.getCpuNum();
            adTarget.cpuFrequency = RichUtils.getCpuFrequency();
            try {
                // A random UUID is generated only while AdActionHelper.clickTrackUrl is empty.
                // Every later AdTarget gets the same value until that field is cleared.
                if (TextUtils.isEmpty(AdActionHelper.clickTrackUrl)) {
                    AdActionHelper.clickTrackUrl = UUID.randomUUID().toString();
                }
                adTarget.uuid = AdActionHelper.clickTrackUrl;
            } catch (Exception e) {
            }
            // uptimeNano comes from the same helper as bootTimeNano.
            adTarget.uptimeNano = RichUtils.getBootTimeNanoSec();

            adTarget.batteryStatus = 0;

            // The bootId is built only while AdActionHelper.fallbackUrl is empty. The result is
            // stored there and reused by later calls.
            if (TextUtils.isEmpty(AdActionHelper.fallbackUrl)) {
                String bootId = "";
                try {
                    // The base time is the lastUpdateTime of the "android" system package.
                    PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo("android", 0);
                    long builtTime = packageInfo.lastUpdateTime;
                    if (builtTime > 0) {
                        // Takes the first 10 digits of the millisecond time, a two-digit suffix
                        // from 10 to 28 (nextInt(30) % 19 yields 0 to 18) and seven zeros. For
                        // example, 1600000000000 with a draw of 5 gives "1600000000" + "15" +
                        // "0000000". A time with fewer than 10 digits makes substring throw, and
                        // the outer catch returns without a bootId.
                        String time = String.valueOf(builtTime).substring(0, 10);
                        time += (10 + new Random().nextInt(30) % 19);
                        time += "0000000";
                        bootId = String.valueOf(time);
                    } else {
                        // Used when the package time is not positive. It drops the first four
                        // digits of the current time and prefixes "15". For example, 1700000000000
                        // gives "000000000", then "15000000000", and after the suffix and zeros a
                        // 20-character string.
                        String timeMillis = String.valueOf(System.currentTimeMillis());
                        String prefix = "1" + "5";
                        String content = timeMillis.substring(4);
                        String time = prefix + content;
                        time += (10 + new Random().nextInt(30) % 19);
                        time += "0000000";
                        bootId = String.valueOf(time);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Uses the same construction as the non-positive-time branch when the system
                    // package cannot be found.
                    String timeMillis = String.valueOf(System.currentTimeMillis());
                    String prefix = "1" + "5";
                    String content = timeMillis.substring(4);
                    String time = prefix + content;
                    time += (10 + new Random().nextInt(30) % 19);
                    time += "0000000";
                    bootId = String.valueOf(time);
                }
                // 在第10位后插入小数点
                StringBuilder sb = new StringBuilder(bootId);
                // Both paths yield at least 12 characters, so the insert at 10 is valid. For
                // example, "1600000000150000000" becomes "1600000000.150000000".
                bootId = sb.insert(10, ".").toString();
                AdActionHelper.fallbackUrl = bootId;
            }
            adTarget.bootId = AdActionHelper.fallbackUrl;
        } catch (Exception e) {
        }
        return adTarget;
    }

}
