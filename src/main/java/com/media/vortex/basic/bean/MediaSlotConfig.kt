/*
 * Holds one ad slot's configuration, read by Gson from snake_case JSON fields, plus mutable
 * runtime state that is filled in as the slot is requested and bid on. Equality comes from six
 * configuration fields, while key joins four of them into one string. The price getter returns the
 * configured price until insertBiddingPrice records a non-empty media id, and the bidding price
 * after that.
 */
package com.media.vortex.basic.bean

import com.google.gson.annotations.SerializedName
import com.media.vortex.basic.bean.log.MediaSlotLog

import java.io.Serializable
import java.util.UUID

/**
 * @Description: 广告位配置
 */
class MediaSlotConfig(
    @SerializedName("slot_id") val slotId: String = "",
    @SerializedName("slot_type") val slotType: String = "",
    @SerializedName("slot_app_id") val slotAppId: String = "",
    @SerializedName("slot_platform") val slotPlatform: String = "",
    @SerializedName("slot_show_type") val slotShowType: String = "",
    @SerializedName("slot_price") val slotPrice: Int = 0,
    @SerializedName("slot_smart_drop") val slotSmartDrop: Int = 1,//是否使用智能丢量
    @SerializedName("is_include_qm") val slotIncludeStatus: Int = 0
) : Serializable {

    /**
     * A new id is generated for each instance and is left out of equals and hashCode, so two
     * configs with identical fields compare equal even though their request ids differ.
     */
    val requestId: String = UUID.randomUUID().toString()

    //为每个广告设置一个标识
    private val cachedKey = ""

    var actualSlotId = "" //实际广告位ID
    var actualSlotPlatform = "" //实际广告位平台
    var mediaResponseExtraParams = hashMapOf<String, Any>() //渠道回调的额外参数
    var mediaShowedExtraParams = hashMapOf<String, Any>() //渠道展示回调的额外参数

    //竞价相关信息
    var biddingMediaId = ""//竞价所属渠道广告位ID
        private set
    var actualSlotPrice = 0//实际获取到的广告价格
    var biddingPrice = 0//竞价获取到的广告价格
        private set
    var slotPlatIds = ""//竞得广告位

    var slotExtraParams: String = ""//广告位额外参数

    var mediaSlotLog: MediaSlotLog? = null

    fun checkParamsValidity(): Boolean {
        // Returns false if any of the four identifying strings is empty; slotShowType and
        // slotPrice are not checked.
        return (slotId.isNotEmpty() && slotAppId.isNotEmpty() && slotType.isNotEmpty() && slotPlatform.isNotEmpty())
    }

    val key: String get() {
        if (cachedKey.isEmpty()) {
            // Example: platform "p", id "7", app id "a1" and type "splash" give "p-7-a1-splash";
            // the string is rebuilt on each read.
            return "$slotPlatform-$slotId-$slotAppId-$slotType"
        }
        return cachedKey
    }

    val price: Int get() {
        // biddingMediaId is only set through insertBiddingPrice, so this returns slotPrice before
        // that call, or after a call with an empty media id.
        return if (biddingMediaId.isNotEmpty()) biddingPrice else slotPrice
    }

    fun insertBiddingPrice(mediaId: String, price: Int) {
        this.biddingMediaId = mediaId
        this.biddingPrice = price
    }

    override fun toString(): String {
        return "MediaSlotConfig(slotIncludeStatus=$slotIncludeStatus, slotSmartDrop=$slotSmartDrop, slotPrice=$slotPrice, slotShowType='$slotShowType', slotPlatform='$slotPlatform', slotAppId='$slotAppId', slotType='$slotType', slotId='$slotId')"
    }

    /**
     * Uses the same six fields as equals, so equal objects get equal hashes; runtime fields such
     * as actualSlotPrice do not affect it.
     */
    override fun hashCode(): Int {
        var result = slotId.hashCode()
        result = 31 * result + slotType.hashCode()
        result = 31 * result + slotAppId.hashCode()
        result = 31 * result + slotPlatform.hashCode()
        result = 31 * result + slotShowType.hashCode()
        result = 31 * result + slotPrice.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaSlotConfig) return false
        if (slotId != other.slotId) return false
        if (slotType != other.slotType) return false
        if (slotAppId != other.slotAppId) return false
        if (slotPlatform != other.slotPlatform) return false
        if (slotShowType != other.slotShowType) return false
        return slotPrice == other.slotPrice
    }
}
