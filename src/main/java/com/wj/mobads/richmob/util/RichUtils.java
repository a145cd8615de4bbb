/*
 * Gathers device, app and environment details, converts display units and inspects installed
 * packages. The serial, SSID, MAC, IMSI, Android ID, OAID and IMEI readers first ask the provider
 * from ConfigHolder whether direct collection is allowed. If it is, they query the system;
 * otherwise they return the provider's own value when it is non-empty. Several results are kept in
 * static fields, and the user agent is kept in WebViewState, so later calls reuse them without any
 * locking. Nearly every method catches exceptions and falls back to an empty string, zero, null or
 * a fixed default.
 */
package com.wj.mobads.richmob.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.util.CryptoUtils;
import com.wj.mobads.util.DeviceInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class RichUtils {

    /**
     * Filled by getAdresseMAC and getConnectWifiSsid. Empty means not yet read, so each call
     * retries until a non-empty value is stored.
     */
    public static String wifiMacCache = "";
    public static String wifiSsidCache = "";
    /**
     * Null until getIMEI or getSerial stores a value; both readers treat null and empty alike as
     * unset.
     */
    public static String imei;
    public static String serialNumber;
    /**
     * Cached by getIMSI and returned as is even when permission is missing.
     */
    public static String imsi = "";
    /**
     * Changed only through setLat and setLon; 0 until then.
     */
    public static double lat = 0;
    public static double lon = 0;
    public static String uuid = "";
    /**
     * Overwritten by each getOaid call that reads the system or gets a non-empty provider value.
     */
    public static String miitOaid = "";

    /**
     * Finds the interface named wlan0 (case ignored) and formats its hardware address as
     * upper-case hex pairs joined by colons; for example, bytes 0x0A, 0x1B become "0A:1B". Returns
     * "" when that interface has no hardware address. Returns null when no such interface exists
     * or enumeration throws, and getAdresseMAC relies on that null to try the sysfs file next.
     */
    public static String readWlanMacFromInterface() {
        try {
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : networkInterfaces) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] WlanMac = nif.getHardwareAddress();
                    if (WlanMac == null) return "";
                    StringBuilder buf = new StringBuilder();
                    for (byte b : WlanMac) {
                        buf.append(String.format("%02X:", b));
                    }
                    // Drops the colon left after the last byte; the guard covers a zero-length
                    // address array.
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Copies the whole file as UTF-8 text in 2048-char chunks and returns it without trimming. A
     * read error keeps whatever was copied so far, and a file that can't be opened gives "".
     */
    public static String readWlanAddressFile() {
        FileInputStream in = null;
        Writer writer;
        String result = "";

        try {
            File file = new File("/sys/class/net/wlan0/address");
            in = new FileInputStream(file);
            writer = new StringWriter();
            char[] buffer = new char[2 * 1024];
            int c;
            Reader reader;
            try {
                reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                while ((c = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, c);
                }
            } catch (final Throwable e) {
            }
            try {
                in.close();
            } catch (Exception e) {
            }
            result = writer.toString();
            in.close();
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 10dp at
     * density 2.75 gives 27.5 + 0.5, so 28.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 28px at density 2.75 gives 10.18 + 0.5, so 10.
     * Logs the density and the input on every call.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        RichLog.debugWithTag("clickEvent--", "px2dip==" + scale + "---" + pxValue);

        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Returns null for an empty name, a null context, a missing package manager, or a package that
     * isn't installed, since the lookup exception is swallowed.
     */
    public static PackageInfo getPackageInfoHM(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return null;
        }
        PackageInfo pkgInfo = null;
        try {
            if (context != null) {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_META_DATA);
                }
            }
        } catch (Exception e) {
        }

        return pkgInfo;
    }

    /**
     * versionCode as a decimal string, or null when getPackageInfoHM finds nothing.
     */
    public static String getVersionCodeHM(Context context, String pkgName) {
        String sPackageVersionCode = null;

        try {
            PackageInfo packageInfo = getPackageInfoHM(context, pkgName);
            if (packageInfo != null) {
                sPackageVersionCode = String.valueOf(packageInfo.versionCode);
            }
        } catch (Exception e) {
        }

        return sPackageVersionCode;
    }

    /**
     * 华为应用市场
     *
     * @param context 上下文类
     * @return 应用市场版本号
     */
    public static String directGetAgVersionCode(Context context) {
        // Turns the null from getVersionCodeHM into "", so callers always get a non-null string.
        String agVersionCode = getVersionCodeHM(context, "com.huawei.appmarket");
        if (agVersionCode == null) {
            return "";
        } else {
            return agVersionCode;
        }
    }

    /**
     * 华为移动服务
     *
     * @param context 上下文类
     * @return 移动服务版本号
     */
    public static String directGetHmsVersionCode(Context context) {
        // Same null-to-empty mapping as directGetAgVersionCode, for a different package name.
        String agVersionCode = getVersionCodeHM(context, "com.huawei.hwid");
        if (agVersionCode == null) {
            return "";
        } else {
            return agVersionCode;
        }
    }

    /**
     * 获取开机时刻（秒）
     */
    public static int getBootTimeSec() {
        // Boot moment in Unix seconds, computed as wall-clock ms minus ms since boot, divided by
        // 1000. For example, 1,700,000,100,000 ms now with 100,000 ms uptime gives 1,700,000,000.
        // Changing the wall clock shifts the result.
        int second = 0;
        try {
            long time = SystemClock.elapsedRealtime();//自开机（关机时间不算上）到现在的时间
            long times = System.currentTimeMillis() - time;//开机时刻距1970年的毫秒数

            second = (int) (times / 1000);
        } catch (Exception e) {
        }
        return second;
    }


    // 纳秒
    public static String getBootTimeNanoSec() {
        try {
            // Both millisecond values are scaled by 10^6 before subtracting, then split into whole
            // seconds and a nine-digit nanosecond part. Because the inputs are milliseconds, the
            // last six digits are always zero, for example "1700000000.123000000".
            long time = System.currentTimeMillis()*1000*1000 - SystemClock.elapsedRealtime()*1000*1000;
            long second = time / (1000 * 1000 * 1000);
            long nsec = time % (1000 * 1000 * 1000);
            return String.format("%d.%09d", second, nsec);
        } catch (Exception e) {
            return "";
        }
    }

    // OS更新时间,纳秒
    public static String osUpdateTimeNanoSec() {
        try {
            // Splits Build.TIME (ms) the same way; for example, 1,600,000,000,250 gives
            // "1600000000.250000000".
            long second = Build.TIME/1000;
            long nsec = 1000*1000*(Build.TIME%1000);
            return String.format("%d.%09d", second, nsec);
        } catch (Exception e) {
            return "";
        }
    }

    // OS更新时间,秒
    public static int osUpdateTimeSec() {
        try {
            // Whole seconds of Build.TIME, truncated.
            return (int)(Build.TIME/1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the trimmed first line of the kernel boot_id file, cut to at most 36 characters, or
     * "" when the file is missing or unreadable. An empty file makes readLine return null. The
     * resulting exception from trim is not an IOException, so it reaches the outer catch, which
     * also returns "".
     */
    public static String getBootMark() {
        // 判断文件是否存在的代码
        File file = new File("/proc/sys/kernel/random/boot_id");
        try {
            if (file.exists()) {
                // 使用 BufferedReader 来读取文件内容
                try (BufferedReader reader = new BufferedReader(new FileReader(file));) {
                    String line = reader.readLine();
                    line = line.trim();
                    // 查看前36个字符
                    if (line.length() > 36) {
                        return line.substring(0, 36);
                    } else {
                        return line;
                    }
                } catch (IOException e) {
                    return "";
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    //获得系统当前时区的偏移量
    public static String getCurrentTimeZone() {
        try {
            TimeZone tz = TimeZone.getDefault();
            // Raw offset only, ignoring daylight saving, in seconds; UTC+8 gives "28800".
            return String.valueOf(tz.getRawOffset() / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    //获得手机系统编译时间
    public static String getSysComplingTime() {
        try {
            // Build.TIME in milliseconds as a decimal string.
            return String.valueOf(Build.TIME);
        } catch (Exception e) {
            return "";
        }
    }

    //获得屏幕尺寸
    public static double getScreenSize(Context activity) {
        // Diagonal in inches from pixels divided by physical dpi on each axis, rounded half-up to
        // one decimal. For example, 1080x2340 at 400 dpi gives sqrt(2.7² + 5.85²) = 6.44, so 6.4.
        // There is no try block, so a null context or a missing window service throws.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        double x = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
        double y = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);
        double screenInches = (float) Math.sqrt(x + y);// 屏幕尺寸
        BigDecimal b = new BigDecimal(screenInches);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public static boolean isPad(Context context) {
        boolean xlarge = false;
        try {

            if (context != null) {
                // Size classes 3 and 4 under the mask (large and xlarge) count as a tablet; a null
                // context or any failure gives false.
                xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3);
            }
        } catch (Exception e) {
            xlarge = false;
        }
        return xlarge;
    }


    /**
     * If the WebView lookup fails, "" is stored in the cache, so the next call tries again because
     * the check tests for emptiness.
     */
    public static String getUserAgent(Context context) {
        String str = "";
        try {
            if (!TextUtils.isEmpty(WebViewState.userAgent)) {  //避免重复去get
                str = WebViewState.userAgent;
            } else {
                try {
                    str = WebSettings.getDefaultUserAgent(context);
                } catch (Throwable e) {
                }

                WebViewState.userAgent = str;
            }

            return str;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Reads cpu0's current scaling frequency in kHz and returns GHz rounded to two decimals; for
     * example, "1804800" gives 1.8048, so 1.8. Returns 0 when the file is absent or empty, or its
     * line is not an integer.
     */
    public static double getCpuFrequency() {
        double maxCpuFreq = 0;
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
            String line = reader.readLine();
            reader.close();
            if (null != line) {
                maxCpuFreq = Integer.parseInt(line) / (float) 1000000;
                return Math.round(maxCpuFreq*100)/100.0D;//取两位小数
            }
        } catch (Exception e) {
            maxCpuFreq = 0;
        }
        return maxCpuFreq;
    }

    public static int getCpuNum() {
        try {
            return Runtime.getRuntime().availableProcessors();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, 32 characters long. Null or empty input returns ""
     * without hashing. Algorithm or charset failures are rethrown as RuntimeException rather than
     * swallowed.
     */
    public static String md5Hex(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            byte[] secretBytes;
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                secretBytes = digest.digest(str.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }

            StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
            byte[] bytes = secretBytes;
            int length = secretBytes.length;

            for (int index = 0; index < length; ++index) {
                byte secretByte = bytes[index];
                // Masking turns negative bytes into 0 to 255, and the leading "0" keeps every byte
                // two characters wide, so 0x05 becomes "05".
                int digits = 255 & secretByte;
                if (digits < 16) {
                    md5code.append("0");
                }

                md5code.append(Integer.toHexString(digits));
            }

            return md5code.toString();
        }
    }

    /**
     * Only when the provider allows it: computes the data partition's block size times block
     * count, divided by 2^30 and truncated to whole GiB. For example, 4096 × 31,250,000 gives
     * 128,000,000,000 bytes, so 119. Returns 0 when not allowed or on failure.
     */
    public static int getTotalStorage() {
        int totalStorage = 0;
        try {
            DeviceInfoProvider config = ConfigHolder.getInstance().getConfig();
            if (config.isCanUseSpaceSize()) {
                int blockSize = 0;
                long blockCount = 0L;
                String path = Environment.getDataDirectory().getPath();
                StatFs stat = new StatFs(path);
                blockSize = (int) stat.getBlockSizeLong();
                blockCount = stat.getBlockCountLong();

                totalStorage = (int) ((double) ((long) blockSize * blockCount) / 1.073741824E9D);
            }
        } catch (Exception e) {
        }

        return totalStorage;
    }

    /**
     * Takes the second whitespace-separated token of the first /proc/meminfo line as a kB count
     * and divides it by 1,048,576 for whole GiB; for example, 7,816,000 kB gives 7. Returns 0 on
     * any failure.
     */
    public static int getTotalMemory() {
        int totalMemory = 0;

        try {
            String filePath = "/proc/meminfo";
            FileReader fileReader = new FileReader(filePath);
            BufferedReader localBufferedReader = new BufferedReader(fileReader, 8192);
            long beginIndex = Long.parseLong(localBufferedReader.readLine().split("\\s+")[1]);
            localBufferedReader.close();
            totalMemory = (int) (beginIndex / 1048576L);
        } catch (Exception e) {
        }

        return totalMemory;
    }

    /**
     * 获取序列号
     */
    @SuppressLint("MissingPermission")
    public static String getSerial(Context context) {
        // When allowed, it returns "" without phone-state permission or on API 29 and above. On
        // API 26 to 28 it calls Build.getSerial, and on older releases it reads Build.SERIAL, each
        // only while nothing is cached. When not allowed, a non-empty provider serial wins. Every
        // other path, including a thrown exception, returns the cached serialNumber, which may be
        // null.
        try {
            DeviceInfoProvider config = ConfigHolder.getInstance().getConfig();
            if (config.isCanUseSerial()) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";

                } else if (Build.VERSION.SDK_INT >= 29) {
                    return "";

                } else if (Build.VERSION.SDK_INT >= 26) {
                    if (TextUtils.isEmpty(serialNumber)) {
                        serialNumber = Build.getSerial();
                    }

                } else if (TextUtils.isEmpty(serialNumber)) {
                    serialNumber = Build.SERIAL;
                }
            } else {
                String devSerial = config.getSerial();
                if (!TextUtils.isEmpty(devSerial)) {
                    return devSerial;  // 使用配置提供的设备信息
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return serialNumber;

    }

    public static String getAppName() {
        String appName = "";

        try {
            // Uses the SDK's stored application context. Returns "" when the app's label has no
            // resource id or any step throws, including when that context is null.
            Context context = RichMobSdk.application;

            int labelRes = 0;
            try {
                labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            } catch (PackageManager.NameNotFoundException e) {
                //do nothing
            }
            if (labelRes == 0) {
                return "";
            }
            appName = "" + context.getResources().getString(labelRes);

        } catch (Throwable no) {
        }

        return appName;
    }

    /**
     * Falls back to "1.0" only when the lookup throws; a null versionName is returned as is.
     */
    public static String getVersionName() {
        String versionname = "1.0";
        try {
            Context context = RichMobSdk.application;
            versionname = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (Exception nnfe) {
        }

        return versionname;
    }

    public static String getVersionCode(Context context) {
        String versionCode = "1";
        try {
            // Returns "1" only when the package isn't found; a null context throws.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";

        } catch (PackageManager.NameNotFoundException nnfe) {
        }
        return versionCode;
    }

    public static int getWindowHeight(Context context) {
        // Unlike getWindowWidth, this has no guard, so a null context throws.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWindowWidth(Context context) {
        if (context != null) {
            try {
                return context.getResources().getDisplayMetrics().widthPixels;
            } catch (Exception ex) {
            }
        }
        // Default width, used for a null context or any failure.
        return 1080;
    }

    public static String getDensity() {
        try {
            // Density of the SDK's application context as text, for example "2.75"; "3.0" when
            // unavailable.
            return "" + RichMobSdk.application.getResources().getDisplayMetrics().density;
        } catch (Exception ex) {
        }
        return "3.0";
    }

    public static String getDensityDpi(Context context) {
        // The float cast makes the text read like "440.0".
        return "" + (float) context.getResources().getDisplayMetrics().densityDpi;
    }

    public static List<String> getFilesAllName(String path) {
        // Lists absolute paths of direct children only, without recursion. Returns null when the
        // path can't be listed as a directory.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < files.length; i++) {
            names.add(files[i].getAbsolutePath());
        }
        return names;
    }

    public static String getConnectWifiSsid(Context context) {
        // When allowed, returns the cached SSID or reads the current connection's SSID as the
        // platform reports it. The "<unknown ssid>" placeholder becomes "", so the next call reads
        // again. When not allowed, a non-empty provider SSID is returned; otherwise whatever is
        // cached.
        try {
            DeviceInfoProvider config = ConfigHolder.getInstance().getConfig();
            if (config.isCanUseWifiSsid()) {
                if (!TextUtils.isEmpty(wifiSsidCache)) {
                    return wifiSsidCache;
                }
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                wifiSsidCache = info.getSSID();
                if (TextUtils.equals("<unknown ssid>", wifiSsidCache)) {
                    wifiSsidCache = "";
                }
            } else {
                String devSsid = config.getWifiSsid();
                if (!TextUtils.isEmpty(devSsid)) {
                    return devSsid;  // 使用配置提供的设备信息
                }
            }

        } catch (Exception e) {
            //do nothing
        }
        return wifiSsidCache;
    }

    @SuppressLint("MissingPermission")
    public static String getAdresseMAC(Context context) {
        // Checks in order: provider switch, wifi-state permission, cache, SSID switch, then the
        // WifiInfo address. "02:00:00:00:00:00" is returned for every refusal and failure. When
        // WifiInfo reports that same value, the code reads the wlan0 interface instead, then the
        // sysfs file, and caches and returns the result even if it is empty.
        try {
            DeviceInfoProvider config = ConfigHolder.getInstance().getConfig();
            if (config.isCanUseWifiState()) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "02:00:00:00:00:00";
                }
                if (!TextUtils.isEmpty(wifiMacCache)) {
                    return wifiMacCache;
                }
                if (config.isCanUseWifiSsid()) {
                    WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);      //获取系统的WIFI服务来取得wifi管理器
                    WifiInfo info = wifi.getConnectionInfo();
                    if (null == info) {
                        return "02:00:00:00:00:00";
                    }
                    String mac = info.getMacAddress();
                    if ("02:00:00:00:00:00".equals(mac)) {
                        wifiMacCache = readWlanMacFromInterface();

                        // Only null triggers the file read; an interface without a hardware
                        // address yields "" and stops here.
                        if (null == wifiMacCache) {
                            wifiMacCache = readWlanAddressFile();
                        }
                        return wifiMacCache;

                    } else if (!TextUtils.isEmpty(mac)) {
                        wifiMacCache = mac;
                        return mac;

                    } else {
                        return "";
                    }

                } else {
                    return "02:00:00:00:00:00";
                }
            } else {
                String devMac = config.getMacAddress();
                if (!TextUtils.isEmpty(devMac)) {
                    return devMac;  // 使用配置提供的设备信息
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return "02:00:00:00:00:00";
    }

    @SuppressLint("MissingPermission")
    public static String getIMSI(Context context) {
        try {

            // When allowed, returns the cache, or reads the subscriber id when permission is
            // granted and nothing is cached. An empty read returns "" but leaves imsi unset for a
            // retry. When not allowed, a non-empty provider IMSI wins. Other paths, including a
            // thrown exception, end at the cached value.
            DeviceInfoProvider config = ConfigHolder.getInstance().getConfig();
            if (config.isCanUseImsi()) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // 如果权限未授予，返回已缓存的imsi
                    return imsi;

                } else if (!TextUtils.isEmpty(imsi)) {
                    // 返回已缓存的imsi
                    return imsi;

                } else {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imsi = tm.getSubscriberId();
                    if (TextUtils.isEmpty(imsi)) {
                        return "";
                    }
                }
            } else {
                String devImsi = config.getImsi();
                if (!TextUtils.isEmpty(devImsi)) {
                    return devImsi;  // 使用配置提供的设备信息
                }
            }
        } catch (Exception e) {
            //do nothing
        }
        return imsi;
    }


    public static String getAndroidId(Context context) {
        try {
            String vaid = "";

            // When not allowed and the provider has no value, vaid stays "" and so does the
            // result. One fixed id string is replaced by "" before returning.
            DeviceInfoProvider config = ConfigHolder.getInstance().getConfig();
            if (config.isCanUseAndroidId()) {
                vaid = DeviceInfo.getAndroidId();

            } else {
                String devVaid = config.getAndroidId();
                if (!TextUtils.isEmpty(devVaid)) {
                    return devVaid;  // 使用配置提供的设备信息
                }
            }

            return "9774d56d682e549c".equals(vaid) ? "" : vaid;
        } catch (Exception e) {
            //do nothing
        }

        return "";
    }

    public static String getOaid(Context context) {
        try {
            // Each allowed call refreshes the cache from DeviceInfo. When not allowed, an empty
            // provider value leaves the previous cache, which is then returned.
            DeviceInfoProvider config = ConfigHolder.getInstance().getConfig();
            if (config.isCanUseOaid()) {
                miitOaid = DeviceInfo.getOaid(context);

            } else {
                String devOaid = config.getDevOaid();
                if (!TextUtils.isEmpty(devOaid)) {
                    miitOaid = devOaid;  // 使用配置提供的设备信息
                }
            }

            return miitOaid;

        } catch (Exception e) {
            //do nothing
        }

        return "";
    }

    public static double getLat() {
        return lat;
    }

    public static void setLat(double lat) {
        RichUtils.lat = lat;
    }

    public static double getLon() {
        return lon;
    }

    public static void setLon(double lon) {
        RichUtils.lon = lon;
    }

    public static String getIMEI(Context context) {
        try {

            // When allowed, returns "" on API 29 and above or without permission; otherwise
            // returns the cache, or the DeviceInfo value, which is stored when non-empty. A
            // non-empty provider IMEI is also stored in imei, so later allowed calls return it
            // from the cache.
            DeviceInfoProvider config = ConfigHolder.getInstance().getConfig();
            if (config.isCanUsePhoneState()) {
                String imeinum;

                if (Build.VERSION.SDK_INT >= 29) {
                    return "";
                }

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";

                } else if (!TextUtils.isEmpty(imei)) {
                    imeinum = imei;
                    return imeinum;

                } else {
                    imeinum = DeviceInfo.getImei();
                    if (!TextUtils.isEmpty(imeinum)) {
                        imei = imeinum;
                        return imeinum;
                    }
                }
            } else {
                String devIMEI = config.getDevImei();
                if (!TextUtils.isEmpty(devIMEI)) {
                    imei = devIMEI;
                    return devIMEI;  // 使用配置提供的设备信息
                }
            }

        } catch (Throwable ex) {
            //do nothing
        }

        return "";
    }

    public static boolean isDeveloperModeEnabled(Context context) {
        boolean on = false;
        try {
            // Reads Settings.Global.ADB_ENABLED; a missing setting or any failure counts as off.
            on = (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0);
        } catch (Exception ex) {
            //do nothing
        }
        return on;
    }

    /**
     * Only NameNotFoundException is caught, so a null context throws.
     */
    public static boolean isInstallApp(Context context, String packageurl) {
        boolean installed = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(packageurl, PackageManager.GET_ACTIVITIES);
            installed = true;

        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }

    public static int getPackageVersionCode(Context context, String packageurl) {
        // Returns -1 when the package isn't installed.
        int code = -1;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageurl, 0);
            if (packageInfo != null) {
                code = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return code;
    }

    /**
     * Parses an APK file on disk without installing it; returns "" when it can't be parsed.
     */
    public static String GetApkInfoPackageName(Context context, String absolutePath) {
        String packageName = "";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo apkInfo = pm.getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);
            if (apkInfo != null) {
                packageName = apkInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
            //ignore
        }


        return packageName;
    }

    public static boolean isForeground(Activity context) {
        return isForeground(context, context.getClass().getName());
    }

    /**
     * Compares against the top activity of the first task from getRunningTasks(1), which since API
     * 21 lists only the caller's own tasks.
     */
    public static boolean isForeground(Activity context, String className) {
        if (null != context && !TextUtils.isEmpty(className)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            if (list != null && list.size() > 0) {
                ComponentName cpn = ((ActivityManager.RunningTaskInfo) list.get(0)).topActivity;
                if (className.equals(cpn.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Battery percentage on API 26 and above, with negative readings clamped to 0. Returns 0 on
     * older releases or on failure.
     */
    public static int getBatteryPower(Context context) {
        int power = 0;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                int p = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                power = Math.max(p, 0);//value < 0 时抹去
            }
        } catch (Exception e) {

        }
        return power;
    }

    /**
     * Maps full to 3, charging to 2 and every other status, unknown included, to 1. Returns 0
     * below API 26 or on failure.
     */
    public static int getBatteryStatus(Context context) {
        int status = 0;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                int p = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                if (p == BatteryManager.BATTERY_STATUS_FULL) {//电池满 3
                    status = 3;

                } else if (p == BatteryManager.BATTERY_STATUS_CHARGING) {  //充电中
                    status = 2;

                } else { //未充电
                    status = 1;
                }
            }
        } catch (Exception e) {

        }
        return status;
    }

    public static String getUuid() {
        return uuid;
    }

    public static void setUuid(String uuid) {
        RichUtils.uuid = uuid;
    }

    /**
     * 读取内部缓存的已安装包名
     */
    public static List<String> getInstalledPackagesCache(Context context) {
        // Reads the encrypted JSON that getInstalledPackages saves under "PACKAGES_JSON". Returns
        // null when nothing is stored, decryption fails or parsing throws.
        String json = "";
        try {
            PrefsStore pf = PrefsStore.getInstance(context);
            try {
                String encrypted = pf.prefs.getString("PACKAGES_JSON", "");
                json = CryptoUtils.aesDecrypt(CryptoUtils.getdefaultKey(), encrypted);
            } catch (Exception e) {
                //ignore
            }
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return AdJsonHelper.parseStringList(json);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取所有已安装包名，并缓存
     */
    public static List<String> getInstalledPackages(Context context) {
        // Collects the package of each launcher activity found with MATCH_ALL, so a package with
        // several launcher activities appears more than once. Saves the list as encrypted JSON; on
        // failure it returns what was gathered without saving.
        List<String> res = new ArrayList<String>();
        try {
            Intent intent = new Intent();
            //主要功能
            intent.setAction(Intent.ACTION_MAIN);
            //类别
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            PackageManager manager = context.getPackageManager();

            List<ResolveInfo> info = manager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
            for (int i = 0; i < info.size(); i++) {
                res.add(info.get(i).activityInfo.packageName);
            }

            String json = AdJsonHelper.toJsonArrayString(res);
            PrefsStore pf = PrefsStore.getInstance(context);
            pf.putEncryptedString("PACKAGES_JSON", json);
        } catch (Exception e) {
        }
        return res;
    }

}
