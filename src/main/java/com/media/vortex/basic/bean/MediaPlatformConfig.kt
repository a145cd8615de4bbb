/*
 * Describes one media platform's credentials and name, with Gson field names. The validity check
 * requires a non-empty id and name. Equality and hashing cover all three fields, and MediaConfig's
 * list comparison relies on them.
 */
package com.media.vortex.basic.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Media platform configuration.
 */
class MediaPlatformConfig(
    /**
     * App ID
     */
    @SerializedName("platform_app_id") var platformAppId: String,
    /**
     * App key
     */
    @SerializedName("platform_app_key") var platformAppKey: String?,
    /**
     * Media platform name
     */
    @SerializedName("platform_name") var platformName: String,
) : Serializable {

    /**
     * Checks if current parameters are valid
     */
    fun checkParamsValidity(): Boolean {
        // The app key is not checked, so it may be null or empty and still pass.
        return platformAppId.isNotEmpty() && platformName.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaPlatformConfig) return false

        // Kotlin == is null-aware, so two null keys count as equal.
        if (platformAppId != other.platformAppId) return false
        if (platformAppKey != other.platformAppKey) return false
        if (platformName != other.platformName) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals with multiplier 31; a null key adds 0.
        var result = platformAppId.hashCode()
        result = 31 * result + (platformAppKey?.hashCode() ?: 0)
        result = 31 * result + platformName.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaPlatformConfig(platformAppId='$platformAppId', platformAppKey=$platformAppKey, platformName='$platformName')"
    }
}
