/*
 * Shows four overlapping 32dp avatars from a list of image strings and cycles through the list on
 * a loop. setAvatars builds the four slots with addAvatarAt and posts rotateTask. Two seconds
 * later that task runs animateOutFirstAvatar, an 800 ms animation in which updateAvatarPositions
 * slides each slot one position left, fading the first out and the fourth in. When it ends, the
 * first view is removed and recycleAvatar re-adds it at the far end with the next image, then
 * posts rotateTask again. The shared index field walks the list cyclically, and the detached flag
 * stops the loop.
 */
package com.torbebex.reader.widget.task

import android.animation.Animator
import com.torbebex.basic.BasicResource.dp
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.basic.BasicResource
import com.mitabex.basic.ext.toIntOrZero
import com.google.android.material.imageview.ShapeableImageView
import com.renrilio.ninenine.databinding.ItemTaskPromptAvatarBinding
import java.util.ArrayList
import net.ralterio.kit.utils.loadCenterCropWithPlaceholder

class TaskHeaderAvatarsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The current slide animation, kept so setAvatars and onAttachedToWindow can cancel it.
     */
    private var animator: ValueAnimator? = null

    /**
     * Position in avatars of the image loaded last; -1 means none yet, since each use increments
     * it first.
     */
    var index = -1

    private var avatars: ArrayList<String> = arrayListOf()

    @SuppressLint("SetTextI18n")
    fun setAvatars(avatars: ArrayList<String>) {
        // Cancelling also fires onAnimationEnd, which recycles a view and posts rotateTask. The
        // later removeCallbacks, index reset and removeAllViews undo that, so they must come after
        // the cancel.
        animator?.cancel()
        animator = null
        removeCallbacks(rotateTask)
        this.index = -1
        this.avatars = avatars
        removeAllViews()
        if (avatars.isEmpty()) return
        for (i in 0 until 4) {
            addAvatarAt(i)
        }
        postDelayed(rotateTask, 2_000)
    }

    /**
     * The parameter is the slot, 0 to 3, while this.index is the list position, which wraps. With
     * five avatars the first fill uses 0 to 3, the next recycle uses 4, and the one after wraps to
     * 0.
     */
    fun addAvatarAt(index: Int) {
        this.index ++
        if (this.index >= avatars.size) {
            this.index %= avatars.size
        }
        val binding = ItemTaskPromptAvatarBinding.inflate(LayoutInflater.from(context),
            null,
            false)
        binding.ivAvatar.loadCenterCropWithPlaceholder(avatars[this.index])

        // Slot start margins of 6, 18, 32 and 48dp make the 32dp avatars overlap.
        // updateAvatarPositions animates between these same values.
        val margin = when(index) {
            0 -> 6.dp()
            1 -> 18.dp()
            2 -> 32.dp()
            else -> 48.dp()
        }

        // This compares the list position, so the avatar loaded from avatars[3] starts
        // transparent. With at least four avatars on the first fill, that is the fourth slot,
        // which the slide later fades in.
        if (this.index == 3) {
            binding.ivAvatar.alpha = 0f
        }

        // Top and bottom constraints centre the avatar vertically, and the start constraint plus
        // the margin places it horizontally.
        addView(binding.root, LayoutParams(
            32.dp(),
            32.dp()).also {
            it.topToTop = LayoutParams.PARENT_ID
            it.startToStart = LayoutParams.PARENT_ID
            it.bottomToBottom = LayoutParams.PARENT_ID
            it.marginStart = margin
        })
    }

    // Slides the first avatar out and shifts the others left; the removed view is reused at the end.
    fun animateOutFirstAvatar() {
        // Only setup errors are caught here. The update and end listeners run later, outside this
        // try.
        try {
            val first = getChildAt(0)
            val second = getChildAt(1)
            val third = getChildAt(2)
            val fourth = getChildAt(3)

            // Animates 0 to 16dp. updateAvatarPositions turns each value into a 0 to 1 rate.
            animator = ValueAnimator.ofInt(0, 16.dp()).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        // Runs on natural end and also after cancel().
                        removeView(first)
                        recycleAvatar(first)
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}

                })

                addUpdateListener {
                    updateAvatarPositions(first, second, third, fourth, it)
                }
            }
            animator?.duration = 800
            animator?.repeatCount = 0
            animator?.start()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Each run starts one slide; recycleAvatar reposts it, which keeps the loop going.
     */
    private val rotateTask: Runnable = Runnable { triggerAvatarRotation(this) }

    fun recycleAvatar(childView: View) {
        // After detach, every child has already been removed, so the view is not re-added and the
        // loop ends here.
        if (this.detached) {
            return
        }

        if (childView !is ShapeableImageView) {
            return
        }

        // The view keeps the alpha its fade left it with, so it stays hidden until the next slide
        // fades it in.
        childView.translationX = 0f
        childView.clearAnimation()

        this.index ++
        if (this.index >= this.avatars.size) {
            this.index %= avatars.size
        }

        childView.loadCenterCropWithPlaceholder(avatars[index])
        addView(childView, LayoutParams(
            32.dp(),
            32.dp()).also {
            it.topToTop = LayoutParams.PARENT_ID
            it.startToStart = LayoutParams.PARENT_ID
            it.bottomToBottom = LayoutParams.PARENT_ID
            // Parked past the last slot at 72dp. On the next slide, the first update recomputes
            // its margin from 48dp.
            it.marginStart = 72.dp()
        })

        postDelayed(rotateTask, 2_000)
    }

    // Interpolates margins and alpha of the four visible avatars by the animation progress.
    private fun updateAvatarPositions(
        first: View,
        second: View,
        third: View,
        fourth: View,
        valueAnimator: ValueAnimator
    ) {
        // Example: halfway through, the value is 8dp, so the rate is 0.5 and the second avatar's
        // margin is 18dp - 6dp = 12dp.
        val rate = (valueAnimator.animatedValue as Int)/(16.dp()*1.0f)

        // Each slot moves to the previous slot's margin: 6 to 0, 18 to 6, 32 to 18 and 48 to 32dp.
        // Reassigning layoutParams requests a new layout.
        first.layoutParams = (first.layoutParams as LayoutParams).also {
            it.marginStart = 6.dp() - toIntOrZero(6.dp()*rate)
        }
        first.alpha = 1f - rate

        second.layoutParams = (second.layoutParams as LayoutParams).also {
            it.marginStart = 18.dp() - toIntOrZero(12.dp()*rate)
        }

        third.layoutParams = (third.layoutParams as LayoutParams).also {
            it.marginStart = 32.dp() - toIntOrZero(14.dp()*rate)
        }

        fourth.layoutParams = (fourth.layoutParams as LayoutParams).also {
            it.marginStart = 48.dp() - toIntOrZero(16.dp()*rate)
        }
        fourth.alpha = rate
    }

    private var detached: Boolean = false

    /**
     * Detach removed all children, so a non-empty list is rebuilt from scratch.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
        animator?.cancel()
        animator = null
        removeCallbacks(rotateTask)
        if (avatars.isNotEmpty()) {
            setAvatars(avatars)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A running animator is not cancelled here. Its end callback reaches recycleAvatar, which
        // returns because of this flag.
        detached = true
        removeCallbacks(rotateTask)
        removeAllViews()
    }

    private fun triggerAvatarRotation(view: TaskHeaderAvatarsView) {
        view.animateOutFirstAvatar()
    }
}
