/*
 * Payload for the appStart event; is_first_time is a nullable string, not a boolean.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorAppStartParam(
        var is_first_time: String? = null
) : SensorBaseParam(
        baseEventName = "appStart", baseEventChName = "App启动"
)
