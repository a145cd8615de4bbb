/*
 * Binds one reward-task row in a RecyclerView to the feed ad shared through TaskRewardHelperMarge.
 * bind() collapses the row to 1 dp and resets the button state, then loadRewardMedia reads the
 * task config and, if the helper holds a flow media, bindMedia fills the icon, reward, title and
 * name, limits the title width, adds show and click listeners, expands the row to 64 dp and
 * registers its views with the media. The holder reads flowMedia, flowMediaTask, rewardConfig and
 * pendingMessage from the helper, and writes only the task's viewDuration. Show and click events
 * are reported per ad network type (BQT, YLH, GM).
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
import com.mitabex.basic.ext.ifNullOrEmpty
import com.mitabex.basic.ext.isNullOrZero
import com.mitabex.basic.ext.toIntOrDefault
import com.mitabex.basic.ext.toSafeString
import com.mitabex.basic.model.YLHRewardTaskConfig
import com.renrezo.base.utils.YouthLogger
import com.google.gson.JsonObject
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTaskRewardTaskDailyBinding
import com.media.vortex.baiQingTeng.BQTFlowMedia
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask
import com.media.vortex.gromore.GMFlowMedia
import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.media.vortex.youLiangHui.YLHFlowMedia
import net.ralterio.kit.mob.extension.reportFlowAction
import net.ralterio.kit.mob.extension.screenWidthPx

class TaskRewardTaskHolderMarge(
    val binding: ItemTaskRewardTaskDailyBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val logTag = "TaskRewardTaskHolderMarge"

    /**
     * Starts at 15 and is overwritten with the config's trialTime each time a media is bound.
     */
    private var trialTime = 15

    /**
     * Keeps the row at 1 dp until a media is bound, so if the activity, config or media is missing
     * the row stays collapsed.
     */
    private fun collapseMobMediaContainer() {
        val lp = binding.itemLayout.layoutParams
        lp.height = 1.dpToPx()
        binding.itemLayout.layoutParams = lp
    }

    fun bind() {
        collapseMobMediaContainer()
        // If the context does not resolve to a fragment activity, the method returns here and the
        // row stays collapsed.
        val activity = binding.root.context.findFragmentActivity() ?: return
        // Clears any running animation, starts the 0.93 scale animation, and puts scale and alpha
        // back to 1, so a recycled row does not keep values from an earlier bind.
        binding.taskText.clearAnimation()
        BasicAnimations.scaleAnimation(binding.taskText, 0.93f)
        binding.taskText.scaleX = 1F
        binding.taskText.scaleY = 1F
        binding.taskText.alpha = 1F
        loadRewardMedia(activity)
    }

    private fun loadRewardMedia(activity: Activity) {
        val taskRewardConfig = ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigMarge()
        if (taskRewardConfig == null) {
            YouthLogger.warn(logTag, "公共广告任务配置为Null～")
            return
        }
        // The pending-message label is hidden before the media check, so it stays hidden when the
        // helper has no media.
        binding.amountText.visibility = View.INVISIBLE
        if (TaskRewardHelperMarge.flowMedia != null) {
            TaskRewardHelperMarge.flowMedia?.let { bindMedia(activity, it, taskRewardConfig) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMedia(activity: Activity, flowMedia: VortexFlowMedia, taskRewardConfig: YLHRewardTaskConfig) {
        YouthLogger.warn(logTag, "信息流广告ID: ID=${flowMedia.instanceId}")
        // viewDuration is in milliseconds, so a trialTime of 15 gives 15000.
        trialTime = taskRewardConfig.trialTime

        TaskRewardHelperMarge.flowMediaTask?.viewDuration = taskRewardConfig.trialTime * 1000L
        binding.iconImage.loadRoundedImageWithPlaceholders(flowMedia.icon, 8, R.drawable.bxj, R.drawable.bxj)
        var rewardLayoutWidth = 0F
        // The reward label is shown only for a score that is neither null nor zero. Its measured
        // text width feeds the title width limit below; when it is hidden the width stays 0.
        if (!isNullOrZero(TaskRewardHelperMarge.rewardConfig?.score)) {
            val rewardStr = TaskRewardHelperMarge.rewardConfig?.score?.toString() ?: "10"
            binding.descText.text =  rewardStr
            binding.rewardLayout.visibility = View.VISIBLE

            rewardLayoutWidth = binding.descText.paint.measureText(rewardStr)
        } else {
            binding.rewardLayout.visibility = View.GONE
        }

        // Task action codes map to a verb: "1" and "2" share the install text, "6" has its own
        // text, and null or any other code falls back to browse.
        val desc = when (TaskRewardHelperMarge.flowMediaTask?.taskAction) {
            "6" -> "观看短剧"
            "2" -> "安装并体验"
            "1" -> "安装并体验"
            else -> "浏览"
        }

        // Combines verb, trial seconds and app name, or the media title when the app name is null
        // or empty. Example: action "2", trialTime 15 and an empty appName give the install verb,
        // "15秒", then the title.
        val taskDesc = desc + "${taskRewardConfig.trialTime}秒" + (flowMedia.appName.ifNullOrEmpty {
            getMediaTitle(flowMedia)
        })
        var titleDesc = taskDesc
        // For YLH tasks the title instead uses the task's own action prompt (browse if null),
        // followed by the media title or the fixed app label.
        if (TaskRewardHelperMarge.flowMediaTask?.taskFrom == "YLH") {
            titleDesc = (TaskRewardHelperMarge.flowMediaTask?.taskActionPrompt ?: "浏览") + (flowMedia.title
                .ifNullOrEmpty { getAppLabel() })
        }
        binding.dateText.text = titleDesc
        // The full title width is measured before any width limit is applied.
        val required = binding.dateText.paint.measureText(titleDesc)

        // Name text: YLH tasks reuse taskDesc; without an app name the title or description is
        // shown; otherwise it is appName·title, with the description replacing an empty title.
        if (TaskRewardHelperMarge.flowMediaTask?.taskFrom == "YLH") {
            binding.nameText.text = taskDesc
        } else if (flowMedia.appName.isNullOrEmpty()) {
            binding.nameText.text = flowMedia.title.ifNullOrEmpty {
                getFallbackDescription(flowMedia)
            }
        } else {
            binding.nameText.text = flowMedia.appName + "·" + flowMedia.title.ifNullOrEmpty {
                getAppDescription(flowMedia)
            }
        }

        binding.taskText.text = "去完成"


        // Limit the title width so it leaves room for the reward label
        val measuredWidth = screenWidthPx - rewardLayoutWidth - 200.dpToPx()
        // Example: screen 1080 px, reward text 60 px and 200 dp taken as 600 px leave 420 px, so a
        // title measuring 500 px gets its width set to 420 px.
        if (required > measuredWidth) {
            val globalLayoutParams = binding.dateText.layoutParams as ConstraintLayout.LayoutParams
            globalLayoutParams.width = toIntOrDefault(measuredWidth, 0)
            binding.dateText.layoutParams = globalLayoutParams
        }

        YouthLogger.warn(logTag, "信息流广告价格为: eCPM=${flowMedia.ECPM}")

        // Listeners are inserted on every bind, and each one forwards to the show or click handler
        // below.
        flowMedia.insertMediaShowListener {
            onMediaShow(flowMedia)
        }
        flowMedia.insertMediaClickListener {
            onMediaClick(flowMedia)
        }
        // The row is expanded before its views are registered with the media.
        expandMobMediaContainer()
        flowMedia.registerMaterialInteraction(binding.container, null, binding.taskText, arrayListOf(binding.taskText))
        TaskRewardHelperMarge.insertTaskListener(activity)
        // Shows the helper's pending message, if any. The delayed hide below is posted on every
        // bind, whether or not a message was shown.
        if (TaskRewardHelperMarge.pendingMessage.isNotEmpty()) {
            binding.amountText.text = TaskRewardHelperMarge.pendingMessage
            binding.amountText.visibility = View.VISIBLE
        } else {
            binding.amountText.visibility = View.INVISIBLE
        }
        // Hide the pending message after five seconds
        postDelayedRunnable(5000) {
            binding.amountText.visibility = View.INVISIBLE
        }
        when {
            // Sends a "show" event keyed by ad network when the row is bound; media of any other
            // type send nothing here.
            flowMedia.loadMediaInstance() is BQTFlowMedia -> {
                ReportManager.reportEventCollect("bqtTask", JsonObject().apply {
                    addProperty("scene", "task")
                    addProperty("action", "show")
                }.toSafeString())
            }
            flowMedia.loadMediaInstance() is YLHFlowMedia -> {
                ReportManager.reportEventCollect("ylhTask" ,JsonObject().apply {
                    addProperty("scene", "task")
                    addProperty("action", "show")
                }.toSafeString())
            }
            flowMedia.loadMediaInstance() is GMFlowMedia -> {
                ReportManager.reportEventCollect("csjTask", JsonObject().apply {
                    addProperty("scene", "task")
                    addProperty("action", "show")
                }.toSafeString())
            }
        }
    }

    /**
     * Restores the row to its 64 dp height once a media is bound.
     */
    private fun expandMobMediaContainer() {
        val lp = binding.itemLayout.layoutParams
        lp.height = 64.dpToPx()
        binding.itemLayout.layoutParams = lp
    }

    private fun getMediaTitle(media: VortexFlowMedia): String {
        return media.title
    }

    /**
     * Fixed label used in the YLH title when the media title is null or empty.
     */
    private fun getAppLabel(): String {
        return "应用"
    }

    private fun getAppDescription(media: VortexFlowMedia): String {
        return media.description
    }

    private fun getFallbackDescription(media: VortexFlowMedia): String {
        return media.description
    }

    /**
     * Runs from the media's show listener and records the flow action only for the three known
     * network types.
     */
    private fun onMediaShow(media: VortexFlowMedia) {
        if (media.loadMediaInstance() is BQTFlowMedia) {
            media.reportFlowAction("show", "task")
        } else if (media.loadMediaInstance() is YLHFlowMedia) {
            media.reportFlowAction("show", "task")
        } else if (media.loadMediaInstance() is GMFlowMedia) {
            media.reportFlowAction("show", "task")
        }
    }

    /**
     * Notifies the helper first, then sends the per-network "click" event, then records the click
     * flow action. Unknown media types only reach the helper call.
     */
    private fun onMediaClick(media: VortexFlowMedia) {
        TaskRewardHelperMarge.onRewardClick()
        if (media.loadMediaInstance() is BQTFlowMedia) {
            ReportManager.reportEventCollect("bqtTask", JsonObject().apply {
                addProperty("scene", "task")
                addProperty("action", "click")
            }.toSafeString())
        } else if (media.loadMediaInstance() is YLHFlowMedia) {
            ReportManager.reportEventCollect("ylhTask", JsonObject().apply {
                addProperty("scene", "task")
                addProperty("action", "click")
            }.toSafeString())
        } else if (media.loadMediaInstance() is GMFlowMedia) {
            ReportManager.reportEventCollect("csjTask", JsonObject().apply {
                addProperty("scene", "task")
                addProperty("action", "click")
            }.toSafeString())
        }
        if (media.loadMediaInstance() is BQTFlowMedia) {
            media.reportFlowAction("click", "task")
        } else if (media.loadMediaInstance() is YLHFlowMedia) {
            media.reportFlowAction("click", "task")
        } else if (media.loadMediaInstance() is GMFlowMedia) {
            media.reportFlowAction("click", "task")
        }
    }

}
