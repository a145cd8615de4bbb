package com.renrezo.base

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.renrezo.base.widget.dialog.LoadingDialog

/**
 * Base of the app's screens: a loading dialog, the night shade over the content, and whether the
 * screen may be closed by sliding back.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        /** Full-screen flags: content under hidden system bars, bars come back on a swipe. */
        @Suppress("DEPRECATION")
        fun immersiveUiFlags(): Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private var loadingDialog: LoadingDialog? = null
    private var nightShadowView: View? = null

    /** Whether the screen can be closed by sliding back. */
    open fun checkSupportSlideBack(): Boolean = true

    fun showLoading(text: String? = null) {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingDialog.create(this).also { loadingDialog = it }
        dialog.showLoading(text, false, true)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /** Lays a dark shade over the content in night mode; [animate] fades it in or out. */
    fun initNightShadowView(night: Boolean, animate: Boolean) {
        val content = findViewById<ViewGroup>(android.R.id.content) ?: return
        val shade = nightShadowView ?: View(this).apply {
            setBackgroundColor(0x80000000.toInt())
            isClickable = false
            isFocusable = false
            content.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            nightShadowView = this
        }
        shade.bringToFront()
        val target = if (night) 1f else 0f
        if (animate) {
            if (night) shade.visibility = View.VISIBLE
            shade.animate().alpha(target).setDuration(300).withEndAction {
                if (!night) shade.visibility = View.GONE
            }.start()
        } else {
            shade.alpha = target
            shade.visibility = if (night) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
