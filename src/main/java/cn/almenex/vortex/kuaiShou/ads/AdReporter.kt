/*
 * Turns each loaded KsDrawAd, KsFeedAd and sibling ad object into a MediaParamEntry and registers
 * it with BiddingGuard. Every report method follows the same steps: it reads the request id from
 * mediaExtraInfo under the key llsid, takes the ad's ecpm, passes the ad's hashCode, and keeps the
 * ad itself as original. reportMedia instead passes a media id to BiddingGuard.remove.
 */
package cn.almenex.vortex.kuaiShou.ads

import cn.almenex.vortex.basic.param.BiddingGuard
import cn.almenex.vortex.basic.param.MediaParamEntry

import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsSplashScreenAd

object AdReporter {

    fun reportDrawAd(mediaId: String, drawAd: KsDrawAd) {
        // A missing llsid value becomes an empty string rather than null, while a non-String value
        // under that key makes the cast throw.
        val requestId = (drawAd.mediaExtraInfo["llsid"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, drawAd.ecpm, drawAd.hashCode(), original = drawAd)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    fun reportFeedAd(mediaId: String, feedAd: KsFeedAd) {
        val requestId = (feedAd.mediaExtraInfo["llsid"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, feedAd.ecpm, feedAd.hashCode(), original = feedAd)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    fun reportInterstitialAd(mediaId: String, interstitialAd: KsInterstitialAd) {
        val requestId = (interstitialAd.mediaExtraInfo["llsid"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, interstitialAd.ecpm, interstitialAd.hashCode(), original = interstitialAd)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    fun reportNativeAd(mediaId: String, nativeAd: KsNativeAd) {
        val requestId = (nativeAd.mediaExtraInfo["llsid"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, nativeAd.ecpm, nativeAd.hashCode(), original = nativeAd)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    fun reportRewardVideoAd(mediaId: String, rewardVideoAd: KsRewardVideoAd) {
        val requestId = (rewardVideoAd.mediaExtraInfo["llsid"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, rewardVideoAd.ecpm, rewardVideoAd.hashCode(), original = rewardVideoAd)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    fun reportSplashAd(mediaId: String, splashScreenAd: KsSplashScreenAd) {
        val requestId = (splashScreenAd.mediaExtraInfo["llsid"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, splashScreenAd.ecpm, splashScreenAd.hashCode(), original = splashScreenAd)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    /**
     * Takes only the media id, not an ad, and hands it to BiddingGuard.remove without touching any
     * ad object.
     */
    fun reportMedia(mediaId: String) {
        BiddingGuard.remove(mediaId)
    }
}
