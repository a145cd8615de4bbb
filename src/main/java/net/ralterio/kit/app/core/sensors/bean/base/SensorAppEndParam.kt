/*
 * Payload for the appEnd event, with the duration set after construction.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorAppEndParam : SensorBaseParam(
        baseEventName = "appEnd", baseEventChName = "App退出"
) {

    /**
     * Null until a caller assigns it before track().
     */
    var event_duration: String? = null

}
