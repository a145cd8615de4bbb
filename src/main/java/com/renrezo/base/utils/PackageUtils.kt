/*
 * Builds and starts Android intents for URIs, deep links, store pages, installed apps, files and
 * the app's settings page, and checks whether a package is installed. Methods that take a string
 * return early on null or empty input, usually with a toast or a false result. Every method that
 * starts an activity catches its failures except openUri and openMarket, which let them reach the
 * caller.
 */
package com.renrezo.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.torbebex.basic.BasicApplication
import com.orhanobut.logger.Logger
import java.io.File

/**
 * 应用相关帮助方法
 */
object PackageUtils {
    /**
     * Tag passed to Logger when a deep link resolves to no activity.
     */
    private val tag = PackageUtils::class.java.simpleName

    /**
     * 使用系统默认方式打开链接
     */
    @JvmStatic
    fun openUri(context: Context, uri: String?) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
        if (uri.isNullOrEmpty()) return
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(uri)
        context.startActivity(intent)
    }

    /**
     * 打开deeplink
     * @return true 已经跳转成功，false 未跳转
     */
    fun openDeepLink(activity: Activity, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (activity.isFinishing) return false
        try {
            val intent = if (url.startsWith("android-app://")) {
                Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME)
            } else {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            }
            // With BROWSABLE added and component and selector cleared, the link cannot name a
            // target class, so it resolves only through the intent filters of browsable
            // activities.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, as
            // startActivity needs, so a null result means launching would fail.
            val resolveInfo =
                activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveInfo != null) {
                activity.startActivity(intent)
                return true
            }
            Logger.e(tag, "DeepLink无法打开！")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 根据包名跳转应用市场
     */
    fun openMarketDetails(activity: Activity, pkg: String) {
        if (pkg.isEmpty()) {
            ToastUtil.showCharSequence("包名异常，暂时无法跳转应用市场~")
            return
        }
        try {
            val uri = Uri.parse("market://details?id=$pkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showCharSequence("跳转应用市场异常，请您稍后再试~")
        }
    }

    /**
     * 跳转市场
     */
    fun openMarket(activity: Activity, url: String?, pkg: String?) {
        if (url.isNullOrEmpty() && pkg.isNullOrEmpty()) {
            ToastUtil.showCharSequence("任务参数异常，暂时无法跳转应用市场~")
            return
        }
        // A non-empty url wins, and pkg builds the store link only when url is null or empty.
        val uri = if (url == null || url.isEmpty()) {
            Uri.parse("market://details?id=$pkg")
        } else {
            Uri.parse(url)
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent)
    }

    /**
     * 启动一个App
     *
     * @param context     context
     * @param packageName 包名
     */
    fun launchApp(context: Context, packageName: String?): Boolean {
        var handled = false
        if (packageName.isNullOrEmpty()) return false
        if (context is Activity) {
            if (context.isFinishing) return false
        }
        val manager = context.packageManager
        // Null when the package is absent or has no launcher activity.
        val intent = manager.getLaunchIntentForPackage(packageName)
        try {
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // The assignment replaces the launch intent's existing flags, and NEW_TASK lets a
                // non-Activity context start it.
                intent.flags = (Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                handled = true
            } else {
                //您的手机还未安装该应用，请您安装后重试！
                ToastUtil.showCharSequence("您的手机还未安装该应用，请您安装后重试！")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return handled
    }

    /**
     * 是否安装了该应用
     */
    fun isPackageInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            // An absent package throws NameNotFoundException, which maps to false; the returned
            // info is discarded.
            BasicApplication.getApplication().packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_CONFIGURATIONS
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    /**
     * 创建打开文件的意图
     */
    fun createFileOpenIntent(context: Context, path: String?): Intent? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        //根据扩展名获取MIME TYPE
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        // The authority, the package name plus .fileprovider, must match a FileProvider declared
        // for the app, and the file must lie under its paths, or getUriForFile throws
        // IllegalArgumentException.
        val contentUrl =
            FileProvider.getUriForFile(context, context.applicationInfo.packageName + ".fileprovider", file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(contentUrl, mimeType)
        return intent
    }

    /**
     * 设置中心跳转应用详情界面
     */
    fun openAppDetailsSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI picks whose details page opens, here the given context's package.
            intent.data = Uri.fromParts("package", context.packageName, null)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置中心跳转应用详情界面
     */
    fun openAppDetailsSettingsFromApp(context: Context) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Unlike openAppDetailsSettings, the package comes from the BasicApplication instance,
            // and the context only starts the activity.
            val uri = Uri.fromParts("package", BasicApplication.getApplication().packageName, null)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = uri
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
