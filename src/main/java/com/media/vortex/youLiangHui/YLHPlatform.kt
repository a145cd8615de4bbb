/*
 * Adapts the GDTAdSdk ad library to the IPlatform contract. initial sets the library's privacy
 * switches, starts it once and records the outcome in two volatile flags, and the request methods
 * check those flags. A successful start registers this instance in GlobalConfig.platforms and
 * reports through both the per-call callback and platformInitialParams. Each request method builds
 * a fresh YLH media object from the LoadRequest's slot and loader params and hands the request to
 * it. Until a start has succeeded, every request method instead answers with a null MediaResult of
 * code 40001 and reports a slot exception with the same code, so initial must complete before any
 * request is served.
 */
package com.media.vortex.youLiangHui

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.splash2.SplashAd2
import cn.almenex.vortex.basic.ad2.BannerAd
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.params.PlatformInitialParams
import com.media.vortex.basic.bean.params.inner.MediaPlatformParams
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.managers.status.SDKStatus

class YLHPlatform : IPlatform {
    /**
     * Tag passed to every MediaPrivateLogger call in this class.
     */
    private val classTarget = "YLHPlatform"

    override val platformName = ""

    /**
     * Read from SDKStatus on each access rather than cached, so it reports the SDK version present
     * at runtime.
     */
    override val platformVersion: String get() = SDKStatus.getIntegrationSDKVersion()

    /**
     * Volatile so writes made in the start listener are visible to callers on other threads;
     * initialing blocks overlapping starts and initialSuccess gates every request method.
     */
    @Volatile
    override var initialing = false

    @Volatile
    override var initialSuccess = false

    override fun initial(
        mediaPlatformParams: MediaPlatformParams,
        platformInitialParams: PlatformInitialParams,
        callback: ((Boolean) -> Unit)?
    ) {
        MediaPrivateLogger.info(
            classTarget,
            "" + mediaPlatformParams.appId
        )
        // Once a start has succeeded, later calls skip all SDK setup and report success at once
        // through the callback.
        if (initialSuccess) {
            MediaPrivateLogger.info(
                classTarget,
                "" + mediaPlatformParams.appId
            )
            callback?.invoke(true)
            return
        }
        // A call made while a start is still pending returns without invoking its callback, so
        // only the first caller's callback hears the result.
        if (initialing) {
            MediaPrivateLogger.info(
                classTarget,
                "" + mediaPlatformParams.appId
            )
            return
        }
        // Set before any SDK call, so a re-entrant initial during setup takes the early return
        // above.
        initialing = true
        // Every privacy switch below follows the single useDevicePrivacyParams flag, so they are
        // all granted or all refused together.
        GlobalSetting.setAgreeReadDeviceId(platformInitialParams.useDevicePrivacyParams)
        GlobalSetting.setAgreeReadAndroidId(platformInitialParams.useDevicePrivacyParams)
        GlobalSetting.setAgreePrivacyStrategy(platformInitialParams.useDevicePrivacyParams)
        GlobalSetting.setEnableCollectAppInstallStatus(platformInitialParams.useDevicePrivacyParams)
        // Per-field consent map keyed by the SDK's own field names, with each entry set to the
        // same flag.
        GlobalSetting.setAgreeReadPrivacyInfo(hashMapOf<String, Boolean>().apply {
            put("cell_id", platformInitialParams.useDevicePrivacyParams)
            put("mac_address", platformInitialParams.useDevicePrivacyParams)
            put("device_id", platformInitialParams.useDevicePrivacyParams)
            put("android_id", platformInitialParams.useDevicePrivacyParams)
            put("oaid", platformInitialParams.useDevicePrivacyParams)
            put("taid", platformInitialParams.useDevicePrivacyParams)
        })
        // Keys are passed through unchanged, and each value follows the same flag.
        GlobalSetting.setConvOptimizeInfo(hashMapOf<String, Boolean>().apply {
            put("hieib", platformInitialParams.useDevicePrivacyParams)
            put("soate", platformInitialParams.useDevicePrivacyParams)
        })
        // Maps the boolean to the SDK's integer state: limitPersonalizedRecommendation true gives
        // 1, false gives 0.
        GlobalSetting.setPersonalizedState(if (platformInitialParams.limitPersonalizedRecommendation) 1 else 0)
        // The privacy settings above come before init and start so the SDK has them when it begins
        // running.
        GDTAdSdk.initWithoutStart(GlobalConfig.application, mediaPlatformParams.appId)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartFailed(e: Exception?) {
                MediaPrivateLogger.logError(classTarget, "$e")
                // Flags are cleared before the callbacks run, so a callback that calls initial
                // again starts a fresh attempt instead of hitting the pending-start return.
                initialing = false
                initialSuccess = false
                callback?.invoke(false)
                MediaCommonHelper.logException(e)
                platformInitialParams.invokePlatformInitialCallback(
                    platformName, false
                )
                // Falls back to "unknown" when the exception or its message is null.
                EventReporter.reportException(
                    20003,
                    "${e?.message ?: "unknown"}"
                )
            }

            override fun onStartSuccess() {
                MediaPrivateLogger.verbose(classTarget, "")
                // The flags are set and the instance is registered before the callbacks fire, so a
                // callback can immediately issue requests that pass the initialSuccess check.
                initialing = false
                initialSuccess = true
                // Registers this adapter in the shared platforms map under platformName, and only
                // after a successful start.
                GlobalConfig.platforms[platformName] = this@YLHPlatform
                callback?.invoke(true)
                platformInitialParams.invokePlatformInitialCallback(
                    platformName, true
                )
            }
        })
    }

    /**
     * Builds a new YLHDrawFeedMedia for each request when started; otherwise answers the request
     * with code 40001 and reports the slot exception.
     */
    override fun requestDrawFeed(mediaRequestParams: LoadRequest<DisplayAd>) {
        if (initialSuccess) {
            YLHDrawFeedMedia(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams
            ).requestMedia(mediaRequestParams)
        } else {
            // The caller's result callback receives a null ad with code 40001 before the same code
            // is reported for the slot.
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    ""
                )
            )
            EventReporter.reportSlotException(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams,
                40001,
                ""
            )
        }
    }

    /**
     * Same gate as requestDrawFeed, but passes the request to a new YLHFlowMedia through
     * requestAd.
     */
    override fun requestFlow(mediaRequestParams: LoadRequest<RewardAd2>) {
        if (initialSuccess) {
            YLHFlowMedia(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams
            ).requestAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    ""
                )
            )
            EventReporter.reportSlotException(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams,
                40001,
                ""
            )
        }
    }

    /**
     * Same gate, with a new YLHInterstitialMedia loading through loadAd.
     */
    override fun requestInterstitial(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        if (initialSuccess) {
            YLHInterstitialMedia(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams
            ).loadAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    ""
                )
            )
            EventReporter.reportSlotException(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams,
                40001,
                ""
            )
        }
    }

    /**
     * Same gate, passing the SplashAd2-typed request to a new YLHRewardVideoMedia.
     */
    override fun requestRewardVideo(mediaRequestParams: LoadRequest<SplashAd2>) {
        if (initialSuccess) {
            YLHRewardVideoMedia(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams
            ).loadAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    ""
                )
            )
            EventReporter.reportSlotException(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams,
                40001,
                ""
            )
        }
    }

    /**
     * Only this request method passes the request's activity to its media object, here a new
     * YLHSplashMedia.
     */
    override fun requestSplash(mediaRequestParams: LoadRequest<BannerAd>) {
        if (initialSuccess) {
            YLHSplashMedia(
                mediaRequestParams.activity,
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams
            ).loadAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    ""
                )
            )
            EventReporter.reportSlotException(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams,
                40001,
                ""
            )
        }
    }
}
