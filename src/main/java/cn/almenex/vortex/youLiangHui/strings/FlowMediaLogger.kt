package cn.almenex.vortex.youLiangHui.strings

import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.youLiangHui.YLHFlowMedia

import kotlin.jvm.internal.Intrinsics

/**
 * Logs [value] under the media's tag after checking that the tag is present.
 */
object FlowMediaLogger {
    /**
     * The tag is checked before logging, so a null tag throws with expression in the message and
     * nothing is logged.
     */
    @JvmStatic
    fun logMedia(media: YLHFlowMedia, expression: String?, logger: MediaPrivateLogger, value: String) {
        val tag = YLHFlowMedia.getLogTag(media)
        Intrinsics.checkNotNullExpressionValue(tag, expression)
        logger.logError(target = tag, message = value)
    }
}
