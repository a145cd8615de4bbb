package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 *
 * @description:小视频退出
 *
 */
@Keep
class SensorLittleVideoExit(
    val content_id: String?,
    val play_continuously: Int?,
    val content_play_duration: Long?,
    val content_duration: Long?,
    val percent: Float?,
    val play_count: Int?
) : SensorLottieVideo("endPlayVideo", "小视频退出")
