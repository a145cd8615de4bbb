/*
 * Holds a single fail reason string, sent under fixed event names.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorMediaBrowseExitParam(
    var fail_reason: String
) : SensorBaseParam("browseMediaExitAction", "看看赚包装广告退出")
