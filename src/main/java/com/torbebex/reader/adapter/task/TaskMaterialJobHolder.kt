/*
 * Binds one daily-job row: it supplies the row's views to TaskCenterBaseHolder, delegates the
 * shared action binding under the "daily_task" key and fills in its texts and icon. bindDailyJob
 * is the only entry point and does all of this in one call.
 */
package com.torbebex.reader.adapter.task

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.reader.extensions.loadRoundedImageWithPlaceholders
import com.mitabex.basic.ext.toSpannedOrDefault
import com.mitabex.basic.model.TaskCenterItem
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTaskMaterialJobBinding

class TaskMaterialJobHolder(val binding: ItemTaskMaterialJobBinding) :
    TaskCenterBaseHolder(binding) {

    override val actionView: TextView
        get() = binding.tvTaskAction

    override val overlayView: View get() = binding.divider

    override val container: ConstraintLayout get() = binding.itemTaskHeaderContainer

    /**
     * isStart is passed straight to setOverlayHidden. title goes into tvCompletedTimes and desc
     * into tvTaskTitle. Null texts fall back to empty. The same drawable is passed for both image
     * placeholder arguments.
     */
    fun bindDailyJob(
        taskCenterItem: TaskCenterItem,
        function: ((String, TaskCenterItem?, TaskCenterItem?) -> Unit)?, isStart: Boolean,
    ) {
        setOverlayHidden(isStart)
        bindItem(taskCenterItem, "daily_task", function = function)
        binding.tvCompletedTimes.text = taskCenterItem.title.toSpannedOrDefault("")
        binding.tvTaskTitle.text = taskCenterItem.desc.toSpannedOrDefault("")
        binding.ivTaskIcon.loadRoundedImageWithPlaceholders(
            taskCenterItem.icon, 10,
            R.drawable.bxj,
            R.drawable.bxj
        )
    }

}
