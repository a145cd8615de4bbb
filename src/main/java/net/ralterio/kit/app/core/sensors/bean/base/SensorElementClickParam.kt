/*
 * Open data holder for elementClick events that other classes can extend.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

import kotlin.jvm.JvmOverloads

@Keep
open class SensorElementClickParam @JvmOverloads constructor(
        var page_name: String?,
        var element_name: String?,
        var element_title: String?,
        var element_status: String? = "",
        var source_type: String? = "",
        var content_id: String? = null,
        val good_id: String? = "",
        val room_id: String? = "",
        val anchor_id: String? = "",
        var ad_id: String? = null
) : SensorBaseParam("elementClick", "元素点击")
