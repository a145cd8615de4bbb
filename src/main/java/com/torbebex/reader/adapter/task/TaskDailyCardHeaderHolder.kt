/*
 * Shows a card header row that shakes its money label and opens SimpleMobRoi12Activity when the
 * inner area is tapped. bind starts the animation, and the adapter's onViewRecycled calls
 * stopAnimation to end it.
 */
package com.torbebex.reader.adapter.task

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.calmeno.mob.SimpleMobRoi12Activity
import com.mitabex.basic.model.TaskCenterItem
import com.renrezo.base.utils.AnimUtils
import com.renrilio.ninenine.databinding.ItemTaskDailyCardHeaderBinding

class TaskDailyCardHeaderHolder(val binding: ItemTaskDailyCardHeaderBinding) : TaskCenterBaseHolder(binding) {

    override val container: ConstraintLayout get() = binding.istLilRed

    private var animator: ObjectAnimator? = null

    fun bind(
        task: TaskCenterItem,
        listener: ((action: String, task: TaskCenterItem?, srcView: TaskCenterItem?) -> Unit)?,
        hideDivideLine: Boolean,
    ) {
        binding.istLilRedInner.setOnClickListener {
            openMobActivity(it)
        }
        // Cancels any animator from a previous bind so a rebound holder runs only one shake at a
        // time.
        animator?.cancel()
        animator = AnimUtils.shakeRotation(binding.istLilRedTvMoney, 10, 1500)
    }

    private fun openMobActivity(view: View?) {
        // Requires the container's context to be an Activity; the cast below throws otherwise.
        val context = container?.context ?: return
        SimpleMobRoi12Activity.start(context as Activity)
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

}
