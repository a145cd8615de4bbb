/*
 * Holds the state of one media load: a done flag, a close callback, a media-type label and a
 * placeholder dialog. showLoading clears done, makes the reader or task loading activity (chosen
 * by fromReader) call complete() when it closes, and starts that activity only if it is not
 * already in the stack. complete() and finishLoadingActivity both set done, which result listeners
 * check with isDone() to drop late results.
 */
package com.torbebex.reader.common.loader

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import net.ralterio.kit.mob.ui.dialog.ModulePlaceholderDialog

/**
 * 接口广告加载逻辑基类
 */
abstract class ReaderMediaLoaderBase(
        private val fromReader: Boolean
) {
    /**
     * Built lazily by showDialog and reused until release() dismisses and nulls it.
     */
    private var dialog: ModulePlaceholderDialog? = null

    /**
     * 加载结果回调
     */
    private var callback: (() -> Unit)? = null

    /**
     * 加载结果
     */
    private var done = false

    /**
     * 业务上的广告类型
     */
    private var mediaType = ""

    fun setMediaType(type: String) {
        mediaType = type
    }


    fun dismissDialog() {
        // Any exception thrown while dismissing is printed and swallowed, so callers never see it.
        try {
            if (dialog == null) {
                return
            }
            if (dialog != null) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the loader: closes its dialog and drops it and the close callback.
     */
    fun release() {
        dismissDialog()
        // Clearing the reference makes the next showDialog build a new dialog for the activity it
        // is given.
        dialog = null
        callback = null
    }

    fun getCallback(): (() -> Unit)? {
        return callback
    }

    fun isDone(): Boolean {
        return done
    }

    fun markDone() {
        done = true
    }

    fun finishLoadingActivity() {
        // done is set before the activity is closed, so listeners that check isDone() afterwards
        // treat the load as ended.
        done = true
        if (fromReader) {
            ActivityUtils.finishActivity(ReaderMediaLoadingActivity::class.java)
        } else {
            ActivityUtils.finishActivity(TaskMediaLoadingActivity::class.java)
        }
    }

    open fun complete() {
        done = true
        // Runs the callback from setCallback, if any, with done already true.
        callback?.invoke()
    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    fun setDone(done: Boolean) {
        this.done = done
    }

    fun showLoading(context: Context) {
        done = false
        if (fromReader) {
            // The close hook is replaced even when the activity is already open and the start
            // below is skipped.
            ReaderMediaLoadingActivity.setOnClosed {
                complete()
            }
            if (ActivityUtils.isActivityExistsInStack(ReaderMediaLoadingActivity::class.java)) {
                return
            }
            ReaderMediaLoadingActivity.start(context, true)
        } else {
            TaskMediaLoadingActivity.setOnClosed {
                complete()
            }
            if (ActivityUtils.isActivityExistsInStack(TaskMediaLoadingActivity::class.java)) {
                return
            }
            TaskMediaLoadingActivity.start(context, true)
        }
    }

    fun showDialog(activity: Activity) {
        if (dialog == null) {
            dialog = ModulePlaceholderDialog(activity)
        }
        // The dialog is shown only if it is not already showing and the activity is not finishing;
        // it stays bound to the activity it was first built with.
        if (dialog != null && !dialog!!.isShowing && !activity.isFinishing) {
            dialog?.show()
        }
    }

}
