/*
 * Reads system settings to tell whether USB debugging, developer options, an ADB connection and
 * installs from unknown sources are on. Each check reads an integer flag with default 0 and treats
 * exactly 1 as enabled. The first two let read exceptions reach the caller, while the rest catch
 * them and return false.
 */
package com.torbebex.reader.helper

import android.content.Context
import android.os.Build
import android.provider.Settings

object DeveloperModeUtil {

    /**
     * 检查USB调试(ADB)是否已启用
     */
    fun isAdbEnabled(context: Context): Boolean {
        return Settings.Secure.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
    }

    /**
     * 检查开发者选项是否已启用
     */
    fun isDevelopmentSettingsEnabled(context: Context): Boolean {
        return Settings.Global.getInt(context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1
    }

    /**
     * 检查 ADB 是否已连接，读取失败时返回 false
     */
    fun isAdbConnected(context: Context): Boolean {
        return try {
            // A plain string key; if it is absent, the default 0 yields false.
            Settings.Global.getInt(context.contentResolver, "adb_connected", 0) == 1
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 检查是否允许安装未知来源应用
     * API 26+ 使用 canRequestPackageInstalls()，旧版本使用设置检查
     */
    fun canInstallUnknownSources(context: Context): Boolean {
        return try {
            // From API 26 the app's own install permission decides; earlier releases use the
            // device-wide setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.packageManager.canRequestPackageInstalls()
            } else {
                @Suppress("DEPRECATION")
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1
            }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 检查全局设置中是否允许安装未知来源应用
     */
    fun isUnknownSourcesEnabled(context: Context): Boolean {
        return try {
            Settings.Global.getInt(context.contentResolver, Settings.Global.INSTALL_NON_MARKET_APPS, 0) == 1
        } catch (_: Exception) {
            false
        }
    }
}
