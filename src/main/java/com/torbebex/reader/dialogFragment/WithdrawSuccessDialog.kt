/*
 * Dialog fragment shown after a withdrawal that picks one of three modes from the stored
 * WithdrawResponse and routes its main button by that mode. Callers set selectedAmount and the
 * response before the view is created, because onViewCreated reads them once to fill the text and
 * choose the mode. When firstStatus is true the mode is "Remind". Otherwise a non-empty
 * mixedPositionId gives "RewardVideo" and anything else gives "Normal". A finished reward video
 * moves the dialog to "Normal".
 */
package com.torbebex.reader.dialogFragment

import android.annotation.SuppressLint
import com.torbebex.basic.BasicResource.dpToPx
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.torbebex.basic.BasicResource
import com.torbebex.reader.base.BaseDialogFragment
import com.calmeno.novel.manager.NavHelper
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.WithdrawResponse
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrNull
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.DialogWithdrawSuccessBinding
import net.ralterio.kit.app.core.sensors.bean.base.SensorElementClickParam
import net.ralterio.kit.app.core.sensors.bean.base.SensorPopWindowParam
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

class WithdrawSuccessDialog : BaseDialogFragment() {

    /**
     * Both close targets call this with "Close" and a null extra, and the dialog does not dismiss
     * itself there, so the callback owner must close it.
     */
    var resultCallback: ((action: String, extra: YouthMediaExtra?) -> Unit)? = null
    private var binding: DialogWithdrawSuccessBinding? = null

    /**
     * Sent as "1" or "0" in the click tracking event.
     */
    @Volatile
    private var clickFlag = false
    /**
     * Copied into firstBarlowText once in onViewCreated, so it must be set before the view exists.
     */
    var selectedAmount: String = ""
    private var withdrawResponse: WithdrawResponse? = null
    /**
     * Decides the main button's action. It is reassigned in onViewCreated and again after a reward
     * video.
     */
    private var dialogMode: String = "Normal"

    /**
     * A null response, which is also the case if this is never called, makes onViewCreated take
     * the non-Remind path and end in "Normal".
     */
    fun setWithdrawResponseValue(withdrawResponse: WithdrawResponse) {
        this.withdrawResponse = withdrawResponse
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.an)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogWithdrawSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        makeFullScreen()
        super.onResume()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorPopWindowParam(
            null, "withdraw_state_pop", "提现状态弹窗", ""
        ).track()

        binding?.icon?.setSafeClickListener {
            resultCallback?.invoke("Close", null)
        }

        binding?.sixthText?.setSafeClickListener {
            resultCallback?.invoke("Close", null)
        }

        binding?.firstBarlowText?.text = selectedAmount

        // takeIf gives null both when the response is null and when firstStatus is false, so run
        // covers both cases. For example, firstStatus false with a mixedPositionId of "abc" gives
        // "RewardVideo".
        withdrawResponse?.takeIf { it.firstStatus }?.let {
            binding?.image?.visibility = View.GONE
            binding?.secondLayout?.visibility = View.VISIBLE
            binding?.secondText?.text = it.dialogPrompt?.title
            binding?.thirdText?.text = it.dialogPrompt?.content
            dialogMode = "Remind"
            binding?.fourthText?.text = "继续赚钱"
        } ?: run {
            binding?.image?.visibility = View.VISIBLE
            binding?.secondLayout?.visibility = View.GONE
            val extra = withdrawResponse?.youthMediaConfig
            if (null != extra && extra.mixedPositionId.isNotEmpty()) {
                dialogMode = "RewardVideo"
                binding?.image?.setImageResource(R.drawable.abx)
                binding?.image?.visibility = View.VISIBLE
                binding?.fourthText?.text = "看视频加速 秒到账"
            } else {
                dialogMode = "Normal"
                binding?.image?.visibility = View.GONE
                binding?.fourthText?.text = "做任务赚更多"
                // In "Normal" mode thirdLayout is collapsed to a height of 1dp.
                binding?.thirdLayout?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 1.0.dpToPx()
                }
            }
        }

        binding?.fourthText?.setSafeClickListener {
            handleDialogAction()
        }
    }

    private fun handleDialogAction() {
        SensorElementClickParam(
            "withdraw_state_pop",
            "withdraw_state_click",
            binding?.fourthText?.text.toString(),
            (if (clickFlag) 1 else 0).toString()
        ).track()
        // "Remind" only dismisses, and "RewardVideo" keeps the dialog open to play media. Any
        // other mode dismisses, opens the second home tab and finishes the host activity.
        if (dialogMode == "Remind") {
            dismissSafely()
        } else if (dialogMode == "RewardVideo") {
            showRewardVideo()
        } else {
            dismissSafely()
            NavHelper.openHomeTabSecond(requireContext())
            activity?.finish()
        }
    }

    private fun showRewardVideo() {
        // An empty scene id is passed when youthMediaConfig or its mediaSceneId is null.
        showMixedMedia(
            requireActivity(),
            true,
            withdrawResponse?.youthMediaConfig?.mediaSceneId ?: ""
        ) { status, extra ->
            if (status) {
                // Only a successful play sends the speed-up request, with the media extra
                // serialized to JSON, and no result handler is attached.
                ApiService.requestService.withdrawSpeed(
                    withdrawResponse?.order_id,
                    extra.toJsonOrNull()
                ).subscribe()
            }
            // This runs whether or not the play succeeded, so the next tap follows the "Normal"
            // branch instead of showing the video again.
            dialogMode = "Normal"
            binding?.image?.setImageResource(R.drawable.aby)
            binding?.fourthText?.text = "做任务赚更多"
        }
    }
}
