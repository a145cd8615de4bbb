/*
 * Connects the host app to the ad platform SDKs: it copies host settings into GlobalConfig, maps
 * platform codes to implementation class names, and loads and initializes those classes by
 * reflection. Three flags guard one-time work, and the code keeps no other state apart from the
 * shared GlobalConfig. When "GM" initializes successfully, its wrapper callback creates BQT, YLH
 * and KS instances that are already marked as initialized. Once setGromoreInitialized(true) has
 * been called, later requests for any code in platformCodes are skipped.
 */
package com.media.vortex.basic.bridge

import android.app.Application
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.lifecycle.ActivityLifecycleTracker
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.thread.ThreadPoolHelper
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.MediaConfig
import com.media.vortex.basic.bean.MediaPlatformConfig
import com.media.vortex.basic.bean.params.PlatformInitialParams
import com.media.vortex.basic.bean.params.inner.MediaPlatformParams
import com.media.vortex.basic.dispatcher.helper.MediaPolicyParamsManager
import com.media.vortex.basic.handler.VortexCrashHandler
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.network.MediaNetworkConnectionHelper
import com.media.vortex.basic.helper.runMainThreadDelay
import com.media.vortex.basic.manager.report.MediaReportManager
import com.media.vortex.basic.network.MediaApiService
import java.util.concurrent.ExecutorService
import kotlin.jvm.JvmStatic
import okhttp3.ConnectionPool
import okhttp3.Dispatcher

object VortexMethodHelper {

    // 日志标签
    private val classTarget = VortexMethodHelper::class.java.simpleName

    // 用于标识是否第一次调用初始化
    private var commonInitialized = false

    /**
     * Guards MediaReportManager.initialize so it runs at most once per process.
     */
    private var policyInitialized = false

    // 标识GroMore是否已初始化
    private var gromoreInitialized = false

    /**
     * Only setGromoreInitialized writes this flag; nothing else in this object sets it to true.
     */
    fun getGromoreInitialized() = gromoreInitialized

    // 只在首次调用时执行
    private fun initPolicyOnce() {
        if (!policyInitialized) {
            // The flag is set before the call, so initialize is not retried even if it throws.
            policyInitialized = true
            MediaReportManager.initialize()
        }
    }

    // <editor-fold defaultstate="collapsed" desc="仅供系统调用的公开函数">

    /**
     * 聚合广告SDK的各方广告平台
     */
    val platformCodes: HashSet<String> = hashSetOf(
        "BQT",
        "CSJ",
        "KS",
        "YLH"
    )

    /**
     * 根据策略键获取策略参数
     */
    fun getPolicyValue(key: String?): String? {
        // A null or empty key returns null without asking the manager; getPolicyIntValue does the
        // same.
        if (key.isNullOrEmpty()) return null
        return MediaPolicyParamsManager.getPolicyId(key)
    }

    /**
     * 根据策略键获取整型策略参数
     */
    @JvmStatic
    fun getPolicyIntValue(key: String?): Int? {
        if (key.isNullOrEmpty()) return null
        return MediaPolicyParamsManager.getPolicyPrice(key)
    }

    /**
     * 通过平台名称返回对应平台实现的类名
     */
    fun resolvePlatformClass(platformCode: String): String? {
        // "GM" has a class mapping but is not in platformCodes, so the gromoreInitialized check
        // never skips it.
        return when (platformCode) {
            "GM" -> {
                "com.media.vortex.gromore.GMPlatform"
            }

            "YLH" -> {
                "com.media.vortex.youLiangHui.YLHPlatform"
            }

            "CSJ" -> {
                "com.media.vortex.chuanShanJia.CSJPlatform"
            }

            "BQT" -> {
                "com.media.vortex.baiQingTeng.BQTPlatform"
            }

            "KS" -> {
                "com.media.vortex.kuaiShou.KSPlatform"
            }

            else -> {
                // Any other code is logged and reported with code 20001, then null is returned.
                // For example, "XYZ" yields null, and handleThirdPlatformInitialize then reports
                // false to its callback.
                Logger2.error(
                    classTarget, "聚合广告SDK不支持的广告平台: " +
                            ": Platform=${platformCode}, From=Initial"
                )
                EventReporter.reportException(
                    20001,
                    "聚合广告SDK暂不不支持的广告平台: " +
                            "Platform=${platformCode}, From=Initial"
                )
                null
            }
        }
    }

    /**
     * 传入各项配置信息，初始化SDK配置
     */
    fun applyMediaConfig(mediaConfig: MediaConfig?) {
        // A null config still overwrites every setting with the defaults below, e.g. reward
        // trial time 15, reward complete time 30, expiry 60 and no close-support platforms.
        GlobalConfig.mediaUserId = mediaConfig?.mediaUserId ?: ""
        // initPolicyOnce runs only for a non-empty user id, and a later call with an empty id does
        // not undo it.
        if (!mediaConfig?.mediaUserId.isNullOrEmpty()) initPolicyOnce()
        GlobalConfig.localTimeInterval = mediaConfig?.localTimeInterval ?: 0L
        GlobalConfig.globalConfig = mediaConfig?.globalConfig
        GlobalConfig.rewardTrialTime = mediaConfig?.rewardTrialTime ?: 15
        GlobalConfig.rewardCompleteTime = mediaConfig?.rewardCompleteTime ?: 30
        GlobalConfig.mediaLogZipCount = mediaConfig?.mediaLogZipCount ?: 30
        // expireSeconds is filled from rewardRequestInterval, which is a different field name.
        GlobalConfig.expireSeconds = mediaConfig?.rewardRequestInterval ?: 60
        GlobalConfig.closeCountdownTime = mediaConfig?.closeCountdownTime ?: 5
        GlobalConfig.closeSupportPlatforms = mediaConfig?.closeSupportPlatforms ?: arrayListOf()
        GlobalConfig.countdownDuration = mediaConfig?.countdownDuration ?: 15
        GlobalConfig.rewardPromptDelayTime = mediaConfig?.rewardPromptDelayTime ?: 0
    }

    /**
     * 初始化聚合广告SDK的各方广告平台
     */
    fun handleThirdPlatformInitialize(
        mediaPlatformConfig: MediaPlatformConfig,
        platformInitialParams: PlatformInitialParams,
        initialCallback: ((Boolean) -> Unit)? = null
    ) {

        // GroMore已初始化时，其聚合的平台不再单独初始化
        if (gromoreInitialized) {
            // This early return never invokes initialCallback. For example, with the flag set, a
            // "CSJ" request ends here with no callback, even though the GM path does not create
            // CSJ.
            if (platformCodes.contains(mediaPlatformConfig.platformName)) return
        }

        try {
            val className = resolvePlatformClass(mediaPlatformConfig.platformName)
            // Covers unknown codes, which resolvePlatformClass has already logged and reported.
            if (className.isNullOrEmpty()) {
                initialCallback?.invoke(false)
                return
            }

            // 标记已初始化
            if (mediaPlatformConfig.platformName == "GM") {
                // This is set before the class is loaded, so it stays true even if loading fails
                // and the catch block reports failure.
                GlobalConfig.initialized = true
            }

            // The class must have a public no-argument constructor. A missing SDK module
            // (ClassNotFoundException) or a wrong type (ClassCastException) goes to the catch
            // block.
            val platform = Class.forName(className).newInstance() as IPlatform

            // The wrapper is stored on the caller's params object. Each createPlatformInstance
            // call catches its own failures, so one platform failing does not stop the next.
            platformInitialParams.platformInitialCallbackWrapper = { name, success ->
                if (success) when (name) {

                    // GroMore初始化成功后，创建其聚合的其他平台实例
                    "GM" -> {
                        runCatching {
                            createPlatformInstance("BQT")
                            createPlatformInstance("YLH")
                            createPlatformInstance("KS")
                        }.onFailure { throwable ->
                            MediaCommonHelper.logException(throwable)
                        }
                    }
                }
            }

            platform.apply {
                initial(MediaPlatformParams(mediaPlatformConfig.platformAppId).apply {
                    // A null app key is passed on as an empty string.
                    this@apply.appKey = mediaPlatformConfig.platformAppKey ?: ""
                }, platformInitialParams) {
                    // The platform's own result is forwarded unchanged to the caller.
                    initialCallback?.invoke(it)
                }
            }

        } catch (th: Throwable) {
            // Any throwable from resolving, loading, casting or initial() is logged and answered
            // with false, then reported with code 20002.
            Logger2.error(
                classTarget, "第三方广告平台初始化异常，" + "请检查是否接入该平台广告SDK: " +
                        "Platform=${mediaPlatformConfig.platformName}, " +
                        "Throwable=${th.message}"
            )
            MediaCommonHelper.logException(th)
            initialCallback?.invoke(false)
            EventReporter.reportException(
                20002,
                "聚合广告SDK未检测到该广告平台的SDK: Platform=${mediaPlatformConfig.platformName}"
            )
        }
    }

    /**
     * SDK通用初始化，仅执行一次
     */
    fun initialCommonMethod(application: Application) {

        // 判断初始化是否已经完成
        if (commonInitialized) return

        // 标记已初始化
        commonInitialized = true

        // 注册生命周期监听
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)

        // 注册全局异常捕获器，包装原有的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(
            VortexCrashHandler(Thread.getDefaultUncaughtExceptionHandler())
        )

        // 初始化媒体策略参数管理器
        MediaPolicyParamsManager.initialize()

        // 注册网络连接监听
        MediaNetworkConnectionHelper.register()

        // Runs after the policy manager and the network listener have been set up in this method.
        MediaReportManager.logHttpClientConfig()

        // 延迟3秒后在主线程执行上报任务
        runMainThreadDelay(3000L) {
            // This runs on the main thread 3000 ms later, after this method has returned, and is
            // not tied to any later call.
            MediaReportManager.wakeReporter()
        }
    }

    /**
     * The host's OkHttp ConnectionPool, Dispatcher and ExecutorService are passed straight to the
     * shared network and thread helpers.
     */
    fun setConnectionPool(connectionPool: ConnectionPool) {
        MediaApiService.updateConnectionPool(connectionPool)
    }

    fun setDispatcher(dispatcher: Dispatcher) {
        MediaApiService.updateDispatcher(dispatcher)
    }

    fun setExecutorService(executorService: ExecutorService) {
        ThreadPoolHelper.setExecutor(executorService)
    }

    fun recordEvent(scenario: String?, count: Int) {
        // A null or empty scenario is silently dropped, and count is passed on without any check.
        if (!scenario.isNullOrEmpty()) {
            EventReporter.reportScenarioUsed(scenario, count)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="仅供SDK内部调用的函数">

    fun setGromoreInitialized(initialized: Boolean) {
        // Once this is true, handleThirdPlatformInitialize skips every code in platformCodes.
        gromoreInitialized = initialized
    }

    /**
     * 通过平台名称创建平台实例，并标记为已初始化成功
     */
    private fun createPlatformInstance(platformName: String) {
        // Unknown names return here after resolvePlatformClass has logged and reported them.
        val className = resolvePlatformClass(platformName) ?: return
        runCatching {

            // 获取已创建的平台集合
            val platforms = GlobalConfig.platforms

            // The instance is never passed through initial(). It is flagged as finished and
            // successful because the GM SDK covers these platforms.
            val platform = (Class.forName(className).newInstance() as IPlatform).apply {
                initialing = false
                initialSuccess = true
            }
            // The instance is stored in GlobalConfig.platforms under its code, which is where the
            // final log line reads it back.
            platforms[platformName] = platform
        }.onFailure { throwable ->
            MediaCommonHelper.logException(throwable)
        }
        // This logs at error level even on success. The hash is 0 when no instance was stored, for
        // example when Class.forName failed.
        Logger2.error(
            classTarget,
            "聚合广告SDK通过GM初始化创建平台: Platform=$className, HashCode=${
                GlobalConfig.platforms[platformName]?.hashCode() ?: 0
            }"
        )
    }
    // </editor-fold>
}
