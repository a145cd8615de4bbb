/*
 * Another appView payload; its four fields are non-null and default to empty strings instead of
 * null.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorAppViewTypeStatusParam(
        var page_name: String = "",
        var page_title: String = "",
        var page_type: String = "",
        var user_state: String = ""
) : SensorBaseParam(
        baseEventName = "appView",
        baseEventChName = "APP页面浏览"
)
