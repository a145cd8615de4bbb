package com.media.vortex.hub

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.network.ConfigRequester
import com.blankj.utilcode.util.Utils
import com.media.vortex.basic.bean.MediaConfig
import com.media.vortex.basic.bean.params.PlatformInitialParams
import com.media.vortex.basic.bridge.VortexMethodHelper
import com.media.vortex.basic.bridge.preload.VortexMediaPreloadManager
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.basic.security.MediaPriceVault

/**
 * Entry point the app calls: starts the SDK, fetches the mediation config from the server,
 * initialises the configured networks and starts preloading. The ad types read [initialStatus]
 * before each request.
 */
object MediaVortex {

    private val classTarget = MediaVortex::class.java.simpleName

    /**
     * -1: not started, 2: initialising, 0: initialisation failed, 1: initialised
     */
    @Volatile
    var initialStatus = -1
        private set

    private var initialParams: PlatformInitialParams? = null

    private var retryCount = 0
    private var retryLimit = 5
    private var retryInterval = 15L
    private var lastInitialTime = 0L

    fun initialize(appId: String, params: PlatformInitialParams) {
        GlobalConfig.appId = appId
        initialParams = params
        val application = Utils.getApp()
        GlobalConfig.application = application
        VortexMethodHelper.initialCommonMethod(application)
        MediaPriceVault.initialize(application)
        requestMediaConfig(params)
    }

    /**
     * Retries a failed initialisation, at most initial_retry_count times and not more often than
     * initial_retry_interval seconds.
     */
    fun checkRetryInitialize() {
        val params = initialParams ?: return
        if (initialStatus != 0 || retryCount >= retryLimit) return
        if (System.currentTimeMillis() - lastInitialTime < retryInterval * 1000) return
        retryCount++
        requestMediaConfig(params)
    }

    private fun requestMediaConfig(params: PlatformInitialParams) {
        initialStatus = 2
        lastInitialTime = System.currentTimeMillis()
        ConfigRequester.fetchConfig({
            MediaPrivateLogger.logError(classTarget, "聚合广告SDK配置获取失败")
            initialStatus = 0
        }) { config ->
            onMediaConfig(config, params)
        }
    }

    private fun onMediaConfig(config: MediaConfig, params: PlatformInitialParams) {
        retryLimit = config.initialRetryCount
        retryInterval = config.initialRetryInterval
        VortexMethodHelper.applyMediaConfig(config)
        GlobalConfig.preloadConfigs = config.preloadConfigs
        config.platformConfigs?.forEach { platformConfig ->
            // Each platform hands its result to params' callbacks itself
            VortexMethodHelper.handleThirdPlatformInitialize(platformConfig, params) { success ->
                MediaPrivateLogger.info(classTarget, "聚合广告平台初始化: Platform=${platformConfig.platformName}, Result=$success")
            }
        }
        if (config.parserConfigUrl.isNotEmpty()) {
            ConfigRequester.pingUrl(config.parserConfigUrl)
        }
        initialStatus = 1
        VortexMediaPreloadManager.preloadConfigList(config.preloadConfigs)
    }

    // The identifiers go where PlatformInitialParams' setters put them; empty values keep the old one

    fun insertAndroidId(androidId: String?) {
        if (!androidId.isNullOrEmpty()) GlobalConfig.androidId = androidId
    }

    fun insertOaid(oaid: String?) {
        if (!oaid.isNullOrEmpty()) GlobalConfig.oaid = oaid
    }

    fun insertImei(imei: String?) {
        if (!imei.isNullOrEmpty()) GlobalConfig.imei = imei
    }

    fun insertUserId(userId: String?) {
        GlobalConfig.partnerUserId = userId
    }

    fun insertPartnerExtraParams(extraParams: String?) {
        if (!extraParams.isNullOrEmpty()) GlobalConfig.extraParams = extraParams
    }
}
