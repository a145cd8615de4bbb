/*
 * Collects device-environment risk signals as independent checks: thirteen return a Boolean and
 * one returns an Int from MediaPriceVault. The checks read system settings, sticky broadcasts,
 * Build fields, connectivity state, JVM properties and fixed file paths. Each body is wrapped in
 * runCatching, so any thrown exception goes to MediaCommonHelper.logException and the check
 * returns false (or 0) instead of propagating. The object keeps no state, so checks can run in any
 * order and repeatedly, and each call re-reads the environment.
 */
package cn.almenex.vortex.basic.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import cn.almenex.vortex.basic.config.GlobalConfig
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.security.MediaPriceVault
import java.io.File
import java.util.Locale

/**
 * 设备环境风险指标检测。
 * 每项检测出错时记录异常并返回默认值。
 */
object DeviceRiskChecker {

    /**
     * 无障碍服务开启检测：检查启用的无障碍服务列表是否非空。
     */
    fun isAccessibilityServiceEnabled(): Boolean = runCatching {
        // getString returns null when the setting is absent, and TextUtils.isEmpty treats null and
        // "" alike, so both cases report false.
        val enabled = Settings.Secure.getString(
            GlobalConfig.application.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        !TextUtils.isEmpty(enabled)
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * ADB开关检测：检查 adb_enabled 全局设置。
     */
    fun isAdbEnabled(): Boolean = runCatching {
        // The default of 0 makes a missing setting count as disabled, and only exactly 1 counts as
        // enabled.
        Settings.Global.getInt(
            GlobalConfig.application.contentResolver,
            Settings.Global.ADB_ENABLED,
            0
        ) == 1
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * 自动化工具检测：扫描无障碍服务列表，匹配已知自动化工具的包名。
     */
    fun hasAutomationService(): Boolean = runCatching {
        // A null setting leaves the runCatching block early through the labeled return, so the
        // scan is skipped and the result is false.
        val enabled = Settings.Secure.getString(
            GlobalConfig.application.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return@runCatching false
        val tools = arrayOf(
            "org.autojs", "com.stardust.autojs", "com.stardust.auojs.inrt",
            "net.dinglisch.android.taskerm", "com.arlosoft.macrodroid",
            "com.cygery.repetitouch", "com.ksxkq.autoclick", "xyz.pinaki.autoclick",
            "com.truedevelopersstudio.automatictap", "com.x0.strai.frep",
            "com.touchonce.autoclick", "io.github.nicklaus.autoclick"
        )
        // The setting holds flattened component names. The tool prefixes are already lowercase, so
        // lowercasing the setting makes the match case-insensitive. Matching is by substring, so
        // "org.autojs" also matches any name that contains that text.
        val lower = enabled.lowercase()
        tools.any { lower.contains(it) }
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * 电池信息缺失检测：取不到电池广播，或温度为 0 且技术类型为空时视为缺失。
     */
    fun isBatteryInfoAbsent(): Boolean = runCatching {
        // Passing a null receiver only returns the current sticky battery intent and registers
        // nothing. A null result means no such broadcast exists.
        val battery = GlobalConfig.application.registerReceiver(
            null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        // A null intent falls through to the elvis operator and reports the battery info as
        // absent.
        battery?.let {
            // The -1 default stops a missing extra from looking like 0. For example, temperature 0
            // with technology "" gives true, while temperature 0 with "Li-ion" gives false.
            val temperature = it.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
            val technology = it.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
            temperature == 0 && (technology == null || technology.isEmpty())
        } ?: true
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * 默认代理检测：检查系统默认代理是否配置了主机。
     */
    fun hasDefaultProxy(): Boolean = runCatching {
        val connectivityManager = GlobalConfig.application.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // defaultProxy is null when no proxy is set, and a proxy with a null or empty host also
        // counts as no proxy.
        val proxy = connectivityManager.defaultProxy
        proxy != null && !proxy.host.isNullOrEmpty()
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * 开发者选项检测：检查 development_settings_enabled。
     */
    fun isDevelopmentSettingsEnabled(): Boolean = runCatching {
        Settings.Global.getInt(
            GlobalConfig.application.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            0
        ) == 1
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * 模拟器检测：通过构建信息特征与 QEMU 管道文件判断是否运行在模拟器环境。
     */
    fun isEmulator(): Boolean = runCatching {
        // Locale.ROOT keeps the lowercasing independent of the device language, so keyword matches
        // behave the same everywhere.
        val fp = Build.FINGERPRINT.lowercase(Locale.ROOT)
        val model = Build.MODEL.lowercase(Locale.ROOT)
        val hardware = Build.HARDWARE.lowercase(Locale.ROOT)
        val product = Build.PRODUCT.lowercase(Locale.ROOT)
        // 常见模拟器特征关键字
        val genericSignals = fp.contains("generic") || fp.contains("vbox") ||
            model.contains("emulator") || model.contains("sdk") || model.contains("android sdk") ||
            hardware == "goldfish" || hardware == "ranchu" || hardware.contains("vbox") ||
            product.contains("sdk") || product.contains("vbox") || product.contains("emulator")
        // QEMU 管道文件是模拟器的典型特征
        val qemuFiles = File("/dev/qemu_pipe").exists() || File("/dev/goldfish_pipe").exists()
        // The build keywords and the pipe files are OR-ed, so a single match is enough to report
        // an emulator.
        genericSignals || qemuFiles
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * 读取 MediaPriceVault 的状态值，出错时返回 0。
     */
    fun getPriceVaultStatus(): Int = runCatching {
        // A thrown exception also yields 0, the same value checkEnvironment itself might return.
        MediaPriceVault.checkEnvironment()
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(0)

    /**
     * 模拟位置检测：检查 mock_location 设置是否为 "1"。
     */
    fun isMockLocationEnabled(): Boolean = runCatching {
        // The value is compared as the string "1", so a null or any other value reports false.
        Settings.Secure.getString(
            GlobalConfig.application.contentResolver,
            Settings.Secure.ALLOW_MOCK_LOCATION
        ) == "1"
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * 双开/分身数据路径检测：非主用户直接视为异常；
     * 主用户下检查当前包 dataDir 是否位于标准私有数据路径。
     */
    fun isDataDirAbnormal(): Boolean = runCatching {
        // uid / 100000 即当前用户空间的 userId
        val usesMultiUserDir = (Process.myUid() / 100000) != 0
        val dataDir = GlobalConfig.application.applicationInfo.dataDir
        // With uid 10123, 10123 / 100000 = 0, so the path is checked. With uid 1010123, the
        // quotient is 10, so the check returns true without looking at dataDir.
        if (!usesMultiUserDir) {
            // 主用户：标准路径为 /data/data/<pkg> 或 /data/user/0/<pkg>
            !(dataDir.startsWith("/data/data/") || dataDir.startsWith("/data/user/0/"))
        } else {
            true
        }
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * 系统属性代理检测：检查 http.proxyHost / http.proxyPort 是否有值。
     */
    fun hasSystemProxyProperty(): Boolean = runCatching {
        val httpHost = System.getProperty("http.proxyHost")
        val httpPort = System.getProperty("http.proxyPort")
        // Either property alone is enough. These are JVM properties of this process, separate from
        // the ConnectivityManager proxy checked in hasDefaultProxy.
        !httpHost.isNullOrEmpty() || !httpPort.isNullOrEmpty()
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * Root检测：检查 su 文件、test-keys 构建标签以及 Magisk/KernelSU 相关文件。
     */
    fun isRooted(): Boolean = runCatching {
        val suPaths = arrayOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/vendor/bin/su", "/system/app/Superuser.apk"
        )
        // Only file existence is tested; permissions and contents are not read.
        val hasSu = suPaths.any { File(it).exists() }
        // Build.TAGS can be null, and comparing the safe-call result with true turns null into
        // false.
        val testKeys = Build.TAGS?.contains("test-keys") == true
        val magisk = File("/sbin/.magisk").exists() || File("/data/adb/ksud").exists()
        hasSu || testKeys || magisk
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * USB连接检测：读取 USB 状态广播中的 connected 标志。
     */
    fun isUsbConnected(): Boolean = runCatching {
        // This fetches the sticky USB state intent without registering a receiver, and it is null
        // if none has been sent.
        val intent = GlobalConfig.application.registerReceiver(
            null, IntentFilter("android.hardware.usb.action.USB_STATE")
        )
        // A null intent or a missing connected extra both give false.
        intent?.getBooleanExtra("connected", false) == true
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)

    /**
     * VPN 状态检测：检查当前活动网络是否使用 VPN 传输。
     */
    fun isVpnActive(): Boolean = runCatching {
        val cm = GlobalConfig.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the chain stays null and reports false. Only the active network
        // is inspected, not other connected networks.
        val activeNetwork = cm.activeNetwork
        val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)
}
