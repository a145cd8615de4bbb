package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 * APP激活
 */
@Keep
class SensorAppActivateParam : SensorBaseParam(
        baseEventName = "appActivate",
        baseEventChName = "App激活"
)
