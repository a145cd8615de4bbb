/*
 * Records a pre-scene show, and Gson writes sceneId and sceneName as scene_id and scene_name, each
 * empty by default.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SensorMediaPreSceneShowParam(
    @SerializedName("scene_id") val sceneId: String = "",
    @SerializedName("scene_name") val sceneName: String = "",
) : SensorBaseParam("adScenePreShow", "广告前置场景曝光") {
    /**
     * Prints the Kotlin names and leaves out the base fields.
     */
    override fun toString(): String {
        return "SensorMediaPreSceneShowParam(sceneId='$sceneId', sceneName='$sceneName')"
    }
}
