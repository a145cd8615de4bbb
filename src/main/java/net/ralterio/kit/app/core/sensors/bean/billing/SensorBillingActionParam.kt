/*
 * Records one billing-view action with its task id, stay time and click and slide counts; the
 * counters default to 0, and only fail_reason can be reassigned after construction.
 */
package net.ralterio.kit.app.core.sensors.bean.billing

import androidx.annotation.Keep
import net.ralterio.kit.app.core.sensors.bean.base.SensorBaseParam

/**
 * 计费View行为事件
 */
@Keep
class SensorBillingActionParam(val action: String, //行为类型
        val task_id: String = "" ,
        val stay_time: Int = 0, //停留时长
        val click_count: Int = 0, //点击次数
        val slide_count: Int = 0, //滑动次数
        var fail_reason: String = ""/*失败原因*/)
    : SensorBaseParam("billingViewActionEvent", "计费View行为事件") {
    /**
     * For action "pay" and stay_time 3 with the other defaults this yields
     * SensorBillingActionParam(action='pay', stay_time=3, click_count=0, slide_count=0,
     * fail_reason=''); task_id is not part of the output.
     */
    override fun toString(): String {
        return "SensorBillingActionParam(action='$action', stay_time=$stay_time, click_count=$click_count, slide_count=$slide_count, fail_reason='$fail_reason')"
    }
}
