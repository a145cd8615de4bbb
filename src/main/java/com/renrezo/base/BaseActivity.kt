/*
 * Adds to every screen a status bar styled once after creation, a swipe from the edge that goes
 * back, and a loading dialog and night shade. The dialog and the shade are each created on first
 * use and then reused. Touch handling keeps slideStartX from a down event to the next up event.
 */
package com.renrezo.base

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.view.statusbar.ImmersiveBarInfo
import com.renrezo.base.view.statusbar.ImmersiveBarProvide
import com.renrezo.base.widget.dialog.LoadingDialog
import com.torbebex.basic.BasicResource.dpToPx

/**
 * Base of the app's screens: status bar from [getImmersiveBarInfo], a loading dialog, the night
 * shade over the content, and closing by a swipe from the left edge where
 * [checkSupportSlideBack] allows it.
 */
abstract class BaseActivity : AppCompatActivity(), ImmersiveBarProvide {

    /**
     * Kept as a Lazy so hideLoading and onDestroy can check isInitialized and never build a dialog
     * only to close it.
     */
    private val loadingDialogLazy = lazy { LoadingDialog.create(this) }
    private val loadingDialog get() = loadingDialogLazy.value
    private var nightShadowView: View? = null
    /**
     * Start x of an edge swipe, or -1 when the current touch did not begin at the left edge.
     */
    private var slideStartX = -1f

    override fun getImmersiveBarInfo(): ImmersiveBarInfo? = ImmersiveBarInfo()

    override fun onPostCreate(savedInstanceState: android.os.Bundle?) {
        super.onPostCreate(savedInstanceState)
        val config = getImmersiveBarInfo() ?: return
        val immersionBar = ImmersionBar.with(this)
        // A fully transparent colour lets the content draw under the bar. Any other colour is set
        // on the bar, and makeFitWindow chooses whether the content is kept below it.
        if (Color.alpha(ResUtils.getColor(config.statusBarColor)) == 0) {
            immersionBar.transparentStatusBar()
        } else {
            immersionBar.fitsSystemWindows(config.makeFitWindow, config.statusBarColor)
        }
        immersionBar.statusBarDarkFont(config.statusBarDarkFont).init()
    }

    /** Whether a swipe from the left edge closes the screen. */
    open fun checkSupportSlideBack(): Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (checkSupportSlideBack()) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> slideStartX = if (ev.x < 24.dpToPx()) ev.x else -1f
                MotionEvent.ACTION_UP -> {
                    // Closes only when the finger lifts more than a third of the window width to
                    // the right of where it went down, e.g. over 360 px on a 1080 px window. The
                    // up event is then consumed.
                    if (slideStartX >= 0 && ev.x - slideStartX > window.decorView.width / 3f) {
                        slideStartX = -1f
                        onBackPressed()
                        return true
                    }
                    slideStartX = -1f
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @JvmOverloads
    fun showLoading(text: String? = "", isCancel: Boolean = true) {
        if (!isFinishing && !isDestroyed) {
            loadingDialog.showLoading(text, isCancel, false)
        }
    }

    fun hideLoading() {
        if (loadingDialogLazy.isInitialized()) loadingDialog.dismiss()
    }

    /** Lays a dark shade over the content in night mode ([isNight]), [animate] fading it. */
    fun initNightShadowView(isNight: Boolean, animate: Boolean) {
        val content = findViewById<ViewGroup>(android.R.id.content) ?: return
        // The shade is made once, added over the whole content frame and reused on later calls.
        val shade = nightShadowView ?: View(this).apply {
            setBackgroundColor(Color.parseColor("#66000000"))
            isClickable = false
            isFocusable = false
            content.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            nightShadowView = this
        }
        // Raised on each call so it stays above views added to the content after it.
        shade.bringToFront()
        val target = if (isNight) 1f else 0f
        if (animate) shade.animate().alpha(target).setDuration(300).start() else shade.alpha = target
        shade.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        if (loadingDialogLazy.isInitialized() && loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        /** Content laid out behind the status bar, which stays visible. */
        fun immersiveUiFlags(): Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
