/*
 * Payload for the extraShare event with activity, share way and content id, each defaulting to
 * empty.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class ExtraShare(
    var activity_name: String? = "",
    var share_way: String? = "",
    var content_id: String? = ""
) : SensorBaseParam(
    baseEventName = "extraShare",
    baseEventChName = "额外分享"
)
