/*
 * Floating bubble that shows a task's coin score. Its layout is inflated into the view the first
 * time binding is used, for example by showScore. On attach it starts a float animation through
 * BasicAnimations, and on detach it clears the view's animation.
 */
package com.torbebex.reader.widget.task

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.basic.BasicAnimations
import com.mitabex.basic.model.TaskCenterItem
import com.renrilio.ninenine.databinding.ViewTaskHeaderBubbleBinding

class TaskHeaderBubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the bubble has no children until binding is first read.
     */
    private val binding: ViewTaskHeaderBubbleBinding by lazy {
        inflateBinding(context, this)
    }

    private fun inflateBinding(
        context: Context,
        view: TaskHeaderBubbleView
    ): ViewTaskHeaderBubbleBinding {
        return ViewTaskHeaderBubbleBinding.inflate(LayoutInflater.from(context), view, true)
    }

    fun showScore(taskCenterItem: TaskCenterItem) {
        binding.coins.text = taskCenterItem.score.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets the vertical offset before the float starts again.
        this.translationY = 0f
        BasicAnimations.startFloat(this, 12f)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }
}
