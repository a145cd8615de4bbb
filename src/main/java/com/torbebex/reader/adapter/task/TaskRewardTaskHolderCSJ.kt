/*
 * Fills a RecyclerView reward-task row with the feed media held by the TaskRewardHelperCSJ
 * singleton, using the CSJ task config from ModuleMediaConfigHelper. onBind collapses the row to
 * 1dp and resets the action button, then bindTaskReward checks for a config and the helper's
 * flowMedia. Only with both does bindMedia populate the views, hook show and click reporting, and
 * expand the row to 64dp. The helper's mediaTask, rewardConfig and tipMessage are shared state
 * read during binding, and a click turns on the helper's alternate config.
 */
package com.torbebex.reader.adapter.task

import android.annotation.SuppressLint
import com.torbebex.basic.BasicResource.dpToPx
import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicAnimations
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.extensions.loadRoundedImageWithPlaceholders
import com.torbebex.reader.manager.report.ReportManager
import com.mitabex.basic.ext.findFragmentActivity
import com.mitabex.basic.ext.isNullOrZero
import com.mitabex.basic.ext.toIntOrDefault
import com.mitabex.basic.ext.ifNullOrEmpty
import com.mitabex.basic.ext.toSafeString
import com.mitabex.basic.model.YLHRewardTaskConfig
import com.renrezo.base.utils.YouthLogger
import com.google.gson.JsonObject
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTaskRewardTaskDailyBinding
import com.media.vortex.hub.type.flow.VortexFlowMedia
import net.ralterio.kit.mob.extension.screenWidthPx
import net.ralterio.kit.mob.extension.reportFlowAction

class TaskRewardTaskHolderCSJ(val binding: ItemTaskRewardTaskDailyBinding) : RecyclerView.ViewHolder(binding.root) {
    private val tag = "TaskRewardTaskHolderCSJ"
    private var trialTime = 15

    /**
     * A 1dp height rather than zero keeps the row present but visually hidden until bindMedia
     * expands it.
     */
    private fun collapseMobContainer() {
        val layoutParams = binding.itemLayout.layoutParams
        layoutParams.height = 1.dpToPx()
        binding.itemLayout.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    private fun bindMedia(activity: Activity, media: VortexFlowMedia, config: YLHRewardTaskConfig) {
        YouthLogger.info(tag, "信息流广告ID: ID=${media.instanceId}")
        trialTime = config.trialTime
        val helper = TaskRewardHelperCSJ
        val mediaTask = helper.mediaTask
        if (mediaTask != null) {
            // The trial time is stored in seconds but the task takes milliseconds; for example, 20
            // becomes 20000.
            mediaTask.viewDuration = config.trialTime * 1000L
        }
        binding.iconImage.loadRoundedImageWithPlaceholders(media.icon, 8, R.drawable.bxj, R.drawable.bxj)
        var offset = 0f
        // When the score is null or zero, the reward badge is GONE and offset stays 0, so the
        // duration label gets the full width budget.
        if (!isNullOrZero(helper.rewardConfig?.score)) {
            val text = "${helper.rewardConfig?.score ?: 10}"
            offset = binding.descText.paint.measureText(text)
            binding.descText.apply {
                setText(text)
            }
            binding.rewardLayout.visibility = View.VISIBLE
        } else {
            binding.rewardLayout.visibility = View.GONE
        }
        // Both "1" and "2" produce the same install label, "6" its own label, and anything else,
        // or a missing mediaTask, the default label.
        val functionDesc = when (helper.mediaTask?.taskAction) {
            "1" -> {
                "安装并体验"
            }
            "2" -> {
                "安装并体验"
            }
            "6" -> {
                "观看短剧"
            }
            else -> {
                "浏览"
            }
        }
        // The label is the action text followed by the trial seconds and a unit suffix.
        val dateText = "$functionDesc${config.trialTime}秒"
        val dateWidth = binding.dateText.paint.measureText(dateText)
        binding.dateText.setText(dateText)
        // An empty title falls back to the description; a non-empty appName is prefixed with a
        // middle dot.
        if (media.appName.isNullOrEmpty()) {
            binding.nameText.text = media.title.ifNullOrEmpty {
                media.description
            }
        } else {
            binding.nameText.text = "${media.appName}·${media.title.ifNullOrEmpty {
                media.description
            }}"
        }
        binding.taskText.text = "去完成"
        // The space left after the badge and 200dp of fixed parts; for example, 1080px − 30 −
        // 600px (density 3) = 450px, and only a wider label is clamped to that.
        val contentWidth = screenWidthPx - offset - 200.dpToPx()
        if (dateWidth > contentWidth) {
            val layoutParams = binding.dateText.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = toIntOrDefault(contentWidth, 0)
            binding.dateText.layoutParams = layoutParams
        }
        YouthLogger.info(tag, "信息流广告价格为: eCPM=${media.ECPM}")
        media.insertMediaShowListener {
            onMediaShow(media)
        }
        media.insertMediaClickListener {
            onMediaClick(media)
        }
        // The row grows only after every view is filled, so missing data never shows a half-bound
        // 64dp row.
        expandMobContainer()
        media.registerMaterialInteraction(binding.container,null,binding.taskText,arrayListOf(binding.taskText))
        helper.insertTaskListener(activity)
        // The tip shows only when the helper carries a message; otherwise it stays INVISIBLE and
        // holds its space.
        if (helper.tipMessage.isNotEmpty()) {
            binding.amountText.setText(helper.tipMessage)
            binding.amountText.visibility = View.VISIBLE
        } else {
            binding.amountText.visibility = View.INVISIBLE
        }
        // hide the tip again after five seconds
        postDelayedRunnable(5 * 1000L) {
            hideHintView(this@TaskRewardTaskHolderCSJ)
        }
        ReportManager.reportEventCollect("csjTask", JsonObject().also {
            it.addProperty("scene", "task")
            it.addProperty("action", "show")
        }.toSafeString())
    }

    private fun onMediaShow(bqtMedia: VortexFlowMedia) {
        bqtMedia.reportFlowAction("show", "task")
    }

    private fun onMediaClick(bqtMedia: VortexFlowMedia) {
        // Switches the shared helper to its alternate config before reporting the click event and
        // the flow action.
        TaskRewardHelperCSJ.enableAltConfig()
        ReportManager.reportEventCollect("csjTask", JsonObject().also {
            it.addProperty("scene", "task")
            it.addProperty("action", "click")
        }.toSafeString())
        bqtMedia.reportFlowAction("click", "task")
    }

    /**
     * Called from the five-second runnable, so it hides the tip on whatever this holder's view
     * currently shows.
     */
    private fun hideHintView(holder: TaskRewardTaskHolderCSJ) {
        holder.binding.amountText.visibility = View.INVISIBLE
    }

    /**
     * Without a config, or without flowMedia, nothing is bound and the 1dp collapse from onBind
     * stays in effect.
     */
    private fun bindTaskReward(activity: Activity) {
        val config = ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigCSJ()
        if (config == null) {
            YouthLogger.info(tag, "穿山甲广告任务配置为Null～")
        } else {
            binding.amountText.visibility = View.INVISIBLE
            val helper = TaskRewardHelperCSJ
            if (helper.flowMedia != null) {
                val bqtMedia = helper.flowMedia
                if (bqtMedia != null) {
                    bindMedia(activity, bqtMedia, config)
                }
            }
        }
    }

    private fun expandMobContainer() {
        val layoutParams = binding.itemLayout.layoutParams
        layoutParams.height = 64.dpToPx()
        binding.itemLayout.layoutParams = layoutParams
    }

    fun onBind() {
        // The collapse runs before the early return, so a row whose context has no
        // FragmentActivity stays hidden.
        collapseMobContainer()
        val activity = binding.root.context.findFragmentActivity() ?: return
        // Resets any earlier animation and restores scale and alpha to 1 after starting the pulse,
        // so reused views begin from a consistent state.
        binding.taskText.clearAnimation()
        BasicAnimations.scaleAnimation(binding.taskText, 0.93f)
        binding.taskText.scaleX = 1f
        binding.taskText.scaleY = 1f
        binding.taskText.alpha = 1f
        bindTaskReward(activity)
    }
}
