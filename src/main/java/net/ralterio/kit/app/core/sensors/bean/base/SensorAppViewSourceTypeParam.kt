/*
 * Also sends appView, but it extends SensorBaseParam directly and declares its own mutable page
 * fields plus content_id.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorAppViewSourceTypeParam(
        var page_name: String? = null,
        var page_title: String? = null,
        var source_type: String? = null,
        var content_id: String? = null
) : SensorBaseParam(
        baseEventName = "appView",
        baseEventChName = "APP页面浏览"
)
