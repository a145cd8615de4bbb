/*
 * Records a pre-scene click, and Gson writes sceneId and sceneName as scene_id and scene_name,
 * each empty by default.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SensorMediaPreSceneClickParam(
    @SerializedName("scene_id") val sceneId: String = "",
    @SerializedName("scene_name") val sceneName: String = "",
) : SensorBaseParam("adScenePreClick", "广告前置场景点击") {
    /**
     * Prints the Kotlin names and leaves out the base fields.
     */
    override fun toString(): String {
        return "SensorMediaPreSceneClickParam(sceneId='$sceneId', sceneName='$sceneName')"
    }
}
