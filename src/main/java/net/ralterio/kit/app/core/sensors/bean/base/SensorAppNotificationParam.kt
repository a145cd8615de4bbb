/*
 * Payload for the isOpenNotification event; type true means on, false off.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorAppNotificationParam(var type: Boolean? = false //true:开启, false:关闭
) : SensorBaseParam(
        baseEventName = "isOpenNotification",
        baseEventChName = "通知权限"
)
