package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 *
 * @description: 小视频点击
 *
 */
@Keep
class SensorLittleVideoClick(
    val content_id: String?,
    val play_continuously: Int?,
) : SensorLottieVideo("contentClick", "内容播放")
