/*
 * Value object for one bidding price: a media ID and its eCPM, Serializable, plus a mutable
 * platform label that is set after construction.
 */
package com.media.vortex.basic.manager.nested

import java.io.Serializable

/**
 * 封装竞价价格信息的类，包含媒体ID和价格
 * @param mediaId 媒体ID
 * @param eCPM 价格（每千次展示收益）
 */
data class MediaBiddingPrice(val mediaId: String, val eCPM: Int):Serializable {
    
    /**
     * 平台名称
     */
    var platform: String = ""
    
    // 重写equals方法，确保对象比较基于值而不是引用
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaBiddingPrice) return false
        // Equality and hash use only mediaId and eCPM, so two prices that differ only in platform
        // count as equal.
        return mediaId == other.mediaId && eCPM == other.eCPM
    }
    
    // 重写hashCode方法，与equals保持一致性
    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = 31 * result + eCPM.hashCode()
        return result
    }
    
    // 重写toString方法，便于调试
    override fun toString(): String {
        return "MobNestedPrice(mediaId='$mediaId', eCPM=$eCPM)"
    }
}
