/*
 * Shows one digit that changes value by rolling, flipping or fading between two stacked TextViews.
 * setDigit either shows the digit at once, ignores it, or calls startRoll. startRoll fills
 * nextView and drives applyFraction from a 0-to-1 animator. When that animator ends, swapViews
 * turns nextView into the current view and commits targetDigit. currentDigit, targetDigit and
 * animator are the state these steps share, and animator is cleared in swapViews.
 */
package com.torbebex.reader.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.jvm.JvmOverloads

class RollDigitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * -1 means no digit has been shown yet; the first valid setDigit then shows its digit without
     * animating.
     */
    private var currentDigit: Int = -1

    private var targetDigit: Int = -1

    private var currentView: TextView

    private var nextView: TextView

    private var animator: ValueAnimator? = null

    var rollDuration: Long = 450L

    var animType: DigitAnimType = DigitAnimType.VERTICAL

    companion object {
        private const val cameraDistanceFactor = 14f
    }

    init {
        // Clips the sliding and rotating digit views to the outline taken from this view's
        // background.
        clipToOutline = true
        outlineProvider = ViewOutlineProvider.BACKGROUND
        currentView = createDigitView().also { addView(it) }
        nextView = createDigitView().also { addView(it) }
        resetViews()
    }

    private fun createDigitView(): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            textSize = 12f
            setTextColor(0xFFE4393C.toInt())
            typeface = Typeface.DEFAULT_BOLD
            includeFontPadding = false
        }
    }

    private fun swapViews() {
        val temp = nextView
        nextView = currentView
        currentView = temp
        // The target becomes the shown digit even when the roll was cancelled, because cancelling
        // also reports the end.
        currentDigit = targetDigit
        animator = null
        resetViews()
    }

    private fun resetViews() {
        currentView.apply {
            visibility = View.VISIBLE
            translationY = 0f
            rotationX = 0f
            alpha = 1f
            // Keeps the shown digit above the hidden one in drawing order.
            bringToFront()
        }
        nextView.apply {
            visibility = View.INVISIBLE
            translationY = 0f
            rotationX = 0f
            this.alpha = 1f
        }
    }

    private fun startRoll(digit: Int) {
        resetViews()
        targetDigit = digit
        nextView.apply {
            // Only nextView gets new text; currentView must already hold currentDigit.
            text = digit.toString()
            visibility = View.VISIBLE
        }

        val anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = rollDuration
            interpolator = animType.interpolator
            addUpdateListener { animation ->
                applyFraction(animation.animatedFraction)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    swapViews()
                }
            })
        }
        anim.start()
        animator = anim
    }

    private fun applyFraction(fraction: Float) {
        val h = height.toFloat()
        when (animType) {
            DigitAnimType.VERTICAL -> {
                // Current slides up, next slides in from below
                currentView.translationY = -h * fraction
                // E.g. height 40 at fraction 0.25 puts current at -10 and next at 30, so both move
                // up by one height over the roll.
                nextView.translationY = h * (1 - fraction)
            }

            DigitAnimType.FLIP -> {
                // 3D flip rotating around X axis
                if (fraction < 0.5f) {
                    // First half: rotate current view from 0 to 90 degrees
                    currentView.visibility = View.VISIBLE
                    nextView.visibility = View.INVISIBLE
                    // Fraction 0.25 gives 45 degrees; at 0.5 the current view is edge-on and the
                    // two views switch.
                    currentView.rotationX = (fraction / 0.5f) * 90f
                } else {
                    // Second half: rotate next view from -90 to 0 degrees
                    currentView.visibility = View.INVISIBLE
                    nextView.visibility = View.VISIBLE
                    // Fraction 0.75 gives -45 degrees, reaching 0 at the end.
                    nextView.rotationX = -90f + ((fraction - 0.5f) / 0.5f) * 90f
                }
            }

            DigitAnimType.FADE -> {
                currentView.apply {
                    this.alpha = 1f - fraction
                    // Each view travels only 0.4 of the height; e.g. height 40 at fraction 0.5
                    // gives each view alpha 0.5, with current at -8 and next at 8.
                    translationY = -h * 0.4f * fraction
                }
                nextView.apply {
                    this.alpha = fraction
                    translationY = h * 0.4f * (1 - fraction)
                }
            }
        }
    }

    fun setDigitTextStyle(size: Float, color: Int) {
        val allViews = listOf(currentView, nextView)
        allViews.forEach { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            view.setTextColor(color)
        }

    }

    fun cancelAnimation() {
        animator?.cancel()
    }

    fun getCurrentDigit(): Int = currentDigit

    fun setDigit(digit: Int) {
        if (digit !in 0..9) {
            return
        }
        if (currentDigit == -1) {
            setDigitImmediately(digit)
            return
        }
        // During a roll, a repeat of the target is ignored. Otherwise cancel ends the roll through
        // swapViews, so currentDigit becomes the old target before the check below. E.g. while
        // rolling 3 to 5, setDigit(7) commits 5 and then rolls 5 to 7, and setDigit(3) commits 5
        // and then rolls back to 3.
        if (animator != null) {
            if (digit == targetDigit) {
                return
            }
            animator?.cancel()
        }
        if (digit == currentDigit) {
            return
        }
        startRoll(digit)
    }

    fun setDigitImmediately(digit: Int) {
        if (digit !in 0..9) return
        // Cancelling still runs swapViews, whose digits the lines below then overwrite.
        animator?.cancel()
        currentDigit = digit
        targetDigit = digit
        currentView.text = digit.toString()
        resetViews()
    }

    override fun onDetachedFromWindow() {
        cancelAnimation()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val density = resources.displayMetrics.density
        // Camera distance scales with height and density, so the flip's perspective stays in
        // proportion to the view; e.g. height 100 at density 2 gives 2800.
        val dynamicDistance = h * cameraDistanceFactor * density
        currentView.cameraDistance = dynamicDistance
        nextView.cameraDistance = dynamicDistance
    }
}
