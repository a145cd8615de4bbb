/*
 * Holds the scene, position and third-slot fields of the adSceneShow event, and passes that event
 * name and its label to SensorBaseParam.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorMediaSceneShowParam(

        var scene_id: String = "",

        var position_id: String = "",

        var third_slot_id: String = "",

        var third_slot_type: String = ""
) : SensorBaseParam("adSceneShow", "广告展示(带场景)") {

    var media_show_type: String = ""

    override fun toString(): String {
        // media_show_type is not included in this text.
        return "SensorMediaSceneShowParam(scene_id='$scene_id', position_id='$position_id', third_slot_id='$third_slot_id', third_slot_type='$third_slot_type')"
    }
}
