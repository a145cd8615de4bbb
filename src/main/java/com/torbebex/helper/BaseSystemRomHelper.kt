package com.torbebex.helper

import android.annotation.SuppressLint
import android.os.Build
import com.torbebex.basic.BasicApplication
import com.orhanobut.logger.Logger
import java.lang.reflect.Method

/**
 * ROM identification is computed once and cached, and every later type check reuses that result.
 */
object BaseSystemRomHelper {

    /** 未知字符串常量 */
    private const val UNKNOWN_VALUE = "unknown"

    /** 系统属性《SystemProperties》路径 */
    private const val SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties"

    /** Coolpad设备包名 */
    private const val COOLPAD_PACKAGE = "com.coolpad.deviceidsupport"

    private val TAG = BaseSystemRomHelper::class.java.simpleName

    @Volatile
    private var getPropertyMethod: Method? = null

    @Volatile
    private var cachedRom: String? = null

    enum class RomType(val value: String) {
        HUAWEI("HUAWEI"),
        HONOR("HONOR"),
        XIAOMI("XIAOMI"),
        OPPO("OPPO"),
        ONEPLUS("ONEPLUS"),
        REALME("REALME"),
        VIVO("VIVO"),
        UNKNOWN("UNKNOWN");

        companion object {
            fun fromValue(value: String?): RomType {
                if (value.isNullOrEmpty()) {
                    return UNKNOWN
                }
                val upper = value.uppercase()
                // The value is already upper-cased, so an identifier like "FREEME" or "SSUI"
                // matches no entry and maps to UNKNOWN.
                return entries.firstOrNull { it.value.equals(upper, ignoreCase = true) }
                    ?: UNKNOWN
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first match wins. Build.MANUFACTURER is used only when
     * no specific property or package matches.
     */
    private fun detectRom(): String {
        val freemeLabel = getSystemProperty("ro.build.freeme.label")
        if (freemeLabel.equals("FREEMEOS", ignoreCase = true))
            // The returned string is not one of the RomType values, so it resolves to UNKNOWN.
            return "FERRMEOS"
        if (freemeLabel.isNotEmpty()) return "FREEME"
        if (getSystemProperty("ro.ssui.product").isNotEmpty()) return "SSUI"
        if (isCoolpadInstalled()) return "COOLPAD"
        if (getSystemProperty("ro.odm.manufacturer").equals("PRIZE", ignoreCase = true))
            return "COOLSEA"
        return Build.MANUFACTURER.orEmpty().uppercase()
    }

    fun isCoolpadInstalled(): Boolean {
        return runCatching {
            BasicApplication.getApplication().packageManager
                .getPackageInfo(COOLPAD_PACKAGE, 0)
            true
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(false)
    }

    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String?): String {
        if (key.isNullOrEmpty()) {
            return ""
        }
        return runCatching {
            // Double-checked lookup. The reflected method is found once, then reused without
            // locking.
            val method = getPropertyMethod ?: synchronized(this) {
                getPropertyMethod ?: Class.forName(SYSTEM_PROPERTIES_CLASS)
                    .getMethod("get", String::class.java, String::class.java)
                    .also { getPropertyMethod = it }
            }
            // "unknown" is passed as the default, so a missing property and a property set to
            // "unknown" both return "".
            val value = method.invoke(null, key, UNKNOWN_VALUE) as? String
            if (value.isNullOrEmpty() || value.equals(UNKNOWN_VALUE, ignoreCase = true)) {
                ""
            } else {
                value
            }
        }.onFailure {
            Logger.t(TAG)
                .i("读取系统属性失败: Key=$key, Message=${it.message}")
            it.printStackTrace()
        }.getOrElse { "" }
    }

    fun getRomManufacturer(): String {
        // This cache is not synchronized, so threads racing on the first call may each run
        // detectRom. Each writes the same value.
        cachedRom?.let { return it }
        return detectRom().also { rom ->
            cachedRom = rom
            Logger.t(TAG).e("识别设备厂商: Manufacturer=$rom")
        }
    }

    fun isOppoFamily(): Boolean {
        val romType = getRomType()
        return romType == RomType.OPPO || romType == RomType.ONEPLUS || romType == RomType.REALME
    }

    fun isXiaomi(): Boolean {
        return getRomType() == RomType.XIAOMI
    }

    fun isVivo(): Boolean {
        return getRomType() == RomType.VIVO
    }

    fun getRomType(): RomType {
        return RomType.fromValue(getRomManufacturer())
    }
}
