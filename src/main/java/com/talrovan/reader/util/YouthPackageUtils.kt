/*
 * Handles Android package and intent tasks: checking whether a package is installed, building
 * ACTION_VIEW intents that pass an APK or other file to another app, opening this app's system
 * details screen, starting deep links, and launching another app by package name. File intents
 * share one file with the receiving app through a FileProvider URI whose authority is the app's
 * own package name plus ".fileprovider". installApk builds its intent with buildApkInstallIntent
 * and a null path, so the APK is looked up by name through YouthFileUtils.getApkFile. The methods
 * that start activities catch exceptions and print them instead of throwing.
 */
package com.talrovan.reader.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.torbebex.basic.BasicApplication
import com.mitabex.basic.util.YouthFileUtils
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger

import java.io.File

object YouthPackageUtils {

    /**
     * Log tag taken from the simple class name, so it reads "YouthPackageUtils"; only openDeepLink
     * uses it.
     */
    private val classTarget = YouthPackageUtils::class.java.simpleName;

    /**
     * Null or empty names return false with no lookup; for an unknown package getPackageInfo
     * throws, and the catch turns that into false.
     */
    fun isPackageInstalled(packagename: String?): Boolean {
        return if (packagename.isNullOrEmpty()) {
            false
        } else try {
            BasicApplication.getApplication().packageManager.getPackageInfo(packagename, PackageManager.GET_CONFIGURATIONS)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns true only after startActivity was called. It returns false for an empty path, a
     * finishing Activity, an APK that cannot be found, or any exception. The path argument goes in
     * as the file name, with a null path.
     */
    fun installApk(context: Context, path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        if (context is Activity && context.isFinishing) return false
        try {
            val intent = buildApkInstallIntent(context, path, null)
            if (null != intent) {
                context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * name alone picks the file only when path is empty. For example, name "a.apk" with path null
     * resolves through YouthFileUtils.getApkFile("a.apk"). Name "a.apk" with path "/x/b.apk" uses
     * /x/b.apk, and name is only checked for being non-empty.
     */
    fun buildApkInstallIntent(context: Context, name: String?, path: String?): Intent? {
        if (name.isNullOrEmpty()) return null
        val file = if (path.isNullOrEmpty()) {
            YouthFileUtils.getApkFile(name)
        } else File(path)
        if (null == file || !file.exists()) return null
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // getUriForFile throws when the file is outside the provider's configured paths; it is not
        // caught here, so it reaches the caller (installApk catches it).
        val uri = FileProvider.getUriForFile(context, context.applicationInfo.packageName + ".fileprovider", file)
        // The grant flags let the receiving app open the content URI; NEW_TASK lets a non-Activity
        // context start the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION.or(Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        return intent
    }

    /**
     * <p>打开文件</p>
     * @param context Context
     * @param file String
     */
    fun buildOpenFileIntent(context: Context, file: String?): Intent? {
        if (file.isNullOrEmpty()) {
            return null
        }
        val f = File(file)
        val intent = Intent(Intent.ACTION_VIEW)
        val url: String = Uri.fromFile(f).toString()
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        //获取文件类型
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val uri = FileProvider.getUriForFile(context, context.applicationInfo.packageName + ".fileprovider", f)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION.or(Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(uri, type)
        return intent
    }

    /**
     * <p>安装应用</p>
     * @param path String
     */
    fun buildApkInstallIntentForPath(path: String?): Intent? {
        // Same intent as buildApkInstallIntent with an explicit path. It uses the application
        // context, so callers need no Context.
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        if (!file.exists()) return null
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val uri = FileProvider.getUriForFile(BasicApplication.getApplication(), BasicApplication.getApplication().applicationInfo.packageName + ".fileprovider", file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION.or(Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        return intent
    }

    /**
     * Opens the system App info screen for this app; NEW_TASK lets it start from a non-Activity
     * context, and failures are only printed.
     */
    fun openAppSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the same intent as openAppSettings; setting flags before data makes no difference.
     */
    fun openAppDetailSettings(context: Context) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", context.packageName, null)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = uri
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openDeepLink(activity: Activity, uri: String?): Boolean {
        if (uri.isNullOrEmpty()) return false
        if (activity.isFinishing) return false
        return try {
            val deeplinkIntent = if (uri.startsWith("android-app://")) Intent.parseUri(uri, Intent.URI_ANDROID_APP_SCHEME) else Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
            // BROWSABLE plus cleared component and selector limit the launch to activities that
            // accept browsable implicit intents, so the URI string cannot name an explicit target.
            deeplinkIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            deeplinkIntent.component = null
            deeplinkIntent.selector = null
            // A null result means no activity matches with MATCH_DEFAULT_ONLY, so the link is
            // logged and false returned.
            val activities = activity.packageManager.resolveActivity(deeplinkIntent, PackageManager.MATCH_DEFAULT_ONLY)
            if (null != activities) {
                activity.startActivity(deeplinkIntent)
                return true
            } else {
                YouthLogger.debug(classTarget, "DeepLink无法打开！")
            }
            false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    fun launchApp(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            return false
        }
        if (context is Activity && context.isFinishing) return false
        var success = false
        // Null when the package is not installed or has no launcher activity, which leads to the
        // toast and false. This call sits outside the try.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        try {
            if (null != launchIntent) {
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Assigning flags replaces the launch intent's flags; NEW_TASK with
                // RESET_TASK_IF_NEEDED brings an existing task of that app forward.
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                context.startActivity(launchIntent)
                success = true
            } else {
                ToastUtil.showCharSequence("您的手机还未安装该应用，请您安装后重试！")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return success
    }
}
