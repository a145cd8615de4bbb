/*
 * Has no fields; it only hands the enabledDesktopModule name and label to SensorBaseParam.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorEnabledDesktopModule : SensorBaseParam(
        "enabledDesktopModule",
        "小组件启用")
