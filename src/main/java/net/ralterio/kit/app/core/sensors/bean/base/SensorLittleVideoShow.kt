package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 *
 * @description: 小视频曝光
 *
 */
@Keep
class SensorLittleVideoShow(
    val content_id: String?,
    val play_continuously: Int?
) : SensorLottieVideo("contentShow", "内容展示")
