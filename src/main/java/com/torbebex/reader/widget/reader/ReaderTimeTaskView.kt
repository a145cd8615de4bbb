/*
 * Shows a reading-time task as a progress bar, a subtitle with the coin amount and a titleLayout
 * whose children slide upward. Callers set the maximum and then feed progress. showCompleteView
 * slides the title up, moves titleLayout's first child to the end and, 3 seconds later, runs one
 * more slide through animatorRunnable. showCompletedView sets completed, and after that
 * resetProgress and showCompleteView return at once. handleCheckNightMode swaps the drawables and
 * the subtitle color for the night backdrop.
 */
package com.torbebex.reader.widget.reader

import com.torbebex.basic.BasicResource.dp
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.torbebex.basic.BasicResource
import com.torbebex.reader.utils.ReaderSettingUtils
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ViewReaderTimeTaskBinding

class ReaderTimeTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewReaderTimeTaskBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var detached = false
    private var completed = false

    var index = -1

    init {
        orientation = VERTICAL
    }

    /**
     * Posted by the end listener in showCompleteView. It runs one further slide and does not post
     * itself again.
     */
    private var animatorRunnable: Runnable = Runnable { animationNextChildView() }

    /**
     * Moves titleLayout from 0 to -18dp, linearly over 200 ms and once. At the end,
     * handleResetChildIndex puts the layout back at 0. Any exception raised while building or
     * starting the animator is printed and swallowed.
     */
    private fun animationNextChildView() {
        runCatching {
            val animator = ObjectAnimator.ofFloat(
                binding.titleLayout,
                TRANSLATION_Y,
                0F,
                -18.dp().toFloat()
            )
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    handleResetChildIndex()
                }
            })
            animator.duration = 200
            animator.repeatCount = 0
            animator.interpolator = LinearInterpolator()
            animator.start()
        }.getOrElse {
            it.printStackTrace()
        }
    }

    /**
     * Moves the first child of titleLayout to the end and resets translationY to 0 in the same
     * step, so the child that slid into view sits at the top without a jump. Does nothing when
     * titleLayout has no children.
     */
    private fun handleResetChildIndex() {
        val firstView: View? = binding.titleLayout.getChildAt(0)
        firstView?.let {
            binding.titleLayout.removeView(it)
            binding.titleLayout.translationY = 0.0F
            binding.titleLayout.addView(it)
        }
    }

    fun handleCheckNightMode() {
        if (ReaderSettingUtils.isNightBackdrop()) {
            binding.progressBar.progressDrawable = ResourcesCompat.getDrawable(
                BasicResource.resources, R.drawable.b1u, null
            )
            binding.icon2.setImageResource(R.drawable.y0w)
            binding.icon.setImageResource(R.drawable.y0t)
            binding.subtitle.setTextColor(BasicResource.colorFF7F7F7F)
        } else {
            binding.progressBar.progressDrawable = ResourcesCompat.getDrawable(
                BasicResource.resources, R.drawable.b1t, null
            )
            binding.icon2.setImageResource(R.drawable.y0v)
            binding.icon.setImageResource(R.drawable.y0s)
            binding.subtitle.setTextColor(BasicResource.color80000000)
        }
    }

    @SuppressLint("SetTextI18n")
    fun initialView(amount: String) {
        binding.progressBar.setProgress(0, true)
        // An amount of "0" shows the earn-coins prompt. Any other value gets the coin suffix, so
        // "5" shows 5币.
        if (amount == "0") {
            binding.subtitle.text = "赚金币"
        } else {
            binding.subtitle.text = "${amount}币"
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
        removeCallbacks(animatorRunnable)
        removeAllViews()
    }

    /**
     * Unlike initialView, a non-zero total is shown as given, with no coin suffix added.
     */
    fun refreshProgressAmount(totalScore: String) {
        if (totalScore == "0") {
            binding.subtitle.text = "赚金币"
        } else {
            binding.subtitle.text = totalScore
        }
    }

    fun resetMaxProgress(maxProgress: Int) {
        // Assigns only when the value differs, so repeated calls with the same maximum leave the
        // progress bar untouched.
        if (binding.progressBar.max != maxProgress)
            binding.progressBar.max = maxProgress
    }

    fun resetProgress(progress: Int) {
        // After showCompletedView has run, progress updates are ignored.
        if (completed) {
            return
        }
        binding.progressBar.setProgress(progress, true)
    }

    @SuppressLint("SetTextI18n")
    fun showCompleteView(score: String, totalScore: String) {
        if (completed) {
            return
        }
        // A score of "10" makes the title +10币 before the slide. The subtitle switches to the new
        // total only after the 200 ms animation ends.
        binding.title.text = "+${score}币"
        runCatching {
            val animator = ObjectAnimator.ofFloat(
                binding.titleLayout,
                TRANSLATION_Y,
                0F,
                -18.dp().toFloat()
            )
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.subtitle.text = "${totalScore}币"
                    handleResetChildIndex()
                    // Posted on titleLayout, so a second slide and rotation follow 3 seconds after
                    // the first.
                    binding.titleLayout.postDelayed(animatorRunnable, 3000)
                }
            })
            animator.duration = 200
            animator.repeatCount = 0
            animator.interpolator = LinearInterpolator()
            animator.start()
        }.getOrElse {
            it.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showCompletedView() {
        // Set first, so any later resetProgress or showCompleteView call returns at once.
        completed = true
        binding.title.text = "已完成"
        runCatching {
            // This animator has no end listener, so titleLayout stays shifted up by 18dp and its
            // children are not rotated.
            val animator = ObjectAnimator.ofFloat(
                binding.titleLayout,
                TRANSLATION_Y,
                0F,
                -18.dp().toFloat()
            )
            animator.duration = 200
            animator.repeatCount = 0
            animator.interpolator = LinearInterpolator()
            animator.start()
        }.getOrElse {
            it.printStackTrace()
        }
    }
}
