/*
 * Binds a child task row: the action button, dimmed to half alpha in unavailable states, the icon,
 * a reward amount styled by scoreType, the title and description as spanned text, and a "show"
 * report for two yuanbao task actions. The title width is capped so it leaves room for the reward
 * text. Button taps go to the caller's block as a "daily_task" action.
 */
package com.torbebex.reader.adapter.task

import android.annotation.SuppressLint
import com.torbebex.basic.BasicResource.dpToPx
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicAnimations
import com.torbebex.basic.BasicResource
import com.torbebex.reader.extensions.loadRoundedImageWithPlaceholders
import com.torbebex.reader.manager.report.ReportManager
import com.mitabex.basic.ext.isEmptyText
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.ext.toIntOrDefault
import com.mitabex.basic.ext.toSpannedOrDefault
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTaskSurpriseChildBinding
import net.ralterio.kit.mob.extension.buildAppExtra
import net.ralterio.kit.mob.extension.screenWidthPx

class TaskSurpriseChildHolder(
    val binding: ItemTaskSurpriseChildBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindChildItem(
        item: TaskCenterItem,
        block: ((String, TaskCenterItem, TaskCenterItem?) -> Unit)?
    ) {
        // Recycled holders may carry a running animation or changed scale/alpha on the button, so
        // these are reset before binding.
        BasicAnimations.cancelAnimation(binding.dateText)
        binding.dateText.scaleX = 1f
        binding.dateText.scaleY = 1f
        binding.dateText.setSafeClickListener {
            onActionClick(block, item, it)
        }

        binding.dateText.alpha = 1f
        binding.dateText.text = item.but.toString()
        // Half alpha marks status 2 or 3, status 0 with no action, and status 0 with a positive
        // nextTime (null counts as 0); any other state keeps alpha 1. Dimming leaves the click
        // listener above in place.
        when {
            item.status == 2 || item.status == 3 -> {
                binding.dateText.alpha = 0.5f
            }

            item.status == 0 && item.action.isEmpty() -> {
                binding.dateText.alpha = 0.5f
            }

            item.status == 0 && (item.nextTime ?: 0) > 0 -> {
                binding.dateText.alpha = 0.5f
            }
        }


        binding.tagImage.loadRoundedImageWithPlaceholders(
            item.icon ?: "", 8, R.drawable.bxj, R.drawable.bxj
        )

        var contentLen = 0f
        // With an empty score the reward block is hidden and contentLen stays 0, so the title may
        // use the full remaining width.
        if (isEmptyText(item.score)) {
            binding.rewardLayout.visibility = View.GONE
        } else {
            val moneyStr: String
            // scoreType 0 shows the raw score at 15.4 sp with one color and icon; any other type
            // shows scoreLabel at 14.4 sp with a second color and icon.
            when (item.scoreType) {
                0 -> {
                    moneyStr = item.score
                    binding.descText.textSize = 15.4f
                    binding.descText.setTextColor(Color.parseColor("#FFFE404F"))
                    binding.iconImage.setImageResource(R.drawable.bxt)
                }

                else -> {
                    moneyStr = item.scoreLabel
                    binding.descText.setTextColor(Color.parseColor("#FF10BB4B"))
                    binding.descText.textSize = 14.4f
                    binding.iconImage.setImageResource(R.drawable.bxs)
                }
            }
            binding.rewardLayout.visibility = View.VISIBLE
            binding.descText.text = moneyStr
            contentLen = binding.descText.paint.measureText(moneyStr)
        }
        val titleText = item.title.toSpannedOrDefault("")
        // The spanned title is measured over its full length with badgeText's paint, so the result
        // matches how it is drawn.
        val titleLen = binding.badgeText.paint.measureText(
            titleText, 0, titleText.length
        )
        binding.badgeText.text = titleText
        binding.nameText.text = item.desc.toSpannedOrDefault("")

        // The reserve here is 196 dp, e.g. 1080 px − 0 px − 588 px (density 3) = 492 px; only a
        // longer title gets a fixed width.
        val avlWidth = (screenWidthPx - contentLen - 196.dpToPx())
        if (titleLen > avlWidth) {
            binding.badgeText.apply {
                val lp =
                    layoutParams as ConstraintLayout.LayoutParams
                lp.width = toIntOrDefault(avlWidth, 0)
                layoutParams = lp
            }
        }
        val ext = buildAppExtra(item.localTaskAppName, item.localTaskPackage)
        // Only these two actions with a non-empty package are reported: install_yuanbao_task as
        // "recruit" and start_yuanbao_task as "activate", each with the app extra JSON and the
        // owner status.
        if ((item.action == "start_yuanbao_task" || item.action == "install_yuanbao_task") &&
            item.localTaskPackage.isNotEmpty()
        ) {

            if (item.action == "install_yuanbao_task") {
                ReportManager.reportTaskEvent("show", "task", "recruit", ext.toJsonOrEmpty(), item.localTaskOwnerStatus)
            } else {
                ReportManager.reportTaskEvent("show", "task", "activate", ext.toJsonOrEmpty(), item.localTaskOwnerStatus)
            }
        }
    }

    private fun onActionClick(
        block: ((String, TaskCenterItem, TaskCenterItem?) -> Unit)?,
        item: TaskCenterItem,
        view: View
    ) {
        // The third argument is always null here; a null block makes the tap a no-op.
        block?.invoke("daily_task", item, null)
    }
}
