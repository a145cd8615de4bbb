package com.media.vortex.basic.helper.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import cn.almenex.vortex.basic.config.GlobalConfig

/**
 * Checks for installed apps and deep links, and builds the intents that open or install an
 * advertised app.
 */
object AppLaunchHelper {

    private val packageManager: PackageManager?
        get() = if (GlobalConfig.hasApplication) GlobalConfig.application.packageManager else null

    fun isAppInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return runCatching { packageManager?.getPackageInfo(packageName, 0) != null }.getOrDefault(false)
    }

    // A package counts as resolvable when it has a launcher entry that can be started
    fun isPackageNameResolvable(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return runCatching { packageManager?.getLaunchIntentForPackage(packageName) != null }.getOrDefault(false)
    }

    // A deep link is valid when some installed activity answers it
    fun isDeepLinkValid(deepLink: String?): Boolean {
        if (deepLink.isNullOrEmpty()) return false
        return runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)?.isNotEmpty() == true
        }.getOrDefault(false)
    }

    // Package of the activity that answers the deep link, or "" when none does
    fun getPackageNameFromScheme(deepLink: String?): String {
        if (deepLink.isNullOrEmpty()) return ""
        return runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        }.getOrNull().orEmpty()
    }

    fun launchAppByLauncherActivity(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return runCatching {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        }.onFailure { MediaCommonHelper.logException(it) }.getOrDefault(false)
    }

    // Install intent for a downloaded APK; falls back to opening the download address
    fun createInstallIntent(context: Context, url: String?, filePath: String?): Intent {
        return MediaFileHelper.createOpenFileIntent(context, filePath)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
