/*
 * Shows one task-center row built from a native flow media object that TaskRewardHelperYLH holds,
 * and hides the row when there is nothing to show. bindTask first shrinks the row to 1 dp and
 * resets the button's animation. loadAndShowMedia then needs both the task config and the cached
 * media; only when both exist does bindMediaTask fill the views, register the show/click
 * callbacks, expand the row to 64 dp and report a "show" event. Reward score, action prompt, task
 * action and status prompt are read from TaskRewardHelperYLH's shared state rather than passed in,
 * so that state must be set before binding.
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
import com.media.vortex.hub.type.flow.VortexFlowMedia
import net.ralterio.kit.mob.extension.reportFlowAction
import net.ralterio.kit.mob.extension.screenWidthPx

class TaskRewardTaskHolderYLH(
    val binding: ItemTaskRewardTaskDailyBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val tag = "TaskRewardTaskHolderYLH"
    /**
     * Trial duration in seconds from the last bound config; it is 15 until a bind overwrites it.
     */
    private var trialTime = 15

    fun bindTask() {
        // Collapsing comes first, so the row stays 1 dp tall on every early return below and grows
        // only once the media is bound.
        collapseMobMediaContainer()
        val context = binding.root.context
        val fragmentActivity = context.findFragmentActivity() ?: return
        // Holders are recycled, so a running animation could leave taskText scaled or faded; scale
        // and alpha are forced back to 1.
        binding.taskText.clearAnimation()
        BasicAnimations.cancelAnimation(binding.taskText)
        binding.taskText.scaleX = 1f
        binding.taskText.scaleY = 1f
        binding.taskText.alpha = 1f
        loadAndShowMedia(fragmentActivity)
    }

    private fun collapseMobMediaContainer() {
        binding.itemLayout.apply {
            val lp = layoutParams
            lp.height = 1.dpToPx()
            layoutParams = lp
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMediaTask(
        activity: Activity,
        media: VortexFlowMedia,
        taskConfig: YLHRewardTaskConfig
    ) {
        YouthLogger.debug(tag, "信息流广告ID: ID=${media.instanceId}")
        trialTime = taskConfig.trialTime
        // The config holds seconds and viewDuration takes milliseconds, e.g. trialTime 15 gives
        // 15000; nothing is set when flowMediaTask is null.
        TaskRewardHelperYLH.flowMediaTask?.viewDuration = taskConfig.trialTime * 1000L

        binding.iconImage.loadRoundedImageWithPlaceholders(
            media.icon, 8, R.drawable.bxj, R.drawable.bxj
        )

        var contentLen = 0f
        // The reward block appears only for a non-null, non-zero score; its measured text width
        // feeds the title width limit below.
        if (!isNullOrZero(TaskRewardHelperYLH.rewardConfig?.score)) {
            val moneyStr = (TaskRewardHelperYLH.rewardConfig?.score ?: 10).toString()
            binding.descText.text = moneyStr
            binding.rewardLayout.visibility = View.VISIBLE
            contentLen = binding.descText.paint.measureText(moneyStr)
        } else {
            binding.rewardLayout.visibility = View.GONE
        }

        val prompt = TaskRewardHelperYLH.flowMediaTask
            ?.taskActionPrompt ?: "浏览"

        val titleText = (prompt + media.title.ifNullOrEmpty { "应用" }).toString()
        val titleLen = binding.dateText.paint.measureText(titleText)

        binding.dateText.text = titleText
        // Task actions "1" and "2" share the install text, "6" uses the short-drama text and
        // anything else, including null, uses the browse text; then come the trial seconds and the
        // app name, or the media title when the name is empty, e.g. action "6" with 20 gives
        // "观看短剧20秒" plus the name.
        val buttonText = when(TaskRewardHelperYLH.flowMediaTask?.taskAction) {
            "1" -> "安装并体验"
            "2" -> "安装并体验"
            "6" -> "观看短剧"
            else -> "浏览"
        } + taskConfig.trialTime + "秒" + media.appName.ifNullOrEmpty {
            media.title
        }

        binding.nameText.text = buttonText
        binding.taskText.setText("去完成")


        // The title may use the screen width minus the reward text and 200 dp, e.g. 1080 px − 60
        // px − 600 px (at density 3) = 420 px; a 500 px title is then fixed at 420 px. The width
        // is only ever narrowed here.
        val avlWidth = (screenWidthPx - contentLen - 200.dpToPx())
        if (titleLen > avlWidth) {
            binding.dateText.apply {
                val lp =
                    layoutParams as ConstraintLayout.LayoutParams
                lp.width = toIntOrDefault(avlWidth, 0)
                layoutParams = lp
            }
        }
        YouthLogger.debug(tag, "信息流广告价格为: eCPM=${media.ECPM}")

        // Show and click callbacks from the media go to onMediaShown and onMediaClicked for
        // reporting.
        media.insertMediaShowListener { this.onMediaShown(media) }
        media.insertMediaClickListener { this.onMediaClicked(media) }

        expandMobMediaContainer()
        binding.run {
            // The whole container is registered, with taskText in the list of clickable views.
            media.registerMaterialInteraction(
                container,
                null,
                taskText,
                arrayListOf(taskText)
            )
        }

        TaskRewardHelperYLH.insertTaskListener(activity)

        // INVISIBLE rather than GONE keeps the prompt's space, so the layout does not shift when
        // it appears or is hidden five seconds later.
        if (TaskRewardHelperYLH.statusPrompt.isNotEmpty()) {
            binding.amountText.text = TaskRewardHelperYLH.statusPrompt
            binding.amountText.visibility = View.VISIBLE
        } else {
            binding.amountText.visibility = View.INVISIBLE
        }

        // Hide the status prompt again after a few seconds
        postDelayedRunnable(5000L) { hideActionHint() }

        ReportManager.reportEventCollect("ylhTask", JsonObject().apply {
            addProperty("scene", "task")
            addProperty("action", "show")
        }.toSafeString())
    }

    private fun onMediaShown(media: VortexFlowMedia) {
        media.reportFlowAction("show", "task")
    }

    private fun onMediaClicked(media: VortexFlowMedia) {
        // The play start is recorded in the helper before both the event-collect report and the
        // media's own click report go out.
        TaskRewardHelperYLH.markPlayStarted()
        ReportManager.reportEventCollect("ylhTask", JsonObject().apply {
            addProperty("scene", "task")
            addProperty("action", "click")
        }.toSafeString())
        media.reportFlowAction("click", "task")
    }

    private fun hideActionHint() {
        binding.amountText.visibility = View.INVISIBLE
    }

    private fun loadAndShowMedia(activity: Activity) {
        // Without a config the row stays collapsed and only a debug log is written.
        val taskConfig = ModuleMediaConfigHelper
            .getTaskCenterRewardTaskConfigYLH() ?: run {
            YouthLogger.debug(tag, "优量汇广告任务配置为Null～")
            return
        }
        binding.amountText.visibility = View.INVISIBLE

        // The prompt is hidden before the media check, so a row with no media also shows no stale
        // prompt.
        val media = TaskRewardHelperYLH.flowMedia ?: return
        bindMediaTask(activity, media, taskConfig)
    }

    private fun expandMobMediaContainer() {
        binding.itemLayout.apply {
            val lp = layoutParams
            lp.height = 64.dpToPx()
            layoutParams = lp
        }
    }
}
