/*
 * Header for a pull-to-refresh list, with three states driven by the readyToRelease flag.
 * markReadyToRelease sets the flag and shows the release prompt with the arrow turned 180 degrees.
 * showRefreshing clears the flag and swaps the arrow for the progress bar. updateHeader redraws
 * the prompt from the flag. The view also forwards its own animation start and end to an outside
 * listener, and starts a float animation each time it is attached.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torbebex.basic.BasicAnimations
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ViewCommonRefreshHeaderBinding

class CustomSwipeHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr
) {

    /**
     * Inflated and attached to this view the first time it is read, which happens in the init
     * block below.
     */
    private val binding by lazy {
        ViewCommonRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.textView.setText("下拉刷新")
        binding.imageView.isVisible = true
        binding.imageView.setImageResource(R.drawable.ed)
        binding.progressBar.isVisible = false
    }

    private var animationListener: Animation.AnimationListener? = null

    fun setAnimationListener(listener: Animation.AnimationListener?) {
        animationListener = listener
    }

    override fun onAnimationStart() {
        super.onAnimationStart()
        // Passes the animation currently set on this view, which can be null.
        animationListener?.onAnimationStart(animation)
    }

    override fun onAnimationEnd() {
        super.onAnimationEnd()
        animationListener?.onAnimationEnd(animation)
    }

    /**
     * Reports the inner container's background instead of this view's own, so callers see the
     * drawable that is actually visible.
     */
    override fun getBackground(): Drawable? {
        return binding.container.background
    }

    private var readyToRelease: Boolean = false

    /**
     * The flag stays set until the refresh starts, so until then the header keeps showing the
     * release prompt on every updateHeader call.
     */
    fun markReadyToRelease() {
        readyToRelease = true
        updateHeader()
    }

    fun showRefreshing() {
        readyToRelease = false
        binding.textView.setText("正在刷新")
        binding.imageView.isVisible = false
        binding.progressBar.isVisible = true
    }

    /**
     * This always hides the progress bar, so calling it during a refresh brings the prompt back
     * over the refreshing state.
     */
    fun updateHeader() {
        binding.progressBar.isVisible = false
        binding.textView.setText(
            if (readyToRelease) {
                "松开刷新"
            } else {
                "下拉刷新"
            }
        )
        binding.imageView.isVisible = true
        binding.imageView.rotation = if (readyToRelease) 180f else 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets any offset left from an earlier attach so the float starts from the resting
        // position.
        translationY = 0f
        BasicAnimations.startFloat(this, 12f)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops whatever animation is still set on the view when it leaves the window.
        clearAnimation()
    }
}
