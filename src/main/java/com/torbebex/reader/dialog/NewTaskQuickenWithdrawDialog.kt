/*
 * Fills the dialog from the server's VideoAd: the message, the red-packet amount held and still
 * needed, the score ticker, the multiple line and the avatar. The close image dismisses it. The
 * watch button loads the scene's mixed reward ad through ReaderMediaLoaderHelper; only a verified
 * close dismisses the dialog and requests the common reward, whose data opens CommonRewardDialog.
 */
package com.torbebex.reader.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.calmeno.novel.dialog.CommonRewardDialog
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.BonusComplete
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.subscribeResultV5
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogNewTaskQuickenWithdrawBinding
import net.ralterio.kit.utils.loadUrlRounded

/**
 * "加速提现": the red packet gathered so far and what the withdraw still needs; watching the reward
 * video of the scene config claims the extra reward of [videoAd]'s reward action.
 */
class NewTaskQuickenWithdrawDialog(
    private val host: Activity,
    private val videoAd: BonusComplete.VideoAd
) : BaseDialog(host) {

    /**
     * Inflated on first access, which happens in onCreate.
     */
    private val binding by lazy { DialogNewTaskQuickenWithdrawBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.firstTextView.text = videoAd.head_message
        binding.secondTextView.text = "已有${videoAd.withdraw_red}元"
        binding.thirdTextView.text = "还差${videoAd.need_red}元可提现"
        binding.tickerView.setText(videoAd.display_score)
        // An empty multiple hides the line; otherwise e.g. "2" shows 看视频额外得2倍金币.
        binding.fifthTextView.text = if (videoAd.multiple.isNotEmpty()) "看视频额外得${videoAd.multiple}倍金币" else ""
        binding.fifthTextView.visibility = if (videoAd.multiple.isNotEmpty()) View.VISIBLE else View.GONE
        // With no avatar URL, the image view keeps what the layout gives it.
        if (videoAd.head_avatar.isNotEmpty()) binding.firstImageView.loadUrlRounded(videoAd.head_avatar, 0)
        binding.secondImageView.setSafeClickListener { dismiss() }
        binding.fourthTextView.setSafeClickListener { watchVideo() }
    }

    private fun watchVideo() {
        val positionId = videoAd.media_with_scene_config.mixedPositionId
        // A load or play failure only shows a toast and leaves the dialog open for another try.
        ReaderMediaLoaderHelper(false).showOrLoadMedia(
            host, videoAd.media_with_scene_config.mediaSceneId, positionId, true,
            onRewardFailed = { _, _ -> ToastUtil.showToast("视频加载失败，请稍后重试") },
            onRewardClosed = { verified, mediaExtra ->
                if (verified) {
                    // Only a verified watch closes the dialog and claims the reward; an unverified
                    // close leaves it open.
                    dismiss()
                    // The reward is requested with the ad's extra as JSON; only the success branch
                    // is handled here, and it opens the reward dialog when data is present.
                    ApiService.requestService.commonReward(videoAd.reward_action, mediaExtra.toJsonOrEmpty())
                        .subscribeResultV5(success = { result ->
                            result.data?.let { CommonRewardDialog.show(host, it) }
                        })
                }
            })
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, videoAd: BonusComplete.VideoAd) {
            // A finishing or destroyed activity can't host a window, so show returns without
            // creating the dialog.
            if (activity.isFinishing || activity.isDestroyed) return
            NewTaskQuickenWithdrawDialog(activity, videoAd).show()
        }
    }
}
