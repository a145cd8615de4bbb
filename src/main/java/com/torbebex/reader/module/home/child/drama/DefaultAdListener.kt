/*
 * Wraps an optional IDJXAdListener: every callback forwards its arguments unchanged to the
 * delegate when one is given, so a caller can add behaviour and the logging still happens.
 * Request, success, failure, show and click events are logged under the drama tag first. The four
 * playback callbacks only forward.
 */
package com.torbebex.reader.module.home.child.drama

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.renrezo.base.utils.YouthLogger

/**
 * Logs the drama player's ad events and hands each one on to [delegate].
 */
class DefaultAdListener(private val delegate: IDJXAdListener? = null) : IDJXAdListener() {

    /**
     * With no delegate, each event is only logged, or ignored in the case of the playback events.
     */
    override fun onDJXAdRequest(map: MutableMap<String, Any>?) {
        YouthLogger.debug("drama", "onDJXAdRequest: $map")
        delegate?.onDJXAdRequest(map)
    }

    override fun onDJXAdRequestSuccess(map: MutableMap<String, Any>?) {
        YouthLogger.debug("drama", "onDJXAdRequestSuccess: $map")
        delegate?.onDJXAdRequestSuccess(map)
    }

    /**
     * The failure code and message go into the log together with the map before the event is
     * forwarded.
     */
    override fun onDJXAdRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) {
        YouthLogger.debug("drama", "onDJXAdRequestFail: $code, $msg, $map")
        delegate?.onDJXAdRequestFail(code, msg, map)
    }

    override fun onDJXAdShow(map: MutableMap<String, Any>?) {
        YouthLogger.debug("drama", "onDJXAdShow: $map")
        delegate?.onDJXAdShow(map)
    }

    override fun onDJXAdClicked(map: MutableMap<String, Any>?) {
        YouthLogger.debug("drama", "onDJXAdClicked: $map")
        delegate?.onDJXAdClicked(map)
    }

    override fun onDJXAdPlayStart(map: MutableMap<String, Any>?) {
        delegate?.onDJXAdPlayStart(map)
    }

    override fun onDJXAdPlayPause(map: MutableMap<String, Any>?) {
        delegate?.onDJXAdPlayPause(map)
    }

    override fun onDJXAdPlayContinue(map: MutableMap<String, Any>?) {
        delegate?.onDJXAdPlayContinue(map)
    }

    override fun onDJXAdPlayComplete(map: MutableMap<String, Any>?) {
        delegate?.onDJXAdPlayComplete(map)
    }
}
