/*
 * Payload for the addDesktopModule event, carrying a required success flag and a nullable message.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorAddDesktopModule(
    val success: Boolean,
    val message: String?
) : SensorBaseParam(
    baseEventName = "addDesktopModule",
    baseEventChName = "小组件添加"
)
