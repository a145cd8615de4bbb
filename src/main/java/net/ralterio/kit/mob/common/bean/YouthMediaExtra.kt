package net.ralterio.kit.mob.common.bean

import java.io.Serializable

/**
 * Serializable so instances can be passed whole; params_storage values must also be serializable
 * for that to succeed.
 */
data class YouthMediaExtra(
    val position_id: String?,
    val media_scene_id: String?,
    val media_slot_id: String?,
    val slot_price: String?,
    val slot_type: String?,
    val slot_platform: String?,
    val tactics_mold: String?,
    val media_verify: String?,
    val media_app_id: String?,
    var media_replace_score: Int = 0,
    var params_app_name: String? = null,
    var params_app_package: String? = null,
    var params_action_type: String? = null,
    var params_slot_type: String? = null,
    var transaction_id: String? = ""
) : Serializable {

    var params_storage: HashMap<String, Any>? = null

}
