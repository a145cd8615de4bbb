/*
 * Reports a bidding result and policy id under fixed names, and toString shows only these two
 * fields.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorMediaBrowsePriceParam(
    val result: Boolean,
    val policy_id: String
) : SensorBaseParam("browseMediaBiddingResult", "看看赚包装激励视频广告竞价结果") {
    /**
     * Quotes policy_id but not result, so true and "p1" give
     * SensorMediaBrowsePriceParam(result=true, policy_id='p1').
     */
    override fun toString(): String {
        return "SensorMediaBrowsePriceParam(result=$result, policy_id='$policy_id')"
    }
}
