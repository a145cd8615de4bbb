/*
 * Data holder for openRemind events; both fields default to an empty string rather than null.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorElementNotificationParam(
        //按钮入口
        var remind_type: String? = "",
        //按钮状态
        var remind_stats: String? = ""
) : SensorBaseParam("openRemind", "开启提醒")
