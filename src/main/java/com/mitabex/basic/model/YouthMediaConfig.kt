/*
 * Serializable set of ad scene and position ids that Gson fills in, with an empty string as the
 * default for every id.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor. Each position id
 * is read from either its plain key or the media_-prefixed alternate.
 */
class YouthMediaConfig(
    /*场景id**/
    @SerializedName("media_scene_id")
    val mediaSceneId: String = "",
    /*广告ID 自助变现**/
    @SerializedName("mixed_position_id", alternate = ["media_mixed_position_id"])
    val mixedPositionId: String = "",
    /*开屏广告id**/
    @SerializedName("splash_position_id", alternate = ["media_splash_position_id"])
    val splashPositionId: String = "",
    /*列表广告id**/
    @SerializedName("list_flow_position_id", alternate = ["media_list_flow_position_id"])
    val listFlowPositionId: String = "",
    /*插屏广告id**/
    @SerializedName("interstitial_position_id", alternate = ["media_interstitial_position_id"])
    val interstitialPositionId: String = ""
) : Serializable {

    /**
     * Labels each value with its media_-prefixed key name, not the Kotlin property name.
     */
    override fun toString(): String {
        return "YouthMediaConfig(media_scene_id='$mediaSceneId', media_mixed_position_id='$mixedPositionId', media_list_flow_position_id='$listFlowPositionId', media_interstitial_position_id='$interstitialPositionId')"
    }
}
