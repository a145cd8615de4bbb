/*
 * Keeps an in-memory cache of preloaded ad media objects for reader ad positions and fills it in
 * the background. Callers add type and position configs through requestPreload or the take
 * methods. A single worker thread polls the queue and dispatches each config by type to a loader.
 * The loader checks the cache, takes a permit from the shared two-permit semaphore and starts an
 * asynchronous SDK request. Success and failure callbacks all go through handlePreloadResult,
 * which stores the media or counts the failure, frees the permit and position, schedules a delayed
 * retry on failure and wakes the worker. initialize must supply a live Activity, and most take
 * methods hand out a cached object once and then queue a replacement.
 */
package com.torbebex.reader.manager

import android.annotation.SuppressLint
import android.app.Activity
import com.torbebex.basic.BasicResource
import com.blankj.utilcode.util.BarUtils
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.manager.bean.ReaderPreloadConfig
import com.torbebex.reader.utils.LogUtils
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.hub.type.drawFeed.VortexDrawFeedMedia
import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.media.vortex.hub.type.mixed.VortexMixedMedia
import com.media.vortex.hub.type.splash.VortexSplashMedia
import com.orhanobut.logger.Logger
import net.ralterio.kit.mob.cache.helper.ModuleMediaRequestHelper
import java.util.Collections
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.Semaphore

/**
 * A process-wide singleton. The state below is shared by caller threads, the worker thread and SDK
 * callbacks, which is why the sets and maps are synchronized wrappers and the queue is a blocking
 * deque.
 */
@SuppressLint("StaticFieldLeak")
object ReaderPreloadManager {

    /**
     * Logger tag used by every Logger call here, including the nested worker's, which reads it
     * from this object.
     */
    private val tag: String = ReaderPreloadManager::class.java.simpleName;

    /**
     * Set only by initialize, and only when the passed Activity is not finishing. A later call
     * replaces it. Every loader checks ::activity.isInitialized and drops its config if it was
     * never set.
     */
    lateinit var activity: Activity

    /**
     * Allows at most two SDK requests in flight. Each loader acquires a permit just before
     * starting a request, and handlePreloadResult releases it when the callback arrives. The fair
     * flag hands freed permits to blocked acquirers in arrival order.
     */
    var requestSemaphore: Semaphore = Semaphore(2, true)

    /**
     * preload thread
     */
    private val preloadThread by lazy { ReaderMediaPreloadThread() }

    /**
     * 预加载未开始的 config
     */
    val waitingQueue by lazy {LinkedBlockingDeque<ReaderPreloadConfig>()}

    /**
     * 正在预加载中的广告位
     */
    private val loadingPositions by lazy { Collections.synchronizedSet(HashSet<String>()) }

    /**
     * 预加载成功待取走的对象
     */
    private val mediaCache by lazy { Collections.synchronizedMap(LinkedHashMap<String, Any>()) }
    /**
     * 失败次数
     */
    private val failedCounts by lazy { Collections.synchronizedMap(LinkedHashMap<String, Int>()) }

    /**
     * The worker parks while this is false.
     */
    val isInitialized:Boolean get()=::activity.isInitialized

    /**
     * Set before the worker starts. Later initialize calls see it and return after updating the
     * activity, so Thread.start is not called a second time.
     */
    @Volatile
    private var started = false


    /**
     * Unlike enqueueConfig, this adds the config without checking the cache, the waiting queue or
     * in-flight positions. A loader that later finds a valid cached object for the key returns
     * without making a request.
     */
    fun requestPreload(type: String, positionId: String) {

        // When BasicVariable.isPureMode is true, nothing is queued.
        if (BasicVariable.isPureMode) {
            return
        }

        // An empty type or position id is ignored before anything is queued.
        if (type.isEmpty() || positionId.isEmpty()) {
            return
        }

        val preloadConfig = ReaderPreloadConfig(type, positionId, 1)
        waitingQueue.add(preloadConfig)


        // Wakes the worker if it is parked on an empty queue. If no permit is free, it rechecks
        // and parks again.
        preloadThread.notifyWorker();
    }


    /**
     * 处理预加载结果
     */
    private fun handlePreloadResult(preloadConfig: ReaderPreloadConfig, media: Any?, code: Int) {

        // Every finished request ends here from an SDK callback. A non-null media clears the key's
        // failure count and replaces any cached entry. A null media increments the count, so the
        // Nth consecutive failure for a key stores N.
        if (media!=null) {
            failedCounts.remove(preloadConfig.getKey())
            mediaCache[preloadConfig.getKey()] = media
        } else {
            val failedCount = failedCounts.getOrDefault(preloadConfig.getKey(), 0) + 1
            failedCounts[preloadConfig.getKey()] = failedCount
        }

        // The position and permit are freed only after the cache or the count has been updated, so
        // a later enqueueConfig or loader sees the new state. This release matches the single
        // acquire the loader made before its request.
        loadingPositions.remove(preloadConfig.positionId)

        requestSemaphore.release()

        if (media==null) {
            // The retry delay grows with the failure count: the first failure waits 10 s and the
            // third waits 30 s, matching the N*10 figure in the log. The ?: 1 fallback covers a
            // count removed in between, for example by putCachedMedia.
            val failedCount = failedCounts[preloadConfig.getKey()] ?: 1
            Logger.t(tag)
                .d("广告预加载失败次数: Key=${preloadConfig.getKey()}, FailedCount=${failedCount}, DelayTime=${failedCount * 10}" + "S")
            // Code 6001 takes a fixed delay of 1000*60*5 ms = 300000 ms instead of the growing
            // one. In both branches a retry is scheduled only if no config with the same key is
            // already waiting. The delayed callback goes through enqueueConfig, which rechecks the
            // cache, queue and in-flight state when it fires.
            if (code == 6001) {
                if (!waitingQueue.any { it.getKey() == preloadConfig.getKey()
                }) {
                    postDelayedRunnable(1000L * 60 * 5) {
                        requeueAfterLongDelay(preloadConfig)
                    }
                }
            } else {
                if (!waitingQueue.any { it.getKey() == preloadConfig.getKey() }) {
                    postDelayedRunnable(1000L * 10 * failedCount) {
                        requeueAfterDelay(preloadConfig)
                    }
                }
            }
        }

        // Releasing a permit does not wake a worker parked on zero permits. This notify lets it
        // poll the next waiting config.
        if (waitingQueue.isNotEmpty()) {
            preloadThread.notifyWorker()
        }
    }

    // Helper functions for lambda usage
    private fun requeueAfterLongDelay(preloadConfig: ReaderPreloadConfig) {
        // Both requeue helpers just call enqueueConfig; they differ only in which delay path
        // scheduled them.
        enqueueConfig(preloadConfig)
    }

    private fun requeueAfterDelay(preloadConfig: ReaderPreloadConfig) {
        enqueueConfig(preloadConfig)
    }


    /**
     * Runs on the worker thread. A valid cached DrawFeed object for the key ends the call without
     * a request, and an expired one is removed so the new result can take its place. Otherwise it
     * takes a permit, which may block, marks the position as loading and starts an SDK load whose
     * listeners feed handlePreloadResult.
     */
    private fun preloadDrawFeed(config: ReaderPreloadConfig) {
        // Without an Activity, the config has already been polled off the queue, so it is dropped
        // and not requeued.
        if (!::activity.isInitialized) {
            return;
        }

        val media = mediaCache[config.getKey()]

        // Only an entry of the matching media class is checked for validity. An entry of another
        // class under the key is left in place and a request is still made.
        if (media is VortexDrawFeedMedia) {
            if (media.mediaValidity) {
                Logger.t(tag).i("缓存中已存在预加载的Draw信息流广告: PositionId=${config.positionId}, InstanceId=${media.instanceId}")
                return
            } else {
                mediaCache.remove(config.getKey())
            }
        }

        Logger.t(tag).i("开始预加载Draw信息流广告: PositionId=${config.positionId}")

        // acquire blocks this worker thread until a permit is free, which is why the worker checks
        // availablePermits before polling.
        requestSemaphore.acquire()

        // Keyed by position id rather than the type key, so enqueueConfig refuses a config of any
        // type for a position that is in flight.
        loadingPositions.add(config.positionId)

        val acceptedAdPositionId = config.positionId

        val drawFeedMedia = VortexDrawFeedMedia(acceptedAdPositionId)

        //请求成功监听
        drawFeedMedia.insertRequestSuccessListener {
            // The listener captures both the config and this media instance, so the result is
            // stored under the config's key.
            onDrawFeedSuccess(config, drawFeedMedia)
        }

        //请求失败监听
        drawFeedMedia.insertRequestFailedListener { code, message ->
            onDrawFeedFailed( config, code, message)
        }

        val activity = activity

        val requestParams = SlotRequestParams().apply {

            //静音
            videoMutePlay = true

            //母广告图片Url期望宽度-还可以是除屏幕以外的其它可用宽度
            val widthPx: Int
            //母广告图片Url期望高度-还可以是除屏幕以外的其它可用高度
            val heightPx: Int
            // Full-screen sizing is used only when the position id equals the string returned by
            // getCompliantStatusText. Otherwise the width is the screen width less 60 dp and the
            // height is derived at 9:16. Example: a 1080 px screen at density 3 gives 1080 - 180 =
            // 900 px wide and 900 / 9 * 16 = 1600 px high.
            if (acceptedAdPositionId == ModuleMediaConfigHelper.getCompliantStatusText()) {
                widthPx = BasicResource.screenWidth
                heightPx = BasicResource.screenHeight
            } else {
                widthPx = BasicResource.screenWidth - with(BasicResource) { (60).dpToPx() }
                heightPx = (widthPx.toFloat() / 9f * 16f).toInt()
            }
            //母广告图片Url期望宽度-还可以是除屏幕以外的其它可用宽度
            imageAcceptedWidth = widthPx
            //母广告图片Url期望高度-还可以是除屏幕以外的其它可用高度
            imageAcceptedHeight = heightPx
            // The view size converts the same pixel size to dp, so 900 by 1600 px at density 3
            // becomes roughly 300 by 533 dp.
            viewAcceptedWidth = with(BasicResource) { (widthPx).pxToDp() }.toFloat()
            viewAcceptedHeight = with(BasicResource) { (heightPx).pxToDp() }.toFloat()

            requestExtraData = ModuleMediaRequestHelper.buildExtraData()
        }
        // Returns at once; the result arrives later through one of the two listeners.
        drawFeedMedia.loadDrawFeedMedia(activity, requestParams);

    }


    /**
     * 广告预加载成功
     */
    private fun onDrawFeedSuccess(preloadConfig: ReaderPreloadConfig, media: VortexDrawFeedMedia){
        Logger.t(tag).i( "Draw信息流广告预加载成功: PositionId=${preloadConfig.positionId}")
        // -1 stands for success. handlePreloadResult reads the code only when media is null.
        handlePreloadResult(preloadConfig, media, -1);
    }

    /**
     * 广告预加载失败
     */
    private fun onDrawFeedFailed(preloadConfig: ReaderPreloadConfig,  code: Int, message: String){
        Logger.t(tag).i( "Draw信息流广告预加载失败: PositionId=${preloadConfig.positionId}, Code=${code}, Message=${message}")

        // Passes the SDK's error code through so handlePreloadResult can choose between the 6001
        // fixed delay and the growing delay.
        handlePreloadResult(preloadConfig, null, code);
    }


    /**
     * Same cache, permit and listener flow as preloadDrawFeed, but for flow media. The request
     * sets only mute and extra data, with no size fields.
     */
    private fun preloadFlow(config: ReaderPreloadConfig) {
        if (!::activity.isInitialized) {
            return;
        }

        val media = mediaCache[config.getKey()]

        if (media is VortexFlowMedia) {
            if (media.mediaValidity) {
                Logger.t(tag).i("从缓存中获取到了信息流广告: PositionId=${config.positionId}, InstanceId=${media.instanceId}")
                return
            } else {
                mediaCache.remove(config.getKey())
            }
        }

        Logger.t(tag).i("开始预加载信息流广告: PositionId=${config.positionId}")
        requestSemaphore.acquire()

        loadingPositions.add(config.positionId)

        val acceptedAdPositionId = config.positionId

        val coinFlowMedia = VortexFlowMedia(acceptedAdPositionId)
        coinFlowMedia.insertRequestSuccessListener {
            onFlowSuccess(config, coinFlowMedia)
        }

        coinFlowMedia.insertRequestFailedListener { code, message ->
            onFlowFailed(config, code, message)
        }

        val activity = activity
        val requestParams = SlotRequestParams()

        //默认静音
        requestParams.videoMutePlay = true

        requestParams.requestExtraData = ModuleMediaRequestHelper.buildExtraData()

        coinFlowMedia.loadFlowMedia(activity, requestParams)
    }


    /**
     * 广告预加载成功
     */
    private fun onFlowSuccess(preloadConfig: ReaderPreloadConfig, media: VortexFlowMedia){
        Logger.t(tag).i( "信息流广告预加载成功: PositionId=${preloadConfig.positionId}")
        handlePreloadResult(preloadConfig, media, -1);
    }

    /**
     * 广告预加载失败
     */
    private fun onFlowFailed(preloadConfig: ReaderPreloadConfig,  code: Int, message: String){
        Logger.t(tag).i( "信息流广告预加载失败: PositionId=${preloadConfig.positionId}, Code=${code}, Message=${message}")

        handlePreloadResult(preloadConfig, null, code);
    }

    /**
     * The retry entry point, stricter than requestPreload. It does nothing when anything is cached
     * under the key, valid or not, when a config of any type for the same position id is waiting,
     * or when that position is in flight. Only then is the config added and the worker woken.
     */
    private fun enqueueConfig(preloadConfig: ReaderPreloadConfig){
        if (mediaCache[preloadConfig.getKey()]==null) {
            val existingPreloadConfigs = waitingQueue.filter { it.positionId==preloadConfig.positionId }
            if (existingPreloadConfigs.isNotEmpty()) {
                Logger.t(tag).d("广告位正在等待预加载中: PositionId=${preloadConfig.positionId}")
                return
            }

            if (loadingPositions.contains(preloadConfig.positionId)) {
                Logger.t(tag).d("广告位正在预加载中: PositionId=${preloadConfig.positionId}")
                return
            }

            waitingQueue.add(preloadConfig)

            Logger.t(tag).d("添加广告位到预加载等待队列: PositionId=${preloadConfig.positionId}, Size=${waitingQueue.size}")

            preloadThread.notifyWorker();
        }
    }


    /**
     * Mixed loader. It starts from buildCoinRequestParams and only forces mute, adding no
     * requestExtraData or sizes here.
     */
    private fun preloadMixed(config: ReaderPreloadConfig) {
        if (!::activity.isInitialized) {
            return;
        }
        val media = mediaCache[config.getKey()]

        if (media is VortexMixedMedia) {

            if (media.mediaValidity) {
                Logger.t(tag).i("从缓存中获取到了混合类型广告: PositionId=${config.positionId}, InstanceId=${media.instanceId}")
                return;
            }else{
                mediaCache.remove(config.getKey())
            }
        }

        Logger.t(tag).i("开始预加载混合类型广告: PositionId=${config.positionId}")

        requestSemaphore.acquire()

        loadingPositions.add(config.positionId)

        val acceptedAdPositionId = config.positionId

        val preloadMedia = VortexMixedMedia(acceptedAdPositionId)
        preloadMedia.insertRequestSuccessListener {
            onMixedSuccess(config, preloadMedia)
        }

        preloadMedia.insertRequestFailedListener { code, message ->
            onMixedFailed(config, code, message)
        }

        val activity = activity
        val requestParams = ModuleMediaRequestHelper.buildCoinRequestParams();
        requestParams.videoMutePlay = true
        preloadMedia.loadMixedMedia(activity, requestParams)


    }

    private fun onMixedSuccess(preloadConfig: ReaderPreloadConfig, media: VortexMixedMedia){
        Logger.t(tag).i( "混合类型广告请求成功: PositionId=${preloadConfig.positionId}")
        handlePreloadResult(preloadConfig, media, -1);
    }

    /**
     * 任务异常
     */
    private fun onMixedFailed(preloadConfig: ReaderPreloadConfig,  code: Int, message: String){
        Logger.t(tag).i( "混合类型广告请求失败: PositionId=${preloadConfig.positionId}, Code=${code}, Message=${message}")

        handlePreloadResult(preloadConfig, null, code);
    }

    /**
     * Splash loader with the same cache check and permit handling as the others, plus
     * splash-specific fetch delay, click area and size fields.
     */
    private fun preloadSplash(config: ReaderPreloadConfig) {
        if (!::activity.isInitialized) {
            return;
        }


        val media = mediaCache[config.getKey()]

        if (media is VortexSplashMedia) {
            if (media.getMediaValidity()) {
                Logger.t(tag).i("缓存中已存在预加载的开屏广告: PositionId=${config.positionId}, InstanceId=${media.getInstanceId()}")
                return;
            } else {
                mediaCache.remove(config.getKey())
            }
        }

        Logger.t(tag).i("开始预加载开屏广告: PositionId=${config.positionId}")


        requestSemaphore.acquire()

        loadingPositions.add(config.positionId)

        val acceptedAdPositionId = config.positionId

        val splashMedia = VortexSplashMedia(acceptedAdPositionId)

        splashMedia.insertRequestSuccessListener {
            onSplashSuccess(config, splashMedia)
        }

        splashMedia.insertRequestFailedListener { code, message ->
            onSplashFailed(config, code, message)
        }

        val activity = activity

        val requestParams = SlotRequestParams()

        //默认静音
        requestParams.videoMutePlay = true
        requestParams.splashFetchDelay = 4500L

        //是否限制广告父容器区域点击
        requestParams.splashLimitClickArea = false

        // The pixel size is the screen width less 20 dp by the screen height plus the navigation
        // bar less 180 dp, and the dp fields subtract 20 and 180 after converting. Example: at
        // density 3 with a 1080 x 2340 screen and a 126 px bar, that gives 1020 x 1926 px and 340
        // x 642 dp.
        requestParams.imageAcceptedWidth = BasicResource.screenWidth - with(BasicResource) { (20).dpToPx() }
        val heightPx = BasicResource.screenHeight + BarUtils.getNavBarHeight() - with(BasicResource) { (180).dpToPx() }
        requestParams.imageAcceptedHeight = heightPx
        requestParams.splashViewAcceptedWidth = with(BasicResource) { (BasicResource.screenWidth).pxToDp() } - 20f
        requestParams.splashViewAcceptedHeight = with(BasicResource) { (BasicResource.screenHeight + BarUtils.getNavBarHeight()).pxToDp() } - 180f

        requestParams.requestExtraData = ModuleMediaRequestHelper.buildExtraData()

        splashMedia.loadSplashMedia(activity, requestParams)
    }

    /**
     * 广告预加载成功
     */
    private fun onSplashSuccess(preloadConfig: ReaderPreloadConfig, media: VortexSplashMedia){
        Logger.t(tag).i( "开屏广告预加载成功: PositionId=${preloadConfig.positionId}")
        handlePreloadResult(preloadConfig, media, -1);
    }

    /**
     * 广告预加载失败
     */
    private fun onSplashFailed(preloadConfig: ReaderPreloadConfig,  code: Int, message: String){
        Logger.t(tag).i( "开屏广告预加载失败: PositionId=${preloadConfig.positionId}, Code=${code}, Message=${message}")

        handlePreloadResult(preloadConfig, null, code);
    }

    /**
     * The hasCached checks are read-only: they never remove or request anything, and they build
     * the key as type-hyphen-positionId like the take methods. An expired object yields false but
     * stays in the cache.
     */
    fun hasCachedDrawFeedMedia(positionId: String): Boolean {
        val cacheKey = "DrawFeedExpress-$positionId"
        val media = mediaCache[cacheKey]
        val result = media is VortexDrawFeedMedia && media.mediaValidity
        LogUtils.e("AdSkip", "hasCachedDrawFeedMedia($positionId): cacheKey=$cacheKey, 返回=$result")
        return result
    }

    fun hasCachedListFlowMedia(positionId: String): Boolean {
        val cacheKey = "ListFlow-$positionId"
        val media = mediaCache[cacheKey]
        val result = media is VortexFlowMedia && media.mediaValidity
        val exists = media != null
        // Also logs whether an entry exists and whether its class matches, to tell a missing entry
        // from a wrong-typed or expired one.
        val typeMatched = media is VortexFlowMedia
        LogUtils.e(
            "AdSkip",
            "hasCachedListFlowMedia($positionId): cacheKey=$cacheKey, media存在=$exists, 类型匹配=$typeMatched, 有效=" +
                    (if (typeMatched) (media as VortexFlowMedia).mediaValidity else "N/A") +
                    ", 返回=$result"
        )
        return result
    }

    fun hasCachedMixedMedia(positionId: String): Boolean {
        val cacheKey = "Mixed-$positionId"
        val media = mediaCache[cacheKey]
        val result = media is VortexMixedMedia && media.mediaValidity
        LogUtils.e("AdSkip", "hasCachedMixedMedia($positionId): cacheKey=$cacheKey, 返回=$result")
        return result
    }

    fun hasCachedSplashMedia(positionId: String): Boolean {
        val cacheKey = "Splash-$positionId"
        val media = mediaCache[cacheKey]
        val result = media is VortexSplashMedia && media.getMediaValidity()
        LogUtils.e("AdSkip", "hasCachedSplashMedia($positionId): cacheKey=$cacheKey, 返回=$result")
        return result
    }

    /**
     * Stores a media object obtained elsewhere under type-hyphen-positionId, replacing any
     * existing entry and clearing that key's failure count. Empty ids or types and null media are
     * ignored.
     */
    fun putCachedMedia(positionId: String, positionType: String, media: Any?) {
        if (positionId.isEmpty()) {
            return
        }

        if (positionType.isEmpty()) {
            return
        }

        if (media == null) {
            return
        }

        val cacheKey = "${positionType}-$positionId"

        failedCounts.remove(cacheKey)

        mediaCache[cacheKey] = media
    }

    /**
     * Hand-out is one-shot. The entry is removed whether or not it is still valid, so an expired
     * object is discarded and the same object is never returned twice. Both the hit and the miss
     * path call requestPreload, so the cache is refilled after each take unless pure mode is on.
     */
    fun takeDrawFeedMedia(positionId: String): VortexDrawFeedMedia? {
        if (positionId.isEmpty()) {
            return null
        }


        val cacheKey = "DrawFeedExpress-$positionId"

        val media = mediaCache[cacheKey]
        if (media is VortexDrawFeedMedia) {
            mediaCache.remove(cacheKey)
            if (media.mediaValidity) {
                Logger.t(tag).i("从缓存中获取到了Draw信息流广告: PositionId=${positionId}, InstanceId=${media.instanceId}")
                requestPreload("DrawFeedExpress", positionId);
                return media
            }
        }

        requestPreload("DrawFeedExpress", positionId);
        return null
    }


    /**
     * 有缓存且有效的信息流广告对象
     */
    fun takeDefaultListFlowMedia(): VortexFlowMedia? {
        // An empty id from the config helper returns null without queuing anything.
        val positionId = ModuleMediaConfigHelper.getReaderListFlowPositionId()
        if (positionId.isEmpty()) {
            return null
        }


        val cacheKey = "ListFlow-$positionId"
        val media = mediaCache[cacheKey]
        if (media is VortexFlowMedia) {
            mediaCache.remove(cacheKey)
            if (media.mediaValidity) {
                Logger.t(tag).i("从缓存中获取到了信息流广告: PositionId=${positionId}, InstanceId=${media.instanceId}")
                requestPreload("ListFlow", positionId);

                return media
            }
        }

        requestPreload("ListFlow", positionId);
        return null
    }

    /**
     * 根据广告位获取有缓存且有效的信息流广告对象
     */
    fun takeListFlowMedia(positionId: String): VortexFlowMedia? {
        if (positionId.isEmpty()) {
            return null
        }

        val cacheKey = "ListFlow-$positionId"
        val media = mediaCache[cacheKey]
        if (media is VortexFlowMedia) {
            mediaCache.remove(cacheKey)
            if (media.mediaValidity) {
                Logger.t(tag).i("从缓存中获取到了信息流广告: PositionId=${positionId}, InstanceId=${media.instanceId}")
                requestPreload("ListFlow", positionId);
                return media
            }
        }

        requestPreload("ListFlow", positionId);
        return null
    }

    /**
     * 获取有缓存且有效的混合类型广告对象
     */
    fun takeDefaultMixedMedia(): VortexMixedMedia? {
        // On a hit, this method and takeMixedMedia do not request a replacement. Only a miss or an
        // expired entry queues a new Mixed preload.
        val positionId = ModuleMediaConfigHelper.getMixedPositionId()
        if (positionId.isEmpty()) {
            return null
        }

        val cacheKey = "Mixed-$positionId"
        val media = mediaCache[cacheKey]
        if (media is VortexMixedMedia) {
            mediaCache.remove(cacheKey)
            if (media.mediaValidity) {

                Logger.t(tag).i("从缓存中获取到了混合类型广告: PositionId=${positionId}, InstanceId=${media.instanceId}")

                return media

            }
        }

        requestPreload("Mixed", positionId);
        return null

    }

    /**
     * 获取指定广告位有缓存且有效的混合类型广告对象
     */
    fun takeMixedMedia(positionId: String): VortexMixedMedia? {
        if (positionId.isEmpty()) {
            return null
        }

        val cacheKey = "Mixed-$positionId"
        val media = mediaCache[cacheKey]
        if (media is VortexMixedMedia) {
            mediaCache.remove(cacheKey)
            if (media.mediaValidity) {
                Logger.t(tag).i("从缓存中获取到了混合类型广告: PositionId=${positionId}, InstanceId=${media.instanceId}")
                return media
            }
        }

        requestPreload("Mixed", positionId);
        return null
    }


    /**
     * 获取指定广告位有缓存且有效的开屏广告对象
     */
    fun takeSplashMedia(positionId: String): VortexSplashMedia? {
        if (positionId.isEmpty()) {
            return null
        }

        val cacheKey = "Splash-$positionId"

        val media = mediaCache[cacheKey]
        if (media is VortexSplashMedia) {
            mediaCache.remove(cacheKey)
            if (media.getMediaValidity()) {
                Logger.t(tag).i("从缓存中获取到了开屏广告: PositionId=${positionId}, InstanceId=${media.getInstanceId()}")

                requestPreload("Splash", positionId);

                return media
            }
        }

        requestPreload("Splash", positionId);
        return null
    }


    /**
     * Clears queued configs and cached media and releases one semaphore permit. Failure counts,
     * loadingPositions and the started flag are kept. Requests already in flight still reach
     * handlePreloadResult, which can put their results back into the cache.
     */
    fun reset(){
        waitingQueue.clear();
        requestSemaphore.release();
        mediaCache.clear();
    }

    /**
     * Safe to call repeatedly. Each call with a non-finishing Activity updates the stored one, but
     * the defaults are queued and the thread started only on the first call outside pure mode. In
     * pure mode the Activity is still stored, but nothing starts.
     */
    fun initialize(activity: Activity){
        if (!activity.isFinishing) {
            this.activity = activity
        }

        if (BasicVariable.isPureMode) {
            return
        }

        if (started) {
            return
        }
        started = true

        // Queued before the thread starts, so its first loop finds work instead of parking.
        enqueueDefaultPositions()

        preloadThread.start()
    }

    /**
     * Adds the configured list-flow and mixed positions directly, without enqueueConfig's checks,
     * and skips either one whose id is empty.
     */
    private fun enqueueDefaultPositions() {
        if (BasicVariable.isPureMode) {
            return
        }

        val flowPositionId = ModuleMediaConfigHelper.getReaderListFlowPositionId()
        if (flowPositionId.isNotEmpty()) {
            waitingQueue.add(ReaderPreloadConfig("ListFlow", flowPositionId, 1))
        }

        val mixedPositionId = ModuleMediaConfigHelper.getMixedPositionId()
        if (mixedPositionId.isNotEmpty()) {
            waitingQueue.add(ReaderPreloadConfig("Mixed", mixedPositionId, 1))
        }
    }


    /**
     * Type strings must match exactly. Any other type is dropped silently after being polled.
     */
    private fun dispatchByType(config: ReaderPreloadConfig) {
        when (config.type) {

            "Mixed" -> {
                preloadMixed(config)
            }
            "Splash" -> {
                preloadSplash(config)
            }

            "DrawFeedExpress" -> {
                preloadDrawFeed(config)
            }

            "ListFlow" -> {
                preloadFlow(config)
            }
        }
    }


    /**
     * The only consumer of waitingQueue. It holds no state beyond its lock and reads the manager's
     * queue, semaphore and activity directly.
     */
    class ReaderMediaPreloadThread: Thread("Reader-Preload"){
        private var lock = Object()

        /**
         * Notifies under the lock, whatever the worker is doing: it checks the queue and permits
         * again under the same lock before it parks, so a wake-up sent while it runs is not lost.
         */
        fun notifyWorker() {
            // Any throwable from notify is printed and swallowed, so callers such as SDK callbacks
            // never see it.
            try {
                synchronized(lock) {
                    run {
                        this@ReaderMediaPreloadThread.lock.notify()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Loops forever. When there is no Activity, no queued config or no free permit, it parks
         * on the lock until notifyWorker is called. Otherwise it polls one config and runs its
         * loader on this thread, where the loader's acquire may block.
         */
        override fun run() {
            while (true) {
                if (!isInitialized || waitingQueue.isEmpty() || requestSemaphore.availablePermits() <= 0) {
                    // The reason checks the queue first, then the permits, so the Activity message
                    // appears only when the other two conditions pass.
                    val waitReason: String = if (waitingQueue.isEmpty()) {
                        "阅读页广告预加载等待队列为空"
                    } else if (requestSemaphore.availablePermits() <= 0) {
                        "阅读页广告预加载共享信号量不足"
                    } else {
                        "阅读页广告预加载Activity未初始化"
                    }
                    Logger.t(tag).i("阅读页广告预加载监测线程进入等待状态: Message=" + waitReason)
                    try {
                        // wait has no timeout. An interrupt or other exception is printed, and the
                        // loop simply checks again.
                        synchronized(lock) { if (!isInitialized || waitingQueue.isEmpty() || requestSemaphore.availablePermits() <= 0) this@ReaderMediaPreloadThread.lock.wait() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    continue
                }
                // pollFirst takes the oldest config. It can still return null if the queue was
                // emptied after the check, for example by reset.
                val preloadConfig = waitingQueue.pollFirst()
                // A null config or one that fails isValid is logged and discarded, never requeued.
                if (preloadConfig==null||!preloadConfig.isValid()) {

                    Logger.t(tag).i("阅读页广告预加载配置信息异常: PreloadConfig=${preloadConfig}")
                    continue
                }

                dispatchByType(preloadConfig)
            }
        }

    }


}
