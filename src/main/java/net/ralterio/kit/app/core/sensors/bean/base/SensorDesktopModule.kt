/*
 * Data holder recording whether a desktop widget call succeeded and, if not, why.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorDesktopModule(
        val success: Boolean, //是否调用成功
        val message: String? //桌面小组件调用失败原因
) : SensorBaseParam(
        "desktopModule",
        "小组件调用")
