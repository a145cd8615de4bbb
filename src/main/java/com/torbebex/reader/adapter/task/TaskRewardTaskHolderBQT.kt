/*
 * Binds one reward-task row in a RecyclerView from the TaskRewardHelperBQT singleton and a config
 * from ModuleMediaConfigHelper. onBind first shrinks the row to 1dp and resets the action button.
 * bindTaskReward then looks up the config and the helper's currentMedia, and bindMedia runs only
 * when both are non-null. bindMedia fills the icon, reward, duration and title views, attaches
 * show and click listeners, and grows the row to 64dp. The helper's currentTask, rewardConfig and
 * tipMessage are read here, and a click switches the helper into download mode.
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

class TaskRewardTaskHolderBQT(val binding: ItemTaskRewardTaskDailyBinding) : RecyclerView.ViewHolder(binding.root) {
    private val tag = "TaskRewardTaskHolderBQT"
    private var trialTime = 15

    /**
     * A 1dp height keeps the row in the layout but effectively hidden until a media item is bound.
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
        val helper = TaskRewardHelperBQT
        val mediaTask = helper.currentTask
        if (mediaTask != null) {
            // Converts configured seconds to milliseconds on the shared task; for example, a
            // trialTime of 15 gives a viewDuration of 15000.
            mediaTask.viewDuration = config.trialTime * 1000L
        }
        binding.iconImage.loadRoundedImageWithPlaceholders(media.icon, 8, R.drawable.bxj, R.drawable.bxj)
        var offset = 0f
        // The score text's measured width is kept in offset so the duration label's width budget
        // below shrinks by the badge's space; without a score the badge is removed and offset
        // stays 0.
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
        // Actions "1" and "2" share one label and "6" has its own; any other value, including a
        // null task, gets the default label.
        val functionDesc = when (helper.currentTask?.taskAction) {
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
        val dateText = "$functionDesc${config.trialTime}秒"
        val dateWidth = binding.dateText.paint.measureText(dateText)
        binding.dateText.setText(dateText)
        // With an appName the row reads "appName·title", otherwise just the title; in both cases
        // an empty title is replaced by the description.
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
        // Caps the duration label's width; for example, a 1080px screen, an offset of 40 and 200dp
        // at density 3 (600px) leave 440px, so a 500px label is narrowed to 440.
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
        // Expanding only here means rows whose config or media is missing stay at 1dp.
        expandMobContainer()
        media.registerMaterialInteraction(binding.container,null,binding.taskText,arrayListOf(binding.taskText))
        helper.insertTaskListener(activity)
        // An empty tipMessage uses INVISIBLE rather than GONE, so the tip keeps its space.
        if (helper.tipMessage.isNotEmpty()) {
            binding.amountText.setText(helper.tipMessage)
            binding.amountText.visibility = View.VISIBLE
        } else {
            binding.amountText.visibility = View.INVISIBLE
        }
        // hide the tip again after five seconds
        postDelayedRunnable(5 * 1000L) {
            hideHintView(this@TaskRewardTaskHolderBQT)
        }
        ReportManager.reportEventCollect("bqtTask", JsonObject().also {
            it.addProperty("scene", "task")
            it.addProperty("action", "show")
        }.toSafeString())
    }

    private fun onMediaShow(bqtMedia: VortexFlowMedia) {
        bqtMedia.reportFlowAction("show", "task")
    }

    private fun onMediaClick(bqtMedia: VortexFlowMedia) {
        // Flips the shared helper into download mode first, then sends the click to both reporting
        // paths.
        TaskRewardHelperBQT.enableDownloadMode()
        ReportManager.reportEventCollect("bqtTask", JsonObject().also {
            it.addProperty("scene", "task")
            it.addProperty("action", "click")
        }.toSafeString())
        bqtMedia.reportFlowAction("click", "task")
    }

    /**
     * The delayed runnable goes through this, so it hides the tip on this holder's view five
     * seconds later, even if the row was rebound meanwhile.
     */
    private fun hideHintView(holder: TaskRewardTaskHolderBQT) {
        holder.binding.amountText.visibility = View.INVISIBLE
    }

    /**
     * A null config only logs, and the row stays collapsed.
     */
    private fun bindTaskReward(activity: Activity) {
        val config = ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigBQT()
        if (config == null) {
            YouthLogger.info(tag, "百青藤广告任务配置为Null～")
        } else {
            binding.amountText.visibility = View.INVISIBLE
            val helper = TaskRewardHelperBQT
            if (helper.currentMedia != null) {
                val bqtMedia = helper.currentMedia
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
        // Collapsing happens before the activity lookup, so a context without a FragmentActivity
        // leaves the row collapsed and unbound.
        collapseMobContainer()
        val activity = binding.root.context.findFragmentActivity() ?: return
        // Clears any running animation and starts the scale pulse, then resets scale and alpha to
        // 1 so a recycled view starts from full size and opacity.
        binding.taskText.clearAnimation()
        BasicAnimations.scaleAnimation(binding.taskText, 0.93f)
        binding.taskText.scaleX = 1f
        binding.taskText.scaleY = 1f
        binding.taskText.alpha = 1f
        bindTaskReward(activity)
    }
}
