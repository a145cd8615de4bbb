/*
 * Carries billing-view link data as one string; the empty default allows construction with no
 * arguments.
 */
package net.ralterio.kit.app.core.sensors.bean.billing

import androidx.annotation.Keep
import net.ralterio.kit.app.core.sensors.bean.base.SensorBaseParam

/**
 * 计费View链接统计事件
 */
@Keep
class SensorBillingUrlParam(var urls: String /*链接数据，多个以英文逗号分隔*/ = "")
    : SensorBaseParam("billingViewUrlEvent", "计费View链接统计事件") {
    /**
     * Prints urls in single quotes, so an empty value shows as urls=''.
     */
    override fun toString(): String {
        return "SensorBillingUrlParam(urls='$urls')"
    }
}
