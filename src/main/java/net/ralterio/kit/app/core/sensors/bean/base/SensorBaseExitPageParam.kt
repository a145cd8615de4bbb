/*
 * Payload for the exitPage event with page name, title and duration, all nullable strings.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorBaseExitPageParam(
    var page_name: String? = null,
    var page_title: String? = null,
    var event_duration: String? = null
) : SensorBaseParam(
    baseEventName = "exitPage",
    baseEventChName = "离开页面"
)
