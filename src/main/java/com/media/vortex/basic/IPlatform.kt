/*
 * Declares what each ad platform adapter exposes: its name and version, two mutable flags for
 * initialization state, an initial call that can report success as a Boolean through a callback
 * that defaults to null, and one request method per ad kind, each taking a LoadRequest
 * parameterised by an ad type.
 */
package com.media.vortex.basic

import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.splash2.SplashAd2
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.params.LoadRequest
import com.media.vortex.basic.bean.params.PlatformInitialParams
import com.media.vortex.basic.bean.params.inner.MediaPlatformParams

interface IPlatform {
    val platformName: String
    val platformVersion: String
    var initialSuccess: Boolean
    var initialing: Boolean
    fun initial(mediaPlatformParams: MediaPlatformParams, platformInitialParams: PlatformInitialParams, platformInitialCallback: ((Boolean) -> Unit)? = null)
    fun requestSplash(mediaRequestParams: LoadRequest<BannerAd>)
    fun requestRewardVideo(mediaRequestParams: LoadRequest<SplashAd2>)
    fun requestFlow(mediaRequestParams: LoadRequest<RewardAd2>)
    fun requestDrawFeed(mediaRequestParams: LoadRequest<DisplayAd>)
    fun requestInterstitial(mediaRequestParams: LoadRequest<InterstitialAd2>)
}
