package cn.almenex.vortex.basic.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.media.vortex.basic.helper.resource.MediaResource

/**
 * Small view animations of the ad screens.
 */
object AnimationHelper {

    /**
     * Moves the view up and down by [distanceDp] without end, one cycle per [duration] ms, to draw
     * the eye to a gesture hint.
     */
    fun pulse(view: View, distanceDp: Float, duration: Long): ObjectAnimator {
        val distance = distanceDp * MediaResource.density
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -distance, 0f).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
