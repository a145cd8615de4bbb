/*
 * Runs looping or finite property animations on views and keeps at most one of them per view, in
 * the R.id.animator_tag tag. Each start method first calls cancelAnimation, which cancels the
 * ObjectAnimator or AnimatorSet stored there and clears the tag. It then stores its own new
 * animator, so a later start or cancel on the same view stops the earlier one. Offsets are given
 * in dp and converted with dpToPx, and motion is relative to the view's current translation.
 */
package com.torbebex.basic

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.renrilio.ninenine.R
import com.torbebex.basic.BasicResource.dpToPx
import kotlin.random.Random

object BasicAnimations {

    fun startFloat(view: View?, amplitude: Float) {
        view ?: return
        view.clearAnimation()
        cancelAnimation(view)
        // The current translationY is the baseline: if the amplitude converts to 8 px and the
        // baseline is 0, the values run -8, 0, -8, and REVERSE mode then plays each repeat
        // backwards.
        val translationY = view.translationY
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            translationY - amplitude.dpToPx(),
            translationY,
            translationY - amplitude.dpToPx()
        )
        animator?.let {
            it.repeatCount = ObjectAnimator.INFINITE
            it.repeatMode = ObjectAnimator.REVERSE
            // Each call picks a random period from 2000 up to 2999 ms (the upper bound is
            // exclusive), so several floating views drift out of step.
            it.duration = Random.nextLong(2000, 3000)
            it.start()
            view.setTag(R.id.animator_tag, it)
        }
    }

    fun cancelAnimation(view: View?) {
        view ?: return
        view.clearAnimation()
        when (val tag = view.getTag(R.id.animator_tag)) {
            null -> Unit
            is ObjectAnimator -> tag.cancel()
            is AnimatorSet -> tag.cancel()
        }
        view.setTag(R.id.animator_tag, null)
    }

    fun handAnimation(
        view: View?,
        vectorX: Float,
        duration: Long = 1000,
        repeatCount: Int = ObjectAnimator.INFINITE,
        finish: (() -> Unit)? = null
    ) {
        view ?: return
        view.clearAnimation()
        cancelAnimation(view)
        val translationY = view.translationY
        val translationX = view.translationX
        // Both axes move by the same converted amount, so the view goes up-left and back to its
        // start in one cycle; with no repeatMode set, each repeat restarts from the beginning.
        val vector = vectorX.dpToPx()
        val translationYHolder = PropertyValuesHolder.ofFloat(
            "translationY", translationY, translationY - vector, translationY
        )
        val translationXHolder = PropertyValuesHolder.ofFloat(
            "translationX", translationX, translationX - vector, translationX
        )
        val animator: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(view, translationYHolder, translationXHolder)
        animator.repeatCount = repeatCount
        animator.interpolator = LinearInterpolator()
        // A listener is attached only when there is a callback or the animation can end; a looping
        // animation with no callback gets none.
        if (finish != null || repeatCount != ObjectAnimator.INFINITE) {
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Cancelling also delivers onAnimationEnd, so finish runs too when cancelAnimation
                // stops this animator, for example when another animation starts on the view.
                override fun onAnimationEnd(animation: Animator) {
                    if (finish != null) {
                        finish.invoke()
                    } else {
                        view.clearAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        animator.duration = duration
        animator.start()
        view.setTag(R.id.animator_tag, animator)
    }

    fun scaleAnimation(
        view: View?,
        scale: Float,
        duration: Long = 1000,
        repeatCount: Int = ObjectAnimator.INFINITE,
        finish: (() -> Unit)? = null
    ) {
        view ?: return
        view.clearAnimation()
        cancelAnimation(view)
        // scaleX and scaleY run together from 1 to scale and back to 1, so scale 1.2 grows the
        // view by 20% and returns it to its normal size.
        val scaleXAnimator: ValueAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scale, 1.0f)
        scaleXAnimator.repeatCount = repeatCount
        scaleXAnimator.repeatMode = ValueAnimator.REVERSE
        val scaleYAnimator: ValueAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scale, 1.0f)
        scaleYAnimator.repeatCount = repeatCount
        scaleYAnimator.repeatMode = ValueAnimator.REVERSE
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        // The duration set on the set overrides the duration of each child animator.
        animatorSet.duration = duration
        if (finish != null || repeatCount != ObjectAnimator.INFINITE) {
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (finish != null) {
                        finish.invoke()
                    } else {
                        view.clearAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        animatorSet.start()
        view.setTag(R.id.animator_tag, animatorSet)
    }
}
