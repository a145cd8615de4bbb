package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 * 奖励金币埋点
 */
@Keep
class SensorRewardParam(
        var page_type: String? = null,
        var coinCounts: String? = null,
        var element_status: String? = null,
        var element_title: String? = null
) : SensorBaseParam("eggReward", "")
