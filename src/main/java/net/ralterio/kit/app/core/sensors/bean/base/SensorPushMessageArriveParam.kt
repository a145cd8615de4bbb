package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 * 推送达到埋点
 */
@Keep
class SensorPushMessageArriveParam(
        val push_type: Int?,
        val msg_id: String?,
        val content_title: String?,
        val scene_id: String?
) : SensorBaseParam("pushArrive", "推送送达")
