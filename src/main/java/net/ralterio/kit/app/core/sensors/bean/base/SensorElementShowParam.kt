/*
 * Data holder for elementShow events; every field has a default, so it can be built with no
 * arguments.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

import kotlin.jvm.JvmOverloads

@Keep
class SensorElementShowParam @JvmOverloads constructor(
        var page_name: String? = "",
        //按钮名称
        var element_name: String? = "",
        //按钮标题
        var element_title: String? = "",
        //按钮状态
        var element_status: String? = "",
        //推荐内容id
        var content_id: String? = null,
        //广告id
        var ad_id: String? = null,
        //元素状态
        var element_type: String? = ""
) : SensorBaseParam("elementShow", "元素曝光")
