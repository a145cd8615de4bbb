/*
 * Data holder for exitPage events, covering page name, entry source and time spent; event_duration
 * is kept as a String, not a number.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorExitPageSourceTypeParam(
        //页面名称
        var page_name: String? = null,
        //页面标题
        var page_title: String? = null,
        //页面进入方式
        var source_type: String? = null,
        //停留时长
        var event_duration: String? = null,
        var content_id: String? = null
) : SensorBaseParam("exitPage", "离开页面")
