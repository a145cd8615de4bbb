/*
 * Carries the media app and ad slot details for a quality-improvement entry as a Serializable
 * bean. Gson's SerializedName maps each field to a snake_case JSON key such as action_type or
 * slot_price. Every field is mutable, and each constructor parameter has a default: an empty
 * string, zero, or UNKNOWN for actionType. Because of this, Gson builds instances through the
 * no-argument constructor and keeps those defaults for absent keys.
 */
package com.media.vortex.basic.bridge.improve

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 描述：用于配置素材质量提升入口
 */
class VortexImproveParams(
    actionType: String = "UNKNOWN",
    appName: String = "",
    appIcon: String = "",
    appPackage: String = "",
    slotPlatform: String = "",
    slotType: String = "",
    slotPrice: Int = 0
) : Serializable{

    /**
     * 唤起应用事件
     */
    @SerializedName("action_type")
    var actionType : String = actionType

    /**
     * 媒体名称
     */
    @SerializedName("app_name")
    var appName : String  = appName

    /**
     * 媒体icon
     */
    @SerializedName("app_icon")
    var appIcon : String  = appIcon

    /**
     * 媒体包名
     */
    @SerializedName("app_package")
    var appPackage : String  = appPackage

    /**
     * 广告平台
     */
    @SerializedName("slot_platform")
    var slotPlatform : String  = slotPlatform

    /**
     * 广告类型
     */
    @SerializedName("slot_type")
    var slotType : String  = slotType

    /**
     * 广告点位出价
     */
    @SerializedName("slot_price")
    var slotPrice : Int = slotPrice

    /**
     * Prints the Kotlin property names, not the serialized keys, and leaves slotPrice unquoted as
     * a number.
     */
    override fun toString(): String {
        return "VortexImproveParams(actionType='$actionType', appName='$appName', appIcon='$appIcon', appPackage='$appPackage', slotPlatform='$slotPlatform', slotType='$slotType', slotPrice=$slotPrice)"
    }
}
