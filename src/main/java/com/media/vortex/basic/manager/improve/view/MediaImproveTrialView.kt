/*
 * Shows a trial task card, with its reward line and a tip prompt, inside a ConstraintLayout.
 * showTrial must be called first. It stores the config and params, binds the texts and reports a
 * "show" event. After that, updateTrialState and updateCountdown rewrite the title as the host
 * reports install status and remaining seconds. canLaunchApp is shared between those updates and
 * the trialAction touch listener, which uses it to choose between launching the app and showing a
 * toast. showRewardDialog hides the trial panels and opens MediaImproveRewardDialog on the current
 * activity. Events go to GlobalConfig.eventCallback under the name "improve".
 */
package com.media.vortex.basic.manager.improve.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.almenex.vortex.basic.binding.MediaImproveBinding
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toPx
import cn.almenex.vortex.basic.lifecycle.ActivityLifecycleTracker

import com.media.vortex.basic.R
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.basic.helper.common.AppLaunchHelper
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.common.MediaToastHelper
import com.media.vortex.basic.helper.resource.MediaResource

import java.util.HashMap

@SuppressLint("ClickableViewAccessibility")
class MediaImproveTrialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view with attachToRoot true. The first access happens in init, so the
     * views exist as soon as the view is constructed.
     */
    private val bindingLazy = lazy {
        MediaImproveBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * improveConfig and improveParams stay null until showTrial. While they are null,
     * updateTrialState returns at once, because a null actionType is never "DOWNLOAD".
     */
    private var improveConfig: VortexImproveConfig? = null
    private var improveParams: VortexImproveParams? = null
    /**
     * Written by bindTrialAndReward, updateTrialState and updateCountdown. Read by the trialAction
     * touch listener.
     */
    private var canLaunchApp = false
    private val binding
        get() = bindingLazy.value

    private val amountColorSpanLazy = lazy {
        ForegroundColorSpan(MediaResource.colorFFFD3458)
    }
    private val amountColorSpan
        get() = amountColorSpanLazy.value

    var actionCallback: (() -> Unit)? = null
    /**
     * These flags are never reset, so each of "trial" and "click" is reported at most once for the
     * lifetime of this view.
     */
    private var clickReported: Boolean = false
    private var trialReported: Boolean = false

    init {
        // Observe touches without consuming them
        binding.container.setOnTouchListener { _, _ -> false }
        binding.prompt.setOnTouchListener { _, _ -> false }
        binding.trial.setOnTouchListener { _, _ -> false }
    }

    fun reportTrialOrClick(isTrial: Boolean, improveParams: VortexImproveParams) {
        if (isTrial) {
            if (trialReported) {
                return
            }
            trialReported = true
        } else {
            if (clickReported) {
                return
            }
            clickReported = true
        }
        reportEvent(if (isTrial) "trial" else "click", improveParams)
    }

    /**
     * The spans use fixed offsets into the literal: 3 to 7 and 8 to 14, with the end index
     * exclusive. Any edit to the text needs these offsets updated to match.
     */
    private fun bindRewardTip() {
        binding.promptTitle.text = "领奖小技巧"
        val promptTxt =
            SpannableString("选择（始终允许或30天内允许）打开应用APP奖励会翻倍哦~")
        promptTxt.setSpan(
            ForegroundColorSpan(MediaResource.colorFFFD3458), 3, 7, SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )
        promptTxt.setSpan(
            ForegroundColorSpan(MediaResource.colorFFFD3458), 8, 14, SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.promptTips.text = promptTxt
    }

    fun hideTrial() {
        binding.trial.visibility = GONE
        binding.prompt.visibility = GONE
    }

    /**
     * trialTime is padded with a space on each side, so a trialTime of 15 becomes " 15 ", which
     * has length 4. The DOWNLOAD prefix is 5 characters, so the color span runs from 5 to 9 and
     * covers the padded number. DEEPLINK shows the prompt. Any other action type also sets
     * canLaunchApp to true, but uses a browse label.
     */
    private fun bindTrialAndReward(config: VortexImproveConfig, improveParams: VortexImproveParams) {
        val trialTime = " ${config.trialTime} "
        when (improveParams.actionType) {
            "DOWNLOAD" -> {
                canLaunchApp = false
                binding.prompt.visibility = GONE
                binding.trialTitle.text = SpannableString("安装并体验${trialTime}秒").apply {
                    setSpan(amountColorSpan, 5, 5 + trialTime.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
                }
                binding.trialAction.text = "去安装"
            }

            "DEEPLINK" -> {
                canLaunchApp = true
                binding.prompt.visibility = VISIBLE
                binding.trialTitle.text = SpannableString("体验${trialTime}秒").apply {
                    setSpan(amountColorSpan, 2, 2 + trialTime.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
                }
                binding.trialAction.text = "去体验"
            }

            else -> {
                canLaunchApp = true
                binding.prompt.visibility = GONE
                binding.trialTitle.text = SpannableString("体验${trialTime}秒").apply {
                    setSpan(amountColorSpan, 2, 2 + trialTime.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
                }
                binding.trialAction.text = "去浏览"
            }
        }
        // rewardType 2 uses the cash icon and fallback tip text, and any other value uses the coin
        // ones. Example: with empty tips, the 3-character fallback, amount "100" and a 2-character
        // unit, the color span covers 3 to 8. The 26.6 size span covers only 3 to 6, so just the
        // number is enlarged.
        if (config.rewardType == 2) {
            val rewardTip = config.tips.takeIf { it.isNotEmpty() } ?: "最高得"
            val rewardUnit = config.rewardUnit
            val rewardNumber = config.rewardAmount
            binding.trialTips.text = SpannableString("$rewardTip$rewardNumber$rewardUnit").apply {
                setSpan(
                    amountColorSpan,
                    rewardTip.length,
                    rewardTip.length + rewardNumber.length + rewardUnit.length,
                    SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(AbsoluteSizeSpan((26.6).toPx()), rewardTip.length, rewardTip.length + rewardNumber.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Any exception while setting the icon is logged through MediaCommonHelper instead of
            // propagating out of showTrial.
            runCatching {
                binding.trialType.setImageResource(if (config.icon != -1) config.icon else R.drawable.vortex_media_improve_cash)
            }.onFailure {
                MediaCommonHelper.logException(it)
            }
        } else {
            val rewardTip = config.tips.takeIf { it.isNotEmpty() } ?: "额外奖"
            val rewardUnit = config.rewardUnit
            val rewardNumber = config.rewardAmount
            binding.trialTips.text = SpannableString("$rewardTip$rewardNumber$rewardUnit").apply {
                setSpan(
                    amountColorSpan,
                    rewardTip.length,
                    rewardTip.length + rewardNumber.length + rewardUnit.length,
                    SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(AbsoluteSizeSpan((26.6).toPx()), rewardTip.length, rewardTip.length + rewardNumber.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            runCatching {
                binding.trialType.setImageResource(if (config.icon != -1) config.icon else R.drawable.vortex_media_improve_coin)
            }.onFailure {
                MediaCommonHelper.logException(it)
            }
        }
        // The listener reads the field this.improveParams, not this method's parameter. For
        // DOWNLOAD before install, canLaunchApp is false, so the user gets an install toast.
        // Action types other than DOWNLOAD and DEEPLINK always get a toast. Returning false leaves
        // the touch to the button's own handling.
        binding.trialAction.setOnTouchListener { _, _ ->
            if (this.improveParams?.actionType == "DOWNLOAD" || this.improveParams?.actionType == "DEEPLINK") {
                if (canLaunchApp) {
                    AppLaunchHelper.launchAppByLauncherActivity(context, this.improveParams?.appPackage)
                    actionCallback?.invoke()
                } else {
                    MediaToastHelper.showPromptToast("请点击广告内按钮安装APP")
                }
            } else {
                MediaToastHelper.showPromptToast("请点击广告内按钮浏览广告详情")
            }
            false
        }
    }

    /**
     * The fields are stored before binding because the trialAction listener and the later update
     * methods read them.
     */
    fun showTrial(config: VortexImproveConfig, improveParams: VortexImproveParams) {
        improveConfig = config
        this.improveParams = improveParams

        binding.trial.visibility = VISIBLE
        bindRewardTip()
        bindTrialAndReward(config, improveParams)
        reportEvent("show", improveParams)
    }

    /**
     * Takes effect only for DOWNLOAD tasks. The "continue" prefix is 4 characters, so the span
     * starts at 4. If trialTime is 20, the number "20" is unpadded and the span covers 4 to 6.
     * "install" is reported on every call with canLaunchApp true and is not deduplicated.
     */
    fun updateTrialState(canLaunchApp: Boolean, improveParams: VortexImproveParams) {
        if (this.improveParams?.actionType != "DOWNLOAD") {
            return
        }
        this.canLaunchApp = canLaunchApp
        val trialNumber = (improveConfig?.trialTime ?: 15).toString()
        if (canLaunchApp) {
            binding.prompt.visibility = VISIBLE
            binding.trialTitle.text = SpannableString("继续体验${trialNumber}秒").apply {
                setSpan(
                    amountColorSpan, 4, 4 + trialNumber.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.trialAction.text = "去体验"
            reportEvent("install", improveParams)
        } else {
            binding.prompt.visibility = GONE
            binding.trialTitle.text = SpannableString("安装并体验${trialNumber}秒").apply {
                setSpan(
                    amountColorSpan, 5, 5 + trialNumber.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.trialAction.text = "去安装"
        }
    }

    /**
     * No dialog is shown when ActivityLifecycleTracker has no current activity. Only the trial
     * card is hidden in that case.
     */
    fun showRewardDialog(improveReward: VortexImproveReward) {
        binding.trial.visibility = GONE
        binding.prompt.visibility = GONE
        if (improveReward.rewardType == 2) {
            binding.trialType.setImageResource(if (improveReward.icon != -1) improveReward.icon else R.drawable.vortex_media_improve_cash)
        } else {
            binding.trialType.setImageResource(if (improveReward.icon != -1) improveReward.icon else R.drawable.vortex_media_improve_coin)
        }
        ActivityLifecycleTracker.currentActivity()?.let {
            val rewardDialog = MediaImproveRewardDialog(it, improveReward)
            rewardDialog.show()
        }
    }

    /**
     * Example: a countdown of 7 when the app can be opened gives the span 4 to 5, covering just
     * the "7". Unlike bindTrialAndReward, the number here is not padded with spaces. For DOWNLOAD
     * tasks that cannot yet open the app, the install title is kept unchanged.
     */
    fun updateCountdown(countdown: Int, canOpenApp: Boolean) {
        canLaunchApp = canOpenApp
        val trialNumber = "$countdown"
        if (canOpenApp) {
            binding.trialTitle.text = SpannableString("继续体验${trialNumber}秒").apply {
                setSpan(amountColorSpan, 4, 4 + trialNumber.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } else {
            if (improveParams?.actionType == "DOWNLOAD") {
                return
            } else {
                binding.trialTitle.text = SpannableString("体验${trialNumber}秒").apply {
                    setSpan(amountColorSpan, 2, 2 + trialNumber.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
    }

    /**
     * action_data holds the VortexImproveParams object itself. Nothing is sent when
     * GlobalConfig.eventCallback is null.
     */
    private fun reportEvent(actionType: String, improveParams: VortexImproveParams) {
        val eventParams = HashMap<String, Any>()
        eventParams["action_type"] = actionType
        eventParams["action_data"] = improveParams
        GlobalConfig.eventCallback?.handleEvent("improve", eventParams)
    }

}
