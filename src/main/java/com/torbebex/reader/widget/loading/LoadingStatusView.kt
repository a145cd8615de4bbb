package com.torbebex.reader.widget.loading

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Loading, empty and error states laid over a page: a spinner, or a message that retries through
 * [setRetryCallback] when tapped. The first flag of each call asks for a transparent background
 * (pages over a themed backdrop); otherwise the view is white. Placed in a layout it shows and
 * hides itself; created over a container (screens with no status view in their layout) it adds
 * itself to the container while it shows and leaves it when dismissed.
 */
class LoadingStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var container: ViewGroup? = null
    private var isTransparentBg = false

    constructor(context: Context, container: ViewGroup?, isTransparentBg: Boolean = false) : this(context) {
        this.container = container
        this.isTransparentBg = isTransparentBg
    }

    private val handler = Handler(Looper.getMainLooper())
    private var retryCallback: (() -> Unit)? = null
    private var pendingShow: Runnable? = null

    /** One of the STATUS_ values; 100 is the error state. */
    var currentStatus = STATUS_NONE
        private set

    private val progressBar = ProgressBar(context)
    private val messageText = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
        textSize = 14f
    }

    init {
        isClickable = true
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(progressBar)
            addView(messageText)
        }
        addView(content, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            if (messageText.visibility == View.VISIBLE && progressBar.visibility != View.VISIBLE) {
                retryCallback?.invoke()
            }
        }
        visibility = View.GONE
    }

    fun setRetryCallback(callback: () -> Unit) {
        retryCallback = callback
    }

    @JvmOverloads
    fun showLoading(transparent: Boolean, delayMillis: Long = 0L, showBackground: Boolean = !transparent) {
        cancelPending()
        val show = Runnable {
            pendingShow = null
            currentStatus = STATUS_LOADING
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
        currentStatus = STATUS_EMPTY
        showMessage(!transparent, message)
    }

    fun showError() {
        currentStatus = STATUS_ERROR
        showMessage(true, "加载失败，点击重试")
    }

    /** Spinner with a progress line, for content that is being downloaded. */
    fun showDownloading(transparent: Boolean) {
        showLoading(transparent)
        currentStatus = STATUS_DOWNLOADING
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
        currentStatus = STATUS_NONE
        visibility = View.GONE
        if (container != null) (parent as? ViewGroup)?.removeView(this)
    }

    private fun showMessage(background: Boolean, message: String) {
        cancelPending()
        attach(background && !isTransparentBg)
        progressBar.visibility = View.GONE
        messageText.visibility = View.VISIBLE
        messageText.text = message
    }

    private fun attach(background: Boolean) {
        if ((context as? Activity)?.isFinishing == true) return
        setBackgroundColor(if (background) Color.WHITE else Color.TRANSPARENT)
        visibility = View.VISIBLE
        val target = container ?: return bringToFront()
        if (parent !== target) {
            (parent as? ViewGroup)?.removeView(this)
            target.addView(this, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        bringToFront()
    }

    private fun cancelPending() {
        pendingShow?.let { handler.removeCallbacks(it) }
        pendingShow = null
    }

    companion object {
        const val STATUS_NONE = 0
        const val STATUS_ERROR = 100
        const val STATUS_LOADING = 101
        const val STATUS_EMPTY = 102
        const val STATUS_DOWNLOADING = 103
    }
}
