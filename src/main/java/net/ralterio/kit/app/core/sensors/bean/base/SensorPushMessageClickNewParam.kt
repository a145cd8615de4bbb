package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 * 推送点击埋点
 *
 * push_type: 推送渠道类型；
 * msg_id: 消息id；
 * content_title: 消息标题；
 * scene_id: 推送场景id；
 * type: 应用内、应用外推送；
 */
@Keep
class SensorPushMessageClickNewParam(
        val push_type: Int?,
        val msg_id: String?,
        val content_title: String?,
        val scene_id: String?,
        val type: Int?
) : SensorBaseParam("pushClick", "推送点击")
