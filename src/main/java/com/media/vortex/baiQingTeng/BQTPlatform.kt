/*
 * Adapts the Baidu mobads SDK to the IPlatform interface: initial configures and starts the SDK,
 * and the request methods hand each load to a per-format media class. Two volatile flags hold the
 * state shared by these methods: initialing stops a second start while one is running, and
 * initialSuccess, set only by the SDK's success callback, gates every request except
 * requestDrawFeed. Until initial has succeeded, each gated request answers its LoadRequest with
 * code 40001 and reports the same code through EventReporter. The result of initialization goes
 * both to the optional callback and to PlatformInitialParams.
 */
package com.media.vortex.baiQingTeng

import androidx.annotation.Keep
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.splash2.SplashAd2
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.result.MediaResult
import com.baidu.mobads.sdk.api.AdSettings
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.params.PlatformInitialParams
import com.media.vortex.basic.bean.params.inner.MediaPlatformParams
import com.media.vortex.basic.private_.MediaPrivateLogger
import kotlin.jvm.Volatile

class BQTPlatform : IPlatform {
    // 服务商名称
    override val platformName: String
        get() = ""

    // 服务商版本号
    override val platformVersion: String
        get() {
            // Read from AdSettings on each access, so it gives the version of the SDK present at
            // runtime.
            return AdSettings.getSDKVersion()
        }

    /**
     * Volatile so that a value written in the SDK init listener is seen by threads calling initial
     * or the request methods; it is true only from the start of initial until the listener's
     * success or fail.
     */
    @Volatile
    override var initialing = false

    /**
     * Set true only in the success callback, and set false in fail; every gated request method
     * reads it.
     */
    @Volatile
    override var initialSuccess = false

    private val classTarget = this::class.java.simpleName

    @Keep
    override fun initial(
        mediaPlatformParams: MediaPlatformParams,
        platformInitialParams: PlatformInitialParams,
        callback: ((Boolean) -> Unit)?
    ) {
        MediaPrivateLogger.info(classTarget, classTarget + "" + "" + mediaPlatformParams.appId)
        // Already initialized: the callback is answered at once with true and the SDK is not
        // touched, and the PlatformInitialParams callback is not fired again.
        if (initialSuccess) {
            MediaPrivateLogger.info(classTarget, classTarget + "" + "" + mediaPlatformParams.appId)
            callback?.invoke(true)
            return
        }

        // A start is in flight: this call returns without invoking its own callback, so only the
        // listener of the first call reports the outcome.
        if (initialing) {
            MediaPrivateLogger.info(classTarget, classTarget + "" + "" + mediaPlatformParams.appId)
            return
        }

        // Marked before the config is built, so that any call arriving while the SDK is starting
        // takes the early return above.
        initialing = true

        val listnener: BDAdConfig.BDAdInitListener =
            object : BDAdConfig.BDAdInitListener {
                override fun success() {
                    // The platform is registered in GlobalConfig.platforms only on success, and
                    // the flags change before the callbacks run, so a callback that requests an ad
                    // at once passes the initialSuccess check.
                    GlobalConfig.platforms.put("", this@BQTPlatform)
                    initialing = false
                    initialSuccess = true
                    MediaPrivateLogger.info(classTarget, "")
                    callback?.invoke(true)
                    platformInitialParams.invokePlatformInitialCallback("", true)
                }

                // Both flags are cleared so a later call to initial can start the SDK again; the
                // failure is also reported with code 20003.
                override fun fail() {
                    initialing = false
                    initialSuccess = false
                    MediaPrivateLogger.logError(classTarget, "")
                    callback?.invoke(false)
                    platformInitialParams.invokePlatformInitialCallback("", false)
                    EventReporter.reportException(20003, "")
                }
            }

        // build needs GlobalConfig.application to be set before initial is called; the two extra
        // params get useDevicePrivacyParams as the text true or false, and the listener may fire
        // after init returns.
        BDAdConfig.Builder()
            .setAppsid(mediaPlatformParams.appId)
            .setDialogParams(
                BDDialogParams.Builder()
                    // 设置下载类广告弹窗类型
                    .setDlDialogType(0)
                    // 设置弹窗动画效果
                    .setDlDialogAnimStyle(3)
                    .build()
            )
            .putExtraParam("pk_change_rc", platformInitialParams.useDevicePrivacyParams.toString())
            .putExtraParam("mi_market_rc", platformInitialParams.useDevicePrivacyParams.toString())
            .setDebug(platformInitialParams.debugMode)
            .setChannelId(platformInitialParams.channel)
            .setWXAppid(platformInitialParams.weChartId)
            .setBDAdInitListener(listnener)
            .build(GlobalConfig.application).init()

        // These switches are set after init has been called; each follows useDevicePrivacyParams,
        // except storage, which is always turned off.
        MobadsPermissionSettings.setPermissionAppList(platformInitialParams.useDevicePrivacyParams)
        MobadsPermissionSettings.setPermissionReadDeviceID(platformInitialParams.useDevicePrivacyParams)
        MobadsPermissionSettings.setPermissionLocation(platformInitialParams.useDevicePrivacyParams)
        MobadsPermissionSettings.setPermissionStorage(false)
        MobadsPermissionSettings.setPermissionOAID(platformInitialParams.useDevicePrivacyParams)
        //是否允许获取手机软件商店信息
        MobadsPermissionSettings.setPermissionAppUpdate(platformInitialParams.useDevicePrivacyParams)

        //是否允许使用传感信息
        MobadsPermissionSettings.setPermissionDeviceInfo(platformInitialParams.useDevicePrivacyParams)
        MobadsPermissionSettings.setPermissionRunningApp(platformInitialParams.useDevicePrivacyParams)

        // Copies limitPersonalizedRecommendation straight into setLimitPersonalAds.
        if (platformInitialParams.limitPersonalizedRecommendation) {
            MobadsPermissionSettings.setLimitPersonalAds(true)
        } else {
            MobadsPermissionSettings.setLimitPersonalAds(false)
        }

    }

    /**
     * When initialized, a new BQTFlowMedia built from the slot config and loader params loads the
     * ad and answers through the same LoadRequest.
     */
    override fun requestFlow(mediaRequestParams: LoadRequest<RewardAd2>) {
        if (initialSuccess) {
            BQTFlowMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadAd(mediaRequestParams)
        } else {
            // The result carries no ad, only code 40001; the same code is sent to
            // reportSlotException so the failure is also tracked per slot.
            mediaRequestParams.requestResultWrapper(MediaResult(null, 40001, ""))
            EventReporter.reportSlotException(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams,
                40001,
                ""
            )
        }
    }

    /**
     * Same gate and failure path as requestFlow, with BQTInterstitialMedia doing the load.
     */
    override fun requestInterstitial(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        if (initialSuccess) {
            BQTInterstitialMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadAd(
                mediaRequestParams
            )
        } else {
            mediaRequestParams.requestResultWrapper(MediaResult(null, 40001, ""))
            EventReporter.reportSlotException(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams,
                40001,
                ""
            )
        }
    }

    /**
     * Not gated by initialSuccess: every call fails at once with code 40008, and no media object
     * is created.
     */
    override fun requestDrawFeed(mediaRequestParams: LoadRequest<DisplayAd>) {
        mediaRequestParams.requestResultWrapper(MediaResult(null, 40008, ""))
        EventReporter.reportSlotException(
            mediaRequestParams.slotConfig,
            mediaRequestParams.mediaLoaderParams,
            40008,
            ""
        )
    }

    /**
     * Same gate as the other requests; BQTRewardVideoMedia does the load.
     */
    override fun requestRewardVideo(mediaRequestParams: LoadRequest<SplashAd2>) {
        if (initialSuccess) {
            BQTRewardVideoMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadAd(
                mediaRequestParams
            )
        } else {
            mediaRequestParams.requestResultWrapper(MediaResult(null, 40001, ""))
            EventReporter.reportSlotException(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams,
                40001,
                ""
            )
        }
    }

    override fun requestSplash(mediaRequestParams: LoadRequest<BannerAd>) {
        if (initialSuccess) {
            // Unlike the other formats, the splash media also gets the request's activity.
            BQTSplashMedia(mediaRequestParams.activity, mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadAd(
                mediaRequestParams
            )
        } else {
            mediaRequestParams.requestResultWrapper(MediaResult(null, 40001, ""))
            EventReporter.reportSlotException(
                mediaRequestParams.slotConfig,
                mediaRequestParams.mediaLoaderParams,
                40001,
                ""
            )
        }
    }
}
