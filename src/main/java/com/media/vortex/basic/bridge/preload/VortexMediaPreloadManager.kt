/*
 * Keeps preloaded ad objects ready per "positionId-mediaType" key, moving each one through
 * loading, failed and success caches. Preload requests wait in a deque, and a single monitor
 * thread consumes them, sleeping on a lock condition until woken. A four-permit semaphore caps
 * concurrent loads: a permit is taken when a load is requested and released in the success or
 * failure handler. A load needs a live Activity held through a weak reference. Callers take ads
 * through loadCachedMobMedia, which returns the highest-eCPM valid entry and schedules a refill.
 */
package com.media.vortex.basic.bridge.preload

import android.app.Activity
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.info.AdInfo2
import cn.almenex.vortex.basic.logging.Logger2
import com.media.vortex.basic.bean.MediaPreloadConfig
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.type.mixed.VortexMixedInstance
import com.media.vortex.basic.helper.runBackgroundThread
import com.media.vortex.basic.helper.runBackgroundThreadDelay
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.network.MediaNetworkConnectionHelper
import com.media.vortex.basic.helper.resource.MediaResource
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object VortexMediaPreloadManager {

	/**
	 * Simple class name, used as the tag for every log call here.
	 */
	private val classTarget = VortexMediaPreloadManager::class.java.simpleName

	/**
	 * Weak so the manager does not keep a finished Activity alive; the getter below returns null
	 * once the Activity has been collected.
	 */
	private var activityRef: WeakReference<Activity>? = null
	private val activity: Activity? get() = activityRef?.get()

	/**
	 * Four permits. The monitor checks availablePermits before dequeuing, requestMixedLoad
	 * acquires one, and each result handler releases one.
	 */
	val preloadSemaphore: Semaphore = Semaphore(4)
	/**
	 * Lock/condition pair the monitor thread awaits on; wakeMonitor signals one waiter and
	 * stopMonitor signals all.
	 */
	private val preloadLock = ReentrantLock()
	private val preloadCondition: Condition = preloadLock.newCondition()

	/**
	 * Guards startPreloadThread, because calling Thread.start a second time throws
	 * IllegalThreadStateException.
	 */
	@Volatile
	private var preloadStarted = false

	private val preloadMonitorThread: PreloadMonitorThread by lazy { PreloadMonitorThread() }

	/**
	 * FIFO of configs awaiting a load, with one entry per requested load; enqueuePreload counts
	 * equal entries to bound how many are queued.
	 */
	val preloadWaitingDeque: LinkedBlockingDeque<MediaPreloadConfig> by lazy { LinkedBlockingDeque() }

	/**
	 * Instance ids with a load in flight; requestMixedLoad skips an id already present, and both
	 * result handlers remove it.
	 */
	private val preloadingMobIds: CopyOnWriteArraySet<String> by lazy { CopyOnWriteArraySet() }

	/**
	 * Consecutive failure count per positionId, not per key; a success resets it to 0.
	 */
	private val preloadFailedCountCache: ConcurrentHashMap<String, Int> by lazy { ConcurrentHashMap() }

	/**
	 * Pending delayed re-enqueue per positionId, so only one retry timer is created while one is
	 * still running.
	 */
	private val preloadFailedDelayTask: ConcurrentHashMap<String, Future<*>> by lazy { ConcurrentHashMap() }

	/**
	 * Shared request parameters for every mixed load; built on first use.
	 */
	private val mobMediaRequestParams: SlotRequestParams by lazy {
		SlotRequestParams().apply {
			videoMutePlay = true
			videoAutoPlay = "ALWAYS"
			viewAcceptedWidth = MediaResource.screenWidthDensityPixels
			// widthScaleFactor is lazy, so it resolves here even though it is declared below;
			// width/9*16 gives a 9:16 box, e.g. width 360 → 40 → 640.
			viewAcceptedHeight = widthScaleFactor * 16
			// 开屏广告请求参数
			splashFetchDelay = 4500
			splashFullScreenShow = true
			splashLimitClickArea = false
			splashViewAcceptedWidth = MediaResource.screenWidthDensityPixels
			splashViewAcceptedHeight = MediaResource.screenHeightDensityPixels
		}
	}
	private val widthScaleFactor by lazy { MediaResource.screenWidthDensityPixels / 9f }

	/**
	 * Instances whose load has started, keyed by "positionId-mediaType".
	 */
	private val mobMediaLoadingCache: ConcurrentHashMap<String, ConcurrentLinkedQueue<AdInfo2>> by lazy { ConcurrentHashMap() }

	/**
	 * Instances whose load failed; preloadMixedMedia polls these to reuse them before creating new
	 * ones.
	 */
	private val mobMediaFailedCache: ConcurrentHashMap<String, ConcurrentLinkedQueue<AdInfo2>> by lazy { ConcurrentHashMap() }

	/**
	 * Loaded instances; each queue is ordered by descending ecpm (see handleMediaRequestSuccess).
	 */
	private val mobMediaSuccessCache: ConcurrentHashMap<String, PriorityBlockingQueue<AdInfo2>> by lazy { ConcurrentHashMap() }

	/**
	 * Finishes the previous Activity if it is still alive, then adopts the new one and wakes the
	 * monitor, since canPreload depends on having an Activity.
	 */
	fun replaceActivity(activity: Activity) {
		this.activity?.let { if (!it.isFinishing) it.finish() }
		setActivityRef(activity)

		if (preloadWaitingDeque.isNotEmpty()) preloadMonitorThread.wakeMonitor()
	}

	/**
	 * Adopts the resumed Activity only when none is held or the held one is finishing; nothing is
	 * finished here.
	 */
	fun onActivityResume(activity: Activity) {
		if (this.activity != null && this.activity?.isFinishing == true) setActivityRef(activity)
		else if (this.activity == null) setActivityRef(activity)

		if (preloadWaitingDeque.isNotEmpty()) preloadMonitorThread.wakeMonitor()
	}

	/**
	 * Polls the success queue for the key, dropping invalid entries until a valid one or null is
	 * found, so the highest-eCPM valid ad is returned. Whether or not it hits, a refill for the
	 * position is scheduled two seconds later. An empty positionId returns null without scheduling
	 * anything.
	 */
	fun loadCachedMobMedia(positionId: String, type: String): AdInfo2? {
		if (positionId.isEmpty()) return null

		var mobMedia: AdInfo2? = null
		val preloadKey = "$positionId-${type}"
		if (mobMediaSuccessCache.containsKey(preloadKey)) {
			do {
				mobMedia = mobMediaSuccessCache[preloadKey]?.poll()
				if (mobMedia != null && !mobMedia.mediaValidity) {
					Logger2.error(classTarget, "缓存的聚合广告已失效: MobMedia=${mobMedia}, Validity=${mobMedia.mediaValidity}")
				}
			} while (mobMedia != null && !mobMedia.mediaValidity)
		}

		// 开始预加载
		runBackgroundThreadDelay(2000) { preloadByPosition(type, positionId) }

		if (mobMedia == null) Logger2.error(classTarget, "未命中缓存的聚合广告: PreloadKey=${preloadKey}")
		return mobMedia
	}

	/**
	 * Only the "Mixed" type is dispatched; every other type is logged and ignored.
	 */
	fun preloadMobMedia(mobMediaPreload: MediaPreloadConfig) {
		if (!mobMediaPreload.checkParamsValidity()) return
		when (mobMediaPreload.mediaType) {
			"Mixed" -> {
				preloadMixedMedia(mobMediaPreload)
			}

			else -> {
				Logger2.error(classTarget, "暂不支持的广告类型预加载: PositionId=${mobMediaPreload.positionId}, MediaType=${mobMediaPreload.mediaType}")
			}
		}
	}

	/**
	 * Uses the globally stored config matching both type and position; if there is none,
	 * preloading is treated as not enabled for that position.
	 */
	private fun preloadByPosition(mediaType: String, positionId: String) {
		val mobMediaPreload = GlobalConfig.preloadConfigs?.firstOrNull { it.mediaType == mediaType && it.positionId == positionId }
		if (mobMediaPreload == null) {
			Logger2.info(classTarget, "聚合广告位暂未开启预加载: PositionId=${positionId}")
			return
		}
		enqueuePreload(mobMediaPreload)
	}

	private fun preloadIfValid(mobMediaPreload: MediaPreloadConfig) {
		if (!mobMediaPreload.checkParamsValidity()) return
		enqueuePreload(mobMediaPreload)
	}

	/**
	 * Synchronized on the object, so concurrent callers cannot poll the same failed instance or
	 * create duplicates at the same time. A failed instance is reused if one exists; otherwise a
	 * new one is created with listeners. A load is only requested when the instance's
	 * mediaValidity is false.
	 */
	@Synchronized
	fun preloadMixedMedia(mediaPreloadConfig: MediaPreloadConfig) {
		val positionId = mediaPreloadConfig.positionId
		if (positionId.isNullOrEmpty()) return

		if (!mediaPreloadConfig.checkParamsValidity()) return

		var mobMediaCached: VortexMixedInstance? = null
		val preloadKey = positionId + "-" + mediaPreloadConfig.mediaType

		// poll removes the instance from the failed cache, so the same instance is not picked
		// twice.
		if (mobMediaFailedCache.containsKey(preloadKey)) mobMediaCached = mobMediaFailedCache[preloadKey]?.poll() as VortexMixedInstance?
		if (mobMediaCached == null) mobMediaCached = createMobMixedInstance(positionId, mediaPreloadConfig)

		if (!mobMediaCached.mediaValidity) requestMixedLoad(positionId, mobMediaCached)
	}

	/**
	 * Adds at most one entry per call, and only while config.count exceeds waiting+loading+success
	 * for the key. E.g. count 3, waiting 1, loading 1, success 0: 3 > 2 enqueues; the next call
	 * sees 3 > 3 and stops. Failed instances are not counted.
	 */
	private fun enqueuePreload(mobMediaPreload: MediaPreloadConfig) {
		val preloadKey = "${mobMediaPreload.positionId}-${mobMediaPreload.mediaType}"
		val waitCount = preloadWaitingDeque.count { it == mobMediaPreload }
		val loadingCount = mobMediaLoadingCache[preloadKey]?.size ?: 0
		val successCount = mobMediaSuccessCache[preloadKey]?.size ?: 0
		Logger2.info(classTarget, "聚合广告预加载数量信息: PreloadKey=$preloadKey, WaitCount=$waitCount, LoadingCount=$loadingCount, SuccessCount=$successCount")
		if (mobMediaPreload.count > (waitCount + loadingCount + successCount)) {
			preloadWaitingDeque.offer(mobMediaPreload)
		}
		Logger2.info(classTarget, "聚合广告预加载队列长度: Size=${preloadWaitingDeque.size}")
		// Wakes the monitor whenever anything is queued, not only when this call added an entry.
		if (preloadWaitingDeque.isNotEmpty()) preloadMonitorThread.wakeMonitor()
	}

	/**
	 * Enqueues (if valid) only configs not already in GlobalConfig, then replaces
	 * GlobalConfig.preloadConfigs with the whole input list, so positions missing from it are no
	 * longer found by preloadByPosition.
	 */
	fun preloadConfigList(configList: ArrayList<MediaPreloadConfig>?) {
		if (configList.isNullOrEmpty()) return

		val mobMediaPreloadList = ArrayList<MediaPreloadConfig>()
		for (it in configList) {
			if (GlobalConfig.preloadConfigs?.contains(it) != true) preloadIfValid(it)
			mobMediaPreloadList.add(it)
		}

		GlobalConfig.preloadConfigs = mobMediaPreloadList
	}

	/**
	 * Both listeners hand their results off to a background thread, and each closure captures this
	 * instance and its config.
	 */
	private fun createMobMixedInstance(positionId: String, mobMediaPreload: MediaPreloadConfig): VortexMixedInstance {
		val vortexMixedInstance = VortexMixedInstance(positionId)
		Logger2.info(classTarget, "创建青盟混合类型广告预加载对象: PositionId=$positionId, MobId=${vortexMixedInstance.instanceId}")

		vortexMixedInstance.insertRequestFailedListener { code, message ->
			runBackgroundThread {
				handleMediaRequestFailed(positionId, vortexMixedInstance, mobMediaPreload, code, message)
			}
		}
		vortexMixedInstance.insertRequestSuccessListener {
			runBackgroundThread {
				handleMediaRequestSuccess(positionId, vortexMixedInstance, mobMediaPreload)
			}
		}

		return vortexMixedInstance
	}

	/**
	 * Moves the instance from loading to failed, where preloadMixedMedia can reuse it, and
	 * releases the permit. Code -1 skips any retry. The first failure re-enqueues immediately;
	 * later failures schedule one delayed re-enqueue if none is pending.
	 */
	private fun handleMediaRequestFailed(positionId: String, mobMedia: AdInfo2, mobMediaPreload: MediaPreloadConfig, code: Int, message: String) {
		preloadingMobIds.remove(mobMedia.instanceId)

		val preloadKey = "$positionId-${mobMediaPreload.mediaType}"
		if (mobMediaLoadingCache.containsKey(preloadKey)) {
			mobMediaLoadingCache[preloadKey]?.removeAll { it.instanceId == mobMedia.instanceId }
		}
		if (mobMediaFailedCache.containsKey(preloadKey)) {
			mobMediaFailedCache[preloadKey]?.offer(mobMedia)
		} else {
			val mobMediaList = ConcurrentLinkedQueue<AdInfo2>()
			mobMediaList.offer(mobMedia)
			mobMediaFailedCache[preloadKey] = mobMediaList
		}

		val mobLoadingCount = mobMediaLoadingCache[preloadKey]?.size ?: 0
		val mobSuccessCount = mobMediaSuccessCache[preloadKey]?.size ?: 0
		val mobFailedCount = mobMediaFailedCache[preloadKey]?.size ?: 0
		Logger2.error(classTarget, "青盟混合类型广告预加载失败: PositionId=$positionId, MobId=${mobMedia.instanceId}, Code=$code, Message=$message, LoadingCount=$mobLoadingCount, SuccessCount=$mobSuccessCount, FailedCount=$mobFailedCount")

		preloadSemaphore.release()

		if (code != -1) {
			// Read before the increment, so the first failure sees 0 and takes the immediate
			// branch.
			val preloadFailedCount = preloadFailedCountCache.getOrElse(positionId) { 0 }
			preloadFailedCountCache[positionId] = preloadFailedCount + 1
			if (preloadFailedCount < 1) {
				Logger2.error(classTarget, "青盟混合类型广告首次预加载失败，检查广告位预加载数量: PositionId=$positionId, FailedCount=$preloadFailedCount")
				enqueuePreload(mobMediaPreload)
			} else {
				Logger2.error(classTarget, "青盟混合类型广告预加载失败次数过多，检查缓存数量检测任务是否存在: PositionId=$positionId, FailedCount=$preloadFailedCount")
				val preloadFailedTask = preloadFailedDelayTask[positionId]
				if (preloadFailedTask == null || preloadFailedTask.isDone || preloadFailedTask.isCancelled) {
					preloadFailedDelayTask.remove(positionId)

					// Delay grows with failures: previous count 1 → 6 s, 2 → 12 s.
					val delayTime = preloadFailedCount * 6
					Logger2.info(classTarget, "不存在广告位缓存数量检测任务，增加新的广告位缓存数量检测任务: DelayTime=${delayTime}秒, PositionId=${positionId}, FailedCount=$preloadFailedCount")
					runBackgroundThreadDelay(delayTime * 1000L) {
						enqueuePreload(mobMediaPreload)
					}?.let { preloadFailedDelayTask[positionId] = it }
				} else {
					Logger2.info(classTarget, "存在广告位缓存数量检测任务，暂不增加新的广告位缓存数量检测任务: PositionId=${positionId}, FailedCount=$preloadFailedCount")
				}
			}
		}
	}

	/**
	 * Moves the instance from loading to success, releases the permit, resets the failure count
	 * and re-enqueues, so the cache refills up to config.count.
	 */
	private fun handleMediaRequestSuccess(positionId: String, mobMedia: AdInfo2, mediaPreload: MediaPreloadConfig) {
		preloadingMobIds.remove(mobMedia.instanceId)

		val preloadKey = "$positionId-${mediaPreload.mediaType}"
		if (mobMediaLoadingCache.containsKey(preloadKey)) {
			mobMediaLoadingCache[preloadKey]?.removeAll { it.instanceId == mobMedia.instanceId }
		}
		mobMediaSuccessCache.getOrPut(preloadKey) {
			// o2−o1 orders by descending ecpm, so peek/poll give the highest; 10 is only the
			// initial capacity, because PriorityBlockingQueue is unbounded.
			PriorityBlockingQueue<AdInfo2>(10) { o1, o2 -> (o2?.ecpm ?: 0) - (o1?.ecpm ?: 0) }
		}.offer(mobMedia)

		// Highest eCPM in the queue, used only in the log below.
		val eCPM = mobMediaSuccessCache[preloadKey]?.peek()?.ecpm

		val mobLoadingCount = mobMediaLoadingCache[preloadKey]?.size ?: 0
		val mobSuccessCount = mobMediaSuccessCache[preloadKey]?.size ?: 0
		val mobFailedCount = mobMediaFailedCache[preloadKey]?.size ?: 0
		Logger2.info(classTarget, "青盟混合类型广告预加载成功: PositionId=${positionId}, MobId=${mobMedia.instanceId}, eCPM=${eCPM}, LoadingCount=$mobLoadingCount, SuccessCount=$mobSuccessCount, FailedCount=$mobFailedCount")

		preloadSemaphore.release()

		preloadFailedCountCache[positionId] = 0

		enqueuePreload(mediaPreload)
	}

	/**
	 * Needs a live, non-finishing Activity; without one it returns before touching any cache or
	 * permit.
	 */
	private fun requestMixedLoad(positionId: String, adInfo: VortexMixedInstance) {
		if (activity == null || activity?.isFinishing != false) {
			Logger2.error(classTarget, "预加载Activity状态异常，暂时无法执行广告预加载~")
			return
		}
		val currentActivity = activity ?: return

		// A duplicate request for an in-flight instance returns here without taking a permit.
		if (preloadingMobIds.contains(adInfo.instanceId)) {
			Logger2.error(classTarget, "青盟混合类型广告预加载中，暂时不执行广告预加载: PositionId=${adInfo.positionId}, MobId=${adInfo.instanceId}")
			return
		}
		preloadingMobIds.add(adInfo.instanceId)

		// Hardcoded "-Mixed" matches the key built in preloadMixedMedia because preloadMobMedia
		// only routes type "Mixed" here.
		val preloadKey = "$positionId-Mixed"
		if (mobMediaLoadingCache.containsKey(preloadKey)) {
			mobMediaLoadingCache[preloadKey]?.offer(adInfo)
		} else {
			val mobMediaList = ConcurrentLinkedQueue<AdInfo2>()
			mobMediaList.offer(adInfo)
			mobMediaLoadingCache[preloadKey] = mobMediaList
		}

		// Blocks the calling thread (the monitor, when called from run) until a permit is free.
		preloadSemaphore.acquire()

		Logger2.debug(classTarget, "请求青盟混合类型广告预加载: PositionId=${adInfo.positionId}, MobId=${adInfo.instanceId}")
		adInfo.loadMixedMedia(currentActivity, mobMediaRequestParams)
	}

	@JvmStatic
	fun startPreloadThread() {
		if (preloadStarted) return
		preloadStarted = true
		try {
			preloadMonitorThread.start()
		} catch (e: Throwable) {
			Logger2.error(classTarget, "预加载线程启动异常: ${e.message}")
			MediaCommonHelper.logException(e)
		}
	}

	/**
	 * Clears the flag, makes the monitor loop exit, and drops the Activity, so canPreload becomes
	 * false.
	 */
	@JvmStatic
	fun stopPreloadThread() {
		preloadStarted = false
		// 停止线程
		preloadMonitorThread.stopMonitor()
		setActivityRef(null)
	}

	/**
	 * True only with a live, non-finishing Activity and a network connection.
	 */
	fun canPreload(): Boolean {
		return activity != null && activity?.isFinishing == false && MediaNetworkConnectionHelper.connected
	}

	private fun setActivityRef(activity: Activity?) {
		this.activityRef = activity?.let { WeakReference(it) }
	}

	private class PreloadMonitorThread : Thread("Vortex-Preload") {
		// 线程运行状态
		@Volatile
		private var running = true

		/**
		 * running is cleared before signalAll, so the woken thread sees false and leaves its loop.
		 */
		fun stopMonitor() {
			running = false
			preloadLock.withLock {
				try {
					preloadCondition.signalAll()
				} catch (e: Throwable) {
					MediaCommonHelper.logException(e)
				}
			}
		}

		/**
		 * Condition.signal must be called while holding the lock, otherwise it throws
		 * IllegalMonitorStateException; hence withLock.
		 */
		fun wakeMonitor() {
			try {
				preloadLock.withLock {
					try {
						preloadCondition.signal()
					} catch (e: Throwable) {
						MediaCommonHelper.logException(e)
					}
				}
			} catch (e: Throwable) {
				MediaCommonHelper.logException(e)
			}
		}

		/**
		 * Processes one queued config per pass on this thread when an Activity, queued work and a
		 * free permit are all present; otherwise it logs why and awaits a signal, then re-checks
		 * from the top.
		 */
		override fun run() {
			while (running) {
				if (canPreload() && preloadWaitingDeque.isNotEmpty() && preloadSemaphore.availablePermits() > 0) {
					val mobMediaPreload = preloadWaitingDeque.pollFirst()
					// A null or invalid config is dropped, and the loop immediately tries the next
					// one.
					if (mobMediaPreload == null || !mobMediaPreload.checkParamsValidity()) {
						Logger2.error(classTarget, "聚合广告预加载配置信息异常~")
						continue
					}
					Logger2.info(classTarget, "开始处理聚合广告预加载: ModuleMediaPreload=${mobMediaPreload}")
					preloadMobMedia(mobMediaPreload)
				} else {
					val reason = when {
						!running -> "聚合广告预加载监测线程已停止"
						preloadWaitingDeque.isEmpty() -> "聚合广告预加载等待队列为空"
						preloadSemaphore.availablePermits() <= 0 -> "聚合广告预加载共享信号量不足"
						else -> "聚合广告预加载监测线程状态异常"
					}
					Logger2.verbose(classTarget, "聚合广告预加载监测线程进入等待状态: Message=${reason}")
					// Exits instead of awaiting once stopped, so the thread does not sleep forever
					// after stopMonitor.
					if (!running) break
					preloadLock.withLock {
						try {
							preloadCondition.await()
						} catch (e: Throwable) {
							MediaCommonHelper.logException(e)
						}
					}
				}
			}
		}
	}

}
