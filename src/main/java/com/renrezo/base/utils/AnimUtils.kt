package com.renrezo.base.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object AnimUtils {
    /** Shakes [view] between -degrees and +degrees, once per [duration] ms, until cancelled. */
    @JvmStatic
    fun shakeRotation(view: View, degrees: Int, duration: Long): ObjectAnimator {
        val d = degrees.toFloat()
        return ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -d, d, -d, d, 0f).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
