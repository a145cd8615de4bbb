/*
 * Hands out reader-page ad instances (feed, draw feed, splash and mixed) by first taking a
 * preloaded one from ReaderPreloadManager and otherwise building a Vortex media request, answering
 * through a callback with the instance or null. Mixed media go through showMixedMedia, which
 * attaches show, click, close, status and reward listeners before showing. The close path reports,
 * calls the caller back on the main thread with a reward flag, destroys the instance and asks
 * ReaderPreloadManager to preload a replacement. Ad-free state is held both in the volatile
 * adFreeActive flag and in a persisted elapsed-realtime start stamp, and checkAdFreeValid rebuilds
 * the flag from the stamp. Most paths that read ReaderPreloadManager.activity check isInitialized
 * first and otherwise answer null or return, and the value-improve flow fetches a config and later
 * a reward through ApiService coroutines and pushes both back into the mixed media instance.
 */
package com.torbebex.reader.manager

import android.os.SystemClock
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicResource.dpToPx
import com.torbebex.basic.BasicResource.pxToDp
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.response.MediaImprove
import com.torbebex.basic.extensions.parseJsonToMap
import com.torbebex.basic.extensions.getStringOrNull
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.reader.helper.ReaderBannerHelper
import com.torbebex.reader.reader.helper.ReaderMediaDialogHelper
import com.torbebex.reader.utils.LogUtils
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.DoubleRewardBean
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.hub.type.VortexMediaBase
import com.media.vortex.hub.type.drawFeed.VortexDrawFeedMedia
import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.media.vortex.hub.type.mixed.VortexMixedMedia
import com.media.vortex.hub.type.splash.VortexSplashMedia
import com.orhanobut.logger.Logger
import com.zalroro.ad.yzz.config.PageOptions
import com.zalroro.ad.yzz.config.RewardCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.cache.helper.ModuleMediaRequestHelper
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.mob.extension.buildMixedExtra
import net.ralterio.kit.mob.extension.reportMixedAction
import net.ralterio.kit.mob.extension.reportMixedClick
import net.ralterio.kit.mob.extension.reportMixedRewardAction
import net.ralterio.kit.mob.extension.reportMixedShow
import java.util.HashMap

/**
 * 阅读页广告统一管理单例
 * 提供信息流广告、Draw信息流广告、开屏广告、激励视频等的统一调用入口
 * 广告缓存实例从 ReaderPreloadManager 获取
 */
object ReaderMediaManager {

    private val tag = ReaderMediaManager::class.java.simpleName

    // ========== 缓存数据 ==========
    private var interstitialEnabled = false
    // 章间插屏广告开关（默认true）
    private var chapterInsertEnabled = true
    /**
     * Holds the last bean accepted by setDoubleReward; only clearDoubleReward, which release also
     * calls, sets it back to null.
     */
    private var doubleReward: DoubleRewardBean? = null
    @Volatile
    private var adFreeActive = false
    /**
     * Becomes true on the first refreshAdFreeState call and is never reset in this object.
     */
    @Volatile
    private var hasChecked = false
    const val chapterEndScene = "Chapter_End"
    const val chapterInnerScene = "Chapter_Inner"
    const val chapterBetweenScene = "Chapter_Between"
    const val chapterInnerVideoScene = "Chapter_Inner_Video"
    const val chapterInnerSplashScene = "Chapter_Inner_Splash"
    // Context 不缓存，每次从 ReaderPreloadManager 获取

    // ========== 免广告状态刷新任务 ==========
    private var refreshAdFreeRunnable = Runnable {
        // Posted by grantAdFreeTime to run once the ad-free duration has passed; by then
        // checkAdFreeValid finds the stamp expired, clears it and the flag turns false.
        adFreeActive = checkAdFreeValid()
    }

    /**
     * 是否禁用媒体广告（始终返回 false）
     */
    fun isMediaDisabled(): Boolean = false

    /**
     * 刷新免广告状态（校验 SP 中的过期时间戳）
     */
    fun refreshAdFreeState() {
        // Recomputing from the stored stamp also clears a stamp that has expired or that predates
        // a reboot, as a side effect of checkAdFreeValid.
        adFreeActive = checkAdFreeValid()

        // 仅首次标记为已检查
        if (hasChecked) return
        hasChecked = true
    }

    /**
     * 释放预加载缓存与加载器，并清除双倍奖励缓存
     */
    fun release() {
        // Drops the preloaded cache first, then releases the loader helper; because
        // mediaLoaderHelper is lazy, this line creates the helper if nothing has used it yet.
        ReaderPreloadManager.reset()
        mediaLoaderHelper.release()
        clearDoubleReward()
    }

    // ========== 开关状态 ==========
    fun setInterstitialEnabled(enabled: Boolean) {
        interstitialEnabled = enabled
    }

    /**
     * 设置章间插屏广告开关
     */
    fun setChapterInsertEnabled(enabled: Boolean) {
        chapterInsertEnabled = enabled
    }

    fun isInterstitialEnabled(): Boolean = interstitialEnabled

    /**
     * 获取章间插屏广告开关状态
     */
    fun isChapterInsertEnabled(): Boolean = chapterInsertEnabled

    /**
     * 设置免广告状态
     */
    fun setAdFree(adFree: Boolean) {
        // Only the in-memory flag changes; the stored stamp is untouched, so the next
        // checkAdFreeValid call (refreshAdFreeState, showAdFreeMixedMedia or the delayed runnable)
        // can overwrite this value.
        adFreeActive = adFree
    }

    /**
     * 获取免广告状态
     */
    fun isAdFree(): Boolean = adFreeActive

    /**
     * 获取最高价广告类型（DrawFeed vs ListFlow）
     */
    fun getHighestEcpmMedia(resultCallback: (Any?) -> Unit) {
        var listFlowMedia: VortexFlowMedia? = null
        var drawMedia: VortexDrawFeedMedia? = null

        // 尝试获取缓存内信息流广告实例
        val innerListFlowPositionId = ModuleMediaConfigHelper.getInnerListFlowPositionIdForMode()
        // An empty position id skips the cache lookup, leaving that candidate null.
        if (innerListFlowPositionId.isNotEmpty()) {
            listFlowMedia = ReaderPreloadManager.takeListFlowMedia(innerListFlowPositionId)
        }

        // 尝试获取缓存内Draw信息流广告实例
        val drawFeedPositionId = ModuleMediaConfigHelper.getDrawFeedPositionId()
        if (drawFeedPositionId.isNotEmpty()) {
            drawMedia = ReaderPreloadManager.takeDrawFeedMedia(drawFeedPositionId)
        }

        // 没有缓存实例，重新请求
        if (listFlowMedia == null && drawMedia == null) {
            // 信息流广告走实时加载路径
            requestFlowMedia(innerListFlowPositionId) { media ->
                resultCallback(media)
            }
        } else {
            // 比较最高价格策略
            val highest = arrayListOf<Pair<Double, VortexMediaBase>>()
            // The two media types expose price under different property names (ECPM and eCPM);
            // both become Double so they compare on one scale.
            listFlowMedia?.let { highest.add(Pair(it.ECPM.toDouble(), it)) }
            drawMedia?.let { highest.add(Pair(it.eCPM.toDouble(), it)) }
            // At least one candidate was added, so this is non-null here. maxByOrNull keeps the
            // first of equal maxima, so on a tie the list-flow ad wins because it is added first;
            // e.g. list flow 150 and draw 150 gives list flow, while list flow 120 and draw 150
            // gives draw.
            val targetMedia = highest.maxByOrNull { it.first }?.second

            Logger.t("ReaderMediaManager").i("缓存中的高价广告为: MediaName=${targetMedia?.javaClass?.simpleName}, DrawFeedPrice=${drawMedia?.eCPM}, ListFlowPrice=${listFlowMedia?.ECPM})")
            // In the cache path the callback runs synchronously on the caller's thread.
            resultCallback(targetMedia)
        }
    }

    /**
     * 获取章间插屏广告插入频率（基于当前章节序号）
     * @param sequence 当前章节序号
     */
    fun getChapterInsertFrequency(sequence: Int): Int {
        LogUtils.e("MediaInsert", "  ═══ loadChapterInsertFrequency ═══")
        LogUtils.e("MediaInsert", "    参数: sequence=$sequence")

        val innerRules = ModuleMediaConfigHelper.getReaderInnerMediaRules()
        LogUtils.e("MediaInsert", "    innerRules.size=${innerRules.size}")

        // Zero is returned in each no-match case: no rules, no rule whose sequence the chapter
        // reaches, or a matched rule with interval 0.
        if (innerRules.isEmpty()) {
            LogUtils.e("MediaInsert", "    结果: innerRules为空，返回frequency=0")
            return 0
        }

        innerRules.forEachIndexed { index, rule ->
            LogUtils.e("MediaInsert", "      规则[$index]: sequence=${rule.sequence}, interval=${rule.interval}")
        }

        // The first rule in list order whose threshold the chapter has reached wins, so the
        // configured order matters. With rules [(sequence 20, interval 3), (sequence 5, interval
        // 5)], chapter 12 skips the first and matches the second, giving 5; chapter 25 gives 3;
        // chapter 3 matches nothing and gives 0.
        val rule = innerRules.firstOrNull { sequence >= it.sequence }
        if (rule == null) {
            LogUtils.e("MediaInsert", "    结果: 没有匹配的规则（sequence=$sequence 小于所有规则的sequence），返回frequency=0")
            return 0
        }

        if (rule.interval == 0) {
            LogUtils.e("MediaInsert", "    结果: 匹配到规则但interval=0 (rule.sequence=${rule.sequence}), 返回frequency=0")
            return 0
        }

        LogUtils.e("MediaInsert", "    结果: 匹配规则 sequence=${rule.sequence}, interval=${rule.interval}")
        Logger.t(tag).d("阅读页插入广告规则检查: Rule.sequence=${rule.sequence}, Rule.interval=${rule.interval}, ChapterSequence=$sequence")

        return rule.interval
    }

    fun setDoubleReward(bean: DoubleRewardBean?) {
        // A null bean or one with an empty rewardAction is ignored and the previous value stays,
        // so passing null does not clear it; use clearDoubleReward for that.
        if (bean != null && bean.rewardAction.length > 0) {
            this@ReaderMediaManager.doubleReward = bean
        }
    }

    fun getDoubleReward(): DoubleRewardBean? = doubleReward

    /**
     * 清除双倍奖励缓存
     */
    fun clearDoubleReward() {
        this@ReaderMediaManager.doubleReward = null
    }

    /**
     * 获取预加载的混合类型广告数据（从 ReaderPreloadManager 委托）
     */
    fun getPreloadedMixedMedia(positionId: String): VortexMixedMedia? {
        // Answers null before the preload manager is set up; nothing is requested on a miss here.
        if (!ReaderPreloadManager.isInitialized) return null
        // When BasicVariable.isPureMode is true, no cached mixed ad is handed out.
        if (BasicVariable.isPureMode) return null
        return ReaderPreloadManager.takeMixedMedia(positionId)
    }

    /**
     * 加载Draw信息流广告
     */
    fun loadDrawFeedMedia(resultCallback: (VortexDrawFeedMedia?) -> Unit) {
        val positionId = ModuleMediaConfigHelper.getDrawFeedPositionId()
        // An empty id or a cache hit answers synchronously; only a miss falls through to a network
        // request whose answer comes later from a listener.
        if (positionId.isEmpty()) {
            resultCallback(null)
            return
        }

        val takeMedia = ReaderPreloadManager.takeDrawFeedMedia(positionId)
        if (takeMedia != null) {
            resultCallback(takeMedia)
            return
        }

        requestDrawFeedMedia(positionId, resultCallback)
    }

    // ========== 内部加载器 ==========

    /**
     * 阅读页混合类型广告通用展示
     */
    fun showMixedMedia(
        mobMixedMedia: VortexMixedMedia,
        sceneId: String,
        showUnlockView: Boolean,
        showCloseView: Boolean = false,
        function: ((Boolean, YouthMediaExtra?) -> Unit)? = null,
    ) {
        // Must run before show so that any PageOptions in the request extra already has its coin
        // value and reward callback when the ad opens.
        checkMixedMediaResponse(mobMixedMedia)
        // All listeners are attached before show so that no show, click or close event is missed;
        // sceneId is carried into every report made by those handlers.
        mobMixedMedia.insertMediaShowListener { onMixedMediaShow(mobMixedMedia, sceneId) }
        mobMixedMedia.insertMediaClickListener { onMixedMediaClick(mobMixedMedia, sceneId) }
        mobMixedMedia.insertMediaCloseListener { onMixedMediaClose(mobMixedMedia, sceneId, function) }
        mobMixedMedia.insertMediaStatusListener { statusParams ->
            onMixedMediaStatusChanged(mobMixedMedia, sceneId, statusParams)
        }
        mobMixedMedia.insertMediaRewardListener { rewardVerify -> onMixedRewardVerify(rewardVerify) }
        // The extra map carries only the flags that are true; with both false no extra params are
        // inserted at all.
        if (showUnlockView || showCloseView) {
            val hashMap = HashMap<String, Any>()
            if (showUnlockView) {
                hashMap.put("ShowUnlockView", true)
                hashMap.put("UnlockPrompt", "滑动解锁下一章")
            }
            if (showCloseView) {
                hashMap.put("ShowCloseView", true)
            }
            mobMixedMedia.insertShowExtraParams(hashMap)
        }
        // No isInitialized check happens here; the entry points in this object that call
        // showMixedMedia check it themselves before reaching this line.
        val activity = ReaderPreloadManager.activity
        mobMixedMedia.show(activity)
    }

    /**
     * 请求Draw信息流广告
     */
    private fun requestDrawFeedMedia(positionId: String, resultCallback: (VortexDrawFeedMedia?) -> Unit) {
        // Without an initialized preload manager there is no activity to load with, so the
        // callback gets null at once.
        if (!ReaderPreloadManager.isInitialized) {
            resultCallback(null)
            return
        }
        val activity = ReaderPreloadManager.activity
        val drawFeedMedia = VortexDrawFeedMedia(positionId)
        // Success passes the same instance built above to the callback; failure always passes
        // null, so callers see a single null signal for every error.
        drawFeedMedia.insertRequestSuccessListener {
            onDrawFeedSuccess(
                positionId,
                resultCallback,
                drawFeedMedia
            )
        }
        drawFeedMedia.insertRequestFailedListener { code, message ->
            onDrawFeedRequestFailed(
                positionId,
                resultCallback,
                code,
                message
            )
        }
        val slotParams = SlotRequestParams()
        slotParams.videoMutePlay = true
        val screenWidth: Int
        val imageHeight: Int
        // The slot whose id equals getCompliantStatusText (the one loadDrawVideoMedia uses) asks
        // for full-screen size; every other draw slot asks for the screen width minus 60 dp with a
        // 9:16 portrait height.
        if (positionId == ModuleMediaConfigHelper.getCompliantStatusText()) {
            screenWidth = BasicResource.screenWidth
            imageHeight = BasicResource.screenHeight
        } else {
            screenWidth = BasicResource.screenWidth - 60.dpToPx()
            // At density 3 on a 1080 px wide screen: 60 dp is 180 px, width 900 px, height 900 / 9
            // × 16 = 1600 px; the view sizes below become about 300 × 533 dp.
            imageHeight = (screenWidth / 9.0f * 16.0f).toInt()
        }
        slotParams.imageAcceptedWidth = screenWidth
        slotParams.imageAcceptedHeight = imageHeight
        slotParams.viewAcceptedWidth = screenWidth.pxToDp().toFloat()
        slotParams.viewAcceptedHeight = imageHeight.pxToDp().toFloat()
        slotParams.requestExtraData = ModuleMediaRequestHelper.buildExtraData()
        drawFeedMedia.loadDrawFeedMedia(activity, slotParams)
    }

    /**
     * 请求信息流广告
     */
    fun requestFlowMedia(positionId: String, resultCallback: (VortexFlowMedia?) -> Unit) {
        // Public entry used both by the cache-miss paths here and by outside callers; the flow
        // request sets no accepted size, only muted playback and the shared extra data.
        if (!ReaderPreloadManager.isInitialized) {
            resultCallback(null)
            return
        }
        val activity = ReaderPreloadManager.activity
        val vortexFlowMedia = VortexFlowMedia(positionId)
        // The success and failure listeners both end in resultCallback, with the built instance or
        // with null.
        vortexFlowMedia.insertRequestSuccessListener{
            onFlowRequestSuccess(positionId, resultCallback, vortexFlowMedia)
        }
        vortexFlowMedia.insertRequestFailedListener { code, message ->
            onFlowRequestFailed(positionId, resultCallback, code, message)
        }
        val slotParams = SlotRequestParams()
        slotParams.videoMutePlay = true
        slotParams.requestExtraData = ModuleMediaRequestHelper.buildExtraData()
        vortexFlowMedia.loadFlowMedia(activity, slotParams)
    }

    /**
     * 请求开屏广告
     */
    private fun loadSplashMedia(positionId: String, resultCallback: (VortexSplashMedia?) -> Unit) {
        // Same guard as the other request builders: no initialized preload manager means an
        // immediate null.
        if (!ReaderPreloadManager.isInitialized) {
            resultCallback(null)
            return
        }
        val activity = ReaderPreloadManager.activity
        val vortexSplashMedia = VortexSplashMedia(positionId)
        vortexSplashMedia.insertRequestSuccessListener{
            onSplashRequestSuccess(
                positionId,
                resultCallback,
                vortexSplashMedia
            )
        }
        vortexSplashMedia.insertRequestFailedListener { code, message ->
            onSplashRequestFailed(
                positionId,
                resultCallback,
                code,
                message
            )
        }
        val slotParams = SlotRequestParams()
        slotParams.videoMutePlay = true
        slotParams.splashFetchDelay = 4500L
        slotParams.splashLimitClickArea = false
        // Image sizes are in pixels, view sizes in dp. At density 3 with a 1080 × 2340 px screen
        // and a 90 px status bar: image 1020 × 1800 px; view width 360 − 20 = 340 dp; view height
        // (2340 + 90) / 3 − 180 = 630 dp, the only value that adds the status bar.
        slotParams.imageAcceptedWidth = BasicResource.screenWidth - 20.dpToPx()
        slotParams.imageAcceptedHeight = BasicResource.screenHeight - 180.dpToPx()
        slotParams.viewAcceptedWidth = BasicResource.screenWidth.pxToDp() - 20.0f
        slotParams.viewAcceptedHeight = (BasicResource.screenHeight + BasicResource.getStatusBarHeight()).pxToDp() - 180.0f
        slotParams.requestExtraData = ModuleMediaRequestHelper.buildExtraData()
        vortexSplashMedia.loadSplashMedia(activity, slotParams)
    }

    /**
     * 展示章节解锁的混合类型广告
     */
    fun showUnlockMixedMedia(sequence: Int) {
        if (!ReaderPreloadManager.isInitialized) return
        // The same isPureMode check as getPreloadedMixedMedia applies. On a cache miss nothing is
        // requested, so no unlock dialog appears.
        if (BasicVariable.isPureMode) return
        // Takes from the unlock-specific mixed position; the close callback carries the chapter
        // sequence into onRewardVideoUnlockResult under the scene "read_lock_ad", with the
        // swipe-to-unlock view enabled.
        val takeMedia =
            ReaderPreloadManager.takeMixedMedia(ModuleMediaConfigHelper.getUnlockMixPositionId())
        if (takeMedia != null) {
            showMixedMedia(
                takeMedia,
                "read_lock_ad",
                true,
                false,
                { rewardVerify, extra -> onRewardVideoUnlockResult(sequence, rewardVerify, extra) })
        }
    }

    /**
     * 展示免广告激励视频（优先使用缓存实例）
     */
    fun showAdFreeMixedMedia(sceneId: String) {
        if (!ReaderPreloadManager.isInitialized) return
        // Refreshed first so that a still-valid ad-free period makes the whole method do nothing,
        // and an expired stamp is cleared before a new ad is shown.
        adFreeActive = checkAdFreeValid()
        val withoutMediaTimeMs = ModuleMediaConfigHelper.getReaderWithoutMediaTimeMs()
        // Integer division truncates: 1,800,000 ms gives 30 minutes, while 90,000 ms gives 1, and
        // the toasts show this truncated value.
        val minutes = (withoutMediaTimeMs / 60 / 1000).toInt()
        val positionId = ModuleMediaConfigHelper.getMixedPositionId()
        if (!adFreeActive) {
            // A cached default mixed ad is preferred; only on a miss does the loader helper
            // request one, muted. Both paths end in grantAdFreeTime with the same duration and
            // minutes.
            val takeMedia = ReaderPreloadManager.takeDefaultMixedMedia()
            if (takeMedia != null) {
                showMixedMedia(takeMedia, sceneId, false, false, { rewardVerify, extra ->
                    onAdFreeRewardGranted(
                        withoutMediaTimeMs,
                        minutes,
                        rewardVerify,
                        extra
                    )
                })
                return
            }
            mediaLoaderHelper.loadMedia(ReaderPreloadManager.activity,
                sceneId,
                positionId,
                true,
                onRewardFailed = { code, message -> onRewardVideoRequestFailed(code, message) },
                onRewardClosed = { rewardVerify, extra -> onAdFreeRewardReceived(withoutMediaTimeMs, minutes, rewardVerify, extra) })
        }
    }

    /**
     * 加载开屏广告
     */
    fun loadChapterSplashMedia(resultCallback: (VortexSplashMedia?) -> Unit) {
        val positionId = ModuleMediaConfigHelper.getChapterSplashPosition()
        // Empty id or cache hit answers synchronously; otherwise a live splash request is made
        // with the sizes set in loadSplashMedia.
        if (positionId.isEmpty()) {
            resultCallback(null)
            return
        }

        val takeMedia = ReaderPreloadManager.takeSplashMedia(positionId)
        if (takeMedia != null) {
            resultCallback(takeMedia)
            return
        }

        loadSplashMedia(positionId, resultCallback)
    }

    /**
     * 加载Draw视频广告（cacheOnly 为 true 时只取缓存）
     */
    fun loadDrawVideoMedia(cacheOnly: Boolean = true, resultCallback: (VortexDrawFeedMedia?) -> Unit) {
        val positionId = ModuleMediaConfigHelper.getCompliantStatusText()
        if (positionId.isEmpty()) {
            resultCallback(null)
            return
        }

        val takeMedia = ReaderPreloadManager.takeDrawFeedMedia(positionId)
        // With the default cacheOnly = true a miss answers null and nothing is requested; only
        // cacheOnly = false with a miss reaches requestDrawFeedMedia, which then requests
        // full-screen size for this slot.
        if (cacheOnly || takeMedia != null) {
            resultCallback(takeMedia)
            return
        }

        requestDrawFeedMedia(positionId, resultCallback)
    }

    /**
     * 获取列表信息流广告（仅取缓存，未命中回调 null）
     */
    fun loadListFlowMedia(resultCallback: (VortexFlowMedia?) -> Unit) {
        val listFlowId = ModuleMediaConfigHelper.getReaderListFlowPositionId()
        // The configured id only gates the call; the cache is read through
        // takeDefaultListFlowMedia without passing that id, and a miss never triggers a request.
        if (listFlowId.length == 0) {
            resultCallback(null)
            return
        }

        val takeMedia = ReaderPreloadManager.takeDefaultListFlowMedia()
        if (takeMedia != null) {
            resultCallback(takeMedia)
            return
        }

        resultCallback(null)
    }

    /**
     * 获取列表信息流广告实例（优先从缓存获取）
     */
    fun loadOrRequestListFlowMedia(resultCallback: (VortexFlowMedia?) -> Unit) {
        val positionId = ModuleMediaConfigHelper.getReaderListFlowPositionId()
        // Same gate and cache read as loadListFlowMedia, but a miss falls through to a live
        // request for the configured id.
        if (positionId.isEmpty()) {
            resultCallback(null)
            return
        }

        // 检查预加载实例
        val takeMedia = ReaderPreloadManager.takeDefaultListFlowMedia()
        if (takeMedia != null) {
            resultCallback(takeMedia)
            return
        }

        // 如果没有，直接请求
        requestFlowMedia(positionId, resultCallback)
    }

    /**
     * 请求混合类型广告的价值提升配置
     */
    fun requestMediaImproveConfig(mixedMedia: VortexMixedMedia, resultCallback: (MediaImprove?) -> Unit) {
        // The extra is built with an empty scene id. The coroutine runs on Dispatchers.IO, so
        // resultCallback is invoked on an IO thread; any exception or unsuccessful response leaves
        // resultBean null and the callback receives null.
        val extra = mixedMedia.buildMixedExtra("")
        var resultBean: MediaImprove? = null
        CoroutineScope(Dispatchers.IO).launch{
            val job = async {
                try {
                    val improveResult =
                        ApiService.requestService.requestMediaImproveConfig(extra.toJsonOrEmpty())
                    if (improveResult != null && improveResult.checkRequestSuccess()){
                        resultBean = improveResult.data
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
            job.await()
            resultCallback(resultBean)
        }
    }

    /**
     * 请求价值提升的奖励领取
     */
    fun requestMediaImproveReward(mixedMedia: VortexMixedMedia, mediaImproveConfig: VortexImproveConfig, rewardAmount: String, resultCallback: (CommonReward?) -> Unit) {
        val extra = mixedMedia.buildMixedExtra("")
        var resultBean: CommonReward? = null
        // Launched on Dispatchers.Main, so resultCallback runs on the main thread; a thrown error
        // or unsuccessful response yields null, which onMixedImproveRewardLoaded turns into a
        // failure toast.
        CoroutineScope(Dispatchers.Main).launch{
            val job = async {
                try {
                    // The amount string reported by the status event goes out as reward_score, and
                    // the config's rewardType as score_type.
                    val params = hashMapOf<String, Any>().apply {
                        put("reward_score", rewardAmount)
                        put("score_type", mediaImproveConfig.rewardType)
                    }
                    val improveResult = ApiService.requestService.requestCommonReward(mediaImproveConfig.rewardAction, extra.toJsonOrEmpty(), params.toJsonOrEmpty())
                    if (improveResult != null && improveResult.checkRequestSuccess()){
                        resultBean = improveResult.data
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
            job.await()
            resultCallback(resultBean)
        }
    }

    /**
     * 获取混合类型插屏广告（获取广告实例并回调）
     */
    fun showInsertMixedMedia(sceneId: String, function: ((YouthMediaExtra?) -> Unit)?) {
        if (!ReaderPreloadManager.isInitialized) return
        val positionId = ModuleMediaConfigHelper.getMixedPositionId()
        val takeMedia = ReaderPreloadManager.takeDefaultMixedMedia()
        if (takeMedia != null) {
            // With a cached ad the caller's function fires only when the close path reports
            // rewardVerify true, which for non-RewardVideo media is always the case.
            showMixedMedia(takeMedia, "", false, false, { rewardVerify, extra ->
                invokeIfRewarded(
                    function,
                    rewardVerify,
                    extra
                )
            })
            return
        }

        // On a cache miss the loader helper requests a muted ad; a failed request only shows a
        // toast and the caller's function is not called.
        mediaLoaderHelper.loadMedia(
            activity = ReaderPreloadManager.activity,
            sceneId = sceneId,
            positionId = positionId,
            mute = true,
            onRewardFailed = { code, message -> onInsertRequestFailed(code, message) },
            onRewardClosed = { rewardVerify, extra -> invokeIfRewardedLoaded(function, rewardVerify, extra) })
    }

    private fun onAdFreeRewardReceived(
        administeredEffectiveMs: Long,
        startTimeMinutes: Int,
        rewardVerify: Boolean,
        youthMediaExtra: YouthMediaExtra?
    ) {
        Logger.t(tag).i("阅读页激励视频免广广告奖励获取～")
        // Both reward paths of showAdFreeMixedMedia end in the same grant logic; the extra is not
        // used.
        grantAdFreeTime(rewardVerify, administeredEffectiveMs, startTimeMinutes)
    }

    private fun onAdFreeRewardGranted(
        administeredEffectiveMs: Long,
        startTimeMinutes: Int,
        rewardVerify: Boolean,
        youthMediaExtra: YouthMediaExtra?
    ) {
        Logger.t(tag).i("阅读页激励视频免广广告奖励获取～")
        grantAdFreeTime(rewardVerify, administeredEffectiveMs, startTimeMinutes)
    }

    private fun clearAdFreeTimestamp() {
        // Writes the -1 sentinel that checkAdFreeValid reads as "no ad-free record".
        ReaderParamsUtil.withoutMediaElapsedRealtime.value = -1
    }

    private fun grantAdFreeTime(
        rewardVerify: Boolean,
        administeredEffectiveMs: Long,
        startTimeMinutes: Int
    ) {
        // Order on success: flag on, stamp stored, expiry check scheduled, banner closed, toast,
        // then a report only if a book is loaded. An unverified reward changes no state and only
        // prompts the user to watch fully.
        if (rewardVerify) {
            adFreeActive = true
            // 记录开始时间（SystemClock.elapsedRealtime()）
            recordAdFreeStart()
            // 到达无广告时长后重新校验免广告状态
            postDelayedRunnable(
                administeredEffectiveMs,
                refreshAdFreeRunnable
            )
            // 关闭横幅广告
            ReaderBannerHelper.invokeBannerCloseAction()
            ToastUtil.showCharSequence("观看成功，现在起${startTimeMinutes}分钟内阅读无广告")
            if (ReaderStatus.bookInitialized()) {
                ReportManager.reportAdFree(ReaderStatus.book.bookId, startTimeMinutes, "read")
            }
        } else {
            ToastUtil.showCharSequence("完整观看视频，可免${startTimeMinutes}分钟广告哦~")
        }
    }

    /**
     * 记录无广告开始时间戳（使用 SystemClock.elapsedRealtime()）
     */
    private fun recordAdFreeStart() {
        // elapsedRealtime counts from boot and is not affected by wall-clock changes, which is why
        // checkAdFreeValid compares against it.
        ReaderParamsUtil.withoutMediaElapsedRealtime.value = SystemClock.elapsedRealtime()
    }

    /**
     * 校验无广告时间是否有效
     * - 时间戳未过期 → 广告停用中
     * - 时间戳已过期 → 清除时间戳，广告恢复
     * - 机器重启（timestamp > now）→ 清除时间戳
     */
    fun checkAdFreeValid(): Boolean {
        val timestamp = ReaderParamsUtil.withoutMediaElapsedRealtime.value
        if (timestamp == -1L) return false // 没有无广告记录，广告正常投放

        // elapsedRealtime restarts at boot, so a stored stamp larger than now can only come from
        // before a reboot.
        val now = SystemClock.elapsedRealtime()

        // 机器重启导致的异常时间戳（记录时间戳 > 当前时间）
        if (timestamp > now) {
            clearAdFreeTimestamp()
            return false // 时间戳异常，清除后让广告正常投放
        }

        // Stamp 5,000,000 and now 5,600,000 with a 1,800,000 ms limit gives elapsed 600,000, still
        // valid; at now 6,800,000 elapsed equals the limit and the stamp is cleared.
        val elapsed = now - timestamp
        return if (elapsed >= 0 && elapsed < ModuleMediaConfigHelper.getReaderWithoutMediaTimeMs()) {
            true // 无广告生效中，广告停用
        } else {
            // 已过期，清除时间戳
            clearAdFreeTimestamp()
            false // 无广告已过期，广告恢复
        }
    }

    /**
     * Used for the loader-helper path of showInsertMixedMedia; the caller's function runs only
     * when the reward is verified and a function was given.
     */
    private fun invokeIfRewardedLoaded(
        function: ((YouthMediaExtra?) -> Unit)?,
        rewardVerify: Boolean,
        youthMediaExtra: YouthMediaExtra?
    ) {
        if (rewardVerify && function != null) {
            function(youthMediaExtra)
        }
    }

    /**
     * Same rule as invokeIfRewardedLoaded, for the cached-ad path of showInsertMixedMedia.
     */
    private fun invokeIfRewarded(
        function: ((YouthMediaExtra?) -> Unit)?,
        rewardVerify: Boolean,
        youthMediaExtra: YouthMediaExtra?
    ) {
        if (rewardVerify && function != null) {
            function(youthMediaExtra)
        }
    }

    private fun onInsertRequestFailed(code: Int, message: String) {
        // Shown when the loader helper cannot deliver an ad for showInsertMixedMedia; code and
        // message are not shown.
        ToastUtil.showCharSequence("激励视频广告请求失败，请稍后再试～")
    }

    private fun onDrawFeedSuccess(
        positionId: String,
        function: (VortexDrawFeedMedia?) -> Unit,
        vortexDrawFeedMedia: VortexDrawFeedMedia?
    ) {
        Logger.t(tag).i("Draw信息流广告请求成功: PositionId=$positionId")
        // Hands the loaded instance to whoever asked, such as loadDrawFeedMedia,
        // loadDrawVideoMedia or their outside callers.
        function(vortexDrawFeedMedia)
    }

    private fun onDrawFeedRequestFailed(
        positionId: String,
        function: (VortexDrawFeedMedia?) -> Unit,
        code: Int,
        message: String
    ) {
        Logger.t(tag).i("Draw信息流广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
        // Every failure answers null so callers treat it like a cache miss with no ad.
        function(null)
    }

    private fun onRewardVideoRequestFailed(code: Int, message: String) {
        // Failure of the ad-free reward request is logged with its code and then shown to the user
        // as a generic toast.
        Logger.t(tag).i("阅读页激励视频免广广告请求失败: Code=$code, Message=$message")
        ToastUtil.showCharSequence("激励视频广告请求失败，请稍后再试～")
    }

    private fun onFlowRequestSuccess(
        positionId: String,
        function: (VortexFlowMedia?) -> Unit,
        vortexFlowMedia: VortexFlowMedia?
    ) {
        Logger.t(tag).i("信息流广告请求成功: PositionId=$positionId")
        // Completes requestFlowMedia, whether it was reached from the cache-miss paths or called
        // directly.
        function(vortexFlowMedia)
    }

    private fun onFlowRequestFailed(
        positionId: String,
        function: (VortexFlowMedia?) -> Unit,
        code: Int,
        message: String
    ) {
        Logger.t(tag).i("信息流广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
        // Errors are only logged; the callback sees null.
        function(null)
    }

    private fun onSplashRequestSuccess(
        positionId: String,
        function: (VortexSplashMedia?) -> Unit,
        vortexSplashMedia: VortexSplashMedia?
    ) {
        Logger.t(tag).i("开屏广告请求成功: PositionId=$positionId")
        // Completes loadSplashMedia for loadChapterSplashMedia's cache-miss path.
        function(vortexSplashMedia)
    }

    private fun onSplashRequestFailed(
        positionId: String,
        function: (VortexSplashMedia?) -> Unit,
        code: Int,
        message: String
    ) {
        Logger.t(tag).i("开屏广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
        // Same null-on-failure rule as the other request helpers.
        function(null)
    }

    // ========== 混合类型广告增强动作 ==========

    private fun onMixedMediaStatusChanged(
        mobMixedMedia: VortexMixedMedia,
        sceneId: String,
        params: HashMap<String, Any?>
    ) {
        Logger.t(tag).i("混合类型广告状态变化监听: Params=${params.toJsonOrEmpty()}")
        // Two event kinds are handled. parse_result applies the auto-close settings and, when
        // parse_params is a VortexImproveParams, starts the improve-config fetch. improve_result
        // asks for the reward when it is true with a non-empty improve_amount. Any other status is
        // only logged.
        if (params.containsKey("parse_result")) {
            mobMixedMedia.insertMediaAutoCloseable(
                ModuleMediaConfigHelper.isRewardVideoAutoCloseable(),
                ModuleMediaConfigHelper.isRewardVideoRequireClick()
            )
            val obj = params["parse_params"]
            val improveParams =
                if (obj is VortexImproveParams) obj else null
            // The config fetch is asynchronous, but the "show" action is reported right away,
            // before any config arrives.
            if (improveParams != null) {
                Logger.t(tag)
                    .i("混合类型广告解析成功: ImproveParams=${improveParams.toJsonOrEmpty()}")
                // 请求价值提升配置
                requestMediaImproveConfig(mobMixedMedia) { mediaImprove ->
                    onMixedImproveConfigLoaded(
                        mobMixedMedia,
                        sceneId,
                        mediaImprove
                    )
                }
                mobMixedMedia.reportMixedAction("show", sceneId)
            }
        } else if (params.containsKey("improve_result")) {
            val obj = params["improve_result"]
            // The reward is requested only when the flag is true, improve_amount is a non-empty
            // string and the media already holds a config; if mediaImproveConfig is still null,
            // nothing is requested.
            val hasRewardResult = obj as Boolean
            if (hasRewardResult) {
                val rewardAmount = params["improve_amount"] as String?
                if (rewardAmount != null && rewardAmount.isNotEmpty()) {
                    val pendingConfig = mobMixedMedia.mediaImproveConfig
                    if (pendingConfig != null) {
                        // 领取奖励信息
                        requestMediaImproveReward(
                            mobMixedMedia,
                            pendingConfig,
                            rewardAmount
                        ) { commonReward ->
                            onMixedImproveRewardLoaded(
                                mobMixedMedia,
                                pendingConfig,
                                commonReward
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onMixedImproveConfigLoaded(
        mobMixedMedia: VortexMixedMedia,
        sceneId: String,
        mediaImprove: MediaImprove?
    ) {
        // A null result, from a failed request or an exception, leaves the media without an
        // improve config, so a later improve_result event requests no reward.
        if (mediaImprove != null) {
            Logger.t(tag).v("混合类型广告的价值提升配置请求成功～")
            // scoreType 2 gives the unit "元" and the tip "至少打款"; any other value gives "金币" and
            // "至少得".
            val improveConfig = VortexImproveConfig(
                mediaImprove.trialTime,
                mediaImprove.score,
                mediaImprove.scoreType,
                if (mediaImprove.scoreType == 2) "元" else "金币",
                mediaImprove.rewardAction
            ).apply {
                tips = if (mediaImprove.scoreType == 2) "至少打款" else "至少得"
            }
            mobMixedMedia.insertMediaImproveConfig(improveConfig)
            mobMixedMedia.reportMixedRewardAction("show", sceneId)
        }
    }

    private fun onMixedImproveRewardLoaded(
        mobMixedMedia: VortexMixedMedia,
        pendingConfig: VortexImproveConfig,
        commonReward: CommonReward?
    ) {
        if (commonReward != null) {
            // A missing title falls back to a fixed congratulation text.
            val rewardTitle =
                commonReward.title ?: "恭喜获得体验广告内APP额外奖"
            // The unit here is "元" for any non-zero scoreType, so scoreType 1 gives "元" here but
            // "金币" in onMixedImproveConfigLoaded.
            val improveReward = VortexImproveReward(
                rewardTitle,
                commonReward.score,
                commonReward.scoreType,
                if (commonReward.scoreType != 0) "元" else "金币"
            )
            try {
                // Missing keys become empty strings; a params string that fails to parse is
                // swallowed and leaves both fields as the reward object was built.
                val paramsMap = parseJsonToMap(commonReward.params)
                improveReward.accountName = paramsMap.getStringOrNull("nickname") ?: ""
                improveReward.accountAvatar = paramsMap.getStringOrNull("avatar") ?: ""
            } catch (ex: Throwable) {
                // ignore
            }
            mobMixedMedia.insertMediaImproveReward(improveReward)
        } else {
            // On failure the toast shows the config's rewardAction value after "Message=".
            ToastUtil.showCharSequence("奖励领取失败\nMessage=${pendingConfig.rewardAction}")
        }
    }

    // ========== 广告展示/点击/关闭逻辑 ==========

    private fun onMixedRewardVerify(rewardVerify: Boolean) {
        // Only logged; reward outcomes reach callers through the close path, which reads
        // mobMixedMedia.rewardVerify.
        Logger.t(tag).i("阅读页混合类型广告奖励下发: RewardVerify=$rewardVerify")
    }

    private fun onMixedMediaShow(mobMixedMedia: VortexMixedMedia, sceneId: String) {
        Logger.t(tag).i("阅读页混合类型广告展示")
        // Exposure is reported with the scene id given to showMixedMedia.
        mobMixedMedia.reportMixedShow(sceneId)
    }

    private fun onMixedMediaClick(mobMixedMedia: VortexMixedMedia, sceneId: String) {
        Logger.t(tag).i("阅读页混合类型广告点击")
        // A click is reported twice: once as a click event and once as a "click" action.
        mobMixedMedia.reportMixedClick(sceneId)
        mobMixedMedia.reportMixedAction("click", sceneId)
    }

    private fun onMixedMediaClose(
        mobMixedMedia: VortexMixedMedia,
        sceneId: String,
        function: ((Boolean, YouthMediaExtra?) -> Unit)?
    ) {
        Logger.t(tag).i("阅读页混合类型广告关闭")
        // The report, the caller's callback and destroy are deferred to the main thread, while the
        // preload request on the next line runs immediately, so the refill is requested before the
        // callback sees the result.
        postToMainThread {
            reportMixedMediaClose(mobMixedMedia, sceneId, function)
        }
        ReaderPreloadManager.requestPreload("Mixed", mobMixedMedia.positionId)
    }

    private fun reportMixedMediaClose(
        mobMixedMedia: VortexMixedMedia,
        sceneId: String,
        function: ((Boolean, YouthMediaExtra?) -> Unit)?
    ) {
        // The extra is built before destroy so that it still reads the instance's fields.
        val youthMediaExtra = mobMixedMedia.buildMixedExtra(sceneId)
        Logger.t(tag)
            .i("阅读页混合类型广告字段: YouthMediaExtra=${youthMediaExtra.toJsonOrEmpty()}")
        // Only RewardVideo media pass their real rewardVerify; every other type reports true, so
        // reward-gated callers unlock or grant for them.
        if (mobMixedMedia.mediaType == "RewardVideo") {
            function?.invoke(mobMixedMedia.rewardVerify, youthMediaExtra)
        } else {
            function?.invoke(true, youthMediaExtra)
        }
        // Destroyed after the callback; the caller must not keep using this instance afterwards.
        mobMixedMedia.destroy()
    }

    private fun onRewardVideoUnlockResult(
        i: Int,
        rewardVerify: Boolean,
        youthMediaExtra: YouthMediaExtra?
    ) {
        Logger.t(tag).i("阅读页激励视频解锁广告奖励获取～")
        // The parameter i is the chapter sequence captured by showUnlockMixedMedia, and the extra
        // is not used.
        showUnlockResult(rewardVerify, i)
    }

    private fun showUnlockResult(rewardVerify: Boolean, i: Int) {
        // The interval is the chapter count shown in the toasts and reports;
        // insertUnlockedSequence receives the sequence i. When verification is not required the
        // chapter unlocks even for an unverified reward; when it is, only a verified reward
        // unlocks, and otherwise a prompt is shown.
        val readerUnlockSequenceInterval = ModuleMediaConfigHelper.getReaderUnlockSequenceInterval()
        if (!ModuleMediaConfigHelper.isReaderUnlockRewardVerify()) {
            // 不需要校验奖励，直接解锁
            ReaderMediaDialogHelper.insertUnlockedSequence(i)
            ToastUtil.showCharSequence("恭喜您，成功解锁${readerUnlockSequenceInterval}章～")
            // 上报解锁事件
            if (ReaderStatus.bookInitialized()) {
                ReportManager.reportVideoUnlock(
                    ReaderStatus.book.bookId,
                    readerUnlockSequenceInterval,
                    "read"
                )
            }
        } else if (rewardVerify) {
            // 奖励校验通过，解锁章节
            ReaderMediaDialogHelper.insertUnlockedSequence(i)
            ToastUtil.showCharSequence("恭喜您，成功解锁${readerUnlockSequenceInterval}章～")
            // 上报解锁事件
            if (ReaderStatus.bookInitialized()) {
                ReportManager.reportVideoUnlock(
                    ReaderStatus.book.bookId,
                    readerUnlockSequenceInterval,
                    "read"
                )
            }
        } else {
            ToastUtil.showCharSequence("完整观看视频，即可解锁${readerUnlockSequenceInterval}章~")
        }
    }

    // ========== 依赖：ReaderMediaLoaderHelper ==========
    private val mediaLoaderHelper: ReaderMediaLoaderHelper by lazy { ReaderMediaLoaderHelper(true) }

    fun checkMixedMediaResponse(mobMixedMedia: VortexMixedMedia) {
        // Only a request extra that is a PageOptions is changed; any other object or null leaves
        // the media unchanged.
        mobMixedMedia.requestExtraObject?.let {
            val pageOptions = it as? PageOptions
            if (pageOptions != null) {
                // 下发金币
                pageOptions.coin = 1
                pageOptions.rewardCallback = object : RewardCallback {
                    override fun onRewardResult(taskCount: Long, predictCpm: Long, taskId: String) {
                        Logger.t("PageOptions")
                            .d("PageOptions: 奖励结果: TaskCount=$taskCount, PredictCpm=$predictCpm, TaskId=$taskId")
                        // Task id, predicted price and count go into partnerParamsStorage only
                        // when taskCount is positive; the report below is sent in every case,
                        // including taskCount 0.
                        if (taskCount > 0) {
                            mobMixedMedia.partnerParamsStorage?.put("reward_task", taskId)
                            mobMixedMedia.partnerParamsStorage?.put("reward_ecpm", predictCpm)
                            mobMixedMedia.partnerParamsStorage?.put("reward_times", taskCount)
                        }
                        ReportManager.reportWblAd(
                            "Reward",
                            mobMixedMedia.mediaId,
                            taskId,
                            taskCount,
                            predictCpm
                        )
                    }

                    override fun openPageFail(code: Int, msg: String?) {
                        Logger.t("PageOptions").d("PageOptions: 打开页面失败")
                        // Page open failure, success and exit are each reported under a fixed
                        // event name with the media id; the failure code and message are not
                        // reported.
                        ReportManager.reportWblAd("OpenFail", mobMixedMedia.mediaId)
                    }

                    override fun openPageSuccess() {
                        Logger.t("PageOptions").d("PageOptions: 打开页面成功")
                        ReportManager.reportWblAd(
                            "OpenSuccess",
                            mobMixedMedia.mediaId
                        )
                    }

                    override fun pageExit() {
                        Logger.t("PageOptions").d("PageOptions: 页面退出")
                        ReportManager.reportWblAd("Exit", mobMixedMedia.mediaId)
                    }
                }
            }
        }
    }
}
