/*
 * Works out the device maker and answers brand checks from it. detectManufacturer runs a fixed
 * sequence of system-property and package probes before falling back to Build.MANUFACTURER.
 * getManufacturer caches the result so the probes normally run once per process, and getRomType
 * maps it onto RomType for the is* checks. System properties are read through a reflective
 * SystemProperties.get handle that all threads share.
 */
package com.media.vortex.basic.helper.common

import android.annotation.SuppressLint
import android.os.Build
import cn.almenex.vortex.basic.config.GlobalConfig
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.lang.reflect.Method
import java.util.Locale

/**
 * 系统 ROM（厂商标识）识别辅助类
 *
 * 主要用于在不同安卓厂商设备上读取系统属性并统一厂商判定。
 *
 * ```
 * val isXiaomi = MediaSystemRomHelper.isXiaomi()
 * ```
 */
internal object MediaSystemRomHelper {

    private val classTarget = MediaSystemRomHelper::class.java.simpleName

    private const val SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties"
    /**
     * Default handed to SystemProperties.get; a returned value equal to it, in any letter case, is
     * treated as no value.
     */
    private const val DEFAULT_VALUE = "unknown"
    private const val COOLPAD_PACKAGE = "com.coolpad.deviceidsupport"

    @Volatile
    private var cachedGetMethod: Method? = null

    /**
     * Set by the first getManufacturer call; later property or package changes are not seen after
     * that.
     */
    @Volatile
    private var cachedManufacturer: String? = null

    /**
     * Android ROM 类型封装
     *
     * @property value 厂商标识字符串
     */
    internal enum class RomType(val value: String) {
        HUAWEI("HUAWEI"),
        HONOR("HONOR"),
        XIAOMI("XIAOMI"),
        OPPO("OPPO"),
        ONEPLUS("ONEPLUS"),
        REALME("REALME"),
        VIVO("VIVO"),
        UNKNOWN("UNKNOWN");

        companion object {
            fun fromValue(manufacturer: String?): RomType {
                if (manufacturer.isNullOrEmpty()) return UNKNOWN
                val target = manufacturer.uppercase(Locale.ROOT)
                // Only the enum's own labels match, so detector results such as FREEME, SSUI or
                // COOLPAD map to UNKNOWN, as does an empty manufacturer.
                return values().firstOrNull { it.value.equals(target, ignoreCase = true) } ?: UNKNOWN
            }
        }
    }

    /**
     * 检测酷派独有包是否存在
     *
     * @return true 表示设备上已安装酷派独有包
     */
    fun hasCoolpadSupport(): Boolean {
        if (!GlobalConfig.hasApplication) return false
        return try {
            val packageManager = GlobalConfig.application.packageManager
            // getPackageInfo throws when the package is absent, so the catch turns absence into
            // false and a logged exception.
            packageManager.getPackageInfo(COOLPAD_PACKAGE, 0)
            true
        } catch (exception: Throwable) {
            MediaCommonHelper.logException(exception)
            false
        }
    }

    /**
     * 通过反射读取系统属性
     *
     * @param key 属性名
     * @return 属性值字符串，读取失败或值为 unknown 时返回空字符串
     */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String?): String {
        if (key.isNullOrEmpty()) return ""
        return try {
            // Double-checked lookup: the fast path reads the volatile field without locking, and a
            // miss re-checks inside the lock before the reflective lookup.
            val getMethod = cachedGetMethod ?: synchronized(this) {
                cachedGetMethod ?: Class.forName(SYSTEM_PROPERTIES_CLASS)
                    .getMethod("get", String::class.java, String::class.java)
                    .also { cachedGetMethod = it }
            }
            // Static method, hence the null receiver. An unset property comes back as the default,
            // so an absent key yields unknown and the when below returns an empty string.
            val value = getMethod.invoke(null, key, DEFAULT_VALUE) as? String
            when {
                value.isNullOrEmpty() -> ""
                DEFAULT_VALUE.equals(value, ignoreCase = true) -> ""
                else -> value
            }
        } catch (error: Throwable) {
            MediaPrivateLogger.logError(classTarget, "读取系统属性失败: Key=$key, Message=${error.message}")
            MediaCommonHelper.logException(error)
            ""
        }
    }

    /**
     * 是否处于 OPPO 生态（含真我、一加）
     *
     * @return true 表示当前设备归属于 OPPO 系厂商
     */
    fun isOppoFamily(): Boolean {
        val type = getRomType()
        return type == RomType.OPPO || type == RomType.ONEPLUS || type == RomType.REALME
    }

    /**
     * 设备是否为 VIVO
     *
     * @return true 表示当前设备为 VIVO 品牌
     */
    fun isVivo(): Boolean {
        return getRomType() == RomType.VIVO
    }

    /**
     * 设备是否为 XIAOMI
     *
     * @return true 表示当前设备为 XIAOMI 品牌
     */
    fun isXiaomi(): Boolean {
        return getRomType() == RomType.XIAOMI
    }

    /**
     * 获取厂商标识（大写），首次识别后缓存
     *
     * @return 当前设备厂商名称
     */
    fun getManufacturer(): String {
        var value = cachedManufacturer
        if (value != null) return value
        value = detectManufacturer()
        cachedManufacturer = value
        MediaPrivateLogger.debug(classTarget, "识别设备厂商: Manufacturer=$value")
        return value
    }

    /**
     * 获取 ROM 类型
     *
     * @return 枚举 ROM 类型
     */
    fun getRomType(): RomType {
        return RomType.fromValue(getManufacturer())
    }

    /**
     * 识别厂商
     */
    fun detectManufacturer(): String {
        // Probes run in order and the first hit wins, so a device matching several keeps the
        // earliest label; each miss costs another reflective read or package lookup.
        val freemeLabel = getSystemProperty("ro.build.freeme.label")
        if (freemeLabel.equals("FREEMEOS", ignoreCase = true)) {
            return "FERRMEOS"
        } else if (freemeLabel.isNotEmpty()) {
            return "FREEME"
        } else if (getSystemProperty("ro.ssui.product").isNotEmpty()) {
            return "SSUI"
        } else if (hasCoolpadSupport()) {
            return "COOLPAD"
        } else if (getSystemProperty("ro.odm.manufacturer").equals("PRIZE", ignoreCase = true)) {
            return "COOLSEA"
        } else {
            // Fallback: a Build.MANUFACTURER of Xiaomi becomes XIAOMI, which getRomType maps to
            // RomType.XIAOMI; Locale.ROOT keeps the case conversion independent of the device
            // language.
            return Build.MANUFACTURER.orEmpty().uppercase(Locale.ROOT)
        }
    }
}
