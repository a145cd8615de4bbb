/*
 * Wraps an optional IDJXDramaListener so that every SDK drama callback first runs the base
 * implementation, then logs, then forwards to the delegate. The play, pause, continue, over,
 * completion and page-change callbacks also notify every listener from
 * DramaVideoEventListener.getListeners(), going from last to first. Page change and play record
 * the current episode key in DJXHolder. Completion also reports a "DramaView" event and lowers
 * DJXHolder.remainingCount. Registry listeners run after the delegate, so they see any state the
 * delegate changed.
 */
package com.torbebex.reader.module.home.child.drama

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.torbebex.reader.manager.report.ReportManager
import com.mitabex.basic.util.toJsonOrNull
import com.renrezo.base.utils.YouthLogger
import com.google.gson.JsonObject
import kotlin.collections.asReversed

class DefaultDramaListener(private val delegate: IDJXDramaListener? = null) : IDJXDramaListener() {

    override fun createCustomView(container: ViewGroup?, map: Map<String?, Any?>?): View? {
        val customView = delegate?.createCustomView(container, map)
        YouthLogger.info("drama","createCustomView: id=>${customView?.id} | map-> $map.customView ")
        // The delegate's view wins. The base implementation is used only when there is no delegate
        // or the delegate returns null.
        return customView ?: super.createCustomView(container, map)
    }

    override fun onDJXClose() {
        super.onDJXClose()
        YouthLogger.info("drama","onDJXClose: ")
        delegate?.onDJXClose()
    }

    override fun onDJXPageChange(position: Int, map: Map<String?, Any?>?) {
        super.onDJXPageChange(position, map)
        YouthLogger.info("drama","onDJXPageChange: $position, $map")
        // The key is set before the delegate runs, so the delegate and the registry listeners both
        // read the new key. For drama_id 42 and index 3 the key is "42_3". A null map gives "_".
        DJXHolder.currentDramaKey = "${map?.get("drama_id") ?: ""}_${map?.get("index") ?: ""}"
        delegate?.onDJXPageChange(position, map)
        // asReversed walks the list from its last element to its first without copying it.
        DramaVideoEventListener.getListeners().asReversed().forEach {
            it.onDJXPageChange(position, map)
        }
    }

    override fun onDJXRequestFail(code: Int, msg: String?, map: Map<String?, Any?>?) {
        super.onDJXRequestFail(code, msg, map)
        YouthLogger.info("drama","onDJXRequestFail: $code, $msg, $map")
        delegate?.onDJXRequestFail(code, msg, map)
    }

    override fun onDJXRequestStart(map: Map<String?, Any?>?) {
        super.onDJXRequestStart(map)
        YouthLogger.info("drama","onDJXRequestStart: $map")
        delegate?.onDJXRequestStart(map)
    }

    override fun onDJXRequestSuccess(list: List<Map<String?, Any?>?>?) {
        super.onDJXRequestSuccess(list)
        YouthLogger.info("drama","onDJXRequestSuccess: $list")
        delegate?.onDJXRequestSuccess(list)
    }

    override fun onDJXSeekTo(position: Int, time: Long) {
        super.onDJXSeekTo(position, time)
        YouthLogger.info("drama","onDJXSeekTo: $position, $time")
        delegate?.onDJXSeekTo(position, time)
    }

    override fun onDJXVideoCompletion(map: Map<String?, Any?>?) {
        super.onDJXVideoCompletion(map)
        YouthLogger.info("drama","onDJXVideoCompletion: $map")
        delegate?.onDJXVideoCompletion(map)
        DramaVideoEventListener.getListeners().asReversed()
            .forEach {
                it.onDJXVideoCompletion(map)
            }
        // The event is sent as {"drama":"42","part":"3"} for drama_id 42 and index 3. Missing
        // values become empty strings, and the whole payload becomes "" when serialisation yields
        // null.
        ReportManager.reportEventCollect("DramaView", JsonObject().apply {
            addProperty("drama", "${map?.get("drama_id") ?: ""}")
            addProperty("part", "${map?.get("index") ?: ""}")
        }.toJsonOrNull() ?: "")
        // This uses LiveData.setValue, so it must run on the main thread. For example, a count of
        // 5 becomes 4 after one completed episode.
        DJXHolder.remainingCount?.apply {
            value = value!! - 1
        }
    }

    override fun onDJXVideoContinue(map: Map<String?, Any?>?) {
        super.onDJXVideoContinue(map)
        YouthLogger.info("drama","onDJXVideoContinue: $map")
        delegate?.onDJXVideoContinue(map)
        DramaVideoEventListener.getListeners().asReversed()
            .forEach {
                it.onDJXVideoContinue(map)
            }
    }

    override fun onDJXVideoOver(map: Map<String?, Any?>?) {
        super.onDJXVideoOver(map)
        YouthLogger.info("drama","onDJXVideoOver: $map")
        delegate?.onDJXVideoOver(map)
        DramaVideoEventListener.getListeners().asReversed()
            .forEach {
                it.onDJXVideoOver(map)
            }
    }

    override fun onDJXVideoPause(map: Map<String?, Any?>?) {
        super.onDJXVideoPause(map)
        YouthLogger.info("drama","onDJXVideoPause: $map")
        delegate?.onDJXVideoPause(map)
        DramaVideoEventListener.getListeners().asReversed()
            .forEach {
                it.onDJXVideoPause(map)
            }
    }

    override fun onDJXVideoPlay(map: Map<String?, Any?>?) {
        super.onDJXVideoPlay(map)
        YouthLogger.info("drama","onDJXVideoPlay: $map")
        delegate?.onDJXVideoPlay(map)
        // The key is updated only after the delegate returns. The delegate therefore still sees
        // the previous episode's key during play, while the registry listeners see the new one.
        DJXHolder.currentDramaKey = "${map?.get("drama_id") ?: ""}_${map?.get("index") ?: ""}"
        DramaVideoEventListener.getListeners().asReversed()
            .forEach {
                it.onDJXVideoPlay(map)
            }
    }

    override fun onDramaGalleryClick(map: Map<String?, Any?>?) {
        super.onDramaGalleryClick(map)
        YouthLogger.info("drama","onDramaGalleryClick: $map")
        delegate?.onDramaGalleryClick(map)
    }

    override fun onDramaGalleryShow(map: Map<String?, Any?>?) {
        super.onDramaGalleryShow(map)
        YouthLogger.info("drama","onDramaGalleryShow: $map")
        delegate?.onDramaGalleryShow(map)
    }

    override fun onDramaSwitch(map: Map<String?, Any?>?) {
        super.onDramaSwitch(map)
        YouthLogger.info("drama","onDramaSwitch: $map")
        delegate?.onDramaSwitch(map)
    }

    /**
     * This callback neither logs nor reaches the registry listeners. It only forwards to the
     * delegate.
     */
    override fun onDurationChange(current: Long) {
        super.onDurationChange(current)
        delegate?.onDurationChange(current)
    }

    override fun onRewardDialogShow(map: Map<String?, Any?>?) {
        super.onRewardDialogShow(map)
        YouthLogger.info("drama","onRewardDialogShow: $map")
        delegate?.onRewardDialogShow(map)
    }

    /**
     * The action and map are passed to the delegate unchanged. This wrapper takes no unlock
     * decision of its own.
     */
    override fun onUnlockDialogAction(action: String?, map: Map<String?, Any?>?) {
        super.onUnlockDialogAction(action, map)
        YouthLogger.info("drama","onUnlockDialogAction: $action, $map")
        delegate?.onUnlockDialogAction(action, map)
    }
}
