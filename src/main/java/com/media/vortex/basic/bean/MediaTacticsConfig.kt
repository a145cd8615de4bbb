/*
 * Holds one ad strategy read by Gson: an id, a type defaulting to "Parallel", an index, a request
 * timeout defaulting to 4000, and the list of slot configs it uses. Validity needs a non-empty id,
 * type and slot list. key joins id, type and index, while equals and hashCode look only at id and
 * type.
 */
package com.media.vortex.basic.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * @Description: 广告策略
 */
class MediaTacticsConfig(
    @SerializedName("tactics_id") val tacticsId: String = "",
    @SerializedName("tactics_type") val tacticsType: String = "Parallel",
    @SerializedName("tactics_index") val tacticsIndex: Int = -1,
    @SerializedName("slot_configs") val slotConfigList: ArrayList<MediaSlotConfig> = arrayListOf(),
    @SerializedName("request_timeout") val requestTimeout: Int = 4000
) : Serializable {
    private var cachedKey: String? = null
    fun checkParamsValidity(): Boolean {
        return tacticsId.isNotEmpty() && tacticsType.isNotEmpty() && slotConfigList.isNotEmpty()
    }

    /**
     * Example: id "t1", type "Parallel" and the default index -1 give "t1-Parallel--1", because
     * the minus sign of the index follows the separator.
     */
    val key: String? get() {
        return if (cachedKey.isNullOrEmpty()) {
            "$tacticsId-$tacticsType-$tacticsIndex"
        } else {
            cachedKey
        }
    }

    override fun toString(): String {
        return "MobTacticsConfig(tacticsId='$tacticsId', tacticsType='$tacticsType', mobSlotConfigs=$slotConfigList, requestTimeout=$requestTimeout)"
    }

    /**
     * Index, timeout and slots are ignored, so two strategies with the same id and type are equal
     * even when their indexes, and therefore their keys, differ.
     */
    override fun hashCode(): Int {
        var result = tacticsId.hashCode()
        result = 31 * result + tacticsType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaTacticsConfig) return false
        if (tacticsId != other.tacticsId) return false
        if (tacticsType != other.tacticsType) return false
        return true
    }

}
