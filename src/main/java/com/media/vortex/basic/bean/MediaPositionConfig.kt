/*
 * Holds one ad position's configuration as Gson reads it from snake_case JSON, and
 * checkParamsValidity both prunes that data and derives runtime fields from it. The method strips
 * invalid slot configs, drops invalid tactics, and parses positionExtraParams into extraParams and
 * the high-price-cache and fast-return flags. Those mutable fields keep their defaults until the
 * method has run. equals and hashCode look only at identity and strategy fields, so configs that
 * differ only in timeouts, prices or extra parameters count as equal.
 */
package com.media.vortex.basic.bean

import cn.almenex.vortex.basic.ext.parseJsonMap
import com.google.gson.annotations.SerializedName
import com.media.vortex.basic.helper.common.MediaCommonHelper
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告位配置信息
 * @property positionId         广告位 ID
 * @property positionName      广告位名称
 * @property groupId          分组 ID
 * @property groupName         分组名称
 * @property policyId        策略 ID
 * @property policyName       策略名称
 * @property nestedState     嵌套状态
 * @property tacticsConfigs   分层策略配置
 * @property biddingConfig 竞价策略配置
 * @property bottomConfig 兜底策略配置
 * @property biddingMinimumPrice 竞价底价
 * @property mixedMediaType 是否允许混合广告类型
 * @property distanceSlideMax 最大滑动次数
 * @property distanceSlideRatioUp 向上调整的比例
 * @property distanceSlideRatioDown 向下调整的比例
 * @property distanceDealBast 调整的基准值
 * @property dynamicModeSwitch 动态模式开关
 * @property positionConfigVerify 广告位配置信息签名
 * @property slotRequestFailedLimit 广告位请求失败次数限制
 * @property slotRequestCoolingTime 广告位连续请求失败次数超过限制后的冷却时间
 * @property slotMediaCacheTimeout 缓存广告超时时间
 * @property slotMediaRequestCount 广告位一次请求时，所要请求的广告数量
 * @property positionRequestTimeout 广告位请求超时时间
 * @property positionExtraParams 广告位额外配置信息
 */
class MediaPositionConfig(
    @SerializedName("position_id") val positionId: String = "",
    @SerializedName("position_name") val positionName: String = "",
    @SerializedName("group_id") val groupId: String = "",
    @SerializedName("group_name") val groupName: String = "",
    @SerializedName("policy_id") val policyId: String = "",
    @SerializedName("policy_name") val policyName: String = "",
    @SerializedName("nested_state") val nestedState: Int = 0,
    @SerializedName("tactics_configs") val tacticsConfigs: ArrayList<MediaTacticsConfig> = arrayListOf(),
    @SerializedName("bidding_config") val biddingConfig: MediaTacticsConfig? = null,
    @SerializedName("bottom_config") val bottomConfig: MediaTacticsConfig? = null,
    @SerializedName("bidding_minimum_price") val biddingMinimumPrice: Int = 1,
    @SerializedName("mixed_media_type") val mixedMediaType: Boolean = false,
    @SerializedName("distance_slide_max") val distanceSlideMax: Int = 4,
    @SerializedName("distance_slide_ratio_up") val distanceSlideRatioUp: Double = 1.0,
    @SerializedName("distance_slide_ratio_down") val distanceSlideRatioDown: Double = 0.5,
    @SerializedName("distance_deal_bast") val distanceDealBast: Int = 3,
    @SerializedName("dynamic_mode_switch") val dynamicModeSwitch: Boolean = false,
    @SerializedName("position_config_verify") val positionConfigVerify: String = "",
    @SerializedName("slot_request_failed_limit") val slotRequestFailedLimit: Int = 0,
    @SerializedName("slot_request_cooling_time") val slotRequestCoolingTime: Long = 600L,
    @SerializedName("slot_media_cache_timeout") val slotMediaCacheTimeout: Int = 1800,
    @SerializedName("slot_media_request_count") val slotMediaRequestCount: Int = 1,
    @SerializedName("position_request_timeout") val positionRequestTimeout: Int = 0,
    @SerializedName("position_extra_params") val positionExtraParams: String = ""
) : Serializable {

    /**
     * 广告位唯一标识
     */
    private val cachedKey: String = ""
    // Because cachedKey is declared as an empty constant, the key is rebuilt from the three IDs on
    // every read. For example, positionId "p1", groupId "g2" and policyId "s3" give "p1-g2-s3",
    // and empty IDs still give "--".
    val key: String
        get() {
            if (cachedKey.isEmpty()) {
                return "$positionId-$groupId-$policyId"
            }
            return cachedKey
        }

    // Replaced wholesale by checkParamsValidity when positionExtraParams is non-empty; otherwise
    // it stays an empty map.
    var extraParams: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    // Filled from extraParams in checkParamsValidity; read before that, they are false and 0.
    var highPriceCacheMode = false
    var highPriceCacheFloor = 0

    /**
     * 策略快速返回模式
     */
    var tacticsFastReturnMode = true

    // Mutates this config in place, so it must run before the derived fields are read. Each call
    // parses the extra params again.
    fun checkParamsValidity(): Boolean {
        if (tacticsConfigs.isNotEmpty()) {
            // Slots are pruned only inside tactics that pass their own check. The second loop runs
            // afterwards, so each tactics is rechecked against its pruned slot list.
            tacticsConfigs.forEach { tacticsConfig ->
                if (tacticsConfig.checkParamsValidity()) {
                    // 删除策略中无效的 SlotConfig
                    tacticsConfig.slotConfigList.let {
                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            if (!iterator.next().checkParamsValidity()) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }

            // 检查并删除无效的 TacticsConfig
            tacticsConfigs.let {
                // Iterator.remove drops entries during traversal without a
                // ConcurrentModificationException.
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    if (!iterator.next().checkParamsValidity()) {
                        iterator.remove()
                    }
                }
            }
        }

        // A null biddingConfig, or one that fails its check, is left as is; only a valid one loses
        // its invalid slots.
        if (biddingConfig?.checkParamsValidity() == true) {
            // 检查并删除无效的 SlotConfig
            biddingConfig.slotConfigList.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    if (!iterator.next().checkParamsValidity()) {
                        iterator.remove()
                    }
                }
            }
        }

        // Any throwable from parsing or from the casts is logged and swallowed, so the method
        // still returns normally. extraParams is assigned first, so a failing cast leaves it
        // holding the parsed map while later flags keep their previous values.
        try {
            if (positionExtraParams.isNotEmpty()) {
                extraParams = parseJsonMap(positionExtraParams)

                // A missing key gives null, which falls back to the default; a present value of
                // another type throws a ClassCastException, caught below.
                highPriceCacheMode = extraParams["high_price_cache_mode"] as Boolean? ?: false
                highPriceCacheFloor = extraParams["high_price_cache_floor"] as Int? ?: 0

                // Defaults to true, unlike the two cache flags, so fast return stays on unless the
                // JSON sets it to false.
                tacticsFastReturnMode = extraParams["tactics_fast_return_mode"] as Boolean? ?: true
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        }

        // Requires non-empty position and group IDs and names, plus either a surviving tactics or
        // a passing bidding config. For example, an empty tactics list with a null biddingConfig
        // returns false; policyId and policyName are not required.
        return positionId.isNotEmpty() && positionName.isNotEmpty()
                && groupId.isNotEmpty() && groupName.isNotEmpty()
                && (tacticsConfigs.isNotEmpty() || (biddingConfig?.checkParamsValidity() == true))
    }

    // bottomConfig, prices, slide settings, timeouts and extra params are ignored here.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaPositionConfig) return false

        if (positionId != other.positionId) return false
        if (positionName != other.positionName) return false
        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false
        if (policyId != other.policyId) return false
        if (policyName != other.policyName) return false
        if (nestedState != other.nestedState) return false
        if (tacticsConfigs != other.tacticsConfigs) return false
        if (biddingConfig != other.biddingConfig) return false
        if (mixedMediaType != other.mixedMediaType) return false

        return true
    }

    // Mixes exactly the fields that equals compares, so equal configs hash alike. A null
    // biddingConfig hashes as 0 through Kotlin's nullable hashCode.
    override fun hashCode(): Int {
        var result = positionId.hashCode()
        result = 31 * result + positionName.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + policyId.hashCode()
        result = 31 * result + policyName.hashCode()
        result = 31 * result + nestedState.hashCode()
        result = 31 * result + tacticsConfigs.hashCode()
        result = 31 * result + biddingConfig.hashCode()
        result = 31 * result + mixedMediaType.hashCode()
        return result
    }

    // Prints every field, including the derived runtime ones that equals ignores.
    override fun toString(): String {
        return "MediaPositionConfig(" +
                "positionId='$positionId', positionName='$positionName', " +
                "groupId='$groupId', groupName='$groupName', " +
                "policyId='$policyId', policyName='$policyName', " +
                "nestedState=$nestedState, " +
                "tacticsConfigs=$tacticsConfigs, " +
                "biddingConfig=$biddingConfig, bottomConfig=$bottomConfig, " +
                "biddingMinimumPrice=$biddingMinimumPrice, " +
                "mixedMediaType=$mixedMediaType, " +
                "distanceSlideMax=$distanceSlideMax, distanceSlideRatioUp=$distanceSlideRatioUp, " +
                "distanceSlideRatioDown=$distanceSlideRatioDown, distanceDealBast=$distanceDealBast, " +
                "dynamicModeSwitch=$dynamicModeSwitch, positionConfigVerify='$positionConfigVerify', " +
                "slotRequestFailedLimit=$slotRequestFailedLimit, slotRequestCoolingTime=$slotRequestCoolingTime, " +
                "slotMediaCacheTimeout=$slotMediaCacheTimeout, slotMediaRequestCount=$slotMediaRequestCount, " +
                "positionRequestTimeout=$positionRequestTimeout, positionExtraParams='$positionExtraParams', " +
                "extraParams=$extraParams, highPriceCacheMode=$highPriceCacheMode, " +
                "tacticsFastReturnMode=$tacticsFastReturnMode" +
                ")"
    }
}
