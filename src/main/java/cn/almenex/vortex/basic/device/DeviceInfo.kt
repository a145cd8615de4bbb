/*
 * Collects device, system, app and host-configuration values on demand and flattens them into
 * string-keyed maps for other code to use. Most properties are getters that recompute on every
 * read. Each falls back from an empty or zero backing field to a live lookup through
 * MediaResource, GlobalConfig, the package manager or reflection. Failed lookups are logged
 * through MediaCommonHelper and return an empty value. Only harmonySystem and modeParams are
 * evaluated once, when the object is first initialized, and deviceInfo and shortDeviceInfo read
 * the other properties to build a new sorted map on each access.
 */
package cn.almenex.vortex.basic.device

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebSettings
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.gson
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.resource.MediaResource
import java.util.Locale
import java.util.TreeMap

/**
 * ************ 按需加载设备信息 ************
 */
internal object DeviceInfo {
    // 为 0 时取系统的屏幕参数
    val screenWidth: Int = 0
        get() = field.takeIf { field != 0 } ?: MediaResource.resources.displayMetrics.widthPixels

    val screenHeight: Int = 0
        get() = field.takeIf { field != 0 } ?: MediaResource.resources.displayMetrics.heightPixels

    val screenDpi: Int = 0
        get() = field.takeIf { field != 0 } ?: MediaResource.resources.displayMetrics.densityDpi

    /**
     * Any orientation other than landscape, including undefined or square, reports Portrait.
     */
    val screenOrientation: String
        get() = if (MediaResource.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            "Landscape"
        } else {
            "Portrait"
        }

    val userAgent: String = ""
        get() = field.takeIf { it.isNotEmpty() } ?: when {
            // Without an application context the WebView default cannot be queried, so a
            // browser-like string is assembled from the Android release, model and brand.
            GlobalConfig.hasApplication.not() -> "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.BRAND})"
            else -> WebSettings.getDefaultUserAgent(GlobalConfig.application)
        }

    /**
     * Reads GlobalConfig.application directly, so unlike userAgent it needs the application to be
     * set before the first read.
     */
    val packageName: String = ""
        get() = field.takeIf { it.isNotEmpty() } ?: GlobalConfig.application.packageName

    val versionName: String = ""
        get() = field.takeIf { it.isNotEmpty() } ?: kotlin.runCatching {
            // A failed package lookup is caught, logged and turned into an empty string, and a
            // null versionName also becomes empty.
            GlobalConfig.application.packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        }.getOrElse {
            MediaCommonHelper.logException(it)
            ""
        }

    val harmonySystemVersion: String = ""
        @SuppressLint("PrivateApi")
        get() = field.takeIf { it.isNotEmpty() } ?: kotlin.runCatching {
            // SystemProperties.get is reached by reflection because it is not public SDK API; a
            // missing class or property ends in an empty string after the failure is logged.
            Class.forName("android.os.SystemProperties").let { p ->
                p.getDeclaredMethod("get", String::class.java).invoke(p, "hw_sc.build.platform.version") as? String ?: ""
            }
        }.getOrElse {
            MediaCommonHelper.logException(it)
            ""
        }

    val harmonyApiVersion: String = ""
        @SuppressLint("PrivateApi")
        get() = field.takeIf { it.isNotEmpty() } ?: kotlin.runCatching {
            // Same reflective lookup as harmonySystemVersion with a different property key; both
            // values are used in the maps only when harmonySystem is 1.
            Class.forName("android.os.SystemProperties").let { p ->
                p.getDeclaredMethod("get", String::class.java).invoke(p, "hw_sc.build.os.apiversion") as? String ?: ""
            }
        }.getOrElse {
            MediaCommonHelper.logException(it)
            ""
        }

    // 1 表示鸿蒙系统，0 表示其他系统
    var harmonySystem: Int = kotlin.runCatching {
        // Evaluated once at object initialization: the class lookup throws where the class is
        // absent, which is logged and yields 0, and a null brand also gives 0 because the
        // comparison ignores case but not null.
        Class.forName("com.huawei.system.BuildEx").let { c ->
            if ((c.getMethod("getOsBrand").invoke(c) as? String).equals("Harmony", ignoreCase = true)) 1 else 0
        }
    }.getOrElse {
        MediaCommonHelper.logException(it)
        0
    }

    @Suppress("DEPRECATION")
    val hwidVersion: String = ""
        get() = field.takeIf { it.isNotEmpty() } ?: if (GlobalConfig.hasApplication.not()) "" else kotlin.runCatching {
            // getPackageInfo throws when the package is not installed, so an absent package gives
            // an empty string after logging; without an application the lookup is skipped
            // entirely.
            GlobalConfig.application.packageManager.getPackageInfo("com.huawei.hwid", PackageManager.GET_CONFIGURATIONS)?.versionCode.toString()
        }.getOrElse {
            MediaCommonHelper.logException(it)
            ""
        }

    @Suppress("DEPRECATION")
    val appMarketVersion: String = ""
        get() = field.takeIf { it.isNotEmpty() } ?: if (GlobalConfig.hasApplication.not()) "" else kotlin.runCatching {
            // Same pattern as hwidVersion, for a different package name.
            GlobalConfig.application.packageManager.getPackageInfo("com.huawei.appmarket", PackageManager.GET_CONFIGURATIONS)?.versionCode.toString()
        }.getOrElse {
            MediaCommonHelper.logException(it)
            ""
        }

    @Suppress("DEPRECATION")
    val oppoMarketVersion: String = ""
        get() = field.takeIf { it.isNotEmpty() } ?: if (GlobalConfig.hasApplication.not()) "" else kotlin.runCatching {
            // Flags 0 are enough here because versionCode is part of the base PackageInfo.
            GlobalConfig.application.packageManager.getPackageInfo("com.oppo.market", 0)?.let {
                it.versionCode.toString()
            } ?: ""
        }.getOrElse {
            MediaCommonHelper.logException(it)
            ""
        }

    // 设备风险检测结果（JSON）
    val modeParams: String = if (GlobalConfig.hasApplication) {
        // Computed once when DeviceInfo is initialized. If GlobalConfig.hasApplication is still
        // false at that moment, the value stays empty for the life of the process, so the
        // application must be registered before anything touches this object. The checker results
        // are gathered into a HashMap and serialized by gson into one JSON string.
        gson.toJson(DeviceRiskChecker.run {
            hashMapOf(
                "adb_mode" to isAdbEnabled(),
                "proxy_mode" to hasSystemProxyProperty(),
                "develop_mode" to isDevelopmentSettingsEnabled(),
                "connection_proxy_mode" to hasDefaultProxy(),
                "vpn_mode" to isVpnActive(),
                "root_mode" to isRooted(),
                "hook_mode" to getPriceVaultStatus(),
                "emulator_mode" to isEmulator(),
                "mock_location_mode" to isMockLocationEnabled(),
                "multiuser_mode" to isDataDirAbnormal(),
                "battery_anomaly_mode" to isBatteryInfoAbsent(),
                "accessibility_mode" to isAccessibilityServiceEnabled(),
                "usb_connected_mode" to isUsbConnected(),
                "automation_tool_mode" to hasAutomationService()
            )
        })
    } else ""

    /**
     * 设备信息
     */
    val deviceInfo: Map<String, String>
        get() = TreeMap<String, String>().apply {
            // harmonySystem picks the branch: 1 gives system_type 2 plus the reflected API and
            // version strings, anything else gives 1 with Build.VERSION values, e.g. SDK_INT 34
            // becomes "34".
            put("system_type", (if (harmonySystem == 1) 2 else 1).toString())
            put("system_api", (if (harmonySystem == 1) harmonyApiVersion else Build.VERSION.SDK_INT).toString())
            put("system_display", Build.DISPLAY)
            put("system_version", (if (harmonySystem == 1) harmonySystemVersion else Build.VERSION.RELEASE))
            put("device_brand", Build.BRAND)
            put("device_model", Build.MODEL)
            // Joins language and country with a dash, e.g. zh-CN; a locale with no country yields
            // a trailing dash such as en-.
            put("device_language", Locale.getDefault().let { "${it.language}-${it.country}" })
            // Width and height are joined by an asterisk, e.g. 1080*2400.
            put("device_screen", "${screenWidth}*${screenHeight}")
            put("device_dpi", screenDpi.toString())
            put("device_orientation", screenOrientation)
            // Null identifiers from GlobalConfig are stored as empty strings rather than skipped,
            // so these keys are always present.
            put("device_oaid", GlobalConfig.oaid.orEmpty())
            put("device_vaid", GlobalConfig.vaid.orEmpty())
            put("device_imei", GlobalConfig.imei.orEmpty())
            put("device_android_id", GlobalConfig.androidId.orEmpty())
            // This is in seconds, not milliseconds, shifted by the localTimeInterval offset. For example,
            // 1700000000 s with localTimeInterval 30 gives 1700000030.
            put("device_time", (System.currentTimeMillis() / 1000 + GlobalConfig.localTimeInterval).toString())
            put("partner_package_name", packageName)
            put("partner_version_name", versionName)
            put("partner_channel", GlobalConfig.channel.orEmpty())
            put("partner_user_id", GlobalConfig.partnerUserId.orEmpty())
            // Boolean flag encoded as "1" or "0".
            put("partner_launch_user", (if (GlobalConfig.launchUser) 1 else 0).toString())
            put("partner_extra_params", GlobalConfig.extraParams.orEmpty())
            put("media_app_id", GlobalConfig.appId)
            put("media_user_id", GlobalConfig.uid.orEmpty())
            // The mode, time and version literals are repeated in shortDeviceInfo under msm, mst
            // and msv; changing one means changing both.
            put("media_sdk_mode", "Release")
            put("media_sdk_time", "2026-09-08 09:46")
            put("media_sdk_version", "2.1.6.9")
            // The JSON from modeParams is stored as a single string value.
            put("media_extra_params", modeParams)
        }

    /**
     * 设备信息
     */
    val shortDeviceInfo: Map<String, Any>
        get() = TreeMap<String, Any>().apply {
            // Same values as deviceInfo under three-letter keys, read fresh on each access, and
            // the TreeMap keeps them sorted by key.
            put("sap", (if (harmonySystem == 1) harmonyApiVersion else Build.VERSION.SDK_INT).toString())
            // Unlike system_type, sty is stored as an Int, which is why this map's value type is
            // Any.
            put("sty", if (harmonySystem == 1) 2 else 1)
            put("sdi", Build.DISPLAY)
            put("sve", (if (harmonySystem == 1) harmonySystemVersion else Build.VERSION.RELEASE))
            put("dbr", Build.BRAND)
            put("dmo", Build.MODEL)
            put("dla", Locale.getDefault().let { "${it.language}-${it.country}" })
            put("dsc", "${screenWidth}*${screenHeight}")
            put("ddp", screenDpi.toString())
            put("dor", screenOrientation)
            // Kept as a Long here, not a string as in device_time.
            put("dti", (System.currentTimeMillis() / 1000 + GlobalConfig.localTimeInterval))
            put("doa", GlobalConfig.oaid.orEmpty())
            put("dim", GlobalConfig.imei.orEmpty())
            put("dai", GlobalConfig.androidId.orEmpty())
            put("ppn", packageName)
            put("pvn", versionName)
            put("pch", GlobalConfig.channel.orEmpty())
            put("pui", GlobalConfig.partnerUserId.orEmpty())
            put("plu", (if (GlobalConfig.launchUser) 1 else 0).toString())
            put("pep", GlobalConfig.extraParams.orEmpty())
            put("mai", GlobalConfig.appId)
            put("mui", GlobalConfig.uid.orEmpty())
            put("msv", "2.1.6.9")
            put("msm", "Release")
            put("mst", "2026-09-08 09:46")
            put("mep", modeParams)
        }
}
