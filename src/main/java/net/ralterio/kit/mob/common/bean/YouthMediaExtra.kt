/*
 * Serializable data class carrying slot, scene, price and app parameters for a media item.
 */
package net.ralterio.kit.mob.common.bean

import java.io.Serializable

data class YouthMediaExtra(
    val position_id: String? = null,
    val media_scene_id: String? = null,
    val media_slot_id: String? = null,
    val slot_price: String? = null,
    val slot_type: String? = null,
    val slot_platform: String? = null,
    val tactics_mold: String? = null,
    val media_verify: String? = null,
    val media_app_id: String? = null,
    var media_replace_score: Int = 0,
    var params_app_name: String? = null,
    var params_app_package: String? = null,
    var params_action_type: String? = null,
    var params_slot_type: String? = null,
    var transaction_id: String? = ""
) : Serializable {

    /**
     * Declared outside the constructor, so it is excluded from equals, hashCode, toString and
     * copy.
     */
    var params_storage: HashMap<String, Any>? = null

}
