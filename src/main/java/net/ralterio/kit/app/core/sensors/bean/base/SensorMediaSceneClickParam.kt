/*
 * Records a scene ad click with four constructor strings, each empty by default.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorMediaSceneClickParam(
    var scene_id: String = "",
    var position_id: String = "",
    var third_slot_id: String = "",
    var third_slot_type: String = "",
) : SensorBaseParam("adSceneClick", "广告点击(带场景)") {
    /**
     * Assigned after construction and empty until then, and toString leaves it out.
     */
    var media_show_type: String = ""

    override fun toString(): String {
        return "SensorMediaSceneClickParam(scene_id='$scene_id', position_id='$position_id', third_slot_id='$third_slot_id', third_slot_type='$third_slot_type')"
    }
}
