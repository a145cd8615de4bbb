/*
 * Connects an improve adapter interface to one media item, given by an id and a type, and holds
 * the config, params and callback that the interface sets. Setting a config can start a show
 * action. onMediaAction then sends show and click actions to code that builds a single
 * MediaImproveHelper when first needed and registers it with ImproveManager under the media id. It
 * does this only once both config and params are present. A click also shows a colored tip toast
 * when a trial time is set, and after the helper reports a reward, all later actions are ignored.
 */
package com.media.vortex.basic.media.improve

import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity

import androidx.annotation.Keep

import cn.almenex.vortex.basic.improve2.ImproveAdapter
import cn.almenex.vortex.basic.improve.ImproveManager

import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.manager.improve.MediaImproveHelper

open class MediaImproveProxy constructor(private val mediaId: String, val mediaType: String) : ImproveAdapter {
    var config: VortexImproveConfig? = null

    /**
     * Created on the first show or click and then reused, so both paths share one helper and one
     * registration.
     */
    var helper: MediaImproveHelper? = null

    /**
     * Receives status maps such as the reward result, and is invoked only through
     * invokeMediaStatusListener.
     */
    private var callback: ((params: HashMap<String, Any>) -> Unit)? = null

    /**
     * The Keep annotation on the getter stops code shrinking from removing or renaming it.
     */
    @get:Keep
    var mediaImproveParams: VortexImproveParams? = null

    /**
     * Read only by setImproveConfig for media types other than RewardVideo, and written through
     * isAvailable.
     */
    private var available = false

    /**
     * Set by the helper's reward callback; volatile so that calls to onMediaAction on other
     * threads see the write and stop acting.
     */
    @Volatile
    private var actionFinished = false

    /**
     * Hook for subclasses, told whether the new config is non-null before any show is tried.
     */
    open fun onAvailabilityChanged(isAvailable: Boolean) {}

    override fun setImproveConfig(config: VortexImproveConfig?) {
        this.config = config
        onAvailabilityChanged(config != null)
        // RewardVideo shows as soon as a config exists, while other types also need isAvailable to
        // have been set true beforehand.
        if (if (mediaType == "RewardVideo") this.config != null else available) {
            onMediaAction(mediaType, "show")
        }
    }

    override fun getImproveConfig(): VortexImproveConfig? {
        return config
    }

    override fun getImproveParams(): VortexImproveParams? {
        return mediaImproveParams
    }

    override fun setImproveReward(reward: VortexImproveReward?) {
        // Rewards for other media types are dropped, and before a helper exists the call does
        // nothing.
        if (mediaType == "RewardVideo") helper?.onRewardReceived(reward)
    }

    override fun getImproveCallback(): ((params: HashMap<String, Any>) -> Unit)? {
        return callback
    }

    override fun setImproveCallback(callback: ((params: HashMap<String, Any>) -> Unit)?) {
        this.callback = callback
    }

    fun onMediaAction(mediaType: String, action: String) {
        // Returns without acting after a reward has finished the action, or while config or params
        // are missing; actions other than show and click are ignored.
        if (actionFinished) return
        val config = config ?: return
        val params = mediaImproveParams ?: return
        if (action == "show") showMediaImprove(mediaType, config, params)
        else if (action == "click") handleMediaImproveClickAction(mediaType, config, params)
    }

    /**
     * Both spans pick their color by SDK level, one color on R and above and another below it, and
     * each is built once per instance.
     */
    private val trialTimeColorSpan by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ForegroundColorSpan(Color.parseColor("#FF002F"))
        } else {
            ForegroundColorSpan(Color.parseColor("#FCE28D"))
        }
    }

    private val rewardAmountColorSpan by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ForegroundColorSpan(Color.parseColor("#FF002F"))
        } else {
            ForegroundColorSpan(Color.parseColor("#FCE28D"))
        }
    }

    private fun handleMediaImproveClickAction(mediaType: String, config: VortexImproveConfig, params: VortexImproveParams) {
        val trialTime = "${config.trialTime}秒"
        val rewardAmount = "${config.rewardAmount}${config.rewardUnit}"
        // With no positive trial time no toast is shown, but the helper is still created and the
        // reward callback is still set.
        if (config.trialTime > 0) {
            // Span offsets are the character positions of the trial time and reward amount in each tip text
            val tips = when (params.actionType) {
                "DOWNLOAD" -> {
                    if (config.rewardType == 2) {
                        val improveTips = SpannableString("安装并注册体验${trialTime}，可额外获得最高${rewardAmount}奖励")
                        // Example: trialTime 30 gives "30秒", of length 3, so the trial span covers
                        // 7 to 10 and the reward span starts at 15 + 3 = 18, after the 8-character
                        // phrase between them; the wording without 最高 is two characters shorter,
                        // hence 13.
                        improveTips.setSpan(trialTimeColorSpan, 7, 7 + trialTime.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        improveTips.setSpan(
                            rewardAmountColorSpan, 15 + trialTime.length,
                            15 + trialTime.length + rewardAmount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        improveTips
                    } else {
                        val improveTips = SpannableString("安装并注册体验${trialTime}，可额外获得${rewardAmount}奖励")
                        improveTips.setSpan(trialTimeColorSpan, 7, 7 + trialTime.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        improveTips.setSpan(
                            rewardAmountColorSpan, 13 + trialTime.length,
                            13 + trialTime.length + rewardAmount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        improveTips
                    }
                }

                "DEEPLINK" -> {
                    if (config.rewardType == 2) {
                        val improveTips = SpannableString("注册并体验${trialTime}，可额外获得最高${rewardAmount}奖励")
                        // The prefix here is 5 characters, so offsets are 2 less than in the
                        // DOWNLOAD case: 5 and 13, or 11 without 最高.
                        improveTips.setSpan(trialTimeColorSpan, 5, 5 + trialTime.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        improveTips.setSpan(
                            rewardAmountColorSpan, 13 + trialTime.length,
                            13 + trialTime.length + rewardAmount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        improveTips
                    } else {
                        val improveTips = SpannableString("注册并体验${trialTime}，可额外获得${rewardAmount}奖励")
                        improveTips.setSpan(trialTimeColorSpan, 5, 5 + trialTime.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        improveTips.setSpan(
                            rewardAmountColorSpan, 11 + trialTime.length,
                            11 + trialTime.length + rewardAmount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        improveTips
                    }
                }

                else -> {
                    // Any other action type uses this browse wording, with the same offsets as
                    // DEEPLINK.
                    if (config.rewardType == 2) {
                        val improveTips = SpannableString("浏览或体验${trialTime}，可额外获得最高${rewardAmount}奖励")
                        improveTips.setSpan(trialTimeColorSpan, 5, 5 + trialTime.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        improveTips.setSpan(
                            rewardAmountColorSpan, 13 + trialTime.length,
                            13 + trialTime.length + rewardAmount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        improveTips
                    } else {
                        val improveTips = SpannableString("浏览或体验${trialTime}，可额外获得${rewardAmount}奖励")
                        improveTips.setSpan(trialTimeColorSpan, 5, 5 + trialTime.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        improveTips.setSpan(
                            rewardAmountColorSpan, 11 + trialTime.length,
                            11 + trialTime.length + rewardAmount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        improveTips
                    }
                }
            }
            MediaCommonHelper.showMediaImproveToast(tips, Gravity.CENTER)
        }
        // Reuses an existing helper, or else builds one and registers it under getMediaId(), so a
        // subclass that overrides the id registers under that id.
        helper = helper ?: MediaImproveHelper(config, params, mediaType = mediaType).also {
            ImproveManager.registerHelper(getMediaId(), it)
        }
        // Set on every click, replacing any earlier callback; on reward it marks the action
        // finished and reports improve_result true with the configured amount.
        helper?.setRewardCallback {
            actionFinished = true
            invokeMediaStatusListener(hashMapOf(Pair("improve_result", true), Pair("improve_amount", config.rewardAmount)))
        }
    }

    private fun showMediaImprove(mediaType: String, config: VortexImproveConfig, params: VortexImproveParams) {
        helper = helper ?: MediaImproveHelper(config, params, mediaType).also {
            ImproveManager.registerHelper(getMediaId(), it)
        }
        // Builds the helper the same way as the click path, but sets no reward callback.
        helper?.showTrialViewDelayed()
    }

    fun invokeMediaStatusListener(params: HashMap<String, Any>) {
        runMainThread {
            // With no callback set, the block does nothing.
            getImproveCallback()?.invoke(params)
        }
    }

    open fun getMediaId(): String {
        return mediaId
    }

    /**
     * Setting this only updates the flag and shows nothing by itself; it takes effect on the next
     * setImproveConfig.
     */
    var isAvailable: Boolean
        get() = available
        set(value) {
            available = value
        }
}
