/*
 * Reports a task count under the fixed event names passed to SensorBaseParam.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorMarketRequestParam(
    var task_count: Int
) : SensorBaseParam("MarketTaskRequestCount", "积分墙接口请求任务数量")
