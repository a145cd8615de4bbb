/*
 * Adapts the Kuaishou ad SDK to the IPlatform contract used by the media layer. initial builds an
 * SdkConfig, applies the two recommendation switches, then calls KsAdSDK.init and start. The SDK's
 * init callback later flips the shared initialing and initialSuccess flags and registers this
 * instance in GlobalConfig.platforms. Each request method reads initialSuccess and either hands
 * the LoadRequest to a per-format media class or fails it at once with code 40001. The nested
 * CustomController answers the SDK's privacy queries from one PlatformInitialParams flag and from
 * identifiers held in GlobalConfig.
 */
package com.media.vortex.kuaiShou

import android.location.Location
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.splash2.SplashAd2
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.params.PlatformInitialParams
import com.media.vortex.basic.bean.params.inner.MediaPlatformParams
import com.media.vortex.basic.private_.MediaPrivateLogger

class KSPlatform : IPlatform {

    private val logTag = "KSPlatform"

    override val platformName: String
        get() = "KS"

    /**
     * Read from the SDK on every access rather than cached.
     */
    override val platformVersion: String
        get() = KsAdSDK.getSDKVersion()

    /**
     * Volatile so that writes made inside the SDK's init callback are visible to whichever thread
     * next reads the flags in initial or in the request methods.
     */
    @Volatile
    override var initialing = false

    /**
     * Set true only by onSuccess and reset to false by onFail; the request methods below use it as
     * their only gate.
     */
    @Volatile
    override var initialSuccess = false

    override fun initial(
        mediaPlatformParams: MediaPlatformParams,
        platformInitialParams: PlatformInitialParams,
        callback: ((Boolean) -> Unit)?
    ) {
        MediaPrivateLogger.info(logTag, "初始化快手联盟广告SDK: ${mediaPlatformParams.appId}")
        // A platform that already succeeded answers the callback with true straight away and is
        // never initialized again.
        if (initialSuccess) {
            MediaPrivateLogger.info(logTag,
                "快手联盟广告SDK已初始化成功，限制再次初始化: PlatformAppId=${mediaPlatformParams.appId}")
            callback?.invoke(true)
            return
        }
        // While a first init is pending, a repeat call just returns. Its callback is neither
        // stored nor invoked, so only the first caller's callback and platform callback hear the
        // outcome.
        if (initialing) {
            MediaPrivateLogger.info(logTag,
                "快手联盟广告SDK正在初始化，等待SDK初始化成功: PlatformAppId=${mediaPlatformParams.appId}")
            return
        }
        // Set before the config is built and init is called, so any call that arrives before the
        // SDK reports back takes the early return above.
        initialing = true
        // 初始化快手联盟SDK
        val config = SdkConfig.Builder()
            // 配置申请的appId
            .appId(mediaPlatformParams.appId)
            // 是否开启调试模式
            .debug(platformInitialParams.debugMode)
            // 是否允许显示通知
            .showNotification(platformInitialParams.allowShowNotify)
            // 是否允许读取附近的WiFi列表
            .canReadNearbyWifiList(platformInitialParams.useDevicePrivacyParams)
            // 自定义隐私信息的使用控制
            .customController(CustomController(platformInitialParams))
            // 初始化结果回调
            .setInitCallback(object : KsInitCallback {
                // Failure clears both flags, so a later initial call starts a fresh attempt. The
                // caller callback, the platform-level callback and an exception report with code
                // 20003 then run in that order.
                override fun onFail(code: Int, msg: String?) {
                    MediaPrivateLogger.logError(logTag, "快手联盟广告SDK初始化失败: Code=${code}, Message=${msg ?: ""}")
                    initialing = false
                    initialSuccess = false
                    callback?.invoke(false)
                    platformInitialParams.invokePlatformInitialCallback("KS", false)
                    EventReporter.reportException(20003,
                        "快手联盟广告SDK初始化失败: Code=${code}, Message=${msg ?: ""}")
                }

                override fun onSuccess() {
                    MediaPrivateLogger.verbose(logTag, "快手联盟广告SDK初始化成功")
                    initialing = false
                    initialSuccess = true
                    // 记录已初始化成功的平台
                    GlobalConfig.platforms["KS"] = this@KSPlatform
                    // Registration happens before any callback runs, so listeners already find the
                    // platform in GlobalConfig.platforms; a repeat success overwrites the same
                    // "KS" key.
                    callback?.invoke(true)
                    platformInitialParams.invokePlatformInitialCallback("KS", true)
                }
            })
            .build()
        // 设置个性化广告推荐
        if (platformInitialParams.limitPersonalizedRecommendation) {
            // Each limit flag is inverted: true in the params turns the matching SDK
            // recommendation off and false turns it on. Both are set before KsAdSDK.init runs.
            KsAdSDK.setPersonalRecommend(false)
        } else {
            KsAdSDK.setPersonalRecommend(true)
        }
        // 设置程序化广告推荐
        if (platformInitialParams.limitProgrammaticRecommendation) {
            KsAdSDK.setProgrammaticRecommend(false)
        } else {
            KsAdSDK.setProgrammaticRecommend(true)
        }
        // 初始化 SDK
        KsAdSDK.init(GlobalConfig.application, config)
        // 开启快手SDK
        KsAdSDK.start()
    }

    /**
     * Builds a fresh KSDrawFeedMedia for each request from its slot config and loader params. The
     * other request methods follow the same shape with their own media class.
     */
    override fun requestDrawFeed(mediaRequestParams: LoadRequest<DisplayAd>) {
        if (initialSuccess) {
            KSDrawFeedMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadAd(mediaRequestParams)
        } else {
            // Without a successful init the request fails synchronously. The result wrapper gets a
            // MediaResult with no ad and code 40001, and then the same code and message are
            // reported against the slot.
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    "快手联盟Draw信息流广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
                )
            )
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams,
                40001,
                "快手联盟Draw信息流广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
            )
        }
    }

    /**
     * Same gate as the draw feed path; KSFlowMedia receives the request through requestAd.
     */
    override fun requestFlow(mediaRequestParams: LoadRequest<RewardAd2>) {
        if (initialSuccess) {
            KSFlowMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).requestAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    "快手联盟信息流广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
                )
            )
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams,
                40001,
                "快手联盟信息流广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
            )
        }
    }

    /**
     * Same gate; KSInterstitialMedia receives the request through loadAd.
     */
    override fun requestInterstitial(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        if (initialSuccess) {
            KSInterstitialMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    "快手联盟插屏广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
                )
            )
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams,
                40001,
                "快手联盟插屏广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
            )
        }
    }

    /**
     * Same gate; KSRewardVideoMedia receives the request through requestAd, and the failure branch
     * differs only in its message.
     */
    override fun requestRewardVideo(mediaRequestParams: LoadRequest<SplashAd2>) {
        if (initialSuccess) {
            KSRewardVideoMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).requestAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    "快手联盟激励视频广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
                )
            )
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams,
                40001,
                "快手联盟激励视频广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
            )
        }
    }

    /**
     * Same gate; KSSplashMedia receives the request through requestAd.
     */
    override fun requestSplash(mediaRequestParams: LoadRequest<BannerAd>) {
        if (initialSuccess) {
            KSSplashMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).requestAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40001,
                    "快手联盟开屏广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
                )
            )
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams,
                40001,
                "快手联盟开屏广告请求失败，快手联盟广告SDK未初始化成功就请求广告～"
            )
        }
    }

    /**
     * Every can-read check except storage mirrors params.useDevicePrivacyParams. One flag
     * therefore grants or withholds location, package list, MAC, phone state, OAID and network
     * state together, and the same flag also drives canReadNearbyWifiList in initial.
     */
    class CustomController(private val params: PlatformInitialParams): KsCustomController() {

        /**
         * 是否允许读取地理位置信息
         */
        override fun canReadLocation(): Boolean {
            return params.useDevicePrivacyParams
        }

        /**
         * 是否允许读取已安装的包列表
         */
        override fun canReadInstalledPackages(): Boolean {
            return params.useDevicePrivacyParams
        }

        /**
         * 是否允许使用MAC地址
         */
        override fun canUseMacAddress(): Boolean {
            return params.useDevicePrivacyParams
        }

        /**
         * 是否允许读取手机状态信息
         */
        override fun canUsePhoneState(): Boolean {
            return params.useDevicePrivacyParams
        }

        /**
         * 是否允许使用OAID
         */
        override fun canUseOaid(): Boolean {
            return params.useDevicePrivacyParams
        }

        /**
         * 是否允许读取网络状态
         */
        override fun canUseNetworkState(): Boolean {
            return params.useDevicePrivacyParams
        }

        /**
         * Identifiers come from GlobalConfig, and a null value is passed on as an empty string
         * rather than null.
         */
        override fun getOaid(): String {
            return GlobalConfig.oaid ?: ""
        }

        /**
         * The package list and MAC address are always empty, whatever useDevicePrivacyParams says.
         */
        override fun getInstalledPackages(): List<String> {
            return ArrayList()
        }

        override fun getMacAddress(): String {
            return ""
        }

        /**
         * Storage permission is refused unconditionally.
         */
        override fun canUseStoragePermission(): Boolean {
            return false
        }

        override fun getImei(): String {
            return GlobalConfig.imei ?: ""
        }

        override fun getAndroidId(): String {
            return GlobalConfig.androidId ?: ""
        }

        /**
         * Always a one-element array, so a missing IMEI yields [""] rather than an empty array.
         */
        override fun getImeis(): Array<String> {
            return arrayOf(GlobalConfig.imei ?: "")
        }

        /**
         * No location is ever supplied, even when canReadLocation returns true.
         */
        @Deprecated("Deprecated in Java")
        override fun getLocation(): Location? = null

    }

}
