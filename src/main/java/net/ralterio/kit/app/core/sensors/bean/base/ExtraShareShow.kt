/*
 * Payload for the extraShow event with activity name and content id, both nullable.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class ExtraShareShow(
    var activity_name: String? = null,
    var content_id: String? = null
) : SensorBaseParam(
    baseEventName = "extraShow",
    baseEventChName = "额外曝光"
)
