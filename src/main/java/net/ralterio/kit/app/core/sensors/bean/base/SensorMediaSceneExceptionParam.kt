/*
 * Holds source and fail reason strings, empty by default, under fixed event names.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorMediaSceneExceptionParam(
    var source: String = "",
    var fail_reason: String = "",
) : SensorBaseParam("adSceneException", "广告场景配置异常")
