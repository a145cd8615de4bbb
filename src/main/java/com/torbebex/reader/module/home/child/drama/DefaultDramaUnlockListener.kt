/*
 * Answers every unlock request at once by confirming an ad-based unlock of the requested drama
 * that carries lockSet. Only after that does it forward the request to an optional delegate. The
 * end of the unlock flow is only logged and forwarded.
 */
package com.torbebex.reader.module.home.child.drama

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.renrezo.base.utils.YouthLogger

class DefaultDramaUnlockListener(
    private val lockSet: Int,
    private val delegate: IDJXDramaUnlockListener? = null
) : IDJXDramaUnlockListener {

    override fun unlockFlowEnd(
        drama: DJXDrama,
        errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
        map: Map<String, Any>?
    ) {
        YouthLogger.info("drama","unlockFlowEnd: $drama")
        delegate?.unlockFlowEnd(drama, errCode, map)
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, Any>?
    ) {
        // Confirmation happens before the delegate is called. The delegate receives a callback
        // that has already been answered with METHOD_AD and this listener's lockSet, which
        // DJXHolder sets to 5.
        callback.onConfirm(
            DJXDramaUnlockInfo(drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false)
        )
        YouthLogger.info("drama","unlockFlowStart: $drama")
        delegate?.unlockFlowStart(drama, callback, map)
    }
}
