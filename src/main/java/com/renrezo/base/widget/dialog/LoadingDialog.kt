package com.renrezo.base.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.torbebex.basic.BasicResource.dpToPx

/**
 * A spinner with an optional text in the middle of the screen, shown over the current screen at
 * once (it does not wait for the other dialogs).
 */
class LoadingDialog private constructor(activity: Activity) : BaseDialog(activity) {

    private val textView = TextView(activity).apply {
        setTextColor(Color.WHITE)
        textSize = 14f
        setPadding(0, 12.dpToPx(), 0, 0)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val timeoutClose = Runnable { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = 20.dpToPx()
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#B3000000"))
                cornerRadius = 8.dpToPx().toFloat()
            }
            addView(ProgressBar(context))
            addView(textView)
        }
        setContentView(content)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun isInteractive(): Boolean = false

    /**
     * Shows the dialog with [text] (no text line when empty); [isCancel] lets back close it,
     * [addTimeoutClose] closes it by itself after [TIMEOUT_MILLIS].
     */
    fun showLoading(text: String?, isCancel: Boolean, addTimeoutClose: Boolean) {
        textView.text = text.orEmpty()
        textView.visibility = if (text.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        setCancelable(isCancel)
        setCanceledOnTouchOutside(false)
        handler.removeCallbacks(timeoutClose)
        if (addTimeoutClose) {
            handler.postDelayed(timeoutClose, TIMEOUT_MILLIS)
        }
        if (!isShowing) {
            show()
        }
    }

    override fun dismiss() {
        handler.removeCallbacks(timeoutClose)
        super.dismiss()
    }

    companion object {
        const val TIMEOUT_MILLIS = 10_000L

        fun create(activity: Activity): LoadingDialog = LoadingDialog(activity)
    }
}
