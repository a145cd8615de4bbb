/*
 * Connects the host's ad layer to the GroMore mediation SDK. initial builds a TTAdConfig.Builder
 * once, then initialises and starts the SDK on the main thread. Each request method hands its load
 * request to a new per-format loader object. The initialing and initialSuccess flags are shared
 * between initial and the SDK's start callback. The request methods ask TTAdSdk.isSdkReady instead
 * of reading those flags; when it is false, the request's result wrapper gets a null ad with code
 * 40001.
 */
package com.media.vortex.gromore

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.splash2.SplashAd2
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.gromore.strings.StringBuilderHelper
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTLocation
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.params.PlatformInitialParams
import com.media.vortex.basic.bean.params.inner.MediaPlatformParams
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.private_.MediaPrivateLogger
import org.json.JSONObject

class GMPlatform : IPlatform {

    private val logTag = "GMPlatform"

    /**
     * Built on the first initial call and then cached. Later calls, including retries after a
     * failed start, reuse it, so parameters passed to later calls do not change the configuration.
     */
    private var adConfigBuilder: TTAdConfig.Builder? = null

    override val platformName = "GM"

    /**
     * Empty string when the SDK has no ad manager to ask.
     */
    override val platformVersion: String
        get() = TTAdSdk.getAdManager()?.sdkVersion ?: ""

    /**
     * Volatile because both flags are written inside the start callback on the main thread and
     * read by whichever thread calls initial.
     */
    @Volatile
    override var initialing = false

    @Volatile
    override var initialSuccess = false


    override fun initial(mediaPlatformParams: MediaPlatformParams, platformInitialParams: PlatformInitialParams, platformInitialCallback: ((Boolean) -> Unit)?) {
        val tag = logTag;
        MediaPrivateLogger.info(tag, StringBuilderHelper.newBuilder(tag, "classTarget", "").append(mediaPlatformParams.appId).toString());
        // After success, each further call answers only its own callback with true. The callback
        // held by platformInitialParams is not invoked again.
        if (initialSuccess) {
            MediaPrivateLogger.info(tag, StringBuilderHelper.newBuilder(tag, "classTarget", "GroMore广告SDK已初始化成功，限制再次初始化: PlatformAppId=").append(mediaPlatformParams.appId).toString());
            platformInitialCallback?.invoke(true)
            return
        }
        // A call arriving while a start is pending returns without invoking its callback. Only the
        // starting call's callback and platformInitialParams' callback hear the outcome.
        if (initialing) {
            MediaPrivateLogger.info(tag, StringBuilderHelper.newBuilder(tag, "classTarget", "GroMore广告SDK正在初始化，等待SDK初始化成功: PlatformAppId=").append(mediaPlatformParams.appId).toString());
            return
        }
        // Set before switching to the main thread, so calls arriving before the SDK answers are
        // caught by the check above.
        initialing = true
        if (adConfigBuilder == null) {
            adConfigBuilder = buildAdConfig(mediaPlatformParams, platformInitialParams)
        }
        adConfigBuilder?.let {
            // init and start run on the main thread, so initial may return before the outcome is
            // known; results arrive only through the callbacks below.
            runMainThread {
                TTAdSdk.init(GlobalConfig.application, it.build())
                TTAdSdk.start(object : TTAdSdk.Callback {
                    override fun fail(code: Int, message: String?) {
                        MediaPrivateLogger.logError(tag, StringBuilder().append(code).append(", Message=").append(message ?: "").toString())
                        // Clearing initialing lets a later initial call retry with the cached
                        // builder.
                        initialing = false
                        initialSuccess = false
                        platformInitialCallback?.invoke(false)
                        platformInitialParams.invokePlatformInitialCallback(platformName, false)
                        EventReporter.reportSlotException(null, null, 20003, StringBuilder().append(code).append(", Message=").append(message ?: "").toString())
                    }

                    override fun success() {
                        MediaPrivateLogger.verbose(tag, StringBuilderHelper.newBuilder(tag, "classTarget", "GroMore广告SDK初始化成功: PluginVersion=").append(TTAdSdk.getAdManager()?.pluginVersion).toString())
                        initialing = false
                        initialSuccess = true
                        // The platform is entered in the global platforms map under "GM" only
                        // after a successful start.
                        GlobalConfig.platforms[platformName] = this@GMPlatform
                        platformInitialCallback?.invoke(true)
                        platformInitialParams.invokePlatformInitialCallback(platformName, true)
                    }
                })
            }
        }
    }

    /**
     * Assembles the SDK configuration from the app id, the initial parameters and GlobalConfig.
     * Device-data access is gated through a custom controller. Optional settings (download network
     * types, user data, local mediation config) are applied only when supplied. A malformed local
     * config is logged rather than aborting the build.
     */
    fun buildAdConfig(mediaPlatformParams: MediaPlatformParams, platformInitialParams: PlatformInitialParams): TTAdConfig.Builder {
        val tag = logTag;
        MediaPrivateLogger.logError(tag, StringBuilderHelper.newBuilder(tag, "classTarget", "GroMore广告SDK初始化: UseDevicePrivacyParams=").append(platformInitialParams.useDevicePrivacyParams).toString());
        val builder = TTAdConfig.Builder().appId(mediaPlatformParams.appId).debug(platformInitialParams.debugMode).useMediation(true).allowShowNotify(platformInitialParams.allowShowNotify).titleBarTheme(-1).supportMultiProcess(platformInitialParams.supportMultiProcess)
                .customController(object : TTCustomController() {
                    // Every permission query in this controller returns the single
                    // useDevicePrivacyParams switch, so device data is allowed or withheld as a
                    // whole. External writes are the exception and are always refused.
                    override fun isCanUseWifiState(): Boolean {
                        return platformInitialParams.useDevicePrivacyParams
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return platformInitialParams.useDevicePrivacyParams
                    }

                    override fun isCanUseLocation(): Boolean {
                        return platformInitialParams.useDevicePrivacyParams
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return platformInitialParams.useDevicePrivacyParams
                    }

                    override fun alist(): Boolean {
                        return platformInitialParams.useDevicePrivacyParams
                    }

                    override fun isCanUseWriteExternal(): Boolean {
                        return false
                    }

                    // Identifiers missing from GlobalConfig are reported as an empty string rather
                    // than null. The same applies to the Android id and IMEI below.
                    override fun getDevOaid(): String {
                        return GlobalConfig.oaid ?: ""
                    }

                    fun getLocation(): TTLocation? {
                        return null
                    }

                    override fun getAndroidId(): String {
                        return GlobalConfig.androidId ?: ""
                    }

                    override fun userPrivacyConfig(): MutableMap<String, Any> {
                        // Values are the strings "1" and "0". For example, with
                        // useDevicePrivacyParams false, cell_id, device_id, android_id,
                        // mac_address and installUninstallListen all become "0". mipaddr, wipaddr
                        // and mcod are "0" in every case.
                        val deviceIdEnable = if (platformInitialParams.useDevicePrivacyParams) "1" else "0";
                        return mutableMapOf<String, Any>().apply {
                            this["cell_id"] = deviceIdEnable;
                            this["device_id"] = deviceIdEnable;
                            this["android_id"] = deviceIdEnable;
                            this["mac_address"] = deviceIdEnable;
                            this["installUninstallListen"] =
                                if (!platformInitialParams.useDevicePrivacyParams) "0" else "1";
                            this["mipaddr"] = "0";
                            this["wipaddr"] = "0";
                            this["mcod"] = "0";
                        }
                    }

                    override fun getDevImei(): String {
                        return GlobalConfig.imei ?: ""
                    }

                    // No location provider is supplied, and the MAC address below is always empty.
                    override fun getTTLocation(): LocationProvider? {
                        return null
                    }

                    override fun getMacAddress(): String {
                        return ""
                    }
                })
        // Left unset when the list is empty, so the SDK keeps its own download network setting.
        if (GlobalConfig.autoDownloadNetworkType.isNotEmpty()) {
            builder.directDownloadNetworkType(*GlobalConfig.autoDownloadNetworkType.convertNetworkTypes())
        }
        // Passed through as given when non-empty.
        if (platformInitialParams.userCharacteristicValue.isNotEmpty()) {
            builder.data(platformInitialParams.userCharacteristicValue)
        }
        // Stays null if the string is empty or fails to parse. In both cases no mediation config
        // is attached and the build still succeeds.
        var localConfig: JSONObject? = null
        if (platformInitialParams.localPlatformConfig.isNotEmpty()) {
            try {
                localConfig = JSONObject(platformInitialParams.localPlatformConfig)
            } catch (throwable: Throwable) {
                MediaCommonHelper.logException(throwable)
                MediaPrivateLogger.logError(tag, StringBuilderHelper.newBuilder(tag, "classTarget", "").append(throwable.message).toString())
            }
        }
        if (localConfig != null) {
            builder.setMediationConfig(MediationConfig.Builder().setCustomLocalConfig(localConfig).build())
        }
        return builder
    }

    // Maps each configured network type to the ad SDK's code at the same position; unmapped types stay 0.
    fun IntArray.convertNetworkTypes(): IntArray {
        // The result has the same length and order as the input, with unknown values left at 0.
        // Example: [1, 5, 7] becomes [2, 1, 0].
        if (this.isEmpty()) {
            return intArrayOf()
        }
        val result = IntArray(this.size)
        var index = 0
        for (item in this) {
            when (item) {
                1 -> result[index] = 2
                2 -> result[index] = 3
                3 -> result[index] = 5
                4 -> result[index] = 4
                5 -> result[index] = 1
            }
            index++
        }
        return result
    }

    /**
     * Each request creates a fresh loader, so no loader state is kept between requests on this
     * platform.
     */
    override fun requestDrawFeed(mediaRequestParams: LoadRequest<DisplayAd>) {
        if (TTAdSdk.isSdkReady()) {
            GMDrawFeedMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadAd(mediaRequestParams)
        } else {
            // When the SDK is not ready, the caller is answered synchronously with a null ad, code
            // 40001 and an empty message. The same failure is then reported as a slot exception.
            mediaRequestParams.requestResultWrapper.invoke(MediaResult<DisplayAd>(null, 40001, ""))
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams, 40001, "")
        }
    }

    /**
     * Same readiness gate and failure path as requestDrawFeed. The loader's entry point here is
     * loadFeedAd.
     */
    override fun requestFlow(mediaRequestParams: LoadRequest<RewardAd2>) {
        if (TTAdSdk.isSdkReady()) {
            GMFlowMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadFeedAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(MediaResult<RewardAd2>(null, 40001, ""))
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams, 40001, "")
        }
    }

    /**
     * Same readiness gate and failure path. The loader's entry point here is loadFullScreenAd.
     */
    override fun requestInterstitial(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        if (TTAdSdk.isSdkReady()) {
            GMInterstitialMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadFullScreenAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(MediaResult<InterstitialAd2>(null, 40001, ""))
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams, 40001, "")
        }
    }

    /**
     * Same readiness gate and failure path. Here the loader is GMRewardVideoMedia.
     */
    override fun requestRewardVideo(mediaRequestParams: LoadRequest<SplashAd2>) {
        if (TTAdSdk.isSdkReady()) {
            GMRewardVideoMedia(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).loadAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(MediaResult<SplashAd2>(null, 40001, ""))
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams, 40001, "")
        }
    }

    /**
     * This is the only request method that passes the request's activity into its loader.
     */
    override fun requestSplash(mediaRequestParams: LoadRequest<BannerAd>) {
        if (TTAdSdk.isSdkReady()) {
            GMSplashMedia(mediaRequestParams.activity, mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams).requestSplash(mediaRequestParams)
        } else {
            // The result carries a descriptive message, but the exception report below still sends
            // an empty one.
            mediaRequestParams.requestResultWrapper.invoke(MediaResult<BannerAd>(null, 40001, "GroMore开屏广告请求失败，GroMore广告SDK未初始化成功就请求广告～"))
            EventReporter.reportSlotException(mediaRequestParams.slotConfig, mediaRequestParams.mediaLoaderParams, 40001, "")
        }
    }
}
