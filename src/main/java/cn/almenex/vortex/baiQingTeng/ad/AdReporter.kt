/*
 * Turns a loaded ad object from the ad SDK into a MediaParamEntry and registers it with
 * BiddingGuard under the caller's mediaId. Each of the five report methods runs the same steps for
 * a different SDK ad type: read the request id, turn the eCPM level into an Int, take the
 * instance's hash code, then build the entry around the instance itself. reportMedia is the
 * counterpart that hands a mediaId to BiddingGuard.remove. The object keeps no state of its own,
 * so any registered data lives in BiddingGuard.
 */
package cn.almenex.vortex.baiQingTeng.ad

import cn.almenex.vortex.basic.param.BiddingGuard
import cn.almenex.vortex.basic.param.MediaParamEntry

import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.baidu.mobads.sdk.api.SplashAd

/**
 * In every report method the request id comes from the ad's "request_id" data and becomes an empty
 * string when that lookup returns null; a non-null value that is not a String fails the cast and
 * throws.
 */
object AdReporter {
    /**
     * 上报插屏广告
     *
     * @param expressInterstitialAd 广告实例
     */
    fun reportInterstitialAd(
        mediaId: String,
        expressInterstitialAd: ExpressInterstitialAd,
    ) {
        // 获取请求id
        val requestId = expressInterstitialAd.getAdDataForKey("request_id") as String? ?: ""
        // 获取ecpm
        val ecpm =
            if (expressInterstitialAd.ecpmLevel.isNullOrEmpty()) {
                // A null or empty level yields 0; any other text is parsed with toInt, so "150"
                // gives 150, while a non-integer such as "1.5" throws NumberFormatException before
                // anything is registered.
                0
            } else {
                (expressInterstitialAd.ecpmLevel ?: "0").toInt()
            }
        // 获取广告哈希值
        val dataHashCode = expressInterstitialAd.hashCode()
        // 创建广告数据
        val mediaAdInfo =
            MediaParamEntry(
                mediaId,
                requestId,
                ecpm,
                dataHashCode,
                expressInterstitialAd,
            )
        // 记录广告数据
        BiddingGuard.register(
            mediaAdInfo,
        )
    }

    /**
     * 上报模版广告
     *
     * @param expressResponse 广告实例
     */
    fun reportExpressAd(
        mediaId: String,
        expressResponse: ExpressResponse,
    ) {
        // 获取请求id
        val requestId = expressResponse.getAdDataForKey("request_id") as String? ?: ""
        // 获取ecpm
        val ecpm =
            if (expressResponse.ecpmLevel.isNullOrEmpty()) {
                // Same rule as the interstitial path: null or empty gives 0, and any other text
                // must be a plain integer string or the method throws before registering.
                0
            } else {
                (expressResponse.ecpmLevel ?: "0").toInt()
            }
        // 获取广告哈希值
        val dataHashCode = expressResponse.hashCode()
        // 创建广告数据
        val mediaAdInfo =
            MediaParamEntry(
                mediaId,
                requestId,
                ecpm,
                dataHashCode,
                expressResponse,
            )
        // 记录广告数据
        BiddingGuard.register(
            mediaAdInfo,
        )
    }

    /**
     * 上报原生广告
     */
    fun reportNativeAd(
        mediaId: String,
        nativeResponse: NativeResponse,
    ) {
        // 获取请求id
        val requestId = nativeResponse.getAdDataForKey("request_id") as String? ?: ""
        // 获取ecpm
        val ecpm =
            if (nativeResponse.ecpmLevel.isNullOrEmpty()) {
                // Native ads follow the same eCPM rule, so "0" and an empty level both end up as 0
                // in the entry.
                0
            } else {
                (nativeResponse.ecpmLevel ?: "0").toInt()
            }
        // 获取广告哈希值
        val dataHashCode = nativeResponse.hashCode()
        // 创建广告数据
        val mediaAdInfo =
            MediaParamEntry(
                mediaId,
                requestId,
                ecpm,
                dataHashCode,
                nativeResponse,
            )
        // 记录广告数据
        BiddingGuard.register(
            mediaAdInfo,
        )
    }

    /**
     * 上报激励视频广告
     */
    fun reportRewardVideoAd(
        mediaId: String,
        rewardVideoAd: RewardVideoAd,
    ) {
        // 获取请求id
        val requestId = rewardVideoAd.getAdDataForKey("request_id") as String? ?: ""
        // 获取ecpm
        val ecpm =
            if (rewardVideoAd.ecpmLevel.isNullOrEmpty()) {
                // Same eCPM rule for reward video ads.
                0
            } else {
                (rewardVideoAd.ecpmLevel ?: "0").toInt()
            }
        // 获取广告哈希值
        val dataHashCode = rewardVideoAd.hashCode()
        // 创建广告数据
        val mediaAdInfo =
            MediaParamEntry(
                mediaId,
                requestId,
                ecpm,
                dataHashCode,
                rewardVideoAd,
            )
        // 记录广告数据
        BiddingGuard.register(
            mediaAdInfo,
        )
    }

    /**
     * 上报开屏广告
     */
    fun reportSplashAd(
        mediaId: String,
        splashAd: SplashAd,
    ) {
        // 获取请求id
        val requestId = splashAd.getAdDataForKey("request_id") as String? ?: ""
        // 获取ecpm
        val ecpm =
            if (splashAd.ecpmLevel.isNullOrEmpty()) {
                // Same eCPM rule for splash ads.
                0
            } else {
                (splashAd.ecpmLevel ?: "0").toInt()
            }
        // 获取广告哈希值
        val dataHashCode = splashAd.hashCode()
        // 创建广告数据
        val mediaAdInfo =
            MediaParamEntry(
                mediaId,
                requestId,
                ecpm,
                dataHashCode,
                splashAd,
            )
        // 记录广告数据
        BiddingGuard.register(
            mediaAdInfo,
        )
    }

    /**
     * 移除媒体对应的广告数据
     *
     * @param mediaId 媒体ID
     */
    fun reportMedia(mediaId: String) {
        // Takes the same mediaId string that the report methods put into their entries.
        BiddingGuard.remove(mediaId)
    }
}
