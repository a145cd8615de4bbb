package com.calmeno.novel.task.reward

import android.animation.TypeEvaluator
import com.calmeno.novel.window.impl.FloatWindowContainer

/** Moves a floating view's position in a straight line; the side it aligns to is the end's. */
class PointEvaluator : TypeEvaluator<FloatWindowContainer.Position> {
    override fun evaluate(
        fraction: Float,
        startValue: FloatWindowContainer.Position,
        endValue: FloatWindowContainer.Position
    ): FloatWindowContainer.Position = FloatWindowContainer.Position(
        (startValue.x + (endValue.x - startValue.x) * fraction).toInt(),
        (startValue.y + (endValue.y - startValue.y) * fraction).toInt(),
        endValue.alignLeft
    )
}
