/*
 * Probes the running device for signs of an emulator, root, a cloned or secondary-user install,
 * debugging, proxies or VPN, accessibility automation tools and a fake battery, each as an
 * independent Boolean. Every probe is wrapped in runCatching with false as the fallback, so a
 * failed read reports "not detected". All of them reach the system through
 * BasicApplication.getApplication(), so the application must exist before any call. Callers decide
 * how to combine the results.
 */
package com.torbebex.reader.helper

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.torbebex.basic.BasicApplication
import java.io.File

/**
 * 设备环境检测工具
 * 检测模拟器、开发者选项、USB调试等运行环境信息
 */
object EnvironmentHelper {

    /**
     * 是否开启开发者选项
     */
    fun isDevelopmentSettingsEnabled(): Boolean {
        return runCatching {
            Settings.Global.getInt(
                BasicApplication.getApplication().contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
            ) == 1
        }.getOrDefault(false)
    }

    /**
     * 是否开启 USB 调试（ADB）
     */
    fun isAdbEnabled(): Boolean {
        return runCatching {
            Settings.Global.getInt(
                BasicApplication.getApplication().contentResolver,
                Settings.Global.ADB_ENABLED, 0
            ) == 1
        }.getOrDefault(false)
    }

    /**
     * 是否为模拟器环境
     */
    fun isEmulator(): Boolean {
        return runCatching {
            val fingerprint = Build.FINGERPRINT.lowercase()
            val model = Build.MODEL.lowercase()
            val hardware = Build.HARDWARE.lowercase()
            val product = Build.PRODUCT.lowercase()

            // A single match is enough. For example, HARDWARE "ranchu" alone returns true. Build
            // strings are lowercased first, and two emulator device files are also checked.
            fingerprint.contains("generic") ||
            fingerprint.contains("vbox") ||
            model.contains("emulator") ||
            model.contains("sdk") ||
            model.contains("android sdk") ||
            hardware == "goldfish" ||
            hardware == "ranchu" ||
            hardware.contains("vbox") ||
            product.contains("sdk") ||
            product.contains("vbox") ||
            product.contains("emulator") ||
            File("/dev/qemu_pipe").exists() ||
            File("/dev/goldfish_pipe").exists()
        }.getOrDefault(false)
    }

    /**
     * 是否为克隆/双开应用环境
     */
    fun isCloneApp(): Boolean {
        return runCatching {
            // An Android uid is the user id times 100000 plus the app id, so uid 1010123 gives
            // user 10, which is not the primary user.
            val userId = android.os.Process.myUid() / 100000
            // && binds tighter than ||, so the result is userId != 0 OR a dataDir under neither
            // prefix. User 0 with a dataDir under /data/user/0/ gives false.
            userId != 0 || !BasicApplication.getApplication().applicationInfo.dataDir.startsWith("/data/data/") &&
                           !BasicApplication.getApplication().applicationInfo.dataDir.startsWith("/data/user/0/")
        }.getOrDefault(false)
    }

    /**
     * 是否允许模拟位置（Mock Location）
     */
    fun isMockLocationEnabled(): Boolean {
        return runCatching {
            val settingValue = Settings.Secure.getString(
                BasicApplication.getApplication().contentResolver,
                Settings.Secure.ALLOW_MOCK_LOCATION
            )
            // A null setting compares unequal to "1" and yields false.
            settingValue == "1"
        }.getOrDefault(false)
    }

    /**
     * 是否设置了系统代理（可能抓包）
     */
    fun hasSystemProxy(): Boolean {
        return runCatching {
            // These are JVM system properties; hasDefaultProxy reads the ConnectivityManager proxy
            // instead.
            val proxyHost = System.getProperty("http.proxyHost")
            val proxyPort = System.getProperty("http.proxyPort")
            (proxyHost != null && proxyHost.isNotEmpty()) ||
            (proxyPort != null && proxyPort.isNotEmpty())
        }.getOrDefault(false)
    }

    /**
     * 是否启用了无障碍服务（可能是辅助工具/自动点击）
     */
    fun isAccessibilityEnabled(): Boolean {
        return runCatching {
            val enabled = Settings.Secure.getString(
                BasicApplication.getApplication().contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            // Any enabled service counts, whatever it is; hasAutomationService narrows this to
            // known packages.
            !TextUtils.isEmpty(enabled)
        }.getOrDefault(false)
    }

    /**
     * 检测已启用的无障碍服务中是否存在常见自动化操作工具
     */
    fun hasAutomationService(): Boolean {
        return runCatching {
            val enabledServices = Settings.Secure.getString(
                BasicApplication.getApplication().contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            ) ?: return@runCatching false

            val automationKeywords = arrayOf(
                // AutoJS 及变体
                "org.autojs", "com.stardust.autojs", "com.stardust.auojs.inrt",
                "net.dinglisch.android.taskerm", "com.arlosoft.macrodroid",
                "com.cygery.repetitouch",
                // 各类无障碍连点器
                "com.ksxkq.autoclick", "xyz.pinaki.autoclick",
                "com.truedevelopersstudio.automatictap",
                "com.x0.strai.frep", "com.touchonce.autoclick",
                "io.github.nicklaus.autoclick"
            )
            // The keywords are lowercase package names and matching is by substring, so any
            // service component inside such a package matches.
            val lower = enabledServices.lowercase()
            automationKeywords.any { lower.contains(it) }
        }.getOrDefault(false)
    }

    /**
     * 是否为 Root 设备
     * 检测 su 二进制 / Magisk / KernelSU / 测试签名
     */
    fun isRooted(): Boolean {
        return runCatching {
            val suPaths = arrayOf(
                "/system/bin/su", "/system/xbin/su", "/sbin/su",
                "/vendor/bin/su", "/system/app/Superuser.apk"
            )
            val hasSuFile = suPaths.any { File(it).exists() }
            // Build.TAGS can be null, and == true turns that case into false.
            val hasTestKeys = Build.TAGS?.contains("test-keys") == true
            val hasMagisk = File("/sbin/.magisk").exists() || File("/data/adb/ksud").exists()
            hasSuFile || hasTestKeys || hasMagisk
        }.getOrDefault(false)
    }

    /**
     * VPN 连接状态检测
     */
    fun isVpnActive(): Boolean {
        return runCatching {
            val connectivityManager =
                BasicApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val caps = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            // No active network or no capabilities yields false.
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        }.getOrDefault(false)
    }

    /**
     * 是否存在系统级代理
     */
    fun hasDefaultProxy(): Boolean {
        return runCatching {
            val connectivityManager =
                BasicApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val proxy = connectivityManager.defaultProxy
            // A proxy object with an empty host is not counted.
            proxy != null && proxy.host.isNotEmpty()
        }.getOrDefault(false)
    }

    /**
     * USB 是否已连接（实时广播 sticky 获取初始状态）
     */
    fun isUsbConnected(): Boolean {
        return runCatching {
            val filter = android.content.IntentFilter("android.hardware.usb.action.USB_STATE")
            // Registering a null receiver only returns the last sticky broadcast, so nothing stays
            // registered and nothing needs unregistering.
            val intent = BasicApplication.getApplication().registerReceiver(null, filter)
            intent?.getBooleanExtra("connected", false) ?: false
        }.getOrDefault(false)
    }

    /**
     * 电池温度和技术类型，用于模拟器判断
     * 温度为 0 且无技术类型时视为模拟器电池
     */
    fun isEmulatedBattery(): Boolean {
        return runCatching {
            val filter = android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val battery = BasicApplication.getApplication().registerReceiver(null, filter)
            battery?.let {
                val temp = it.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
                val tech = it.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                // Temperature is in tenths of a degree. A missing extra defaults to -1, so only an
                // exact 0 together with no technology string counts as emulated.
                temp == 0 && tech.isNullOrEmpty()
            } ?: true // 未取到电池信息时视为模拟器
        }.getOrDefault(false)
    }

}
