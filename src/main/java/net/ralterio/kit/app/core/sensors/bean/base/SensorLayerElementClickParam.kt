/*
 * Data holder for MonLayerClick events; element_states is read-only while the other fields can be
 * reassigned after construction.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorLayerElementClickParam(
        //页面名称
        var page_name: String? = "",
        //按钮名称
        var element_name: String? = "",
        //按钮标题
        var element_title: String? = "",
        //按钮状态
        val element_states: String? = ""
) : SensorBaseParam("MonLayerClick", "蒙层点击")
