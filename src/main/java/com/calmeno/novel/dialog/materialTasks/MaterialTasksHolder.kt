package com.calmeno.novel.dialog.materialTasks

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicAnimations
import com.torbebex.helper.BasePackageHelper
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.mitabex.basic.ext.isEmptyText
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.ext.toSpannedOrDefault
import com.mitabex.basic.model.TaskCenterItem
import com.renrilio.ninenine.databinding.ItemMaterialTasksBinding

class MaterialTasksHolder(val binding: ItemMaterialTasksBinding) : RecyclerView.ViewHolder(binding.root) {
    private fun dispatchClick(function: ((TaskCenterItem) -> Unit)?, item: TaskCenterItem, v: View?) {
        function?.invoke(item)
    }

    @SuppressLint("SetTextI18n")
    fun bind(taskCenterItem: TaskCenterItem, function: ((TaskCenterItem) -> Unit)?) {
        // The holder is recycled, so any running animation, scale and alpha left from a previous
        // item are reset before this item is bound.
        BasicAnimations.stopAnimation(binding.action)
        binding.action.scaleX = 1.0f
        binding.action.scaleY = 1.0f
        binding.action.setSafeClickListener { v -> dispatchClick(function, taskCenterItem, v) }
        binding.action.alpha = 1.0f
        val status = taskCenterItem.status
        // A status 0 task with an empty action counts as signable and is also dimmed below.
        val canSign = taskCenterItem.status == 0 && taskCenterItem.action.isEmpty()
        // Dim the action button for tasks that cannot be acted on right now
        if (status == 2) {
            binding.action.alpha = 0.5f
        } else if (status == 3) {
            binding.action.alpha = 0.5f
        } else if (canSign) {
            binding.action.alpha = 0.5f
        } else if (status == 0 && (taskCenterItem.nextTime ?: 0) > 0) {
            binding.action.alpha = 0.5f
        }
        // With no icon the previous item's image stays in place, since nothing clears it here.
        if (!taskCenterItem.icon.isNullOrEmpty()) {
            binding.icon.loadRoundedCornersInt(taskCenterItem.icon, 8)
        }
        if (taskCenterItem.score.isEmptyText()) {
            binding.rewardLayout.visibility = View.GONE
        } else {
            binding.rewardLayout.visibility = View.VISIBLE
            if (taskCenterItem.scoreType != 0) {
            binding.actionText.text = "元"
            } else {
            binding.actionText.text = "金币"
        }
            binding.countText.text = "+${taskCenterItem.score}"

        }
        binding.rewardText.text = toSpannedOrDefault(taskCenterItem.title, "")
        binding.statusText.text = toSpannedOrDefault(taskCenterItem.desc, "")
        // detailText first gets desc, then is overwritten below whenever localTaskPackage is
        // non-empty.
        binding.detailText.text = toSpannedOrDefault(taskCenterItem.desc, "")
        val localTaskPackage = taskCenterItem.localTaskPackage
        
        // An empty localTaskPackage always dims and disables the button, overriding the
        // status-based alpha set above.
        if (localTaskPackage.isEmpty()) {
            binding.action.alpha = 0.5f
            binding.action.isClickable = false
        } else {
            binding.action.isClickable = true
            val isInstalled = BasePackageHelper.isPackageInstalled(localTaskPackage)
            if (isInstalled) {
                // Both branches fill the progress to 100 so the button reads as a full action
                // rather than a partial download.
                binding.action.setProgress(100)
                binding.action.setActionText("去体验")
                binding.detailText.text = "安装完成！继续体验${taskCenterItem.trialTime}秒得奖励"
            } else {
                binding.action.setProgress(100)
                binding.action.setActionText("去安装")
                binding.detailText.text = "安装并体验${taskCenterItem.trialTime}秒得微信打款"
            }
        }
        if (taskCenterItem.scoreTip.isNotEmpty()) {
            binding.nameText.text = taskCenterItem.scoreTip
            binding.nameText.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the row height the same whether or not a tip is
            // shown.
            binding.nameText.visibility = View.INVISIBLE
        }

    }

    /**
     * States 0 and 1 show downloading, 2 finished, 3 paused, 4 failed; other values leave the
     * button unchanged. Paused keeps the last progress.
     */
    fun updateDownloadState(downloadState: Int, progress: Int) {
        when (downloadState) {
            0 -> {
                binding.action.setProgress(0)
                binding.action.setActionText("下载中")
            }
            1 -> {
                binding.action.setProgress(progress)
                binding.action.setActionText("下载中")
            }
            3 -> {
                binding.action.updateActionText("已暂停")
            }
            2 -> {
                binding.action.setProgress(100)
                binding.action.updateActionText("去安装")
            }
            4 -> {
                binding.action.setProgress(0)
                binding.action.updateActionText("下载失败")
            }
        }
    }
}
