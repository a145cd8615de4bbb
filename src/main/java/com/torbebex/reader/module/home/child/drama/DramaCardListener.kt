/*
 * Overrides only the play, pause and completion callbacks of IDJXDramaListener and logs each with
 * its map under the drama_card tag; every other callback keeps the base class behaviour.
 */
package com.torbebex.reader.module.home.child.drama

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.renrezo.base.utils.YouthLogger

/**
 * Listener of the drama card in the recommend header: logs its playback.
 */
class DramaCardListener : IDJXDramaListener() {

    override fun onDJXVideoPlay(map: MutableMap<String, Any>?) {
        YouthLogger.debug("drama_card", "onDJXVideoPlay: $map")
    }

    override fun onDJXVideoPause(map: MutableMap<String, Any>?) {
        YouthLogger.debug("drama_card", "onDJXVideoPause: $map")
    }

    override fun onDJXVideoCompletion(map: MutableMap<String, Any>?) {
        YouthLogger.debug("drama_card", "onDJXVideoCompletion: $map")
    }
}
