/*
 * Base for the little-video events: every subclass must pass both names, which are kept transient,
 * while three other fields default to fixed values.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
open class SensorLottieVideo(
    @Transient val eventCover: String,
    @Transient val eventNameCover: String,
    val scene_id: String = "little_video_feed",
    val content_type: String = "小视频",
    val source_type: String = "2"
) : SensorBaseParam(eventCover, eventNameCover) {

}
