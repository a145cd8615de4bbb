package net.ralterio.kit.mob.extension

import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.media.vortex.hub.type.mixed.VortexMixedMedia
import com.mitabex.basic.util.toJsonOrEmpty
import com.torbebex.reader.manager.report.ReportManager
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.app.core.sensors.bean.base.SensorMediaSceneClickParam
import net.ralterio.kit.app.core.sensors.bean.base.SensorMediaSceneShowParam
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

/*
 * The app's side of a loaded media: the extra it sends with reward and task requests (which slot
 * of which platform at what price, for which scene) and the reports of its shows and clicks.
 */

private fun mediaExtraOf(positionId: String, sceneId: String, params: Map<String, String>?, platform: String, ecpm: Int) =
    YouthMediaExtra(
        position_id = positionId,
        media_scene_id = sceneId,
        media_slot_id = params?.get("slot_id"),
        slot_price = params?.get("slot_price") ?: ecpm.toString(),
        slot_type = params?.get("slot_type"),
        slot_platform = params?.get("slot_platform") ?: platform,
        tactics_mold = params?.get("tactics_mold"),
        media_verify = params?.get("media_verify"),
        media_app_id = params?.get("media_app_id")
    )

fun VortexFlowMedia.buildFlowExtra(sceneId: String = ""): YouthMediaExtra =
    mediaExtraOf(positionId, sceneId, mediaParams, platform, ECPM).also {
        it.params_app_name = appName
        it.params_app_package = packageName
    }

fun VortexMixedMedia.buildMixedExtra(sceneId: String): YouthMediaExtra =
    mediaExtraOf(positionId, sceneId, mediaParams, platform, ECPM).also {
        it.params_slot_type = mediaType
        it.params_storage = partnerParamsStorage
    }

/** Reports a show or click of a flow media in a scene ("task", "other" ...). */
fun VortexFlowMedia.reportFlowAction(action: String, scene: String) {
    val extra = hashMapOf("scene" to scene, "action" to action, "platform" to platform)
    ReportManager.reportEventCollect("media_action", extra.toJsonOrEmpty(), buildFlowExtra(scene).toJsonOrEmpty())
}

fun VortexMixedMedia.reportMixedAction(action: String, sceneId: String) {
    val extra = hashMapOf("scene" to sceneId, "action" to action, "platform" to platform, "media_type" to mediaType)
    ReportManager.reportEventCollect("media_action", extra.toJsonOrEmpty(), buildMixedExtra(sceneId).toJsonOrEmpty())
}

/** Reward videos only: the conversion report of a show or click. */
fun VortexMixedMedia.reportMixedRewardAction(action: String, sceneId: String) {
    if (mediaType == "RewardVideo") {
        ReportManager.reportCvrRewardVideo(sceneId, action, buildMixedExtra(sceneId).toJsonOrEmpty())
    }
}

fun VortexMixedMedia.reportMixedShow(sceneId: String) {
    val extra = buildMixedExtra(sceneId)
    SensorsUtils.trackParam(SensorMediaSceneShowParam(sceneId, positionId, extra.media_slot_id.orEmpty(), extra.slot_type.orEmpty())
        .apply { media_show_type = mediaType })
}

fun VortexMixedMedia.reportMixedClick(sceneId: String) {
    val extra = buildMixedExtra(sceneId)
    SensorsUtils.trackParam(SensorMediaSceneClickParam(sceneId, positionId, extra.media_slot_id.orEmpty(), extra.slot_type.orEmpty())
        .apply { media_show_type = mediaType })
}
