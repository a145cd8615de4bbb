/*
 * Presents a read task as a rewarded video through the mediation layer's custom network bridge.
 * load keeps the slot id and fetches a WQReadTaskADNConfig from ApiService off the calling thread;
 * the companion callbacks copy an accepted config into this instance and report a load at its
 * ecpm, or report a load failure. isReadyCondition and showAd both depend on userStatus, which
 * becomes 1 only after an accepted config, so showAd does nothing before that. showAd sets a
 * static reward callback on XHRewardVideoTaskActivity and starts it, and onDestroy clears that
 * callback.
 */
package com.zenrinix.mm.gmadn.xhread

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.calmeno.novel.ui.xhReadTask.XHRewardVideoTaskActivity
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.model.WQReadTaskADNConfig
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.rx.SchedulerHelper
import com.mitabex.basic.util.toJsonOrNull
import com.renrezo.base.utils.YouthLogger
import com.renrezo.base.utils.YouthThreadUtils
import io.reactivex.rxkotlin.subscribeBy

class XHReadTaskRewardVideo : MediationCustomRewardVideoLoader() {

    private val TAG = XHReadTaskRewardVideo ::class.java.simpleName

    /**
     * Last accepted config; later code reads only report_need_time from it, falling back to 3.
     */
    private var adnConfig : WQReadTaskADNConfig? = null

    /**
     * Ready only when userStatus is 1, which only onAdnConfigResult sets.
     */
    override fun isReadyCondition(): AdIsReadyStatus {
        return if (userStatus != 1) AdIsReadyStatus.AD_IS_NOT_READY else AdIsReadyStatus.AD_IS_READY
    }

    /**
     * These defaults stay until a config is accepted; times 3 and needTime 8 match the fallbacks
     * in onAdnConfigResult.
     */
    private var userStatus = 0
    private var ecpm = 0.0
    private var times = 3
    private var needTime = 8
    private var slotId = ""

    override fun receiveBidResult(win: Boolean, winnerPrice: Double, loseReason: Int, map: Map<String, Any>?) {
        // The base bid handling runs first; this override only adds a log line.
        super.receiveBidResult(win, winnerPrice, loseReason, map)
        YouthLogger.info(TAG , "receiveBidResult win = $win winnerPrice =$winnerPrice , loseReason = $loseReason map = ${map.toJsonOrNull()}")
    }

    override fun load(context: Context, adSlot: AdSlot, serviceConfig: MediationCustomServiceConfig) {
        YouthLogger.info(TAG , "load adnNetworkSlotId = ${serviceConfig.adnNetworkSlotId} adSlot =${adSlot.toJsonObj()}")
        serviceConfig.adnNetworkSlotId.let {
            slotId = it
        }
        // The config request runs off the calling thread; the result arrives through the companion
        // functions, which write this instance's fields.
        YouthThreadUtils.runAsync { requestAdnConfig(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static callback so the activity no longer holds a lambda that points at this
        // loader.
        XHRewardVideoTaskActivity.setRewardCallback(null)
        YouthLogger.verbose(TAG , "onDestroy")
    }

    override fun onPause() {
        super.onPause()

        YouthLogger.verbose(TAG , "onPause")
    }

    override fun onResume() {
        super.onResume()
        YouthLogger.verbose(TAG , "onResume")
    }

    override fun showAd(activity: Activity?) {
        activity?.let {
            // Not ready: returns silently, and no show is reported.
            if (userStatus != 1) {
                return
            }
            YouthLogger.debug(TAG , "read_task showInUIThread  " )
            // The activity reports a Boolean, which becomes rewardVerify in onRewardEarned.
            XHRewardVideoTaskActivity.setRewardCallback {
                onRewardEarned(this , it)
            }
            // times and needTime from the config go straight to the activity; report_need_time
            // becomes 3 when adnConfig or that field is null.
            XHRewardVideoTaskActivity.start(it , times, needTime, adnConfig?.report_need_time ?:3)
            // The show is reported as soon as the activity is started, not when it appears on
            // screen.
            callRewardVideoAdShow()
        }
    }

    companion object {
        /**
         * Errors go to onAdnConfigError; each emitted result goes to onAdnConfigResult.
         */
        private fun requestAdnConfig(video: XHReadTaskRewardVideo) {
            ApiService.requestService.xhwechatReadADNConfig(0)
                .compose(SchedulerHelper.observableHelper())
                .subscribeBy(
                    onError = { onAdnConfigError(video, it) },
                    onNext = { onAdnConfigResult(video, it) }
                )
        }

        private fun onAdnConfigResult(video: XHReadTaskRewardVideo, basicResultV5: BasicResultV5<WQReadTaskADNConfig>) {
            if (basicResultV5.checkResultAvailable()) {
                // Accepted only when user_status is 1 and ecpm is above zero; for example,
                // user_status 1 with ecpm missing counts as 0.0 and fails with 999.
                if (basicResultV5.data?.user_status == 1 && (basicResultV5.data?.ecpm ?: 0.0) > 0.0) {
                    video.adnConfig = basicResultV5.data
                    video.userStatus = basicResultV5.data?.user_status ?: 0
                    video.ecpm = basicResultV5.data?.ecpm ?: 0.0
                    video.times = basicResultV5.data?.times ?: 3
                    video.needTime = basicResultV5.data?.need_time ?: 8
                    // The fields are set first so that isReadyCondition and showAd see them; the
                    // bid uses the server's ecpm, and the cache is signaled after it.
                    video.callLoadSuccess(video.ecpm, mutableMapOf())
                    video.callAdVideoCache()
                } else {
                    video.callLoadFail(999 , "")
                }
            } else {
                video.callLoadFail(999 , "")
            }
        }

        private fun onAdnConfigError(video: XHReadTaskRewardVideo, it: Throwable) {
            // A request error is reported as -1, apart from the 999 used for a rejected config.
            video.callLoadFail(-1 , "")
        }

        private fun onRewardEarned(video: XHReadTaskRewardVideo, rewardEarned: Boolean) {
            // Complete, closed and reward verify are all sent at once when the activity reports;
            // the item has amount 10, and rewardVerify equals the activity's flag, so a false
            // outcome still arrives as an unverified reward.
            video.callRewardVideoComplete()
            video.callRewardVideoAdClosed()
            video.callRewardVideoRewardVerify(object : MediationRewardItem {
                override fun rewardVerify(): Boolean = rewardEarned

                override fun getRewardName(): String = ""

                override fun getAmount(): Float = 10F

                override fun getCustomData(): MutableMap<String, Any> = mutableMapOf()
            })
        }
    }
}
