/*
 * Custom rewarded-video loader for the mediation SDK that fills the ad with a browse task list
 * fetched from the app's API. load() stores the config and, off the caller's thread, registers
 * this instance in BrowseMediaManager.videoMap and requests tasks for the slot. A valid list is
 * saved, success is reported with the eCPM bid, and a request event is logged; other outcomes
 * report fail codes 1001 to 1003 on the main thread. showAd() then opens BrowseMediaManager's
 * browse screen with the bid price and plan ids, and verified awards are tracked. The instance's
 * hashCode is the key that ties it to videoMap.
 */
package com.zenrinix.mm.gmadn.kkz

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.torbebex.basic.extensions.postToMainThread
import com.calmeno.mob.module.browse.manager.BrowseMediaManager
import com.mitabex.basic.bean.browse.BrowseTaskList
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.subscribeResultV5
import com.mitabex.basic.util.toJsonOrEmpty
import com.google.gson.JsonObject
import com.renrezo.base.utils.YouthThreadUtils
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import kotlin.math.roundToInt
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.app.core.sensors.bean.base.SensorMediaBrowseAwardParam
import net.ralterio.kit.mob.common.bean.SpecialMediaExtra

class KKZRewardVideo : MediationCustomRewardVideoLoader() {
    private val tag = KKZRewardVideo::class.java.simpleName
    // 广告请求返回的结果
    private var taskList: BrowseTaskList? = null
    //广告的出价
    private var ecpm = 0.0
    //广告的配置项
    private var serviceConfig: MediationCustomServiceConfig? = null


    override fun load(
        context: Context,
        adSlot: AdSlot,
        serviceConfig: MediationCustomServiceConfig
    ) {
        Logger.t(tag).i("kkz load adnNetworkSlotId = ${serviceConfig.adnNetworkSlotId} adSlot =${adSlot.toJsonObj()}")
        this.serviceConfig = serviceConfig
        // The request runs through runAsync so load returns at once; each SDK result callback is
        // later posted back to the main thread.
        YouthThreadUtils.runAsync { loadBrowseTasks(serviceConfig, context) }
    }

    private fun loadBrowseTasks(serviceConfig: MediationCustomServiceConfig, context: Context) {
        // Keyed by this instance's hashCode, the same key that showBrowseActivity passes to
        // removeVideo and that onDestroy sets to null.
        BrowseMediaManager.videoMap[hashCode()] = (this@KKZRewardVideo)
        // One retry, so a request is made at most twice before error reports code 1003.
        ApiService.requestService.requestBrowseTaskList(serviceConfig.adnNetworkSlotId)
            .retry(1)
            .subscribeResultV5(
                success = { handleTaskListResult(context, it) },
                error = { onRequestError(it) }
            )
    }

    /**
     * Three outcomes: null data gives 1002, data that fails checkParamsValidity after
     * checkBrowseTaskInfoList gives 1001, and a valid list is stored both in BrowseMediaManager
     * and in this instance before success is posted. The request event is logged on the current
     * thread, so it can run before the posted success callback.
     */
    private fun handleTaskListResult(context: Context, response: BasicResultV5<BrowseTaskList>) {
        if (response.data != null) {
            // Falls back to a bid of 5.0 when the eCPM value is null.
            ecpm = response.data?.eCPM ?: 5.0
            val taskList = response.data
            taskList?.checkBrowseTaskInfoList()
            if (taskList != null && taskList.checkParamsValidity()) {
                BrowseMediaManager.setTaskList(taskList)
                // Setting this field is what makes isReadyCondition report ready.
                this.taskList = taskList
                postToMainThread { notifyLoadSuccess() }
                reportRequest(context)
            } else {
                postToMainThread { notifyParseFailure() }
            }
        } else {
            postToMainThread { notifyAdTypeError() }
        }
    }

    private fun notifyLoadSuccess() {
        Logger.t(tag).i("kkz load callLoadSuccess ")
        // The bid reaches the SDK before the video-cached signal, and the extra map passed with it
        // is empty.
        callLoadSuccess(ecpm, mutableMapOf())
        callAdVideoCache()
    }

    private fun notifyParseFailure() {
        callLoadFail(1001, "数据解析失败")
        Logger.t(tag).i("kkz load callLoadFail: 数据解析失败")
    }

    private fun notifyAdTypeError() {
        callLoadFail(1002, "广告类型错误，或者解析失败")
        Logger.t(tag).i("kkz load callLoadFail: 广告类型错误，或者解析失败 ")
    }

    /**
     * The throwable is not inspected, so every request error left after the one retry maps to code
     * 1003.
     */
    private fun onRequestError(it: Throwable) {
        postToMainThread { notifyRequestFailure() }
    }

    private fun notifyRequestFailure() {
        callLoadFail(1003, "请求失败，或者解析失败")
        Logger.t(tag).i("kkz load callLoadFail: 请求失败，或者解析失败 ")
    }

    /**
     * Sensors receives the slot id as given, null included, while the Umeng map substitutes an
     * empty string because a HashMap<String, Any> cannot hold null.
     */
    private fun reportRequest(context: Context) {
        SensorsUtils.trackEvent("reportKKZRequest", JsonObject().apply {
            addProperty("slot_id", serviceConfig?.adnNetworkSlotId)
        }.toJsonOrEmpty())
        MobclickAgent.onEventObject(
            context,
            "reportKKZRequest",
            HashMap<String, Any>().apply {
                put("slot_id", serviceConfig?.adnNetworkSlotId ?: "")
            }
        )
    }

    /**
     * Sends the same two events as reportRequest under the show name, after the browse screen has
     * been asked to open.
     */
    private fun reportShow(context: Context) {
        SensorsUtils.trackEvent("reportKKZShow", JsonObject().apply {
            addProperty("slot_id", serviceConfig?.adnNetworkSlotId)
        }.toJsonOrEmpty())
        MobclickAgent.onEventObject(
            context,
            "reportKKZShow",
            HashMap<String, Any>().apply {
                put("slot_id", serviceConfig?.adnNetworkSlotId ?: "")
            }
        )
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // Ready only once a successful load has stored a list; a failed load leaves the field as
        // it was.
        val status = if (taskList!=null) MediationConstant.AdIsReadyStatus.AD_IS_READY else MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        Logger.t(tag).d("kkz isReadyCondition $status")
        return status
    }

    override fun showAd(activity: Activity?) {
        // A null activity ends the call silently, so nothing is shown or reported.
        activity ?: return
        Logger.t(tag).d("自定义kkz的showAd")
        YouthThreadUtils.runOnUiThread { showBrowseActivity(activity) }
    }

    private fun showBrowseActivity(activity: Activity) {
        val browse = BrowseMediaManager
        browse.removeVideo(hashCode())
        Logger.t(tag).e("kkz proxyADNRewardAd = ${browse.proxyAd}")
        browse.extra = SpecialMediaExtra("browse")
        // The bid is rounded to a whole number for the extra, e.g. 5.0 gives 5 and 12.6 gives 13.
        browse.extra?.slotPrice = ecpm.roundToInt()
        browse.extra?.browsePlanIds = browse.getBrowsePlanIds()
        Logger.t(tag).e("kkz showBrowseMediaActivity")
        browse.showBrowseMediaActivity(activity) { planIds, awardVerify, awardValue, awardExtraValue ->
            onAwardResult(planIds, awardVerify, awardValue, awardExtraValue)
        }
        reportShow(activity)
    }

    /**
     * Only verified awards are tracked, with both values sent as decimal strings, e.g. 30 becomes
     * "30"; unverified results are only logged.
     */
    private fun onAwardResult(browsePlanIds: String, awardVerify: Boolean, awardValue: Int, awardExtraValue: Int) {
        Logger.t(tag).i("kkz 积分墙包装激励视频广告领取奖励: AwardVerify=$awardVerify,  完成计划ID=$browsePlanIds")
        if (awardVerify) {
            SensorsUtils.trackParam(
                SensorMediaBrowseAwardParam(
                    browsePlanIds, awardValue.toString(), awardExtraValue.toString()
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.t(tag).d("kkz onDestroy")
        // Clears the entry by storing null under this instance's key rather than removing the key.
        BrowseMediaManager.videoMap[hashCode()] = null
    }

    override fun onPause() {
        super.onPause()
        Logger.t(tag).d(" kkz onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger.t(tag).d("kkz onResume")
    }

    /**
     * Adds nothing to the base class's handling of the bid result.
     */
    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        map: Map<String, Any>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, map)
    }


}
