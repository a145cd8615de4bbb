/*
 * Holds process-wide SDK state in one singleton: fixed name constants for platforms, bidding
 * modes, ad types and events, plus mutable settings that other code reads and writes at run time.
 * Every mutable field is @Volatile, so a write on one thread becomes visible to readers on others,
 * but read-then-write sequences on a field are not atomic. Most settings are plain fields with
 * defaults. The two countdown fields replace non-positive values with their defaults in their
 * setters. The application reference starts unset and must be assigned before it is read.
 */
package cn.almenex.vortex.basic.config

import android.app.Application
import cn.almenex.vortex.basic.config2.ParserCollect
import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.MediaGlobalConfig
import com.media.vortex.basic.bean.MediaPreloadConfig
import com.media.vortex.basic.bridge.callback.IVortexEventCallback
import com.media.vortex.basic.bridge.loader.IVortexImageLoader
import java.util.concurrent.ConcurrentHashMap

object GlobalConfig {

    const val PLATFORM_BQT: String = "BQT"
    const val PLATFORM_CSJ: String = "CSJ"
    const val PLATFORM_GM: String = "GM"
    const val PLATFORM_KS: String = "KS"
    const val PLATFORM_YLH: String = "YLH"
    const val PLATFORM_SIGMOB: String = "Sigmob"
    const val MODE_BOTTOM: String = "Bottom"
    const val MODE_BIDDING: String = "Bidding"
    const val MODE_PARALLEL: String = "Parallel"
    const val MODE_MIXED: String = "Mixed"
    const val AD_SPLASH: String = "Splash"
    const val AD_LIST_FLOW: String = "ListFlow"
    const val AD_REWARD_VIDEO: String = "RewardVideo"
    const val AD_INTERSTITIAL: String = "Interstitial"
    const val AD_DRAW_FEED_EXPRESS: String = "DrawFeedExpress"
    const val EVENT_SHOW: String = "show"
    const val EVENT_CLICK: String = "click"
    const val EVENT_COMPLETE: String = "complete"

    const val version: String = "2.1.6.9"
    @Volatile var initialized: Boolean = false
    @Volatile var launchUser: Boolean = false

    lateinit var application: Application
    /**
     * Reading application before it is assigned throws UninitializedPropertyAccessException, so
     * callers can check this flag first instead of catching that error.
     */
    val hasApplication get() = ::application.isInitialized
    @Volatile var androidId: String? = null
    @Volatile var channel: String? = null
    @Volatile var oaid: String? = null
    @Volatile var vaid: String? = null
    @Volatile var extraParams: String? = null
    @Volatile var imei: String? = null
    @Volatile var uid: String? = null
    @Volatile var partnerUserId: String? = null
    @Volatile var weChartId: String? = null

    @Volatile var useDevicePrivacyParams: Boolean = false
    @Volatile var rewardPromptDelayTime: Int = 0
    @Volatile var sdkConfig: ParserCollect? = null
    /**
     * Only the reference is volatile here and in the other ArrayList fields; the list contents get
     * no extra synchronization.
     */
    @Volatile var preloadConfigs: ArrayList<MediaPreloadConfig>? = null

    @Volatile var imageLoader: IVortexImageLoader? = null
    @Volatile var eventCallback: IVortexEventCallback? = null
    @Volatile var appId: String = ""
    @Volatile var mediaUserId: String = ""
    @Volatile var appName: String = ""
    @Volatile var enabled: Boolean = true
    /**
     * The ConcurrentHashMap handles concurrent single puts and gets, and the volatile reference
     * lets a whole replacement map be published to other threads.
     */
    @Volatile var platforms: ConcurrentHashMap<String, IPlatform> = ConcurrentHashMap()
    /**
     * Starts as an empty array rather than null, so readers can iterate it without a null check.
     */
    @Volatile var autoDownloadNetworkType: IntArray = IntArray(0)
    @Volatile var rewardTrialTime: Int = 15

    @Volatile var rewardCompleteTime: Int = 30

    @Volatile var mediaLogZipCount: Int = 5

    @Volatile var expireSeconds: Int = 60

    @Volatile var closeCountdownTime: Int = 5
        set(value) {
            // Any zero or negative value is stored as 5, for example setting -3 leaves 5; positive
            // values are kept as given.
            field = if (value <= 0) 5 else value
        }

    @Volatile var countdownDuration: Int = 15
        set(value) {
            // Same rule as closeCountdownTime: setting 0 stores 15.
            field = if (value <= 0) 15 else value
        }

    @Volatile var closeSupportPlatforms: ArrayList<String> = arrayListOf()

    @Volatile var ignoredActivityPackage: ArrayList<String> = arrayListOf()

    @Volatile var localTimeInterval: Long = 0L

    @Volatile var globalConfig: MediaGlobalConfig? = null
}
