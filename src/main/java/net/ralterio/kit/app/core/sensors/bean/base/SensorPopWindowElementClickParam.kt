package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 * 弹窗上浮层上元素点击
 */
@Keep
class SensorPopWindowElementClickParam(
        var window_id: Int? = 0,
        var window_name: String? = "",
        var element_name: String? = "",
        var element_title: String? = "",
        val element_states: String? = "",
        val source_type: String? = ""
) : SensorBaseParam("elementClick", "元素点击")
