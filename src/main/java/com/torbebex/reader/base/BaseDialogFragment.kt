/*
 * Base DialogFragment that wraps show and dismiss in try/catch and can stretch the dialog window
 * to full screen. It keeps a list of dismiss listeners that all run once on the next dismiss and
 * are then cleared. showMixedMedia reads a position id and replaces the media loader. It then
 * routes the loader's failure and close results through logging and postToMainThread to the
 * caller's lambdas. dismissSafely marks the loader done, and onDestroy releases it.
 */
package com.torbebex.reader.base

import android.app.Activity
import android.content.DialogInterface
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.renrezo.base.utils.ToastUtil
import com.orhanobut.logger.Logger

import net.ralterio.kit.mob.common.bean.YouthMediaExtra

/**
 * @hint 弹窗Fragment基类
 */
open class BaseDialogFragment : DialogFragment() {

    private val logTag = BaseDialogFragment::class.java.simpleName

    /**
     * Null until the first showMixedMedia call; replaced on each call and nulled in onDestroy.
     */
    private var mediaLoader: ReaderMediaLoaderHelper? = null

    /**
     * Null entries are accepted and skipped when dismiss listeners run.
     */
    private val dismissListeners: MutableList<DialogInterface.OnDismissListener?> by lazy {
        mutableListOf<DialogInterface.OnDismissListener?>()
    }

    fun clearDismissListeners() {
        dismissListeners.clear()
    }

    /**
     * Before the dialog exists, sizing is skipped and setCancelable is a no-op through the safe
     * call, so call this once the dialog is created.
     */
    fun makeFullScreen() {
        if (null != dialog) {
            if (dialog?.window != null) {
                // The attributes are assigned back so the window applies the new width and height.
                val windowParams = dialog?.window?.attributes
                windowParams?.width = WindowManager.LayoutParams.MATCH_PARENT
                windowParams?.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog?.window?.attributes = windowParams
            }
        }
        dialog?.setCancelable(false)
    }

    /**
     * Exceptions from dismissing are swallowed. The loader is marked done even when dismiss is
     * skipped or throws.
     */
    fun dismissSafely() {
        try {
            if (showsDialog) {
                dismissAllowingStateLoss()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        mediaLoader?.markDone()
    }

    fun showMixedMedia(
        activity: Activity,
        needReward: Boolean,
        sceneId: String,
        onFailed: ((code: Int, message: String) -> Unit)? = null,
        onClosed: ((needReward: Boolean, YouthMediaExtra?) -> Unit)? = null
    ) {
        val positionId = ModuleMediaConfigHelper.getMixedPositionId()
        // An empty id shows a toast and returns before the loader is touched.
        if (positionId.isEmpty()) {
            ToastUtil.showCharSequence("配置信息异常~")
            return
        }
        // Releasing the old loader first leaves only one loader active per dialog.
        resetLoader(needReward)
        mediaLoader?.loadMixedAd(activity, sceneId, positionId, needReward,
            onRewardFailed = { code, message ->
                logRequestFailed(positionId, onFailed, code, message)
            },
            onRewardClosed = { mReward, mediaExtra ->
                logAdClosed(positionId, onClosed, mReward, mediaExtra)
            })
    }

    fun showSafely(fragmentManager: FragmentManager, tag: String?) {
        try {
            // An already added fragment only gets showsDialog set, so show is not called twice on
            // the same instance.
            if (isAdded) {
                showsDialog = true
            } else {
                show(fragmentManager, tag)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun addDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListeners.add(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaLoader?.release()
        mediaLoader = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Each listener runs once per dismiss. Clearing the list afterwards means listeners must
        // be added again for the next show.
        for (listener in dismissListeners) {
            listener?.onDismiss(dialog)
        }
        dismissListeners.clear()
    }

    private fun resetLoader(needReward: Boolean) {
        mediaLoader?.release()
        mediaLoader = null
        // The callback is set right after creation so release events reach onLoaderReleased.
        mediaLoader = ReaderMediaLoaderHelper(false)
        mediaLoader?.setCallback { onLoaderReleased() }
    }

    private fun onLoaderReleased() {

    }

    private fun logAdClosed(
        positionId: String,
        onClosed: ((reward: Boolean, mediaExtra: YouthMediaExtra?) -> Unit)?,
        mReward: Boolean,
        mediaExtra: YouthMediaExtra?
    ) {
        Logger.t(logTag).i("混合类型广告关闭: PositionId=$positionId, YouthMediaExtra=$mediaExtra")
        // The caller's lambda runs on the main thread whatever thread the loader reports on.
        postToMainThread {
            notifyAdClosed(mReward, onClosed, mediaExtra)
        }
    }

    private fun notifyAdClosed(
        mReward: Boolean,
        onClosed: ((reward: Boolean, mediaExtra: YouthMediaExtra?) -> Unit)?,
        mediaExtra: YouthMediaExtra?
    ) {
        onClosed?.invoke(mReward, mediaExtra)
    }

    private fun logRequestFailed(
        positionId: String,
        onFailed: ((code: Int, message: String) -> Unit)?,
        code: Int,
        message: String
    ) {
        Logger.t(logTag).i("混合类型广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
        postToMainThread {
            notifyAdFailure(onFailed, code, message)
        }
    }

    private fun notifyAdFailure(
        onFailed: ((code: Int, message: String) -> Unit)?,
        code: Int,
        message: String
    ) {
        // The toast appears before the caller's onFailed runs.
        ToastUtil.showCharSequence("广告准备中，请稍后重试~")
        onFailed?.invoke(code, message)
    }

}
