/*
 * Shows one TaskCenterItem as a RecyclerView row and later updates the row's action button while a
 * download runs. bind first resets the button's animation, scale and alpha, because holders are
 * reused. It then applies the status, reward and package rules, and each click passes the bound
 * item to the caller's callback. updateDownloadState changes only the progress bar, and a later
 * bind overwrites the progress and text it set.
 */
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
    /**
     * The view argument is ignored, and a null callback makes the click do nothing.
     */
    private fun dispatchClick(function: ((TaskCenterItem) -> Unit)?, item: TaskCenterItem, v: View?) {
        function?.invoke(item)
    }

    @SuppressLint("SetTextI18n")
    fun bind(taskCenterItem: TaskCenterItem, function: ((TaskCenterItem) -> Unit)?) {
        // A recycled holder may still show another item's animation, scale or dimming, so these
        // are reset before any rule sets them again.
        BasicAnimations.cancelAnimation(binding.progressBar)
        binding.progressBar.scaleX = 1.0f
        binding.progressBar.scaleY = 1.0f
        binding.progressBar.setSafeClickListener { v -> dispatchClick(function, taskCenterItem, v) }
        binding.progressBar.alpha = 1.0f
        val status = taskCenterItem.status
        // True only for status 0 with an empty action.
        val canSign = taskCenterItem.status == 0 && taskCenterItem.action.isEmpty()
        // Dim the action button for tasks that cannot be acted on right now
        if (status == 2) {
            binding.progressBar.alpha = 0.5f
        } else if (status == 3) {
            binding.progressBar.alpha = 0.5f
        } else if (canSign) {
            binding.progressBar.alpha = 0.5f
        } else if (status == 0 && (taskCenterItem.nextTime ?: 0) > 0) {
            binding.progressBar.alpha = 0.5f
        }
        if (!taskCenterItem.icon.isNullOrEmpty()) {
            binding.iconImage.loadRoundedCornersInt(taskCenterItem.icon, 8)
        }
        if (isEmptyText(taskCenterItem.score)) {
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            // Any non-zero scoreType picks the first unit label, and only 0 picks the second.
            if (taskCenterItem.scoreType != 0) {
            binding.extraText.text = "元"
            } else {
            binding.extraText.text = "金币"
        }
            // For example, a score of "50" shows as "+50".
            binding.valueText.text = "+${taskCenterItem.score}"

        }
        binding.titleText.text = taskCenterItem.title.toSpannedOrDefault("")
        binding.subtitleText.text = taskCenterItem.desc.toSpannedOrDefault("")
        // descText gets desc here, but the package branch below replaces it when a package is set.
        binding.descText.text = taskCenterItem.desc.toSpannedOrDefault("")
        val localTaskPackage = taskCenterItem.localTaskPackage
        
        // An empty package dims the button and turns off clicks, whatever the status rules above
        // chose.
        if (localTaskPackage.isEmpty()) {
            binding.progressBar.alpha = 0.5f
            binding.progressBar.isClickable = false
        } else {
            binding.progressBar.isClickable = true
            // Both branches set the progress to 100, and only the label and description depend on
            // whether the package is installed.
            val isInstalled = BasePackageHelper.isPackageInstalled(localTaskPackage)
            if (isInstalled) {
                binding.progressBar.setProgress(100)
                binding.progressBar.actionText = "去体验"
                binding.descText.text = "安装完成！继续体验${taskCenterItem.trialTime}秒得奖励"
            } else {
                binding.progressBar.setProgress(100)
                binding.progressBar.actionText = "去安装"
                binding.descText.text = "安装并体验${taskCenterItem.trialTime}秒得微信打款"
            }
        }
        if (taskCenterItem.scoreTip.isNotEmpty()) {
            binding.labelText.text = taskCenterItem.scoreTip
            binding.labelText.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the label's space in the layout, so the row keeps its shape.
            binding.labelText.visibility = View.INVISIBLE
        }

    }

    fun updateDownloadState(downloadState: Int, progress: Int) {
        // States 0 and 1 set actionText directly, while 2 to 4 go through updateActionText. State
        // 3 leaves the progress as it is, and any state not listed changes nothing.
        when (downloadState) {
            0 -> {
                binding.progressBar.setProgress(0)
                binding.progressBar.actionText = "下载中"
            }
            1 -> {
                binding.progressBar.setProgress(progress)
                binding.progressBar.actionText = "下载中"
            }
            3 -> {
                binding.progressBar.updateActionText("已暂停")
            }
            2 -> {
                binding.progressBar.setProgress(100)
                binding.progressBar.updateActionText("去安装")
            }
            4 -> {
                binding.progressBar.setProgress(0)
                binding.progressBar.updateActionText("下载失败")
            }
        }
    }
}
