/*
 * Page-view parameters with page id, title and type, reusing the "appView" key also used by
 * SensorViewExitTypeStatusParam.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorWithDrawTypeParam(var page_name: String = "" /*页面id*/
                              , var page_title: String = "" /*页面title*/
                              , var page_type: String = "" /*页面类型*/)
    : SensorBaseParam("appView", "APP页面浏览")
