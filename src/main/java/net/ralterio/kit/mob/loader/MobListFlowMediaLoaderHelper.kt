package net.ralterio.kit.mob.loader

import android.app.Activity
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.hub.type.flow.VortexFlowMedia
import net.ralterio.kit.mob.cache.helper.ModuleMediaRequestHelper

/**
 * Requests one list-flow (feed) media for a position through the mediation and hands it, or the
 * failure code and message, to the caller.
 */
class MobListFlowMediaLoaderHelper {

    fun loadFlowMedia(
        activity: Activity,
        positionId: String,
        onFailed: (code: Int, message: String) -> Unit,
        onSuccess: (VortexFlowMedia) -> Unit
    ) {
        val media = VortexFlowMedia(positionId)
        media.insertRequestSuccessListener { onSuccess(media) }
        media.insertRequestFailedListener { code, message -> onFailed(code, message) }
        val slotParams = SlotRequestParams()
        slotParams.videoMutePlay = true
        slotParams.requestExtraData = ModuleMediaRequestHelper.buildExtraData()
        media.loadFlowMedia(activity, slotParams)
    }
}
