/*
 * Decides whether, and then how, reward media is fetched for four ad sources (BQT, CSJ, the merged
 * source and YLH) on a task-center list. Each canShow method reloads that source's config from
 * ModuleMediaConfigHelper into a private field. It then checks the source helper's timing state
 * and today's show count against the config's day limit. Each request method records the task and
 * does nothing while that source is already requesting. If the source helper holds usable cached
 * media, the request method calls back at once; otherwise it asks the helper for new media, using
 * the position id from the config that canShow stored. So canShow should run before request, or
 * that config field is still null and an empty position id is passed.
 */
package com.torbebex.reader.adapter.task

import android.app.Activity
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.model.YLHRewardTaskConfig
import com.renrezo.base.utils.YouthLogger
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask

object TaskRewardHelper {

    private val TAG = TaskRewardHelper::class.java.simpleName

    /**
     * Per-source task and config pairs shared across calls to this singleton: request methods
     * write the task fields, and canShow methods write the config fields that request methods
     * later read for the position id.
     */
    private var ylhRewardTask: TaskCenterItem? = null
    private var ylhRewardConfig: YLHRewardTaskConfig? = null

    private var csjRewardTask: TaskCenterItem? = null
    private var csjRewardConfig: YLHRewardTaskConfig? = null

    private var bqtRewardTask: TaskCenterItem? = null
    private var bqtRewardConfig: YLHRewardTaskConfig? = null

    private var mergeRewardTask: TaskCenterItem? = null
    private var mergeRewardConfig: YLHRewardTaskConfig? = null



    /**
     * 任务动作为 "1" 或 "2" 时返回 true
     */
    fun isTaskActionValid(mediaTask: VortexFlowMediaTask?): Boolean {
        // A null mediaTask or a null taskAction is treated as "0", which yields false; for
        // example, taskAction "2" yields true and "3" yields false.
        val currentTaskAction = mediaTask?.taskAction ?: "0"
        return (currentTaskAction == "1" || (mediaTask?.taskAction ?: "0") == "2")
    }

    /**
     * 检查是否可以显示百青藤奖励广告，判断是否超过限制次数
     */
    fun canShowBqtAd(): Boolean {
        // The config is fetched again on every call, so a later requestBqtReward uses the newest
        // position id.
        bqtRewardConfig = ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigBQT()
        if (null == bqtRewardConfig) {
            YouthLogger.error(TAG, "百青藤广告任务配置为Null～")
            return false
        }
        // The helper's timing check is made before the count check, so a source that is still
        // cooling down returns false whatever its count is.
        if (!TaskRewardHelperBQT.isAwardTimeout()) {
            YouthLogger.error(TAG, "百青藤广告任务冷却中～")
            return false
        }
        // The comparison is strict. With the default limit of 3, used when dayLimitTimes is null,
        // a count of 3 still passes and a count of 4 fails.
        if (CommonParamsUtil.getTaskCenterListFlowShowTimeBqt().value > (bqtRewardConfig?.dayLimitTimes ?: 3)) {
            YouthLogger.info(TAG, "百青藤广告任务展示次数超过限制～")
            return false
        }
        return true
    }

    /**
     * Runs after the helper's request finishes, and fires the caller's callback only if the helper
     * now holds media; the success flag does not decide it.
     */
    private fun invokeBqtCallback(callback: () -> Unit, success: Boolean) {
        if (null != TaskRewardHelperBQT.currentMedia) {
            callback.invoke()
        }
    }


    /**
     * 检查是否可以显示穿山甲广告，判断是否超过限制次数
     */
    fun canShowCsjAd(): Boolean {
        csjRewardConfig = ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigCSJ()
        if (null == csjRewardConfig) {
            YouthLogger.error(TAG, "穿山甲广告任务配置为Null～")
            return false
        }
        // Same gate as BQT, but through the CSJ helper's expiry check.
        if (!TaskRewardHelperCSJ.isRewardRequestExpired()) {
            YouthLogger.error(TAG, "穿山甲广告任务冷却中～")
            return false
        }
        if (CommonParamsUtil.getTaskCenterListFlowShowTimeCsj().value > (csjRewardConfig?.dayLimitTimes ?: 3)) {
            YouthLogger.info(TAG, "穿山甲广告任务展示次数超过限制～")
            return false
        }
        return true
    }

    private fun invokeCsjCallback(callback: () -> Unit, success: Boolean) {
        if (null != TaskRewardHelperCSJ.flowMedia) {
            callback.invoke()
        }
    }

    /**
     * 检查是否可以显示合并的广告，判断是否超过限制次数
     */
    fun canShowMergeAd(): Boolean {
        // The merged source's config getter and helper carry the "Marge" spelling.
        mergeRewardConfig = ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigMarge()
        if (null == mergeRewardConfig) {
            YouthLogger.error(TAG, "合并的广告任务配置为Null～")
            return false
        }
        if (!TaskRewardHelperMarge.isTaskPeriodElapsed()) {
            YouthLogger.error(TAG, "合并的广告任务冷却中～")
            return false
        }
        if (CommonParamsUtil.getTaskCenterListFlowShowTimeMarge().value > (mergeRewardConfig?.dayLimitTimes ?: 3)) {
            YouthLogger.info(TAG, "合并的广告任务展示次数超过限制～")
            return false
        }
        return true
    }

    private fun invokeMergeCallback(callback: () -> Unit, success: Boolean) {
        if (null != TaskRewardHelperMarge.flowMedia) {
            callback.invoke()
        }
    }

    /**
     * 检查是否可以显示优量汇广告，判断是否超过限制次数
     */
    fun canShowYlhAd(): Boolean {
        ylhRewardConfig = ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigYLH()
        if (null == ylhRewardConfig) {
            YouthLogger.error(TAG, "优量汇广告任务配置为Null～")
            return false
        }
        // YLH uses its own cooldown check, with the same day limit rule as the other sources.
        if (!TaskRewardHelperYLH.isRewardCooldownOver()) {
            YouthLogger.error(TAG, "优量汇广告任务冷却中～")
            return false
        }
        if (CommonParamsUtil.getTaskCenterListFlowShowTimeYlh().value > (ylhRewardConfig?.dayLimitTimes ?: 3)) {
            YouthLogger.info(TAG, "优量汇广告任务展示次数超过限制～")
            return false
        }
        return true
    }


    private fun invokeYlhCallback(callback: () -> Unit, success: Boolean) {
        if (null != TaskRewardHelperYLH.flowMedia) {
            callback.invoke()
        }
    }

    /**
     * 请求百青藤奖励广告
     *
     * @param activity 调用方Activity
     * @param rewardTask 任务对象
     * @param callback 获取到奖励广告参数后的回调
     */
    fun requestBqtReward(activity: Activity, rewardTask: TaskCenterItem, callback: () -> Unit) {
        this.bqtRewardTask = rewardTask
        // While a request is in flight, the call only logs, and this callback is never invoked.
        if (TaskRewardHelperBQT.loading) {
            YouthLogger.error(TAG, "百青藤广告任务请求中，请稍等～")
        } else {
            // Cached media is reused only if four things hold: media is present, isInCooldown
            // reports true, no award is being handled, and a task is attached. If any of them
            // fails, a new request is made.
            if (null != TaskRewardHelperBQT.currentMedia && TaskRewardHelperBQT.isInCooldown() && !TaskRewardHelperBQT.awarding && TaskRewardHelperBQT.currentTask != null) {
                YouthLogger.error(TAG, "缓存中的百青藤广告任务有效～")
                if (null != TaskRewardHelperBQT.currentMedia) {
                    callback.invoke()
                }
            } else {
                // The position id comes from the config stored by canShowBqtAd; if that never ran
                // or found no config, the id is an empty string.
                val positionId = bqtRewardConfig?.youthMediaConfig?.listFlowPositionId ?: ""
                TaskRewardHelperBQT.requestMedia(activity, positionId) { invokeBqtCallback(callback, it) }
            }
        }
    }



    /**
     * 请求穿山甲奖励广告
     *
     * @param activity 调用方Activity
     * @param rewardTask 任务对象
     * @param callback 获取到奖励广告参数后的回调
     */
    fun requestCsjReward(activity: Activity, rewardTask: TaskCenterItem, callback: () -> Unit) {
        this.csjRewardTask = rewardTask
        if (TaskRewardHelperCSJ.isRequesting) {
            YouthLogger.error(TAG, "穿山甲广告任务请求中，请稍等～")
        } else {
            // Same four-part cache test as BQT, using the CSJ helper's field names.
            if (null != TaskRewardHelperCSJ.flowMedia && TaskRewardHelperCSJ.isInCooldown() && !TaskRewardHelperCSJ.isRewardHandling && TaskRewardHelperCSJ.mediaTask != null) {
                YouthLogger.error(TAG, "缓存中的穿山甲广告任务有效～")
                if (null != TaskRewardHelperCSJ.flowMedia) {
                    callback.invoke()
                }
            } else {
                // Only the CSJ path repeats the expiry check before a new request; when it fails,
                // the method returns without calling back.
                if (!TaskRewardHelperCSJ.isRewardRequestExpired()) {
                    YouthLogger.error(TAG, "穿山甲广告任务冷却中～")
                    return
                }
                val positionId = csjRewardConfig?.youthMediaConfig?.listFlowPositionId ?: ""
                TaskRewardHelperCSJ.requestFlowMedia(activity, positionId) { invokeCsjCallback(callback, it) }
            }
        }
    }




    /**
     * 请求合并的广告奖励广告
     *
     * @param activity 调用方Activity
     * @param rewardTask 任务对象
     * @param callback 获取到奖励广告参数后的回调
     */
    fun requestMergeReward(activity: Activity, rewardTask: TaskCenterItem, callback: () -> Unit) {
        this.mergeRewardTask = rewardTask
        if (TaskRewardHelperMarge.isRequesting()) {
            YouthLogger.error(TAG, "合并的广告任务请求中，请稍等～")
        } else {
            // The merged helper exposes isRequesting as a method, unlike the boolean flags of the
            // other helpers.
            if (null != TaskRewardHelperMarge.flowMedia && TaskRewardHelperMarge.isInCooldown() && !TaskRewardHelperMarge.isRewarded && TaskRewardHelperMarge.flowMediaTask != null) {
                // Logs the taskFrom of the cached task so that the log shows which source the
                // reused media belongs to.
                YouthLogger.error(TAG, "缓存中合并的广告任务有效: ${TaskRewardHelperMarge.flowMediaTask?.taskFrom}")
                if (null != TaskRewardHelperMarge.flowMedia) {
                    callback.invoke()
                }
            } else {
                val positionId = mergeRewardConfig?.youthMediaConfig?.listFlowPositionId ?: ""
                // New merged media is requested with the position id from mergeRewardConfig; the
                // callback runs only if flowMedia is set afterwards.
                TaskRewardHelperMarge.requestFlowMedia(activity, positionId) { invokeMergeCallback(callback, it) }
            }
        }
    }


    /**
     * 请求优量汇奖励广告
     *
     * @param activity 调用方Activity
     * @param rewardTask 任务对象
     * @param callback 获取到奖励广告参数后的回调
     */
    fun requestYlhReward(activity: Activity, rewardTask: TaskCenterItem, callback: () -> Unit) {
        this.ylhRewardTask = rewardTask
        if (TaskRewardHelperYLH.requesting) {
            YouthLogger.error(TAG, "优量汇广告任务请求中，请稍等～")
        } else {
            // Same cache test as the other sources, on the YLH helper's flowMedia, rewardHandling
            // and flowMediaTask.
            if (null != TaskRewardHelperYLH.flowMedia && TaskRewardHelperYLH.isInCooldown() && !TaskRewardHelperYLH.rewardHandling && TaskRewardHelperYLH.flowMediaTask != null) {
                YouthLogger.error(TAG, "缓存中的优量汇广告任务有效～")
                if (null != TaskRewardHelperYLH.flowMedia) {
                    callback.invoke()
                }
            } else {
                val positionId = ylhRewardConfig?.youthMediaConfig?.listFlowPositionId ?: ""
                // The YLH helper's entry point is requestAd. As with the others, the callback
                // passes through invokeYlhCallback, so it fires only when flowMedia is present.
                TaskRewardHelperYLH.requestAd(activity, positionId) { invokeYlhCallback(callback, it) }
            }
        }
    }



}
