/*
 * Data holder for businessFeedCardAction events; SerializedName fixes the Gson keys, and
 * sourceType defaults to an empty string.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SensorBusinessFeedCardParam(
        @SerializedName("action")
        val action: String,     //行为
        @SerializedName("source_type")
        val sourceType: String = "" //来源类型
) : SensorBaseParam("businessFeedCardAction", "商业化Feed流卡片事件") {
    /**
     * Prints both fields in quotes, e.g. action show with no source gives sourceType=''.
     */
    override fun toString(): String {
        return "SensorBusinessFeedCardParam(action='$action', sourceType='$sourceType')"
    }
}
