package com.media.vortex.basic.bean

import com.google.gson.annotations.SerializedName
import com.media.vortex.basic.helper.common.MediaCommonHelper

import java.io.Serializable

import kotlin.random.Random

/**
 * Media global configuration.
 */
data class MediaGlobalConfig(
    /**
     * Whether the reward video must be watched while downloading
     */
    @SerializedName("reward_video_watch_while_download") val rewardVideoWatchWhileDownload: Int = 0,
    /**
     * Minimum bidding price premium ratio
     */
    @SerializedName("bidding_price_premium_ratio_min") val biddingPricePremiumRatioMin: Double = 0.1,
    /**
     * Maximum bidding price premium ratio
     */
    @SerializedName("bidding_price_premium_ratio_max") val biddingPricePremiumRatioMax: Double = 0.15,
) : Serializable {

    /**
     * Picks a random premium ratio between the minimum and maximum, falling back to 0.12 on failure
     */
    fun loadBiddingPricePremiumRatio(): Double {
        return try {
            // The upper bound is exclusive; with defaults the ratio falls in 0.1 up to but not
            // including 0.15. If min is not below max, this throws, including when both are equal.
            Random.nextDouble(biddingPricePremiumRatioMin, biddingPricePremiumRatioMax)
        } catch (e: Throwable) {
            // Any failure, including an invalid range from server values, is logged and swallowed
            // rather than propagated.
            MediaCommonHelper.logException(e)
            // Fixed fallback used whenever the random draw fails, regardless of the configured
            // bounds.
            0.12
        }
    }

    override fun toString(): String {
        return "MediaGlobalConfig(" +
                "rewardVideoWatchWhileDownload=$rewardVideoWatchWhileDownload, " +
                "biddingPricePremiumRatioMin=$biddingPricePremiumRatioMin, " +
                "biddingPricePremiumRatioMax=$biddingPricePremiumRatioMax" +
                ")"
    }
}
