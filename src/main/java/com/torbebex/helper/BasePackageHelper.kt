package com.torbebex.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import com.torbebex.basic.BasicApplication
import com.renrezo.base.utils.ToastUtil
import com.orhanobut.logger.Logger

object BasePackageHelper {

    private val TAG = BasePackageHelper::class.java.simpleName

    /**
     * Picks a vendor store when it is installed, otherwise the first activity that resolves the
     * URI, otherwise leaves the intent implicit.
     */
    private fun buildMarketIntent(context: Context, appPackage: String?): Intent {
        val romType = BaseSystemRomHelper.getRomType()

        val marketPackage = when (romType) {
            BaseSystemRomHelper.RomType.HUAWEI -> "com.huawei.appmarket"
            BaseSystemRomHelper.RomType.HONOR -> "com.hihonor.appmarket"
            BaseSystemRomHelper.RomType.OPPO,
            BaseSystemRomHelper.RomType.ONEPLUS,
            BaseSystemRomHelper.RomType.REALME -> "com.heytap.market"
            BaseSystemRomHelper.RomType.VIVO -> "com.bbk.appstore"
            else -> null
        }

        val uri = if (romType == BaseSystemRomHelper.RomType.XIAOMI) {
            "https://app.mi.com/details?id=$appPackage".toUri()
        } else {
            "market://details?id=$appPackage".toUri()
        }

        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(FLAG_ACTIVITY_NEW_TASK)
        }

        // Setting the package sends the intent straight to the vendor store. The log message says
        // this skips the chooser.
        if (marketPackage != null && isPackageInstalled(marketPackage)) {
            intent.setPackage(marketPackage)
            Logger.t(TAG).e("指定厂商应用商店: $marketPackage (绕过 chooser 弹窗)")
            return intent
        }

        val queryResults = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (queryResults.isNotEmpty()) {
            val fallbackPackage = queryResults[0].activityInfo.packageName
            intent.setPackage(fallbackPackage)
            Logger.t(TAG).e("queryIntentActivities 兜底，选择第一个应用商店: $fallbackPackage")
            return intent
        }

        Logger.t(TAG).e("未找到可处理 market:// 的应用，回退隐式 Intent")
        return intent
    }

    @SuppressLint("WrongConstant")
    private fun createChooserIntent(intent: Intent): Intent {
        // These flags go on the inner intent. The chooser wrapper only gets NEW_TASK so it can be
        // started from a context that is not an Activity.
        intent.addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
        return Intent.createChooser(intent, "chooser").addFlags(FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * OPPO/OnePlus/Realme Freeform 自由窗口启动。
     */
    private fun startOppoFreeform(context: Context, intent: Intent): Boolean {
        val activity = context as? android.app.Activity
        if (activity == null) {
            Logger.t(TAG).w("OPPO Freeform 失败: 需要 Activity 上下文")
            return false
        }

        return runCatching {
            // A non-local return from inside runCatching leaves the whole function with false.
            val options = ActivityOptions.makeCustomAnimation(activity, 0, 0) ?: return false

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val setBgMethod = options.javaClass.getMethod(
                        "setPendingIntentBackgroundActivityLaunchAllowed",
                        Boolean::class.javaPrimitiveType
                    )
                    setBgMethod.invoke(options, true)
                }
                val setWindowModeMethod = options.javaClass.getMethod(
                    "setLaunchWindowingMode",
                    Int::class.javaPrimitiveType
                )
                setWindowModeMethod.invoke(options, 6)
            } catch (e: Exception) {
                Logger.t(TAG).w("OPPO Freeform 反射设置失败: ${e.message}")
                e.printStackTrace()
            }

            try {
                val decorView = activity.window.decorView
                // The bounds are the caller window size. Before layout this is 0x0.
                options.setLaunchBounds(Rect(0, 0, decorView.width, decorView.height))
                Logger.t(TAG).e("OPPO Freeform bounds: ${decorView.width}x${decorView.height}")
            } catch (e: Exception) {
                Logger.t(TAG).w("OPPO Freeform 设置边界失败: ${e.message}")
                e.printStackTrace()
            }

            activity.startActivity(intent, options.toBundle())
            Logger.t(TAG).d("OPPO Freeform 启动成功")
            true
        }.getOrElse {
            Logger.t(TAG).w("OPPO Freeform 启动失败: ${it.message}")
            it.printStackTrace()
            false
        }
    }

    /** OPPO 设备通过包名静默启动 */
    private fun launchOppoByPackage(
        context: Context,
        packageName: String,
        launchPackage: String
    ): Boolean {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(launchPackage)
        if (launchIntent == null) {
            Logger.t(TAG).w("getLaunchIntentForPackage 返回 null: $launchPackage")
            return false
        }
        launchIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)

        if (startOppoFreeform(context, launchIntent)) {
            Logger.t(TAG).d("应用静默启动成功(OPPO包名 Freeform): PackageName=$packageName")
            return true
        }

        // 兜底: PendingIntent
        if (startViaPendingIntent(context, launchIntent)) {
            Logger.t(TAG).d("应用静默启动成功(OPPO包名 PendingIntent): PackageName=$packageName")
            return true
        }

        Logger.t(TAG).w("OPPO 包名启动所有策略均失败: PackageName=$packageName")
        return false
    }

    private fun startViaPendingIntent(context: Context, intent: Intent): Boolean {
        return runCatching {
            val pendingIntent = PendingIntent.getActivity(
                context, System.currentTimeMillis().toInt(), intent,
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
            )
            pendingIntent.send()
            Logger.t(TAG).d("OPPO PendingIntent 启动成功")
            true
        }.getOrElse {
            Logger.t(TAG).w("OPPO PendingIntent 启动失败: ${it.message}")
            it.printStackTrace()
            false
        }
    }

    /** Vivo 设备带包名静默启动 */
    private fun launchVivo(
        context: Context,
        packageName: String,
        targetPackage: String,
        activityName: String
    ): Boolean {
        val vivoIntent = Intent(Intent.ACTION_VIEW).apply {
            setClassName(targetPackage, activityName)
            // The data URI carries the target package alongside the explicit component.
            setData(Uri.parse("package:$targetPackage"))
            addFlags(FLAG_ACTIVITY_NEW_TASK)
            addFlags(FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
        context.startActivity(vivoIntent)
        Logger.t(TAG).d("应用静默启动成功(Vivo: PackageName): PackageName=$packageName, Activity=$activityName")
        return true
    }

    /** 小米设备带包名静默启动 */
    private fun launchXiaomi(
        context: Context,
        packageName: String,
        targetPackage: String,
        activityName: String
    ): Boolean {
        val xiaomiIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setClassName(targetPackage, activityName)
            addFlags(FLAG_ACTIVITY_NEW_TASK)
            addFlags(FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
        context.startActivity(createChooserIntent(xiaomiIntent))
        Logger.t(TAG).d("应用静默启动成功(小米: PackageName: setClassName + createChooser): PackageName=$packageName, Activity=$activityName")
        return true
    }

    /**
     * Returns false for null or empty names and for any exception thrown by getPackageInfo,
     * including not-found.
     */
    fun isPackageInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            BasicApplication.getApplication().packageManager
                .getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun launchApp(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            Logger.t(TAG).w("包名参数异常，无法启动应用～")
            return false
        }
        // A finishing Activity is rejected before any start is tried.
        if (context is Activity && context.isFinishing) {
            Logger.t(TAG).w("Activity已销毁，无法启动应用～")
            return false
        }
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        return runCatching {
            if (launchIntent != null) {
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Assigning flags replaces any flags the launch intent already had.
                launchIntent.flags =
                    (FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                context.startActivity(launchIntent)
                Logger.t(TAG).d("应用启动成功: $packageName")
                true
            } else {
                // Only a null launch intent shows this toast. A thrown exception is logged without
                // a toast.
                ToastUtil.showCharSequence("您的手机还未安装该应用，请您安装后重试！")
                Logger.t(TAG).w("应用未安装: $packageName")
                false
            }
        }.getOrElse {
            Logger.t(TAG).i("启动应用失败: Message=${it.message}")
            it.printStackTrace()
            false
        }
    }

    fun jumpToMarket(activity: Activity, packageName: String) {
        if (packageName.isEmpty()) {
            ToastUtil.showCharSequence("包名异常，暂时无法跳转应用市场~")
            return
        }
        try {
            val intent = buildMarketIntent(activity, packageName)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showCharSequence("跳转应用市场异常，请您稍后再试~")
        }
    }

    /**
     * 通过包名静默启动应用，自动适配各大厂机型的启动逻辑。
     *
     * 策略：OPPO/OnePlus/Realme → Freeform → PendingIntent
     *       Vivo            → setClassName Intent
     *       小米            → createChooser Intent
     *       其他            → launchApp 兜底
     */
    fun launchAppSilently(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            Logger.t(TAG).w("包名参数异常，无法启动应用～")
            return false
        }
        if (context is Activity && context.isFinishing) {
            Logger.t(TAG).w("Activity已销毁，无法启动应用～")
            return false
        }

        val queryIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setPackage(packageName)
        }

        val targetResolveInfo =
            runCatching {
                // Only the first match is used when the package has several launcher activities.
                context.packageManager.queryIntentActivities(queryIntent, PackageManager.MATCH_ALL)
            }.onFailure {
                it.printStackTrace()
                Logger.t(TAG).i("查询目标应用LauncherActivity失败: Message=${it.message}")
            }.getOrNull()
                ?.firstOrNull()

        val targetActivityInfo = targetResolveInfo?.activityInfo ?: run {
            Logger.t(TAG).w("未查询到目标应用LauncherActivity，回退标准启动方式: PackageName=$packageName")
            return launchApp(context, packageName)
        }

        val targetPackageName = targetActivityInfo.packageName
        val targetClassName = targetActivityInfo.name

        if (targetPackageName.isNullOrEmpty() || targetClassName.isNullOrEmpty()) {
            val reason = when {
                targetPackageName.isNullOrEmpty() -> "目标应用包名为空"
                else -> "目标应用Activity为空"
            }
            Logger.t(TAG).w("$reason，回退标准启动方式: PackageName=$packageName")
            return launchApp(context, packageName)
        }

        return runCatching {
            when {
                // OPPO-family devices only use the package name, and ignore the resolved class
                // name.
                BaseSystemRomHelper.isOppoFamily() ->
                    launchOppoByPackage(context, packageName, targetPackageName)
                BaseSystemRomHelper.isXiaomi() ->
                    launchXiaomi(context, packageName, targetPackageName, targetClassName)
                BaseSystemRomHelper.isVivo() ->
                    launchVivo(context, packageName, targetPackageName, targetClassName)
                else -> launchApp(context, packageName)
            }
        }.getOrElse {
            Logger.t(TAG).i("应用静默启动失败，回退标准启动方式: PackageName=$packageName, Message=${it.message}")
            it.printStackTrace()
            launchApp(context, packageName)
        }
    }
}
