/*
 * Builds flat key-value event records for ad display and click, reward, price-check, exception,
 * network, request and app-lifecycle events, and queues each one as JSON. Every reporting method
 * follows the same path: it creates a fresh map, fills in event_name and (in most methods) an
 * adjusted action_time, and copies identifiers from the slot config and loader params when they
 * are present. It then serializes the map to JSON and hands the string to
 * MediaReportManager.insertMobMediaWaitQueue. The methods share no mutable state: each call builds
 * its own map, and only GlobalConfig.localTimeInterval is read from outside. External callers
 * enter through dispatchAdEvent, which routes an ad event to either the special or the regular
 * action report.
 */
package cn.almenex.vortex.basic.report

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.MediaTacticsConfig
import com.media.vortex.basic.bean.log.MediaDurationLog
import com.media.vortex.basic.bean.log.MediaPositionLog
import com.media.vortex.basic.bean.log.MediaSlotLog
import com.media.vortex.basic.manager.report.MediaReportManager
import com.media.vortex.basic.private_.MediaPrivateLogger

/**
 * 事件上报工具类：把各模块触发的事件信息包装成 map 后交给 MediaReportManager
 */
object EventReporter {


    /**
     * Simple class name of this object, passed as the tag to every MediaPrivateLogger.verbose call
     * below.
     */
    private val classTarget = EventReporter::class.java.simpleName

    /**
     * 上报广告展示&点击事件
     * @param actionType 广告展示点击状态
     * @param actionSlotModel 对应代码位
     * @param positionProModel 定位请求相关参数
     */
    internal fun reportAdAction(
        actionType: String,
        actionSlotModel: MediaSlotConfig,
        positionProModel: MediaLoaderParams?
    ) {
        // A new map is built on each call, so two reports never share entries. action_time is the
        // device clock plus GlobalConfig.localTimeInterval multiplied by 1000, so the interval is
        // treated as seconds and converted to milliseconds. For example, an interval of 3 adds
        // 3000 ms to System.currentTimeMillis(). The same formula is repeated in every method that
        // sets action_time. request_id falls back to an empty string when mediaSlotLog is null.
        val mutableMap = HashMap<String, Any>()

        // 事件名称
        mutableMap["event_name"] =
            if (actionType == "show") "MediaShowReport" else "MediaClickReport"

        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000

        // 请求ID
        mutableMap["request_id"] = actionSlotModel.mediaSlotLog?.requestId ?: ""

        // Inside apply, the bare names read MediaLoaderParams properties. When positionProModel is
        // null, none of the position, group, policy, nested or tactics keys are written, so they
        // are missing from the JSON rather than present as empty values.
        positionProModel?.apply {

            // 代码位ID
            mutableMap["position_id"] = positionId

            // 代码位名称
            mutableMap["position_name"] = positionName

            // 定位请求ID
            mutableMap["group_id"] = groupId

            // 定位请求名称
            mutableMap["group_name"] = groupName

            // 预算策略ID
            mutableMap["policy_id"] = policyId

            // 预算策略名称
            mutableMap["policy_name"] = policyName

            // 嵌套场景
            mutableMap["nested_state"] = nestedState

            // 瀑布流ID
            mutableMap["tactics_id"] = tacticsId

            // 瀑布流类型
            mutableMap["tactics_type"] = tacticsType

            // 瀑布流排序
            mutableMap["tactics_index"] = tacticsIndex
        }


        // 代码位类型
        mutableMap["slot_type"] = actionSlotModel.slotType
        // 代码位广告源应用ID
        mutableMap["slot_app_id"] = actionSlotModel.slotAppId
        // 代码位ID
        mutableMap["slot_id"] =
            if (actionSlotModel.slotPlatform == "GM") {
                // For a GM slot, a non-empty actualSlotId replaces slotId. For example,
                // slotPlatform "GM" with actualSlotId "A1" reports "A1", while an empty
                // actualSlotId reports slotId. Every non-GM platform always reports slotId.
                if (actionSlotModel.actualSlotId.isNotEmpty()) {
                    actionSlotModel.actualSlotId
                } else {
                    actionSlotModel.slotId
                }
            } else {
                actionSlotModel.slotId
            }
        // 代码位广告源平台价格
        mutableMap["slot_price"] = if (actionSlotModel.slotPlatform == "GM") {
            // The price uses a different pair of sources. A GM slot with a non-empty actualSlotId
            // reports actualSlotPrice, and a GM slot with an empty actualSlotId reports slotPrice.
            // Every non-GM slot reports the separate price property instead of slotPrice.
            if (actionSlotModel.actualSlotId.isNotEmpty()) {
                actionSlotModel.actualSlotPrice
            } else {
                actionSlotModel.slotPrice
            }
        } else {
            actionSlotModel.price
        }
        // 代码位广告源平台
        mutableMap["slot_platform"] =
            if (actionSlotModel.slotPlatform == "GM") {
                // The platform follows the same test. A GM slot whose actual id is filled in
                // reports actualSlotPlatform, and every other slot keeps slotPlatform. The *_mark
                // keys below always hold the unsubstituted slotId, slotPrice and slotPlatform, so
                // both the resolved and the configured values reach the report.
                if (actionSlotModel.actualSlotId.isNotEmpty()) {
                    actionSlotModel.actualSlotPlatform
                } else {
                    actionSlotModel.slotPlatform
                }
            } else {
                actionSlotModel.slotPlatform
            }
        // 代码位标识的ID
        mutableMap["slot_id_mark"] = actionSlotModel.slotId
        // 代码位标识的价格
        mutableMap["slot_price_mark"] = actionSlotModel.slotPrice
        // 代码位标识的广告源平台
        mutableMap["slot_platform_mark"] = actionSlotModel.slotPlatform

        // 渠道参数
        mutableMap["slot_extra"] = actionSlotModel.mediaShowedExtraParams.toJson()

        // The map is serialized twice, once for the log line and once for the queue, so any change
        // to the map between these two lines would make them differ.
        MediaPrivateLogger.verbose(classTarget, "上报广告行为事件: ${mutableMap.toJson()}")
        // The JSON string, not the map, is what gets queued. Delivery and any retry are handled by
        // MediaReportManager.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报特殊广告展示&点击事件
     * @param actionType 广告展示点击状态
     * @param actionSlotModel 对应代码位
     * @param positionProModel 定位请求相关参数
     */
    internal fun reportSpecialAdAction(
        actionType: String,
        actionSlotModel: MediaSlotConfig,
        positionProModel: MediaLoaderParams?
    ) {
        // Builds the same record as reportAdAction, with two differences: the event names carry
        // the Special prefix, and the slot_id_mark, slot_price_mark and slot_platform_mark keys
        // are never written. A non-"show" actionType, including any unexpected string, is reported
        // as a click.
        val mutableMap = HashMap<String, Any>()

        // 事件名称
        mutableMap["event_name"] =
            if (actionType == "show") "SpecialMediaShowReport" else "SpecialMediaClickReport"

        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000

        // 请求ID
        mutableMap["request_id"] = actionSlotModel.mediaSlotLog?.requestId ?: ""

        // A null positionProModel leaves out all ten position and tactics keys, the same as in
        // reportAdAction.
        positionProModel?.apply {

            // 代码位ID
            mutableMap["position_id"] = positionId

            // 代码位名称
            mutableMap["position_name"] = positionName

            // 定位请求ID
            mutableMap["group_id"] = groupId

            // 定位请求名称
            mutableMap["group_name"] = groupName

            // 预算策略ID
            mutableMap["policy_id"] = policyId

            // 预算策略名称
            mutableMap["policy_name"] = policyName

            // 嵌套场景
            mutableMap["nested_state"] = nestedState

            // 瀑布流ID
            mutableMap["tactics_id"] = tacticsId

            // 瀑布流类型
            mutableMap["tactics_type"] = tacticsType

            // 瀑布流排序
            mutableMap["tactics_index"] = tacticsIndex
        }


        // 代码位类型
        mutableMap["slot_type"] = actionSlotModel.slotType
        // 代码位广告源应用ID
        mutableMap["slot_app_id"] = actionSlotModel.slotAppId
        // 代码位ID
        mutableMap["slot_id"] =
            if (actionSlotModel.slotPlatform == "GM") {
                // Same GM substitution as in reportAdAction: a non-empty actualSlotId wins only
                // when slotPlatform is exactly "GM".
                if (actionSlotModel.actualSlotId.isNotEmpty()) {
                    actionSlotModel.actualSlotId
                } else {
                    actionSlotModel.slotId
                }
            } else {
                actionSlotModel.slotId
            }
        // 代码位广告源平台价格
        mutableMap["slot_price"] = if (actionSlotModel.slotPlatform == "GM") {
            // For non-GM slots the price comes from price, and for GM slots it comes from
            // actualSlotPrice or slotPrice depending on actualSlotId.
            if (actionSlotModel.actualSlotId.isNotEmpty()) {
                actionSlotModel.actualSlotPrice
            } else {
                actionSlotModel.slotPrice
            }
        } else {
            actionSlotModel.price
        }
        // 代码位广告源平台
        mutableMap["slot_platform"] =
            if (actionSlotModel.slotPlatform == "GM") {
                // The platform falls back to slotPlatform unless the slot is GM and has a
                // non-empty actualSlotId.
                if (actionSlotModel.actualSlotId.isNotEmpty()) {
                    actionSlotModel.actualSlotPlatform
                } else {
                    actionSlotModel.slotPlatform
                }
            } else {
                actionSlotModel.slotPlatform
            }

        // 渠道参数
        mutableMap["slot_extra"] = actionSlotModel.mediaShowedExtraParams.toJson()

        // The log line and the queued payload are two separate serializations of the same finished
        // map.
        MediaPrivateLogger.verbose(classTarget, "上报特殊广告行为事件: ${mutableMap.toJson()}")
        // Queued in the same way as every other event in this object.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报价格校验事件
     */
    internal fun reportPriceVerify(params: Map<String, Any>) {
        // The map is allocated before the guards, so it is simply discarded when the method
        // returns early.
        val mutableMap = HashMap<String, Any>()
        // Only YLH parser results with a known action type are checked. A missing parser_platform
        // key reads as null, which is not "YLH", so the method returns. A missing
        // media_action_type passes this guard.
        if (
            params["media_action_type"] == "UNKNOWN" ||
            params["parser_platform"] != "YLH"
        ) {
            return
        }
        // Missing values default to 0. Both values are typed Any, so the comparisons below use
        // equals on boxed values, and the value and its boxed type must both match.
        val mediaCpm = params["media_cpm"] ?: 0
        val parserCpm = params["parser_cpm"] ?: 0
        // The method reports only when both prices are non-zero and differ. For example, media_cpm
        // 500 with parser_cpm 480 produces a PriceVerifyReport, 500 with 500 returns, and 500 with
        // a missing parser_cpm returns. No action_time is added to this event.
        if (mediaCpm == 0 || parserCpm == 0 || mediaCpm == parserCpm) {
            return
        }

        // 请求ID
        mutableMap["request_id"] = params["media_request_id"] ?: ""
        // 解析价格
        mutableMap["parser_price"] = params["parser_cpm"] ?: 0
        // 媒体价格
        mutableMap["media_price"] = params["media_cpm"] ?: 0
        // 事件名称
        mutableMap["event_name"] = "PriceVerifyReport"

        // The record holds only request_id, parser_price, media_price and event_name.
        MediaPrivateLogger.verbose(classTarget, "上报广告价格校验事件: ${mutableMap.toJson()}")
        // Queued only after both guards have passed.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报广告行为事件
     */
    internal fun trackAdAction(
        actionType: String,
        slotConfig: MediaSlotConfig,
        positionProModel: MediaLoaderParams?,
        customExtra: Map<String, Any>?
    ) {

    }

    /**
     * 上报应用滞留页面事件
     * @param interactiveState 可互动页面
     * @param pausedActivity 离开事件发生页面
     * @param resumedActivity 展示页面
     */
    internal fun reportActivityState(
        interactiveState: String,
        pausedActivity: String = "",
        resumedActivity: String = ""
    ) {

    }

    /**
     * 上报奖励校验事件
     */
    internal fun reportRewardVerify(
        success:Boolean,
        slotConfig: MediaSlotConfig,
        positionProModel: MediaLoaderParams?,
    ) {
        // Carries the same position, tactics and slot fields as reportAdAction, including the
        // *_mark keys, and adds media_award_verify as 1 or 0 from success.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "MediaRewardVerifyReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // 请求ID
        mutableMap["request_id"] = slotConfig.mediaSlotLog?.requestId ?: ""
        // When positionProModel is null, the position and tactics keys are left out.
        positionProModel?.apply {
            // 代码位ID
            mutableMap["position_id"] = positionId
            // 代码位名称
            mutableMap["position_name"] = positionName
            // 定位请求ID
            mutableMap["group_id"] = groupId
            // 定位请求名称
            mutableMap["group_name"] = groupName
            // 预算策略ID
            mutableMap["policy_id"] = policyId
            // 预算策略名称
            mutableMap["policy_name"] = policyName
            // 嵌套场景
            mutableMap["nested_state"] = nestedState
            // 瀑布流ID
            mutableMap["tactics_id"] = tacticsId
            // 瀑布流类型
            mutableMap["tactics_type"] = tacticsType
            // 瀑布流排序
            mutableMap["tactics_index"] = tacticsIndex
        }
        // 代码位类型
        mutableMap["slot_type"] = slotConfig.slotType
        // 代码位广告源应用ID
        mutableMap["slot_app_id"] = slotConfig.slotAppId
        // 代码位ID
        mutableMap["slot_id"] =
            if (slotConfig.slotPlatform == "GM") {
                // A GM slot with a non-empty actualSlotId reports that id, and every other slot
                // reports slotId.
                if (slotConfig.actualSlotId.isNotEmpty()) {
                    slotConfig.actualSlotId
                } else {
                    slotConfig.slotId
                }
            } else {
                slotConfig.slotId
            }
        // 代码位广告源平台价格
        mutableMap["slot_price"] = if (slotConfig.slotPlatform == "GM") {
            // A GM slot uses actualSlotPrice or slotPrice, and a non-GM slot uses price.
            if (slotConfig.actualSlotId.isNotEmpty()) {
                slotConfig.actualSlotPrice
            } else {
                slotConfig.slotPrice
            }
        } else {
            slotConfig.price
        }
        // 代码位广告源平台
        mutableMap["slot_platform"] =
            if (slotConfig.slotPlatform == "GM") {
                // actualSlotPlatform is used only for a GM slot with an actual id.
                if (slotConfig.actualSlotId.isNotEmpty()) {
                    slotConfig.actualSlotPlatform
                } else {
                    slotConfig.slotPlatform
                }
            } else {
                slotConfig.slotPlatform
            }
        // 代码位标识的ID
        mutableMap["slot_id_mark"] = slotConfig.slotId
        // 代码位标识的价格
        mutableMap["slot_price_mark"] = slotConfig.slotPrice
        // 代码位标识的广告源平台
        mutableMap["slot_platform_mark"] = slotConfig.slotPlatform
        // 渠道参数
        mutableMap["slot_extra"] = slotConfig.mediaShowedExtraParams.toJson()
        // 是否校验
        mutableMap["media_award_verify"] = if (success) 1 else 0

        // Logged before queuing, so the log shows exactly the fields that are sent.
        MediaPrivateLogger.verbose(classTarget, "上报广告奖励校验事件: ${mutableMap.toJson()}")
        // Uses the same queue call as the display and click reports.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报非高价值广告展示事件
     */
    internal fun reportHighestPriceShow(
        positionId: String,
        slotId: String,
        slotPrice: Int,
        highestPrice: Int
    ) {
        // Records the two prices exactly as given. No comparison between slotPrice and
        // highestPrice is made here, so the caller decides when this event applies.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "HighestPriceMediaShow"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // 代码位ID
        mutableMap["position_id"] = positionId
        // 广告位ID
        mutableMap["slot_id"] = slotId
        // 广告位价格
        mutableMap["slot_price"] = slotPrice
        // 最高价格
        mutableMap["highest_price"] = highestPrice

        // Logs the full record under classTarget.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报非高价值广告展示事件: ${mutableMap.toJson()}"
        )
        // Queued without any filtering.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报聚合SDK异常事件
     */
    internal fun reportException(
        exceptionCode: Int, message: String
    ) {
        // The record holds only the code and message, with no slot or position context.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "MediaExceptionReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // 异常码
        mutableMap["exception_code"] = exceptionCode
        // 异常信息
        mutableMap["exception_message"] = message

        // Logs the exception record before it is queued.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报聚合SDK异常事件: ${mutableMap.toJson()}"
        )
        // Every call queues one record, with no deduplication.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报广告参数校验事件
     */
    internal fun reportParamVerify(extra: Map<String, Any>?) {
        // extra may be null. What ends up in slot_extra is whatever the toJson extension returns
        // for that value.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "MediaParamVerifyReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // 渠道参数
        mutableMap["slot_extra"] = extra.toJson()

        // Logs the parameter-verify record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报广告参数校验事件: ${mutableMap.toJson()}"
        )
        // Queued as JSON like the others.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报奖励获取事件
     */
    internal fun reportRewardReceived(
        success:Boolean,
        slotConfig: MediaSlotConfig,
        positionProModel: MediaLoaderParams?,
    ) {
        // Has the same shape as reportRewardVerify, except for the event name and the order in
        // which request_id is put. media_award_verify is reused here to mean that the reward was
        // received.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "RewardReceivedReport"
        // 请求ID
        mutableMap["request_id"] = slotConfig.mediaSlotLog?.requestId ?: ""
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // When positionProModel is null, all ten position and tactics keys are missing.
        positionProModel?.apply {
            // 代码位ID
            mutableMap["position_id"] = positionId
            // 代码位名称
            mutableMap["position_name"] = positionName
            // 定位请求ID
            mutableMap["group_id"] = groupId
            // 定位请求名称
            mutableMap["group_name"] = groupName
            // 预算策略ID
            mutableMap["policy_id"] = policyId
            // 预算策略名称
            mutableMap["policy_name"] = policyName
            // 嵌套场景
            mutableMap["nested_state"] = nestedState
            // 瀑布流ID
            mutableMap["tactics_id"] = tacticsId
            // 瀑布流类型
            mutableMap["tactics_type"] = tacticsType
            // 瀑布流排序
            mutableMap["tactics_index"] = tacticsIndex
        }
        // 代码位类型
        mutableMap["slot_type"] = slotConfig.slotType
        // 代码位广告源应用ID
        mutableMap["slot_app_id"] = slotConfig.slotAppId
        // 代码位ID
        mutableMap["slot_id"] =
            if (slotConfig.slotPlatform == "GM") {
                // Same slot_id choice: actualSlotId only for GM slots that have one.
                if (slotConfig.actualSlotId.isNotEmpty()) {
                    slotConfig.actualSlotId
                } else {
                    slotConfig.slotId
                }
            } else {
                slotConfig.slotId
            }
        // 代码位广告源平台价格
        mutableMap["slot_price"] = if (slotConfig.slotPlatform == "GM") {
            // Same slot_price choice: actualSlotPrice, then slotPrice for GM slots, and price for
            // every other platform.
            if (slotConfig.actualSlotId.isNotEmpty()) {
                slotConfig.actualSlotPrice
            } else {
                slotConfig.slotPrice
            }
        } else {
            slotConfig.price
        }
        // 代码位广告源平台
        mutableMap["slot_platform"] =
            if (slotConfig.slotPlatform == "GM") {
                // Same slot_platform choice as the other slot reports.
                if (slotConfig.actualSlotId.isNotEmpty()) {
                    slotConfig.actualSlotPlatform
                } else {
                    slotConfig.slotPlatform
                }
            } else {
                slotConfig.slotPlatform
            }
        // 代码位标识的ID
        mutableMap["slot_id_mark"] = slotConfig.slotId
        // 代码位标识的价格
        mutableMap["slot_price_mark"] = slotConfig.slotPrice
        // 代码位标识的广告源平台
        mutableMap["slot_platform_mark"] = slotConfig.slotPlatform
        // 渠道参数
        mutableMap["slot_extra"] = slotConfig.mediaShowedExtraParams.toJson()
        // 是否获取
        mutableMap["media_award_verify"] = if (success) 1 else 0

        // Logs the reward-received record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报广告奖励获取事件: ${mutableMap.toJson()}"
        )
        // Queued like the reward-verify event.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报智能代码位请求抑制事件
     */
    internal fun reportSlotRequestDrop(
        slotConfig: MediaSlotConfig,
        tacticsModel: MediaTacticsConfig?,
        positionProModel: MediaPositionConfig?,
    ) {
        // Works from MediaTacticsConfig and MediaPositionConfig instead of MediaLoaderParams. It
        // writes tactics_id and tactics_type but no tactics_index. The slot fields are the
        // configured values without GM substitution, and slot_price comes from slotPrice, not
        // price. No request_id is written.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "SlotRequestSmartDrop"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // A null tacticsModel leaves out both tactics keys.
        tacticsModel?.apply {
            // 瀑布流ID
            mutableMap["tactics_id"] = tacticsId
            // 瀑布流类型
            mutableMap["tactics_type"] = tacticsType
        }
        // A null positionProModel leaves out the position, group, policy and nested keys
        // independently of the tactics block.
        positionProModel?.apply {
            // 代码位ID
            mutableMap["position_id"] = positionId
            // 代码位名称
            mutableMap["position_name"] = positionName
            // 定位请求ID
            mutableMap["group_id"] = groupId
            // 定位请求名称
            mutableMap["group_name"] = groupName
            // 预算策略ID
            mutableMap["policy_id"] = policyId
            // 预算策略名称
            mutableMap["policy_name"] = policyName
            // 嵌套场景
            mutableMap["nested_state"] = nestedState
        }
        // 代码位ID
        mutableMap["slot_id"] = slotConfig.slotId
        // 代码位类型
        mutableMap["slot_type"] = slotConfig.slotType
        // 代码位广告源平台价格
        mutableMap["slot_price"] = slotConfig.slotPrice
        // 代码位广告源应用ID
        mutableMap["slot_app_id"] = slotConfig.slotAppId
        // 代码位广告源平台
        mutableMap["slot_platform"] = slotConfig.slotPlatform

        // Logs the drop record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报代码位请求抑制事件: ${mutableMap.toJson()}"
        )
        // Queued like every other event.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报广告使用场景事件
     */
    internal fun reportScenarioUsed(
        positionId: String,
        responseFromCache: Int
    ) {
        // responseFromCache is stored as the integer passed in, with no conversion.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "MediaUsedScenariosReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // 代码位ID
        mutableMap["position_id"] = positionId
        // 请求是否来自缓存
        mutableMap["response_from_cache"] = responseFromCache

        // Logs the scenario record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报广告使用场景事件: ${mutableMap.toJson()}"
        )
        // Queued without checks.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报SDK使用时长
     */
    internal fun reportAppDuration(
        mediaDurationLog: MediaDurationLog
    ) {
        // Both duration fields are copied from mediaDurationLog without any calculation, so their
        // units are whatever the log object holds.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "AppDurationReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // 进入聚合SDK时间
        mutableMap["app_entry_time"] = mediaDurationLog.appEntryTime
        // 聚合SDK使用时长
        mutableMap["app_duration_time"] = mediaDurationLog.appDurationTime

        // Logs the duration record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报广告SDK使用时长事件: ${mutableMap.toJson()}"
        )
        // Queued as JSON.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报聚合SDK启动事件
     */
    internal fun reportAppStart() {
        // action_time and app_start_time come from two separate System.currentTimeMillis() calls,
        // so they can differ slightly even though they use the same formula.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "AppStartReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // APP启动时间
        mutableMap["app_start_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000

        // Logs the start record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报广告SDK启动事件: ${mutableMap.toJson()}"
        )
        // Queued once per call. Repeated calls produce repeated start events.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报SDK接口请求异常
     */
    internal fun reportNetworkException(
        url: String,
        params: String,
        errCode: Int,
        message: String
    ) {
        // The params argument is stored under request_position_id, and url is stored under
        // request_substring.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "NetworkExceptionReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // 接口url字串
        mutableMap["request_substring"] = url
        // 代码位ID
        mutableMap["request_position_id"] = params
        // 请求错误码
        mutableMap["exception_code"] = errCode
        // 请求错误描述
        mutableMap["exception_message"] = message

        // Logs the network exception record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报SDK接口请求异常事件: ${mutableMap.toJson()}"
        )
        // Queued like the others.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报定位请求上报事件
     */
    internal fun reportPositionRequest(mediaPositionLog: MediaPositionLog) {
        // event_name and action_time are put first.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "PositionRequestReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000

        // putAll runs after those two keys, so a transformHashMap entry with either name
        // overwrites them.
        mutableMap.putAll(mediaPositionLog.transformHashMap())

        // Logs the merged record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报物理广告位请求事件: ${mutableMap.toJson()}"
        )
        // Queued after the merge.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报代码位异常事件
     */
    internal fun reportSlotException(actionSlotModel: MediaSlotConfig?,positionProModel: MediaLoaderParams?, exceptionCode: Int, message: String) {
        // Slot fields are copied only when actionSlotModel is not null. They use slotId,
        // slotPlatform and price directly, with no GM actual-slot substitution, and no request_id
        // is written.
        val mutableMap = HashMap<String, Any>()
        // 事件名称
        mutableMap["event_name"] = "SlotExceptionReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // 异常码
        mutableMap["exception_code"] = exceptionCode
        // 异常信息
        mutableMap["exception_message"] = message
        // Inside apply, the names refer to the MediaSlotConfig properties.
        actionSlotModel?.apply {
            // 代码位ID
            mutableMap["slot_id"] = slotId
            // 代码位类型
            mutableMap["slot_type"] = slotType
            // 代码位广告源平台价格
            mutableMap["slot_price"] = price
            // 代码位广告源应用ID
            mutableMap["slot_app_id"] = slotAppId
            // 代码位广告源平台
            mutableMap["slot_platform"] = slotPlatform
        }

        // The position block is independent of the slot block, so a report can carry either block,
        // both, or only the exception fields.
        positionProModel?.apply {
            // 代码位ID
            mutableMap["position_id"] = positionId
            // 代码位名称
            mutableMap["position_name"] = positionName
            // 定位请求ID
            mutableMap["group_id"] = groupId
            // 定位请求名称
            mutableMap["group_name"] = groupName
            // 预算策略ID
            mutableMap["policy_id"] = policyId
            // 预算策略名称
            mutableMap["policy_name"] = policyName
            // 嵌套场景
            mutableMap["nested_state"] = nestedState
            // 瀑布流ID
            mutableMap["tactics_id"] = tacticsId
            // 瀑布流类型
            mutableMap["tactics_type"] = tacticsType
            // 瀑布流排序
            mutableMap["tactics_index"] = tacticsIndex
        }

        // Logs the slot exception record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报第三方广告位异常事件: ${mutableMap.toJson()}"
        )
        // Queued like every other event.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 上报代码位请求上报事件
     */
    internal fun reportSlotRequest(mediaSlotLog: MediaSlotLog) {
        // The value type is Any? here, unlike the other methods, so null values from
        // transformHashMap can be stored.
        val mutableMap = HashMap<String, Any?>()
        // 事件名称
        mutableMap["event_name"] = "SlotRequestReport"
        // 事件动作时间
        mutableMap["action_time"] = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000

        // Merged after event_name and action_time, so keys with the same name from mediaSlotLog
        // take precedence.
        mutableMap.putAll(mediaSlotLog.transformHashMap())

        // Logs the merged slot request record.
        MediaPrivateLogger.verbose(
            classTarget,
            "上报第三方代码位请求事件: ${mutableMap.toJson()}"
        )
        // Queued after the merge.
        MediaReportManager.insertMobMediaWaitQueue(mutableMap.toJson(), true)
    }

    /**
     * 各广告渠道SDK广告事件分发
     */
    fun dispatchAdEvent(
        event: String,
        slotConfig: MediaSlotConfig,
        loaderParams: MediaLoaderParams?
    ) {
        // This is the only method in this object without internal. The test reads
        // actualSlotPlatform, not slotPlatform, and requires an exact, case-sensitive match with
        // "Browse" or "Market".
        if (slotConfig.actualSlotPlatform == "Browse" ||
            slotConfig.actualSlotPlatform == "Market"
        ) {
            // Browse and Market slots get the Special event names and no *_mark keys.
            reportSpecialAdAction(event, slotConfig, loaderParams)
        } else {
            // Every other platform, including an empty actualSlotPlatform, takes the regular
            // report path.
            reportAdAction(event, slotConfig, loaderParams)
        }
    }
}
