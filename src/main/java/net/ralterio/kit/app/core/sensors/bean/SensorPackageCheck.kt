/*
 * Payload for the media_check_package event carrying installed and uninstalled app values; both
 * default to null, and it is sent through the inherited track().
 */
package net.ralterio.kit.app.core.sensors.bean

import androidx.annotation.Keep

import net.ralterio.kit.app.core.sensors.bean.base.SensorBaseParam

@Keep
class SensorPackageCheck(var installed_app: String? = null, var uninstalled_app: String? = null) :
    SensorBaseParam(
        baseEventName = "media_check_package",
        baseEventChName = "检查应用是否安装"
    )
