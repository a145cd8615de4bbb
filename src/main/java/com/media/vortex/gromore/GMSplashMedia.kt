/*
 * Loads one GroMore splash ad through the CSJ SDK, places its view in a host container and passes
 * its click, show and close events on to the base ad class and to the reporters. requestSplash
 * builds an AdSlot with sizes, mediation extras and an optional user id, then loads it on the main
 * thread with a GMLoadListener bound to that request. Render success stores the ad, binds the
 * SplashAdListener and answers the caller with this object. Every failure answers with a code and
 * then calls destroy. The splashAd, clicked and closed fields are shared by these callbacks, and
 * closed lets performClose run at most once.
 */
package com.media.vortex.gromore

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.ad2.BaseMediaAd
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toPx
import cn.almenex.vortex.basic.lifecycle.ActivityLifecycleListener
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.media.type.splash.activity.MediaSplashActivity
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.gromore.helper.GMCommonHelper
import com.media.vortex.gromore.util.transformRequestInformation
import com.media.vortex.gromore.util.transformShowInformation

/**
 * GMSplash 是 GroMore 平台的开屏广告播放控制类
 *  @param activity activity页面
 *  @param slotConfig 广告位配置
 *  @param mediaLoaderParams 广告控制器
 **/
class GMSplashMedia(
    private val activity: Activity,
    private val slotConfig: MediaSlotConfig,
    private var mediaLoaderParams: MediaLoaderParams
) : BaseMediaAd(slotConfig), BannerAd {

    // Logger TAG
    private val logTag = "GMSplashMedia"

    /**
     * Returns whichever params were bound most recently. Click and show reports read
     * mediaLoaderParams when the event fires, so rebinding after load changes what later reports
     * carry.
     */
    override fun getAdController(): MediaLoaderParams = mediaLoaderParams

    override fun bindController(mediaController: MediaLoaderParams) {
        // Replaces the params used by every later event report, but not by a load that is already
        // running.
        mediaLoaderParams = mediaController
    }

    // VENDOR
    private val vendorTag = "GM"

    // ad object
    private var splashAd: CSJSplashAd? = null

    // 点击
    private var clicked: Boolean = false

    // 关闭
    private var closed: Boolean = false

    // 防止 Activity 内存泄漏
    private var lifecycleCallback: ActivityLifecycleListener? = null

    // Report Ecpm Data
    private fun reportRequestEcpm() {
        // Bidding方式记录媒介传出的 Ecpm 值
        splashAd?.mediationManager?.bestEcpm?.let {
            // mediationManager.bestEcpm exists only after a successful render, so a null ad or a
            // null ecpm skips this report.
            slotConfig.transformRequestInformation("Splash", mediaId, it, splashAd?.mediaExtraInfo)
        }
    }

    // 执行广告数据请求
    fun requestSplash(mediaRequestParams: LoadRequest<BannerAd>) {
        // 创建广告实例工厂
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // 设置请求参数
        val loadType = when (mediaRequestParams.slotRequestParams.mediaLoadType) {
            "LOAD" -> TTAdLoadType.LOAD
            "PRELOAD" -> TTAdLoadType.PRELOAD
            else -> TTAdLoadType.UNKNOWN
        }
        // The builder stays open so that sizes, the mediation slot and the user id can be added
        // before it is built inside the main-thread block.
        val adSlot = AdSlot.Builder()
            // 广告位 ID「必填」
            .setCodeId(slotConfig.slotId)
            // 广告请求类型「可不填」
            .setAdLoadType(loadType)
        // 设置广告的宽度和高度（单位 dp）
        var expressViewWidth = MediaResource.screenWidthDensityPixels
        // The defaults fill the whole screen in dp, and the pixel defaults below fill it in px,
        // until the request overrides them.
        var expressViewHeight = MediaResource.screenHeightDensityPixels
        // 设置广告的宽度和高度（单位 px）
        var imageAcceptedWidth = MediaResource.screenWidthPixels.toInt()
        // Both pixel defaults come from screen metrics converted with toInt, so any fraction is
        // truncated.
        var imageAcceptedHeight = MediaResource.screenHeightPixels.toInt()
        // 赋值「Width」
        if (mediaRequestParams.slotRequestParams.splashViewAcceptedWidth != -1.0f) {
            // A value of -1.0f means no width was requested. Any other value replaces the dp
            // width, and the px width is derived from it with toPx, so the two sizes describe the
            // same area.
            expressViewWidth = mediaRequestParams.slotRequestParams.splashViewAcceptedWidth
            imageAcceptedWidth = expressViewWidth.toPx()
        }
        // 赋值「Height」
        if (mediaRequestParams.slotRequestParams.splashViewAcceptedHeight != -1.0f) {
            // Height is handled on its own, so a request that sets only the height keeps the full
            // screen width.
            expressViewHeight = mediaRequestParams.slotRequestParams.splashViewAcceptedHeight
            imageAcceptedHeight = expressViewHeight.toPx()
        }
        // 初始化
        adSlot.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
        // Both the dp express size and the px image size are always set, whether they hold the
        // defaults or the overrides.
        adSlot.setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight)

        // 业务扩展参数实现类
        val adSlotBuilder = MediationAdSlot.Builder()
            // 设置扩展参数 signal，开启 C2S 功能
            .setBidNotify(true)
            // 设置扩展参数 showShakeView，开启摇一摇按钮
            .setSplashShakeButton(true)
            // 设置扩展参数：是否在广告加载失败时，展示 adn 错误信息
            .setExtraObject("show_adn_load_error_detail", true)
            // 设置扩展参数：设置vortex请求唯一识别请求ID，当前使用媒介侧请求ID，便于查单
            .setExtraObject("vortex_request_id", mediaId)
            .build()
        // Turns on bid notification and the shake button, asks the SDK to show ADN load errors,
        // and passes mediaId as the request id.
        adSlot.setMediationAdSlot(adSlotBuilder)

        // 如果配置了「GlobalConfig.uid」，且 uid 非空，则设置 ttad sdk 的 userId
        if (!GlobalConfig.uid.isNullOrEmpty()) {
            // 设置用户 ID
            adSlot.setUserID(GlobalConfig.uid ?: "")
            // 如果请求扩展数据非空，则设置 ttad sdk 的 userData
            if (!mediaRequestParams.slotRequestParams.requestExtraData.isNullOrEmpty()) {
                // 配置广告搜索信息
                adSlot.setUserData(mediaRequestParams.slotRequestParams.requestExtraData ?: "")
            }
        }
        // 记录 ADN 请求时间 「Debug 专用」
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        // 切换主线程执行广告请求动作
        runMainThread {
            // The timeout comes from splashFetchDelay converted with toInt. Each load gets its own
            // listener that holds this request, so every callback answers only this request.
            adNative.loadSplashAd(
                adSlot.build(),
                createLoadListener(mediaRequestParams),
                // 约束广告请求超时时间
                mediaRequestParams.slotRequestParams.splashFetchDelay.toInt()
            )
        }
    }

    // 判断广告是否可投放
    override fun isReady(): Boolean {
        // 过滤非法数据
        return splashAd?.mediationManager?.isReady == true && !isExpired() && !isLoaded()
    }

    // 创建广告请求回调事件
    private fun createLoadListener(mediaRequestParams: LoadRequest<BannerAd>): TTAdNative.CSJSplashAdListener =
        GMLoadListener(mediaRequestParams)

    // 请求回调事件
    inner class GMLoadListener(private val mediaRequestParams: LoadRequest<BannerAd>) :
        TTAdNative.CSJSplashAdListener {

        // Load success only logs. The caller is answered from the render callbacks or from
        // onSplashLoadFail.
        override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
            MediaPrivateLogger.logError(logTag, "GroMore开屏广告请求成功，等待开屏广告渲染成功～")
        }

        // 请求失败引用
        override fun onSplashLoadFail(error: CSJAdError?) {
            // Load failure logs, records the failure, returns a null-ad result with the SDK code
            // (-1 when the error is null), and then destroys this object.
            MediaPrivateLogger.logError(
                logTag,
                "GroMore开屏广告加载失败: Code=${error?.code ?: -1}, Message=${error?.msg ?: ""}"
            )
            // 广告请求失败
            slotConfig.mediaSlotLog?.insertSlotRequestFailed(error?.code ?: -1, error?.msg)
            // Resuest 请求失败状态
            mediaRequestParams.requestResultWrapper(
                MediaResult(null, code = error?.code ?: -1, message = error?.msg ?: "")
            )
            // 销毁对象
            this@GMSplashMedia.destroy()
        }

        // Render success with a null ad is handled as a failure with the fixed code 40003, so a
        // null ad is never stored.
        override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
            // 判断 Splash 广告对象是否存在
            if (splashAd == null) {
                "GroMore开屏广告请求返回空对象: SlotKey=${slotConfig.key}".also {
                    MediaPrivateLogger.logError(logTag, it)
                }
                // 设置广告错误码
                val errorCode = 40003
                // The same label is used for the slot log and for the result message.
                val errorLabel = "GroMore开屏广告请求返回空对象"
                // 广告请求失败
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(errorCode, errorLabel)
                // Resuest 请求失败状态
                mediaRequestParams.requestResultWrapper(
                    MediaResult(null, code = errorCode, message = errorLabel)
                )
                // 销毁对象
                this@GMSplashMedia.destroy()
                // Returning here keeps the null ad out of the field and skips listener binding and
                // completeLoad.
                return
            }
            // Logging here comes before the ad is stored.
            MediaPrivateLogger.logError(logTag, "GroMore开屏广告渲染成功～")
            // The ad must be stored before bindSplashListener and completeLoad run, because both
            // read this field.
            this@GMSplashMedia.splashAd = splashAd
            // 绑定事件「bindSplashListener」
            bindSplashListener()
            // 完成请求步骤
            completeLoad(mediaRequestParams)
        }

        // 渲染错误回调
        override fun onSplashRenderFail(splashAd: CSJSplashAd?, error: CSJAdError?) {
            // Render failure is handled like load failure: log, record, return a failure result,
            // then destroy.
            MediaPrivateLogger.logError(
                logTag,
                "GroMore开屏广告渲染失败: Code=${error?.code ?: -1}, Message=${error?.msg ?: ""}"
            )
            // 广告请求失败
            slotConfig.mediaSlotLog?.insertSlotRequestFailed(error?.code ?: -1, error?.msg)
            // Resuest 请求失败状态
            mediaRequestParams.requestResultWrapper(
                MediaResult(null, code = error?.code ?: -1, message = error?.msg ?: "")
            )
            // 销毁对象
            this@GMSplashMedia.destroy()
        }
    }

    // 完成广告请求
    private fun completeLoad(mediaRequestParams: LoadRequest<BannerAd>) {
        // 设置加载开始时间
        setStartTime(SystemClock.elapsedRealtime())
        // 上报广告 Ecpm
        reportRequestEcpm()
        // 记录广告请求已完成
        slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        // 向调用层通知广告请求状态
        mediaRequestParams.requestResultWrapper(MediaResult(this))
    }

    /**
     * Does nothing if no ad view exists, for example after destroy or when loading failed.
     */
    override fun attachTo(viewGroup: ViewGroup) {
        // 没有加载上广告, 直接return
        if (splashAd?.splashView == null) return

        // 防止Activity的内存泄露
        if (viewGroup.context != null && viewGroup.context is Activity) {
            // A lifecycle listener is registered only when the container belongs to an Activity,
            // because GMActivityLifecycle casts its context to Activity.
            lifecycleCallback = GMActivityLifecycle(viewGroup.context)
        }

        // 清空一下容器view
        viewGroup.removeAllViews()

        // 显示SplashView
        splashAd?.splashView?.also {
            // A view that is already shown elsewhere is detached by clearing all children of its
            // old parent.
            if (it.parent != null && it.parent is ViewGroup) {
                (it.parent as ViewGroup?)?.apply { removeAllViews() }
            }
            // The container is cleared again, which also covers the case where it was itself the
            // old parent.
            viewGroup.removeAllViews()
            // The view is added only when it has no parent, because Android rejects adding a view
            // that still has a parent.
            if (it.parent == null) viewGroup.addView(it)
        }
    }

    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {

    }

    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {

    }

    // 绑定策略响应事件
    private fun bindSplashListener() {
        // 设置开屏广告的回调
        splashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {

            // 播放的广告点击回调
            override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                "GroMore开屏广告点击".also { MediaPrivateLogger.logError(logTag, it) }
                // activityResumed reads this flag to close the ad when the user returns after a
                // click.
                this@GMSplashMedia.clicked = true
                // 通知点击事件
                performClick()
                // 判断是否符合of事件上报条件来进行三方事件上报
                if (tryMarkRequested()) {
                    // 上报点击事件
                    EventReporter.dispatchAdEvent(
                        "click",
                        this@GMSplashMedia.slotConfig,
                        mediaLoaderParams
                    )
                }
                // 投放平台事件上报「点击」
                MediaCommonHelper.logAggregateAdState(
                    "click",
                    this@GMSplashMedia.slotConfig,
                    mediaLoaderParams
                )
            }

            // 播广告关闭
            override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                "GroMore开屏广告关闭: Type=".plus(closeType).also { MediaPrivateLogger.logError(logTag, it) }
                // 广告是否已关闭状态
                if (!closed) {
                    // Set before performClose so that a later resume after a click cannot close a
                    // second time.
                    this@GMSplashMedia.closed = true
                    // Runs only on the first close, whether that close comes from the SDK or from
                    // the resume path.
                    performClose()
                }
            }

            // 开始展示
            override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                "GroMore开屏广告展示".also { MediaPrivateLogger.logError(logTag, it) }
                // 上报广告 Ecpm
                slotConfig.transformShowInformation(
                    "Splash",
                    mediaId,
                    this@GMSplashMedia.splashAd?.mediationManager?.showEcpm,
                    this@GMSplashMedia.splashAd?.mediaExtraInfo
                )
                // 通知展示完成
                performShow()
                // 判断是否符合of事件上报条件来进行三方事件上报
                if (tryMarkFinished()) {
                    // 上报展示事件
                    EventReporter.dispatchAdEvent(
                        "show",
                        this@GMSplashMedia.slotConfig,
                        mediaLoaderParams
                    )
                }
                // 投放平台事件上报「展示」
                MediaCommonHelper.logAggregateAdState(
                    "show",
                    this@GMSplashMedia.slotConfig,
                    mediaLoaderParams
                )
            }
        })
    }

    // 获取媒介响应参数
    override fun getExtraParams(): Map<String, Any>? = splashAd?.mediaExtraInfo

    /**
     * Also called from the failure callbacks while splashAd is still null, so each step uses safe
     * calls.
     */
    override fun destroy() {
        // Base cleanup runs first. Then the SDK listeners are removed so that no more callbacks
        // reach this object.
        super.destroy()
        // 移除广告回调
        splashAd?.setSplashAdListener(null)
        // Clearing the download listener along with the splash listener stops both SDK callback
        // paths.
        splashAd?.setDownloadListener(null)
        // 从Activity中移除回调
        lifecycleCallback?.unregisterActivityLifecycle()
        // 内部对象内存释放
        lifecycleCallback = null
        // After this, isReady is false, attachTo does nothing and show does not start the splash
        // page.
        splashAd = null
        // 清除全局缓存
        GMCommonHelper.removeMediaParams(mediaId)
    }

    /**
     * The platform tag is always "GM".
     */
    override fun getPlatform(): String {
        return vendorTag
    }

    /**
     * Returns the constructor config unchanged.
     */
    override fun getSlotConfig(): MediaSlotConfig {
        return slotConfig
    }

    /**
     * Does nothing without a loaded ad. Otherwise it stores this object in
     * AdRuntimeHolder.splashAd and starts MediaSplashActivity.
     */
    override fun show(activity: Activity) {
        // 进行广告展示
        if (splashAd != null) {
            // 设置当前广告对象
            AdRuntimeHolder.splashAd = this
            // 执行开屏页面展示操作
            MediaSplashActivity.start(activity)
        }
    }

    // 开屏广告点击防止内存泄露，切换回当前 Activity 关掉
    inner class GMActivityLifecycle(context: Context) : ActivityLifecycleListener(context as Activity) {

        // Activity Resume Event
        override fun activityResumed() {
            // The base resume handling runs before the close check.
            super.activityResumed()
            // Logs the click state on every resume, even when nothing is closed.
            MediaPrivateLogger.logError(
                logTag,
                "GroMore开屏广告Activity页面Resume: ClickStatus=".plus(clicked)
            )
            // Example: the user clicks, opens a landing page and comes back. Resume then sees
            // clicked true and closed false and closes once. A resume with no click changes
            // nothing.
            if (clicked && !closed) {
                // Marks the ad closed first so that a later SDK close callback skips performClose.
                this@GMSplashMedia.closed = true
                // Reports the close for the user's return even if the SDK never sent a close
                // callback.
                performClose()
            }
        }
    }
}
