/*
 * Describes how many ads of one media type to preload for a position, as read by Gson, with a
 * validity check and equality based on type and position only.
 */
package com.media.vortex.basic.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 广告预加载配置信息
 * @param count 广告预加载数量
 * @param mediaType 广告预加载类型
 * @param positionId 广告预加载广告位ID
 */
class MediaPreloadConfig(
    @SerializedName("count") val count: Int = 1,
    @SerializedName("media_type") val mediaType: String? = "",
    @SerializedName("position_id") val positionId: String? = ""
) : Serializable {

    /**
     * 检查预加载配置参数有效性
     */
    fun checkParamsValidity(): Boolean {
        // Needs a positive count and non-null, non-empty type and position. For example, count 0
        // fails even when both strings are set.
        return count > 0
                && !mediaType.isNullOrEmpty()
                && !positionId.isNullOrEmpty()
    }

    /**
     * count is ignored, so configs for the same type and position are equal whatever their counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaPreloadConfig) return false

        if (mediaType != other.mediaType) return false
        if (positionId != other.positionId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, which matches equals treating two nulls as equal.
        var result = mediaType?.hashCode() ?: 0
        result = 31 * result + (positionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediaPreloadConfig(count=$count, mediaType=$mediaType, positionId=$positionId)"
    }
}
