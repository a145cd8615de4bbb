/*
 * Common base for the event payloads. Each subclass passes an event key and a display name, which
 * seed event and event_name, and track() hands the whole object to SensorsUtils.trackParam.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

import net.ralterio.kit.app.core.SensorsUtils

@Keep
open class SensorBaseParam(
    @Transient
    var baseEventName: String,
    @Transient
    var baseEventChName: String
) {

    /**
     * Copied once at construction, so later changes to baseEventName do not reach it.
     */
    @Transient
    var event: String? = baseEventName

    /**
     * Not transient, so the display name stays in the serialized fields.
     */
    var event_name: String? = baseEventChName

    fun track() {
        SensorsUtils.trackParam(this)
    }

    override fun toString(): String {
        return "SensorBaseParam(eventElName='$baseEventName', eventChName='$baseEventChName', event=$event, event_name=$event_name)"
    }

}
