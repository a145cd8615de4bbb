/*
 * Binds a daily task row and, for a task with status 0 and a positive nextTime, shows a countdown
 * that ticks each second and calls the listener when it ends. bind fills the shared parts through
 * bindItem, then the icon, title and description, and then either hides the countdown label or
 * starts the timer.
 */
package com.torbebex.reader.adapter.task

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torbebex.basic.utils.CommonMethodUtil
import com.mitabex.basic.ext.toSpannedOrDefault
import com.mitabex.basic.model.TaskCenterItem
import com.renrilio.ninenine.databinding.ItemTaskDailyBinding

import net.ralterio.kit.utils.loadCenterCropWithPlaceholder

class TaskDailyHolder(val binding: ItemTaskDailyBinding) :
    TaskCenterBaseHolder(binding) {

    override val actionView: TextView get() = binding.tvTaskAction
    override val overlayView: View get() = binding.divider
    override val container: ConstraintLayout get() = binding.itemTaskHeaderContainer
    private var countDownTimer: CountDownTimer? = null

    fun bind(
        task: TaskCenterItem,
        listener: ((action: String, task: TaskCenterItem?, srcView: TaskCenterItem?) -> Unit)?,
        hideDivideLine: Boolean
    ) {
        setOverlayHidden(hideDivideLine)
        bindItem(task, "daily_task", function = listener)
        if (!task.icon.isNullOrEmpty()) {
            binding.ivTaskIcon.loadCenterCropWithPlaceholder(task.icon ?: "")
        }
        binding.tvTaskTitle.text = task.title.toSpannedOrDefault("")
        binding.tvTaskDesc.text = task.desc.toSpannedOrDefault("")
        // The countdown runs only when status is exactly 0 and nextTime is above 0. For example,
        // status 0 with nextTime 90 starts a 90-second timer, while status 1 or nextTime 0 hides
        // the label and returns here.
        if (task.status == null || task.status != 0 || (task.nextTime ?: 0) <= 0) {
            binding.tvCompletedTimes.visibility = View.GONE
            return
        }
        binding.tvTaskAction.alpha = 0.5f
        binding.tvCompletedTimes.visibility = View.VISIBLE
        startCountDownTimer(binding.tvCompletedTimes, task.nextTime ?: 0, listener)
    }


    @SuppressLint("SetTextI18n")
    private fun startCountDownTimer(
        view: TextView,
        second: Int,
        listener: ((action: String, task: TaskCenterItem?, srcView: TaskCenterItem?) -> Unit)?
    ) {
        if (second <= 0) return
        // Cancels the previous timer so a rebound holder never has two timers writing to the same
        // label.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = object : CountDownTimer((second * 1000).toLong(), 1000L) {
            override fun onTick(mills: Long) {
                // The division by 1000 truncates, so 89,400 ms remaining is shown as 89 seconds,
                // followed by the fixed suffix.
                view.text = CommonMethodUtil.formatDuration(mills / 1000) + "后领取"
            }

            override fun onFinish() {
                // Sends "refresh_task" with a null task and srcView once the full time has
                // elapsed.
                listener?.invoke("refresh_task", null, null)
            }
        }
        countDownTimer?.start()
    }
}
