/*
 * Builds a MediaParamEntry for each loaded ad from the com.qq.e SDK types and registers it with
 * BiddingGuard. Each report method reads request_id from the ad's extraInfo map, pairs it with the
 * ad's ecpm and hashCode, and keeps the ad object as original, so every ad type lands in the same
 * entry shape. reportMedia passes a media id to BiddingGuard.remove.
 */
package cn.almenex.vortex.youLiangHui.ads

import cn.almenex.vortex.basic.param.BiddingGuard
import cn.almenex.vortex.basic.param.MediaParamEntry

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.splash.SplashAD

object AdReporter {

    fun reportUnifiedInterstitialAd(mediaId: String, unifiedInterstitialAD: UnifiedInterstitialAD) {
        // An absent request_id gives an empty string. This key differs from the llsid key read for
        // the KsDrawAd family of ads.
        val requestId = (unifiedInterstitialAD.extraInfo["request_id"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, unifiedInterstitialAD.ecpm, unifiedInterstitialAD.hashCode(), original = unifiedInterstitialAD)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    /**
     * Here the entry wraps the express ad view itself, so its hashCode and ecpm come from the view
     * object.
     */
    fun reportNativeExpressAd(mediaId: String, nativeExpressADView: NativeExpressADView) {
        val requestId = (nativeExpressADView.extraInfo["request_id"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, nativeExpressADView.ecpm, nativeExpressADView.hashCode(), original = nativeExpressADView)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    fun reportNativeUnifiedAd(mediaId: String, nativeUnifiedADData: NativeUnifiedADData) {
        val requestId = (nativeUnifiedADData.extraInfo["request_id"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, nativeUnifiedADData.ecpm, nativeUnifiedADData.hashCode(), original = nativeUnifiedADData)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    fun reportRewardVideoAd(mediaId: String, rewardVideoAD: RewardVideoAD) {
        val requestId = (rewardVideoAD.extraInfo["request_id"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, rewardVideoAD.ecpm, rewardVideoAD.hashCode(), original = rewardVideoAD)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    fun reportSplashAd(mediaId: String, splashAd: SplashAD) {
        val requestId = (splashAd.extraInfo["request_id"] as String?) ?: ""
        val entry =
            MediaParamEntry(mediaId, requestId, splashAd.ecpm, splashAd.hashCode(), original = splashAd)
        BiddingGuard.register(mediaParamEntry = entry)
    }

    /**
     * Only forwards the id to BiddingGuard.remove.
     */
    fun reportMedia(mediaId: String) {
        BiddingGuard.remove(mediaId)
    }
}
