/*
 * Open appView base that subclasses extend; page name and title stay mutable, while source_type is
 * fixed at construction.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
open class SensorBaseAppViewParam(
        var page_name: String? = null,
        var page_title: String? = null,
        val source_type: String? = null
) : SensorBaseParam(
        baseEventName = "appView",
        baseEventChName = "APP页面浏览"
)
