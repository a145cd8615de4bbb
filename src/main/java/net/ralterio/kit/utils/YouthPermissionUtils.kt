/*
 * Asks for runtime permissions from the current top activity, keeps an explanation dialog on
 * screen while the system prompt is up, and reports one coded result. The calendar, camera and
 * storage entry points each build a permission list and text, then hand off to
 * requestPermissionWithExplanation. That method reports 0 at once when everything is already
 * granted; otherwise it runs RxPermissions and merges the answers. Camera and storage turn any
 * non-zero result into a dialog pointing to app settings, and storage also limits repeated prompts
 * through a persisted counter.
 */
package net.ralterio.kit.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.mitabex.basic.util.sp.SPUtils
import com.renrezo.base.utils.PackageUtils
import com.renrezo.base.utils.ToastUtil
import com.orhanobut.logger.Logger
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import net.ralterio.kit.ui.dialog.PermissionExplainDialog
import net.ralterio.kit.utils.rxpermissions2.Permission
import net.ralterio.kit.utils.rxpermissions2.RxPermissions

/**
 * 有些情况需要先弹窗解释权限用途，然后拉起权限申请
 */
object YouthPermissionUtils {

    private fun FragmentActivity.isPermanentlyDenied(permissions: Array<String>) =
            permissions.fold(true) { acc, permission ->
                val isPermissionGranted = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(permission)
                acc and !isPermissionGranted and !shouldShowRequestPermissionRationale
            }

    /**
     * Returns true for an empty array, since all over no elements is true.
     */
    private fun FragmentActivity.hasAllPermissions(permissions: Array<String>) =
            permissions.all { permission -> checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED }

    /**
     * 权限申请结果
     *
     * 0：已授权；-1：被拒绝；-2：被拒绝且不再询问
     */
    fun interface PermissionCallback {
        fun onResult(result: Int)
    }

    /**
     * 请求日历权限
     *
     * @param callback 权限申请结果回调
     */
    @JvmStatic
    fun requestCalendarPermission(callback: PermissionCallback) {
        // When there is no top activity, or it is not a FragmentActivity, the method returns
        // without ever invoking the callback.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        val permissions = arrayOf(
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR)
        val title = "日历权限使用说明"
        val msg =  "请允许梧桐免费小说APP使用日历功能，以提醒您在APP内每日跟练。"

        requestPermissionWithExplanation(activity, permissions, title, msg, callback)
    }

    /**
     * 请求拍照权限
     */
    @JvmStatic
    fun requestCameraPermission(successListener: Runnable) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        val permissions = arrayOf(Manifest.permission.CAMERA)
        val title = "相机权限使用说明"
        val msg = "为了能够正常的拍摄图片，拍照之前前请允许梧桐免费小说使用您的相机权限。"

        // Any result other than 0, whether -1 or -2, shows the settings dialog instead of running
        // the listener.
        val callback = PermissionCallback { result: Int ->
            if (result == 0) {
                successListener.run()
            } else {
                showPermissionDeniedDialog(activity, "相机权限")
            }
        }
        requestPermissionWithExplanation(activity, permissions, title, msg, callback)
    }

    /**
     * 请求权限并弹出解释对话框
     *
     * @param activity    当前的Activity
     * @param permission  权限
     * @param title       解释对话框标题
     * @param message     解释对话框内容
     * @param callback    权限申请结果回调
     */
    @JvmStatic
    fun requestPermissionWithExplanation(activity: FragmentActivity,
                                         permission: Array<String>,
                                         title: String,
                                         message: String,
                                         callback: PermissionCallback) {
        // No dialog is created on this path, and the callback runs synchronously on the caller's
        // thread.
        if (activity.hasAllPermissions(permission)) {
             // 已有权限
            callback.onResult(0)
            return
        }
        // The explanation dialog stays on screen during the system request and is dismissed on the
        // combined result or error.
        val dialog = PermissionExplainDialog.createAndShow(activity, title, message)

        // requestEach emits one Permission per name; the answers are folded into one, so the
        // callback fires once.
        RxPermissions(activity).requestEach(*permission)
                .reduce { a, b ->
                    Permission("${a.name}, ${b.name}", a.granted && b.granted,
                            a.shouldShowRequestPermissionRationale || b.shouldShowRequestPermissionRationale)
                }
                .subscribe(object : MaybeObserver<Permission> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // Granted is true only if every permission was granted; otherwise -1 if any
                    // permission still allows a rationale, else -2. Example: WRITE granted and
                    // READ denied with rationale merge to granted false and rationale true, giving
                    // -1.
                    override fun onSuccess(permission: Permission) {
                        dialog.dismiss()
                        when {
                            permission.granted -> callback.onResult(0)
                            permission.shouldShowRequestPermissionRationale -> callback.onResult(-1)
                            else -> callback.onResult(-2)
                        }
                    }

                    // Any error from the request is reported as a plain denial (-1), never as -2.
                    override fun onError(e: Throwable) {
                        dialog.dismiss()
                        callback.onResult(-1)
                    }

                    override fun onComplete() {

                    }
                })
    }


    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Opens this app's details page in system settings through PackageUtils; dialog and which only
     * satisfy the click-listener signature.
     */
    private fun openAppSettings(activity: Activity, dialog: DialogInterface, which: Int) {
        PackageUtils.openAppDetailsSettingsFromApp(activity)
    }

    fun showPermissionDeniedDialog(activity: Activity, msg: String) {
        // A finishing or destroyed activity can no longer host a dialog window, so nothing is
        // shown then.
        if(activity.isFinishing || activity.isDestroyed){
            return
        }
        AlertDialog.Builder(activity).apply {
            setTitle("提示")
            setMessage("系统检测到应用缺少 $msg 请点击 '去设置' - '权限'-打开所有权限重新打开应用即可")
            // The negative button only dismisses the dialog, while the positive one opens the app
            // settings page.
            setNegativeButton("不授权", ::dismissDialog)
            setPositiveButton("去设置") { dialog, which -> openAppSettings(activity, dialog, which) }
        }.create().show()
    }
    /**
     * 请求存储权限
     */
    @JvmStatic
    fun requestStoragePermission(successListener: Runnable) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val hasAllPermissions = activity.hasAllPermissions(permissions)
        // Trace of the gate: the first call raises the counter from 0 to 1 and the second from 1
        // to 2. A third call with storage still missing sees 2 >= 2 and only shows a toast,
        // without prompting.
        if (!hasAllPermissions && SPUtils.permissionCount.value >= 2) {
            ToastUtil.showCharSequence("无存储权限，请到设置中开启")
            Logger.d("checkSdCardPermission 当天已经获取过存储权限，不在重复申请")
            return
        }
        // Every call that passes the gate increments the counter, including calls where both
        // permissions are already granted.
        val requestCount = SPUtils.permissionCount
        requestCount.value = requestCount.value + 1

        val title = "存储权限使用说明"
        val msg = "梧桐免费小说申请向您获取存储权限，以保证文件或图片的上传、保存功能正常使用。"

        val callback = PermissionCallback { result: Int ->
            if (result == 0) {
                successListener.run()
            } else {
                showPermissionDeniedDialog(activity, "存储权限")
            }
        }
        requestPermissionWithExplanation(activity, permissions, title, msg, callback)
    }
}
