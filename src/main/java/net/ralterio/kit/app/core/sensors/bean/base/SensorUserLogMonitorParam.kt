/*
 * Wraps one nullable value string as the userLogMonitor event's parameter.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorUserLogMonitorParam(val value: String?) : SensorBaseParam("userLogMonitor", "日志回传监控")
