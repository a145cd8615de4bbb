/*
 * Holds the media configuration, with Gson field names for each property: a list of per-platform
 * credentials, one global bidding config, preload entries, and timing, retry and count settings
 * that fall back to the shown defaults when built through the constructor. checkParamsValidity
 * gates use on the presence of platform entries. Equality and hashing look only at the platform
 * list and the global config, while toString prints most of the settings.
 */
package com.media.vortex.basic.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Media configuration.
 */
class MediaConfig(
    /**
     * Platform-specific configuration list
     */
    @SerializedName("platform_configs") val platformConfigs: ArrayList<MediaPlatformConfig>?,
    /**
     * Global configuration parameters
     */
    @SerializedName("global_configs") val globalConfig: MediaGlobalConfig?,
    /**
     * Preload configuration list
     */
    @SerializedName("preload_configs") val preloadConfigs: ArrayList<MediaPreloadConfig>?,
    /**
     * Local time interval
     */
    @SerializedName("local_time_interval") val localTimeInterval: Long = 0,
    /**
     * Configuration refresh interval
     */
    @SerializedName("config_refresh_interval") val configRefreshInterval: Long = 5 * 60,
    /**
     * Media user ID
     */
    @SerializedName("media_user_id") val mediaUserId: String? = null,
    /**
     * Reward trial time
     */
    @SerializedName("reward_trial_time") val rewardTrialTime: Int = 15,
    /**
     * Reward complete time
     */
    @SerializedName("reward_complete_time") val rewardCompleteTime: Int = 30,
    /**
     * Log archive quantity
     */
    @SerializedName("media_log_zip_count") val mediaLogZipCount: Int = 5,
    /**
     * Reward request interval
     */
    @SerializedName("reward_request_interval") val rewardRequestInterval: Int = 60,
    /**
     * Close countdown time
     */
    @SerializedName("close_countdown_time") val closeCountdownTime: Int = 5,
    /**
     * Platform names supported by close button
     */
    @SerializedName("close_support_platforms") val closeSupportPlatforms: ArrayList<String> = arrayListOf(),
    /**
     * Countdown duration
     */
    @SerializedName("countdown_duration") val countdownDuration: Int = 15,
    /**
     * Reward prompt delay
     */
    @SerializedName("reward_prompt_delay_time") val rewardPromptDelayTime: Int = 0,
    /**
     * Number of initial retries
     */
    @SerializedName("initial_retry_count") val initialRetryCount: Int = 5,
    /**
     * Initial retry interval
     */
    @SerializedName("initial_retry_interval") val initialRetryInterval: Long = 15,
    /**
     * Parser configuration URL
     */
    @SerializedName("parser_config_url") val parserConfigUrl: String = "",
) : Serializable {

    /**
     * Checks if current configured parameters are valid
     */
    fun checkParamsValidity(): Boolean {
        // True only when the list is non-null and has at least one entry: null gives false, an
        // empty list gives false, and a single entry with an empty app id still gives true,
        // because entries are not checked one by one here.
        return !(platformConfigs.isNullOrEmpty())
    }

    /**
     * Two configs that differ only in timings, user id, preload list or URL compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaConfig) return false

        // ArrayList comparison is element by element and order-sensitive, using
        // MediaPlatformConfig.equals, so the same platforms listed in another order are not equal.
        if (platformConfigs != other.platformConfigs) return false
        // MediaGlobalConfig is a data class, so this compares its three constructor values.
        if (globalConfig != other.globalConfig) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, which keeps equal configs in the same hash
     * bucket; a null field contributes 0, so both null gives 0.
     */
    override fun hashCode(): Int {
        var result = platformConfigs?.hashCode() ?: 0
        result = 31 * result + (globalConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * The platform entries and the global config print through their own toString, so app ids and
     * keys show in the output.
     */
    override fun toString(): String {
        return "MobMediaConfig(" +
                "platformConfigs=$platformConfigs, " +
                "globalConfigs=$globalConfig, " +
                "preloadConfigs=$preloadConfigs, " +
                "localTimeInterval=$localTimeInterval, " +
                "configRefreshInterval=$configRefreshInterval, " +
                "mediaUserId=$mediaUserId, " +
                "rewardTrialTime=$rewardTrialTime, " +
                "rewardCompleteTime=$rewardCompleteTime, " +
                "mediaLogZipCount=$mediaLogZipCount, " +
                "rewardRequestInterval=$rewardRequestInterval, " +
                "closeCountdownTime=$closeCountdownTime, " +
                "closeSupportPlatforms=$closeSupportPlatforms, " +
                "initialRetryCount=$initialRetryCount, " +
                "initialRetryInterval=$initialRetryInterval" +
                ")"
    }
}
