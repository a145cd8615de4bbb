/*
 * Open data holder for MonLayerShow events, with nullable page fields that subclasses can extend.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
open class SensorLayerWindowParam(
        var page_name: String? = null,
        var page_title: String? = null,
        var page_type: String? = null
) : SensorBaseParam("MonLayerShow", "蒙层曝光")
