/*
 * Wraps an optional IDJXDrawListener so the SDK's draw callbacks run the base implementation, log
 * under the "drama" tag and then reach the delegate. Play, continue, pause, over, completion and
 * page-change events also go to each entry of DramaVideoEventListener.listeners, last entry first.
 * Page change, play and continue write the current episode key to DJXHolder.currentDramaKey before
 * that fan-out, so those listeners read the fresh key. Completion also lowers
 * DJXHolder.remainingCount by one after the listeners have run.
 */
package com.torbebex.reader.module.home.child.drama

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.renrezo.base.utils.YouthLogger

/**
 * The delegate may be null. In that case every forward is skipped, and only the base behaviour and
 * the logging remain.
 */
class DefaultDrawListener(private val delegate: IDJXDrawListener? = null) : IDJXDrawListener() {

    override fun createCustomView(container: ViewGroup?, map: MutableMap<String, Any>?): View? {
        // The delegate's view takes priority. When the delegate returns null, or there is no
        // delegate, the base implementation supplies the view.
        val customView = delegate?.createCustomView(container, map)
        YouthLogger.debug("drama", "createCustomView: id=>${customView?.id} | map-> $map.customView ")
        return customView ?: super.createCustomView(container, map)
    }

    override fun onChannelTabChange(channel: Int) {
        super.onChannelTabChange(channel)
        YouthLogger.debug("drama", "onChannelTabChange: $channel")
        delegate?.onChannelTabChange(channel)
    }

    override fun onDJXClose() {
        super.onDJXClose()
        YouthLogger.debug("drama", "onDJXClose: ")
        delegate?.onDJXClose()
    }

    override fun onDJXPageChange(position: Int, map: MutableMap<String, Any>?) {
        super.onDJXPageChange(position, map)
        // The key is drama_id and index joined by an underscore, so drama_id 42 with index 3 gives
        // "42_3". A missing entry becomes empty, so a null map gives "_". The key is set before
        // the delegate and the listeners are called.
        DJXHolder.currentDramaKey = "${map?.get("drama_id") ?: ""}_${map?.get("index") ?: ""}"
        YouthLogger.debug("drama", "onDJXPageChange: $position, $map")
        delegate?.onDJXPageChange(position, map)
        // asReversed walks a reversed view of the list, so the last entry is notified first.
        DramaVideoEventListener.listeners.asReversed().forEach {
            it.onDJXPageChange(position, map)
        }
    }

    override fun onDJXRefreshFinish() {
        super.onDJXRefreshFinish()
        YouthLogger.debug("drama", "onDJXRefreshFinish: ")
        delegate?.onDJXRefreshFinish()
    }

    override fun onDJXReportResult(isSucceed: Boolean, map: MutableMap<String, Any>?) {
        super.onDJXReportResult(isSucceed, map)
        YouthLogger.debug("drama", "onDJXReportResult: $isSucceed, $map")
        delegate?.onDJXReportResult(isSucceed, map)
    }

    override fun onDJXRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) {
        super.onDJXRequestFail(code, msg, map)
        YouthLogger.debug("drama", "onDJXRequestFail: $code, $msg, $map")
        delegate?.onDJXRequestFail(code, msg, map)
    }

    override fun onDJXRequestStart(map: MutableMap<String, Any>?) {
        super.onDJXRequestStart(map)
        YouthLogger.debug("drama", "onDJXRequestStart: $map")
        delegate?.onDJXRequestStart(map)
    }

    override fun onDJXRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
        super.onDJXRequestSuccess(list)
        YouthLogger.debug("drama", "onDJXRequestSuccess: $list")
        delegate?.onDJXRequestSuccess(list)
    }

    override fun onDJXSeekTo(position: Int, time: Long) {
        super.onDJXSeekTo(position, time)
        YouthLogger.debug("drama", "onDJXSeekTo: $position, $time")
        delegate?.onDJXSeekTo(position, time)
    }

    override fun onDJXVideoCompletion(map: MutableMap<String, Any>?) {
        super.onDJXVideoCompletion(map)
        YouthLogger.debug("drama", "onDJXVideoCompletion: $map")
        delegate?.onDJXVideoCompletion(map)
        DramaVideoEventListener.listeners.asReversed().forEach {
            it.onDJXVideoCompletion(map)
        }
        //更新
        val remainingCount = DJXHolder.remainingCount
        if (remainingCount != null) {
            remainingCount.value = remainingCount.value!! - 1
        }
    }

    override fun onDJXVideoContinue(map: MutableMap<String, Any>?) {
        super.onDJXVideoContinue(map)
        YouthLogger.debug("drama", "onDJXVideoContinue: $map")
        delegate?.onDJXVideoContinue(map)
        // The key is set after the delegate but before the fan-out, in the same drama_id_index
        // format used on page change.
        DJXHolder.currentDramaKey = "${map?.get("drama_id") ?: ""}_${map?.get("index") ?: ""}"
        DramaVideoEventListener.listeners.asReversed().forEach {
            it.onDJXVideoContinue(map)
        }
    }

    override fun onDJXVideoOver(map: MutableMap<String, Any>?) {
        super.onDJXVideoOver(map)
        YouthLogger.debug("drama", "onDJXVideoOver: $map")
        delegate?.onDJXVideoOver(map)
        DramaVideoEventListener.listeners.asReversed().forEach {
            it.onDJXVideoOver(map)
        }
    }

    override fun onDJXVideoPause(map: MutableMap<String, Any>?) {
        super.onDJXVideoPause(map)
        YouthLogger.debug("drama", "onDJXVideoPause: $map")
        delegate?.onDJXVideoPause(map)
        DramaVideoEventListener.listeners.asReversed().forEach {
            it.onDJXVideoPause(map)
        }
    }

    override fun onDJXVideoPlay(map: MutableMap<String, Any>?) {
        super.onDJXVideoPlay(map)
        YouthLogger.debug("drama", "onDJXVideoPlay: $map")
        delegate?.onDJXVideoPlay(map)
        // The key is refreshed the same way as on continue, before the listeners run.
        DJXHolder.currentDramaKey = "${map?.get("drama_id") ?: ""}_${map?.get("index") ?: ""}"

        DramaVideoEventListener.listeners.asReversed().forEach {
            it.onDJXVideoPlay(map)
        }
    }

    /**
     * This callback is only forwarded. It is neither logged nor passed to the shared listeners.
     */
    override fun onDurationChange(current: Long) {
        super.onDurationChange(current)
        delegate?.onDurationChange(current)
    }
}
