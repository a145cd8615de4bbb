/*
 * Shows a full-screen, animated dialog that invites the user to try a task for trialTime seconds
 * to earn taskCenterItem.score. Tapping the pulsing action text runs the caller's clickCallback
 * and reports "click", but the dialog stays open. Only the close icon dismisses it. Each show and
 * each click is sent to ReportManager as a "dialog"/"activate" task event. The event carries the
 * task's app name and package as a JSON extra, plus its owner status.
 */
package com.calmeno.novel.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.torbebex.basic.BasicAnimations
import com.torbebex.reader.extensions.loadCircleImage
import com.torbebex.reader.manager.report.ReportManager
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrilio.ninenine.R
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogMaterialTrialBinding
import net.ralterio.kit.mob.extension.buildAppExtra

/**
 * 体验领取弹窗
 **/
class MaterialTrialDialog(
            activity: Activity,
            val taskCenterItem: TaskCenterItem,
            val clickCallback: (() -> Unit)?
    ) : BaseDialog(activity) {

    private val binding by lazy { DialogMaterialTrialBinding.inflate(layoutInflater) }
    
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        window?.setWindowAnimations(R.style.DialogAnimation)
        // orEmpty stops a null title from being written into the text as "null".
        binding.firstText.text = taskCenterItem.title.orEmpty() + "给您发了一个红包"
        binding.firstIcon.loadCircleImage(taskCenterItem.icon)
        binding.secondText.text = taskCenterItem.score
        binding.secondIcon.setSafeClickListener { onCloseClicked(it) }
        binding.thirdText.text = "去体验" + taskCenterItem.trialTime + "秒领奖励"
        // Scales the action text with the factor and timing passed here, so the button draws the
        // eye.
        BasicAnimations.scaleAnimation(binding.thirdText, 1.08f, 1500)
        binding.thirdText.setSafeClickListener { onActionClicked(it) }
        // This runs in onCreate, so each time the dialog is created it reports one "show".
        reportAction("show")
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    private fun onActionClicked(view: View) {
        // The callback runs before the click is reported. The dialog is left showing, so the
        // caller decides whether to dismiss it.
        this.clickCallback?.invoke()
        reportAction("click")
    }

    fun reportAction(action: String) {
        // The extra is built from the task's local app name and package. It is serialized with
        // toJsonOrEmpty before it is reported.
        val extra = buildAppExtra(taskCenterItem.localTaskAppName, taskCenterItem.localTaskPackage)
        ReportManager
                .reportTaskEvent(action, "dialog", "activate", extra.toJsonOrEmpty(),
                        taskCenterItem.localTaskOwnerStatus)
    }

    companion object {
        fun create(activity: Activity?,
                   taskCenterItem: TaskCenterItem,
                   clickCallback: (() -> Unit)?
        ): MaterialTrialDialog? {
            // Returns null when there is no activity, so nothing is built or reported.
            activity ?: return null
            return MaterialTrialDialog(activity, taskCenterItem, clickCallback)
        }
    }
}
