/*
 * Runs app startup. initialMainProcess does quick synchronous setup first: ids from storage,
 * device info, the convert SDK and user restore. It then launches heavier work on an IO coroutine
 * and starts SensorsUtils. The suspend handlers call the device endpoints and write their results
 * into SPUtils and DeviceIdProvider. The media SDK setup later reads those values through its
 * params and loadMobMediaExtraParams. Several Boolean fields in this object make single SDK inits
 * run once per process, and handleDeviceMode decides whether the media SDK is initialized at all.
 */
package com.talrovan.reader.app

import android.content.Context

import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.manager.DurationReportManager
import com.torbebex.reader.module.home.child.drama.DramaInitHelper
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.config.BaseParamConfig
import com.mitabex.basic.net.Config
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.CommonUtil
import com.mitabex.basic.util.toJsonOrEmpty
import com.mitabex.basic.util.sp.SPUtils
import com.renrezo.base.config.ApplicationParams
import com.renrezo.base.utils.DeviceIdProvider
import com.ishumei.smantifraud.SmAntiFraud
import com.media.vortex.basic.bean.params.PlatformInitialParams
import com.media.vortex.hub.MediaVortex
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.almevio.openapi.OpenAPIGenerator
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.utils.AppUtils
import net.ralterio.kit.utils.user.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

object LauncherHelper {

    /**
     * Logger tag shared by every log call in this object.
     */
    val classTarget = LauncherHelper::class.java.simpleName
    /**
     * One-shot guard for initialServiceConvert. It is set before the main-thread post, so a second
     * call made while the post is still pending also returns early.
     */
    private var initialConvertStatus = false
    var convertLaunchReported = false

    /**
     * One-shot guard for initialMainProcess; it is never reset.
     */
    private var initialized = false
    private var initialedX5 = false
    /**
     * Set before SmAntiFraud.create runs, so even a create that throws leaves it true and later
     * calls return without retrying.
     */
    var initialedSM = false
    /**
     * Time in milliseconds of the last initialServiceZS call. Starting at 0 makes the first
     * checkInitialServiceZS call see a gap far above 20 minutes and initialize.
     */
    private var initialTimeZS = 0L
    /**
     * Becomes true only after the server returns a non-empty tfDeviceId. From then on
     * handleDeviceTrackId returns true without a request.
     */
    private var trackIdResult = false

    /**
     * 设备初始化
     */
    suspend fun handleDeviceInitial() {
        // Network and storage errors are caught here and only logged, so callers never see an
        // exception and the method always completes normally.
        runCatching {
            Logger.t(classTarget).i("Device Initial Request")
            val deviceInitResponse = ApiService.requestService.requestDeviceInit()
            // A null or unsuccessful response still counts as success with a null value, so
            // onSuccess logs deviceId = null and uid = null.
            if (deviceInitResponse?.checkRequestSuccess() != true) return@runCatching null
            deviceInitResponse.data?.let { initData ->
                if (!initData.deviceId.isNullOrEmpty()) {
                    // Only a non-empty server id overwrites storage, so a null or empty deviceId
                    // keeps the previously stored one. SP is written first and DeviceIdProvider is
                    // mirrored from it.
                    SPUtils.deviceId.value = initData.deviceId.orEmpty()
                    DeviceIdProvider.deviceId = SPUtils.deviceId.value
                }
                if (!initData.uid.isNullOrEmpty()) {
                    SPUtils.deviceUid.value = initData.uid.orEmpty()
                    // The uid goes to SP before loadFromSp, so the reload sees it. deviceUid is
                    // then set explicitly from that stored uid.
                    DeviceIdProvider.loadFromSp()
                    DeviceIdProvider.deviceUid = SPUtils.deviceUid.value
                }
            }
            // This value is what onSuccess receives for its log line.
            deviceInitResponse.data
        }.onFailure {
            Logger.t(classTarget).i("Device Initial failed: ${it.message}")
            it.printStackTrace()
        }.onSuccess {
            Logger.t(classTarget).i("Device Initial Success: deviceId = ${it?.deviceId} uid = ${it?.uid}")
        }
    }

    /**
     * 设备启动
     */
    suspend fun handleDeviceStart() {
        // This skips the start request when device init never stored a device id, or when that
        // request failed.
        if (DeviceIdProvider.deviceId.length <= 0) return

        runCatching {
            Logger.t(classTarget).i("Device Start Request")
            val deviceStartResponse = ApiService.requestService.requestDeviceStart()
            // Only success or failure is logged; the response data is not stored anywhere.
            if (deviceStartResponse?.checkRequestSuccess() != true) return@runCatching null
            deviceStartResponse.data
        }.onFailure {
            it.printStackTrace()
            Logger.t(classTarget).i("Device Start failed: ${it.message}")
        }.onSuccess {
            Logger.t(classTarget).i("Device Start Success")
        }
    }

    /**
     * Bugly
     */
    fun initialServiceBugly() {
        runCatching {
            // Channel, package name and version are fixed here before initCrashReport, which takes
            // this strategy.
            val strategy = CrashReport.UserStrategy(BasicApplication.getApplication()).apply {
                this.appChannel = CommonUtil.channel
                this.appPackageName = BasicApplication.getApplication().packageName
                this.appVersion = "1.5.4"
                // Native crash monitoring is switched off only outside Develop builds; in Develop
                // the strategy keeps its default.
                if (!Config.Develop)
                    this.isEnableNativeCrashMonitor = false
            }
            // The user id is attached only if a user with a non-empty uid is present when this
            // runs. A login that happens later is not applied here.
            val uid = UserManager.currentUser?.uid
            if (!uid.isNullOrEmpty()) {
                CrashReport.setUserId(BasicApplication.getApplication(), uid)
            }
            CrashReport.initCrashReport(
                BasicApplication.getApplication(), "YOUR_BUGLY_APP_ID", false, strategy
            )
        }.onFailure {
            Logger.t(classTarget).i("Bugly Init failed: ${it.message}")
            it.printStackTrace()
        }
    }

    /**
     * 唤端
     */
    private fun initialServiceConvert() {
        if (initialConvertStatus) return
        initialConvertStatus = true
        // BDConvert.init is not called directly but wrapped in postToMainThread. The guard above
        // already blocks repeat calls regardless of when the posted block runs.
        postToMainThread {
            BDConvert.init(
                BasicApplication.getApplication(), BDConvertConfig().apply {
                    autoStart = true
                    enableLog = Config.Develop
                    enableOaid = true
                    enableAndroidId = true
                    androidIdCallback = ConvertAndroidIdCallback()
                    oaidCallback = ConvertOaidCallback()
                    lifecycleCallback = ConvertLifecycleCallback()
                }
            )
        }
    }

    /**
     * 数美设备
     */
    fun initialServiceSM(context: Context) {
        if (initialedSM) return
        initialedSM = true
        runCatching {
            val option = SmAntiFraud.SmOption()
            option.channel = CommonUtil.channel
            option.organization = "YOUR_SHUMEI_ORGANIZATION"
            option.appId = "YOUR_SHUMEI_APP_ID"
            option.publicKey =
                "MIIDOzCCAiOgAwIBAgIBMDANBgkqhkiG9w0BAQUFADA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wHhcNMTgwMjExMDg0NTIyWhcNMzgwMjA2MDg0NTIyWjA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCkF+2AicVKj7SaHw3dbJt3i6fkL1WfLw1WRqe8r8Cc7qJOshaqNvCzW1qRX6E5H/umtl1Uj99V07uewUFk96xY/+s/GuBnbGoSrcu3OAHDgEGuY5atZo+umIk7LufAif2VUcNGY3nWxGcig20ExO/6nAf/G3Xxo4QL8fBdPG/prOXxSvtJiPls1Qg9zzSgAH+HMCAINMsuJmzDQiTt6Me8k7YHts+jWQF7KF25plITcW1Qmy3Aw8qYjVhbHn8KTAEeuQhmM5RS6KP1Hu71q4DYOWcx44QThSbiAYwG1JQBBwM8XnBfVYMpr6Qi0owibNYoZ/S6xwfRFGB0W1HeG9WfAgMBAAGjUDBOMB0GA1UdDgQWBBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAfBgNVHSMEGDAWgBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQB5MWz1RGFG537rJCtHp+LqxR9iJSFsHiW3ZoLIAeyD0oJ69RcL2gE/TNWmE9zYUkd9TdNtXqxlNPpj1P1/+x781neWnGou/n/XFS82T5S339X3DIjHc/IqOzwnxEOKH2V0NmK9iKgx6H05Q9MMvUXFsL3QK2hDMAVY28roRiC4S1yfJJaA08DfvXZf6cVx1xfWl+ks57+3knkoWap1rjwh1RdGk5ChPbzD0AnAcWTMWRCbjuJnttlmWZnI1I6mhcQUKUEMoj8sR8m11YJ5woscYPsIle/rJOOosuMghczD1vRcg3eLUaWn1A5rsBa82RyxhiuYocEQVX59Hy6v3npT"

            // Each key in this set is passed to setNotCollect for the anti-fraud SDK.
            option.setNotCollect(
                hashSetOf(
                    "imei", "mac", "apps", "sn", "props_sn", "sensor", "sensorsData"
                )
            )
            // apply hands back the created object, whose string form is logged as the result.
            SmAntiFraud.create(context, option).apply {
                Logger.t(classTarget).e("Initial ShuMei result: Result=$this")
            }
        }.onFailure {
            it.printStackTrace()
            Logger.t(classTarget).i("Initial ShuMei failed: ${it.message}")
        }
    }

    /**
     * Umeng
     */
    fun initialServiceUM() {
        runCatching {
            // preInit comes before init, with the same app key and channel.
            UMConfigure.preInit(
                BasicApplication.getApplication(),
                "YOUR_UMENG_APP_KEY",
                CommonUtil.channel
            )
            UMConfigure.setLogEnabled(Config.Develop)
            // Sets MobclickAgent.setSessionContinueMillis to 60 * 1000 = 60 000 ms, which is one
            // minute.
            MobclickAgent.setSessionContinueMillis(60 * 1000L)
            UMConfigure.init(
                BasicApplication.getApplication(),
                "YOUR_UMENG_APP_KEY",
                CommonUtil.channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            // The OAID fetch starts only after UMConfigure.init returns. If preInit or init
            // throws, it is skipped.
            DeviceIdProvider.fetchOaid()
            Logger.t(classTarget).e("Initial Umeng success")
        }.onFailure {
            it.printStackTrace()
            Logger.t(classTarget).i("Initial Umeng failed: ${it.message}")
        }
    }

    /**
     * 智搜
     */
    fun initialServiceZS() {
        // The timestamp is taken before init, so even if init throws, checkInitialServiceZS waits
        // the full 20 minutes before trying again. This method has no runCatching of its own.
        initialTimeZS = System.currentTimeMillis()
        OpenAPIGenerator.getInstance().init(
            BasicApplication.getApplication(),
            BasicApplication.getApplication().packageName
        )
        // A logged-in user signs in with their uid. Otherwise the stored device uid is used, and
        // openUdid replaces it only when that uid is blank.
        if (UserManager.isLoggedIn) {
            OpenAPIGenerator.getInstance().login(UserManager.currentUser?.uid, ZsLoginCallback())
        } else {
            OpenAPIGenerator.getInstance().login(
                SPUtils.deviceUid.value.ifBlank {
                    BaseParamConfig.openUdid
                }, ZsLoginCallback()
            )
        }
    }

    /**
     * 初始化聚合媒体SDK
     */
    private fun initialYouthMobMedia() {
        Logger.t(classTarget).e("初始化青盟SDK")
        // Device privacy params are turned on when agreePrivacy equals 1 or the promote channel is
        // not empty. For example, agreePrivacy 0 with a non-empty channel still gives true.
        val useDevicePrivacyParams =
            AppConfigHelper.appConfig.agreePrivacy == 1 || !ModuleMediaConfigHelper.isPromoteChannelEmpty()
        val params = PlatformInitialParams()
        params.debugMode = Config.Develop
        params.debugMode = false
        params.oaid = DeviceIdProvider.oaid
        params.imei = DeviceIdProvider.imei
        params.androidId = DeviceIdProvider.androidId
        params.weChartId = "YOUR_WECHAT_APP_ID"
        params.userId = DeviceIdProvider.deviceUid
        params.channel = CommonUtil.channel
        params.useDevicePrivacyParams = useDevicePrivacyParams
        params.ignoredActivityPackage =
            arrayListOf(
                "com.torbebex",
                "com.calmeno",
                "com.renrezo",
                "com.dy",
                "com.talrovan",
                "com.zenrinix"
            )
        params.vortexImageLoader = VortexImageLoader()
        params.vortexEventCallback = VortexEventCallback()
        // The same ids go both into params and straight into MediaVortex before initialize.
        MediaVortex.insertAndroidId(DeviceIdProvider.androidId)
        MediaVortex.insertOaid(DeviceIdProvider.oaid)
        MediaVortex.insertImei(DeviceIdProvider.imei)
        MediaVortex.insertUserId(DeviceIdProvider.deviceUid)
        params.extraParams = loadMobMediaExtraParams()
        // Called once for each platform report. DramaInitHelper.init runs for "CSJ" and again for
        // "GM", so it can run twice if both report.
        params.platformInitialCallback = { platform, status ->
            Logger.t(classTarget).e("InitialYouthMobMedia: Platform=$platform : Result=$status")
            if (platform == "CSJ" || platform == "GM") {
                DramaInitHelper.init(BasicApplication.getApplication())
            }
        }
        // There is no guard here, so each call of this method runs initialize again with freshly
        // built params.
        MediaVortex.initialize("YOUR_MEDIA_VORTEX_APP_ID", params)
    }

    /**
     * 重置初始化参数
     */
    private fun resetMobMediaParams() {
        // Pushes the current ids into the media SDK again once a track id arrives.
        // loadMobMediaExtraParams is rebuilt so that app_device_id carries the new tfDeviceId.
        MediaVortex.insertOaid(DeviceIdProvider.oaid)
        MediaVortex.insertImei(DeviceIdProvider.imei)
        MediaVortex.insertUserId(DeviceIdProvider.deviceUid)
        MediaVortex.insertAndroidId(DeviceIdProvider.androidId)
        MediaVortex.insertPartnerExtraParams(loadMobMediaExtraParams())
    }

    /**
     * 距上次初始化超过20分钟时重新初始化智搜
     */
    fun checkInitialServiceZS() {
        // abs treats a clock moved backward like elapsed time. Last init at t: a call at t+19 min
        // returns, a call at t+21 min re-inits, and a clock set back 30 min also re-inits.
        if (abs(System.currentTimeMillis() - initialTimeZS) < 20 * 60 * 1000L) {
            return
        }
        initialServiceZS()
    }

    /**
     * 设备信息收集
     */
    suspend fun handleDeviceCollect() {
        runCatching {
            Logger.t(classTarget).i("Device Collect Request")
            val deviceCollectResponse = ApiService.requestService.requestDeviceCollect()
            // Nothing from the response is stored; the data only reaches onSuccess, which ignores
            // it.
            if (deviceCollectResponse?.checkRequestSuccess() != true) return@runCatching null
            deviceCollectResponse.data
        }.onFailure {
            it.printStackTrace()
            Logger.t(classTarget).i("Device Collect failed: ${it.message}")
        }.onSuccess {
            Logger.t(classTarget).i("Device Collect Success")
        }
    }

    /**
     * 设置模式
     */
    suspend fun handleDeviceMode() {
        runCatching {
            Logger.t(classTarget).i("Device Mode Request")
            val deviceModeResponse = ApiService.requestService.requestDeviceMode()
            if (deviceModeResponse?.checkRequestSuccess() != true) return@runCatching null
            deviceModeResponse.data?.also {
                // The raw ints are kept in the feature values. The booleans are true only for
                // exactly 1, so 0, 2 or any other value reads as false.
                CommonParamsUtil.getFeaturePureMode().value = it.pureMode
                CommonParamsUtil.getFeatureReviewMode().value = it.reviewMode
                BasicVariable.isPureMode = it.pureMode == 1
                BasicVariable.isReviewMode = it.reviewMode == 1
            }
            // If data is null the flags stay unchanged, yet onSuccess below still runs and may
            // start the media SDK.
            deviceModeResponse.data
        }.onFailure {
            it.printStackTrace()
            Logger.t(classTarget).i("Device Mode failed: ${it.message}")
            // The media SDK starts whenever the pure-mode flag reads false. On failure the flag
            // keeps its earlier value, so the decision rests on what was set before.
            if (!BasicVariable.isPureMode) {
                initialYouthMobMedia()
            }
        }.onSuccess {
            Logger.t(classTarget).i("Device Mode Success")
            // A successful response that sets pureMode to 1 is the only path here that skips the
            // media SDK.
            if (!BasicVariable.isPureMode) {
                initialYouthMobMedia()
            }
        }
    }

    /**
     * 获取追踪ID
     */
    suspend fun handleDeviceTrackId(): Boolean {
        // Once a track id has been stored, later calls return true with no request.
        if (trackIdResult) {
            return true
        }
        return runCatching {
            Logger.t(classTarget).i("Device TrackId Request")
            val deviceTrackIdResponse = ApiService.requestService.requestDeviceTrackId()
            // A null or unsuccessful response gives false.
            if (deviceTrackIdResponse?.checkRequestSuccess() != true) return@runCatching false
            deviceTrackIdResponse.data?.let {
                val tfDeviceId = it.tfDeviceId
                // Storage, DeviceIdProvider and the media SDK params are refreshed only for a
                // non-empty id; a null or empty id changes nothing.
                if (!tfDeviceId.isNullOrEmpty()) {
                    trackIdResult = true
                    SPUtils.deviceAppTrackId.value = tfDeviceId
                    DeviceIdProvider.tfDeviceId = tfDeviceId
                    resetMobMediaParams()
                }
            }
            Logger.t(classTarget).i("Device TrackId: ${deviceTrackIdResponse.data?.tfDeviceId}")
            // Gives the same true or false as the non-empty check above.
            return@runCatching !deviceTrackIdResponse.data?.tfDeviceId.isNullOrEmpty()
        }.onFailure {
            it.printStackTrace()
            Logger.t(classTarget).i("Device TrackId failed: ${it.message}")
        }.onSuccess {
            Logger.t(classTarget).i("Device TrackId Success")
        }.getOrDefault(false)
    }

    /**
     * 初始化公共参数
     */
    fun initialCommonParams() {
        // 初始化配置
        AppConfigHelper.initAppConfig()
        // 聚合媒体配置
        ModuleMediaConfigHelper.initialize()
        // 文件目录
        ApplicationParams.createDirectories()
        // 初始化时长上报管理器
        DurationReportManager.initialization()
        // 初始化X5内核
        initialServiceX5()
    }

    /**
     * 初始化重量级组件
     */
    suspend fun initialHeavyComponents() {
        // These run in order on Dispatchers.IO. The first three catch their own errors, so only an
        // exception from initialServiceZS ends this runCatching early.
        withContext(Dispatchers.IO) {
            runCatching {
                initialServiceBugly()
                initialServiceUM()
                initialServiceSM(BasicApplication.getApplication())
                initialServiceZS()
            }
        }.exceptionOrNull()?.also {
            // withContext returns the Result, and any exception in it is logged here instead of
            // being thrown to the caller.
            Logger.t(classTarget).i("InitialHeavyComponents error = ${it.message}")
            it.printStackTrace()
        }
    }

    fun initialLightComponents() {
        // 获取设备基本信息
        Logger.t(classTarget).e("Initial Device Ids")
        // Stored ids load first and device info is collected second. The convert SDK and its log
        // line then see the ids after collection.
        DeviceIdProvider.loadFromSp()
        // 参数收集
        DeviceIdProvider.collectDeviceInfo()
        // 唤端SDK
        Logger.t(classTarget).e("Initial Service Convert: AndroidId=${DeviceIdProvider.androidId}")
        initialServiceConvert()
        // 用户登录态恢复
        Logger.t(classTarget).e("Initial User Manager")
        // User restore runs last in this method, after the convert SDK has been set up.
        UserManager.restoreUser()
    }

    fun initialMainProcess() {
        // The flag makes this body run once; later calls do nothing, even from another entry
        // point.
        if (initialized) {
            return
        }
        initialized = true
        initialLightComponents()
        // The order matters. Device init stores deviceId, and handleDeviceStart returns early
        // while deviceId is empty. Mode runs last, and it may start the media SDK.
        CoroutineScope(Dispatchers.IO).launch {
            // The launched job is not kept, so nothing cancels or awaits it, and the SensorsUtils
            // init below does not wait for it.
            runInitialHeavyComponents()
        }
        Logger.t(classTarget).e("Initial Service SC")
        SensorsUtils.initSensors(BasicApplication.getApplication())
    }

    /**
     * X5内核
     */
    fun initialServiceX5() {
        // One-shot guard; it is set before initialization, so a failure here is not retried.
        if (initialedX5) {
            return
        }
        initialedX5 = true
        val callback = X5PreInitCallback()
        runCatching {
            val map = hashMapOf<String, Any>()
            // Both TBS settings must be passed through initTbsSettings before initX5Environment
            // for them to take effect at init.
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)
            // X5PreInitCallback receives the asynchronous init result; this call only starts it.
            QbSdk.initX5Environment(BasicApplication.getApplication(), callback)
        }.onFailure {
            it.printStackTrace()
            Logger.t(classTarget).i("X5内核初始化异常: Message=${it.message}")
        }
    }

    /**
     * 加载聚合媒体初始化参数
     */
    fun loadMobMediaExtraParams(): String {
        // tfDeviceId stays whatever DeviceIdProvider holds, empty or stale, until
        // handleDeviceTrackId stores one. resetMobMediaParams then rebuilds this JSON.
        val params = HashMap<String, Any>()
        params["oaid"] = DeviceIdProvider.oaid
        params["app_version"] = "1.5.4"
        params["app_device_id"] = DeviceIdProvider.tfDeviceId
        params["partner_device_id"] = DeviceIdProvider.deviceId
        params["partner_device_uid"] = DeviceIdProvider.deviceUid
        return params.toJsonOrEmpty()
    }

}
