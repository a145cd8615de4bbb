/*
 * Provides two card-flip transitions that swap one view for another. The first animator turns the
 * old view from 0° to 90°, which leaves it edge-on and invisible. Its end listener then hides the
 * old view, shows the new one and starts a second animator that turns the new view from -90° back
 * to 0° with an overshoot. The X version flips around the horizontal axis. The Y version refuses
 * pairs that look already flipped and reports the caller's position once the second half ends.
 */
package com.mitabex.basic.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

object AnimationUtil {
    /**
     * 翻转动画X
     *
     * @param oldView  需要隐藏的View
     * @param newView  需要显示的View
     * @param duration 持续时间
     */
    fun flipAnimatorXViewShow(oldView: View, newView: View, duration: Long) {
        // Both halves use the same duration, so a full flip takes twice the duration passed in.
        val animator =
            ObjectAnimator.ofFloat(oldView, "rotationX", 0.0f, 90.0f).setDuration(duration)
        val animator2 =
            ObjectAnimator.ofFloat(newView, "rotationX", -90.0f, 0.0f).setDuration(duration)
        // A tension of 1.5 lets the new view swing a little past 0° before it settles.
        animator2.interpolator = OvershootInterpolator(1.5f)
        animator.addListener(object : Animator.AnimatorListener { // 设置第一个animator的监听器
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // The new view starts at -90°, which is edge-on. Starting it before making it
                // visible does not show a wrongly angled frame.
                animator2.start() // old消失后，new开始
                oldView.visibility = View.GONE // old消失
                newView.visibility = View.VISIBLE // new显示
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.start()
    }

    /**
     * 翻转动画Y
     *
     * @param oldView  需要隐藏的View
     * @param newView  需要显示的View
     * @param duration 持续时间
     */

    @Synchronized
    fun flipAnimatorYViewShow(
        oldView: View,
        newView: View,
        duration: Long,
        position: Int,
        callback: ((Int) -> Unit)? = null
    ) {
        // Returns without animating if the old view is already gone or the new one already
        // visible. For example, repeating the call after a finished flip does nothing.
        if (oldView.visibility == View.GONE || newView.visibility == View.VISIBLE) {
            return
        }
        val animator =
            ObjectAnimator.ofFloat(oldView, "rotationY", 0.0f, 90.0f).setDuration(duration)
        val animator2 =
            ObjectAnimator.ofFloat(newView, "rotationY", -90.0f, 0.0f).setDuration(duration)
        // A tension of 2.0 overshoots more strongly than the X flip's 1.5.
        animator2.interpolator = OvershootInterpolator(2.0f)
        animator.addListener(object : Animator.AnimatorListener { // 设置第一个animator的监听器
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                oldView.visibility = View.GONE // old消失
                animator2.start() // old消失后，new开始
                newView.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })

        animator2.addListener(object : Animator.AnimatorListener { // 设置第二个animator的监听器
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Runs only after the second half ends and passes back the same position the
                // caller supplied.
                callback?.invoke(position)
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.start()
    }
}
