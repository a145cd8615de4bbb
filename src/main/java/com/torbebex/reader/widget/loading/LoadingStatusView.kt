package com.torbebex.reader.widget.loading

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Loading, empty and error states laid over a container: a spinner, or a message that retries
 * through [setRetryCallback] when tapped. The first flag of each call asks for a transparent
 * background (pages over a themed backdrop); otherwise the overlay is white.
 */
class LoadingStatusView @JvmOverloads constructor(
    private val activity: Activity,
    private val container: ViewGroup?,
    private val isTransparentBg: Boolean = false
) {
    private val handler = Handler(Looper.getMainLooper())
    private var retryCallback: (() -> Unit)? = null
    private var pendingShow: Runnable? = null

    private val progressBar = ProgressBar(activity)
    private val messageText = TextView(activity).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
        textSize = 14f
    }
    private val overlay: FrameLayout = FrameLayout(activity).apply {
        isClickable = true
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(progressBar)
            addView(messageText)
        }
        addView(content, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            if (messageText.visibility == View.VISIBLE && progressBar.visibility != View.VISIBLE) {
                retryCallback?.invoke()
            }
        }
    }

    fun setRetryCallback(callback: () -> Unit) {
        retryCallback = callback
    }

    @JvmOverloads
    fun showLoading(transparent: Boolean, delayMillis: Long = 0L, showBackground: Boolean = !transparent) {
        cancelPending()
        val show = Runnable {
            pendingShow = null
            attach(showBackground && !isTransparentBg)
            progressBar.visibility = View.VISIBLE
            messageText.visibility = View.GONE
        }
        if (delayMillis > 0) {
            pendingShow = show
            handler.postDelayed(show, delayMillis)
        } else {
            show.run()
        }
    }

    /** Shows the spinner only if loading takes longer than a moment. */
    fun showLoadingDelayed(transparent: Boolean) {
        showLoading(transparent, 300L)
    }

    fun showEmpty(transparent: Boolean, message: String) {
        showMessage(!transparent, message)
    }

    fun showError() {
        showMessage(true, "加载失败，点击重试")
    }

    /** Spinner with a progress line, for content that is being downloaded. */
    fun showDownloading(transparent: Boolean) {
        showLoading(transparent)
        messageText.visibility = View.VISIBLE
        messageText.text = "正在下载"
    }

    fun setProgressPercent(percent: Int) {
        messageText.visibility = View.VISIBLE
        messageText.text = "正在下载 $percent%"
    }

    fun setDataLoaded() {
        dismiss()
    }

    fun hideLoading() {
        dismiss()
    }

    fun dismiss() {
        cancelPending()
        (overlay.parent as? ViewGroup)?.removeView(overlay)
    }

    private fun showMessage(background: Boolean, message: String) {
        cancelPending()
        attach(background && !isTransparentBg)
        progressBar.visibility = View.GONE
        messageText.visibility = View.VISIBLE
        messageText.text = message
    }

    private fun attach(background: Boolean) {
        if (activity.isFinishing) return
        overlay.setBackgroundColor(if (background) Color.WHITE else Color.TRANSPARENT)
        val parent = container ?: return
        if (overlay.parent !== parent) {
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            parent.addView(overlay, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        overlay.bringToFront()
    }

    private fun cancelPending() {
        pendingShow?.let { handler.removeCallbacks(it) }
        pendingShow = null
    }
}
