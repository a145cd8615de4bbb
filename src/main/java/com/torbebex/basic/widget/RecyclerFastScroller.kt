/*
 * Runs a fast-scroll thumb beside a RecyclerView: the thumb fades in when the list is dragged,
 * tracks the scroll position, and can be dragged to jump through the list. The host calls
 * inflateThumb and setRecyclerView. After that, scroll callbacks move the thumb through
 * updateThumbPosition, and dispatchTouchEvent turns thumb drags into moveThumbTo and
 * scrollRecyclerToY. These paths share the dragging flag, the single animator and the height
 * field, and hideRunnable fades the thumb out two seconds after scrolling or dragging stops.
 */
package com.torbebex.basic.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicVariable

class RecyclerFastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var thumb: View? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the current fade. Only the fade-out adds listeners, and those clear this field when it
     * ends or is cancelled.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Set from a thumb ACTION_DOWN until the next up or cancel. While it is set, this layout takes
     * the move events, and an idle list does not schedule hiding.
     */
    private var dragging = false

    /**
     * Own height taken from onSizeChanged and used by all thumb and scroll math. It stays 0 until
     * the first size change.
     */
    private var height = 0

    private var drawerLockEnabled = false

    /**
     * For example, clamp(39, 40) is 39 and clamp(39, -3) is 0.
     */
    private fun clamp(max: Int, value: Int) = value.coerceAtLeast(0).coerceAtMost(max)

    /**
     * Fades alpha from 1 to 0 unless the thumb is already gone. Whether the fade ends or is
     * cancelled, the thumb is left GONE.
     */
    private val hideRunnable = Runnable {
        thumb?.apply {
            if (visibility != GONE) {
                animator?.cancel()
                animator = ObjectAnimator.ofFloat(thumb, "alpha", 1f, 0f)
                    .setDuration(FADE_DURATION.toLong())
                animator?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        thumb?.visibility = GONE
                        animator = null
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        thumb?.visibility = GONE
                        animator = null
                    }
                })
                animator?.start()
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Fades the thumb in when it is hidden or while a fade-out is still running.
                if (thumb?.visibility == GONE || animator?.listeners?.isNotEmpty() == true) {
                    showThumb()
                }
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (thumb?.visibility == View.VISIBLE && !dragging) {
                    // During a thumb drag the hide is posted when the drag ends instead.
                    postDelayed(hideRunnable, HIDE_DELAY.toLong())
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateThumbPosition()
        }
    }

    private fun onThumbTouch(view: View, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(hideRunnable)
            showThumb()
            dragging = true
            // Ask the host to lock the drawer while the thumb is dragged
            if (drawerLockEnabled) {
                BasicVariable.eventCallback?.invoke(
                    "drawer_lock_mode_changed", hashMapOf("locked" to true)
                )
            }
        }
        return true
    }

    private var initialized = false

    init {
        if (!initialized) {
            clipChildren = false
        }
        initialized = true
    }

    private fun showThumb() {
        // A running fade-out is cancelled first; its cancel callback hides the thumb so it fades
        // in again below.
        if (animator?.listeners?.isNotEmpty() == true) {
            animator?.cancel()
        }
        if (thumb != null && thumb?.visibility != View.VISIBLE) {
            removeCallbacks(hideRunnable)
            thumb?.visibility = View.VISIBLE
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(thumb, "alpha", 0f, 1f)
                .setDuration(FADE_DURATION.toLong())
            animator?.start()
        }
    }

    private fun scrollRecyclerToY(y: Float) {
        recyclerView?.apply {
            thumb?.apply {
                val count = adapter?.itemCount ?: 0
                // Maps the finger y to a fraction of the list. The fraction is 0 with the thumb at
                // the top, 1 once the thumb's bottom is within BOTTOM_MARGIN of this layout's
                // bottom, and y over height otherwise. With height 1000, y 250 and 40 items, the
                // target is position 10; a fraction of 1 gives 40, clamped to 39.
                var proportion = if (this@RecyclerFastScroller.thumb?.y != 0f) {
                    if (this@RecyclerFastScroller.thumb?.y!! + this@RecyclerFastScroller.thumb?.height!! >= this@RecyclerFastScroller.height - BOTTOM_MARGIN) {
                        1.0f
                    } else {
                        y / this@RecyclerFastScroller.height
                    }
                } else {
                    0.0f
                }
                if (count > 0) {
                    val targetPos = clamp(count - 1, (proportion * count).toInt())
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(targetPos, 0)
                }
            }
        }
    }

    private fun moveThumbTo(y: Float) {
        thumb?.apply {
            // Puts the thumb one thumb height above y, bounded by 0 and by height minus one and a
            // half thumb heights. With height 1000 and a 40 px thumb, y 500 gives 460 and the
            // limit is 940.
            this.y = clamp(
                this@RecyclerFastScroller.height - height - height / 2, (y - height).toInt()
            ).toFloat()
        }
    }

    private fun updateThumbPosition() {
        recyclerView?.apply {
            val offset = computeVerticalScrollOffset()
            val range = computeVerticalScrollRange()
            // Offset over the scrollable extent; for example, offset 300, range 1300 and height
            // 1000 give 1.0, so the thumb goes to its lowest limit.
            val topProportion = offset / (range.toFloat() - this@RecyclerFastScroller.height)
            moveThumbTo(this@RecyclerFastScroller.height * topProportion)
        }
    }

    /**
     * After this, both inflateThumb and setRecyclerView are needed again before reuse.
     */
    fun release() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        removeAllViews()
        thumb = null
    }

    fun setRecyclerView(recycler: RecyclerView?) {
        // The same instance is ignored, so the listener is never added twice; passing null only
        // detaches.
        if (recyclerView != recycler) {
            recyclerView?.removeOnScrollListener(scrollListener)
            recyclerView = recycler
            recyclerView?.addOnScrollListener(scrollListener)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun inflateThumb(@LayoutRes res: Int, @IdRes id: Int) {
        // Replaces any earlier thumb. The new thumb starts GONE and appears on the next list drag.
        removeAllViews()
        LayoutInflater.from(context).inflate(res, this, true)
        thumb = findViewById(id)
        thumb?.visibility = View.GONE
        thumb?.setOnTouchListener { view: View, event: MotionEvent? ->
            onThumbTouch(view, event)
        }
    }

    fun setDrawerLockEnabled(enabled: Boolean) {
        drawerLockEnabled = enabled
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the thumb is dragged, moves drive the thumb and the list
        if (dragging) {
            when (ev.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Schedules the fade-out and sends the unlock event that pairs with the lock
                    // sent on ACTION_DOWN.
                    postDelayed(hideRunnable, HIDE_DELAY.toLong())
                    dragging = false
                    if (drawerLockEnabled) {
                        BasicVariable.eventCallback?.invoke(
                            "drawer_lock_mode_changed", hashMapOf("locked" to false)
                        )
                    }
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // ev.y is in this layout's coordinates, the same space as the thumb's y and
                    // the height field.
                    val y = ev.y
                    moveThumbTo(y)
                    scrollRecyclerToY(y)
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stored before repositioning, because updateThumbPosition reads it.
        height = h
        updateThumbPosition()
    }

    companion object {
        /**
         * Delay and duration in milliseconds; BOTTOM_MARGIN is in pixels.
         */
        private const val HIDE_DELAY = 2000
        private const val FADE_DURATION = 500
        private const val BOTTOM_MARGIN = 5
    }
}
