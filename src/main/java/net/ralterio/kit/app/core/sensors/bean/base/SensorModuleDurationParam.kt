package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 * 模块停留
 */
@Keep
class SensorModuleDurationParam(
        var module_name: String? = null,
        var event_duration: String? = null
) : SensorBaseParam("moduleDuration", "模块停留时长")
