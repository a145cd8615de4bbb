/*
 * Downloads a list of effects with limited concurrency and reports one combined result. The
 * constructor deduplicates the input into allEffects and queues it in pendingEffects. execute
 * starts scheduleNext, which moves queued effects into running downloads. Each download registers
 * a callback in localCache and hands an EffectFetchTask to the request manager. Every success or
 * failure callback records its outcome and calls scheduleNext again. Once the queue is empty and
 * every effect has an outcome, the task notifies the callback stored under taskFlag and removes
 * it.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.Effect

class EffectDownloadTask(effectConfig: EffectConfig, effectList: List<Effect>, taskFlag: String, listener: TaskListener?) :
    EffectTask2(taskFlag, effectConfig.localCache) {

    companion object {
        const val MAX_CONCURRENT = 5
    }

    final val effectConfig: EffectConfig = effectConfig
    final val effectList: List<Effect> = effectList
    final val taskFlag: String = taskFlag
    final val listener: TaskListener? = listener

    /** 所有需要下载的 effect 列表（去重） */
    private val allEffects: SwitchableList<Effect> = SwitchableList(true)
    /** 待下载的 effect 队列 */
    private val pendingEffects: SwitchableList<Effect> = SwitchableList(true)
    /** 正在下载的 effect id 集合 */
    private val runningIds: SwitchableList<String> = SwitchableList(true)
    /** 下载成功的 effect 列表 */
    private val downloadedEffects: SwitchableList<Effect> = SwitchableList(true)
    /** 下载失败的 effect 和对应的错误 */
    private val failedEffects: SwitchableList<Pair<Effect, EffectError>> = SwitchableList(true)

    init {
        // Keeps only the first effect for each unique key and preserves input order, so [a, b,
        // a2], where a2 has a's key, becomes [a, b].
        effectList.let { list ->
            val seen = HashSet<String>()
            for (effect in list) {
                val key = EffectUtils.getUniqueKey(effect)
                if (seen.add(key)) {
                    allEffects.add(effect)
                }
            }
            pendingEffects.addAll(allEffects)
        }
    }

    override fun execute() {
        // With nothing to download, success is reported immediately with an empty list.
        if (pendingEffects.isEmpty()) {
            notifySuccess(ArrayList<Effect>())
        } else {
            scheduleNext()
        }
    }

    override fun onCancel() {
    }

    /**
     * 调度下一批下载任务；全部结束后通知结果
     */
    private fun scheduleNext() {
        val pending = this.pendingEffects
        if (!pending.isEmpty()) {
            val running = this.runningIds
            if (running.size < 5) {
                val slots = 5 - running.size
                var i = 0
                while (i <= slots) {
                    if (this.pendingEffects.isEmpty()) break
                    // The shared lock guards taking an effect from the queue, and emptiness is
                    // checked again inside it before removeAt.
                    val iterator = InstanceHolder.getInstance()
                    iterator.lock()
                    try {
                        val iterator = if (this.pendingEffects.isEmpty()) null else this.pendingEffects
                        if (iterator != null) {
                            // Effects are taken from the head of the queue, so downloads start in
                            // input order.
                            val current = iterator.removeAt(0)
                            current?.let { effect ->
                                startDownload(effect)
                                i++
                            }
                        }
                    } finally {
                        iterator.unlock()
                    }
                }
            }
        } else {
            // Completion needs one outcome per deduplicated effect; while downloads are still
            // running, this branch does nothing, and a later callback's scheduleNext reports the
            // result.
            val total = this.downloadedEffects.size
            val failed = this.failedEffects.size
            if (total + failed == this.allEffects.size) {
                if (this.downloadedEffects.size == this.allEffects.size) {
                    // Success passes the caller's original effectList, duplicates included, rather
                    // than downloadedEffects.
                    notifySuccess(effectList)
                } else {
                    val failedList = ArrayList<Effect>()
                    for (pair in this.failedEffects) {
                        failedList.add(pair.first)
                    }
                    val errorPair = this.failedEffects.getOrNull(0)
                    // Only the first recorded failure's error is reported, falling back to code
                    // 10002 when none exists.
                    val error = errorPair?.second ?: EffectError(10002)
                    notifyFailure(failedList, error)
                }
            }
        }
    }

    /**
     * 启动单个 effect 的下载与缓存
     */
    private fun startDownload(effect: Effect) {
        this.runningIds.add(effect.id)
        // The timestamp is the key under which this download's callback is stored, and the same id
        // is passed to EffectFetchTask.
        val cacheRequestId = TimestampProvider.instance.getTimestamp()
        val callback = object : EffectCallback {
            override fun onSuccess(effect: Effect?) {
                effect?.let { completed ->
                    this@EffectDownloadTask.runningIds.remove(completed.id)
                    this@EffectDownloadTask.downloadedEffects.add(completed)
                }
                // Rescheduling after each outcome either fills the freed slot or, once the queue
                // is drained, checks for completion.
                this@EffectDownloadTask.scheduleNext()
            }

            override fun onFailure(effect: Effect?, exception: EffectError) {
                effect?.let { failed ->
                    this@EffectDownloadTask.runningIds.remove(failed.id)
                    this@EffectDownloadTask.failedEffects.add(Pair(failed, exception))
                }
                this@EffectDownloadTask.scheduleNext()
            }

            override fun onResult(effect: Effect?, progress: Int, total: Long) {
            }

            override fun onStart(effect: Effect?) {
            }
        }
        this.effectConfig.localCache.put(cacheRequestId, callback)

        val fetchTask = EffectFetchTask(effect, this.effectConfig, cacheRequestId, this.listener)
        val requestManager = this.effectConfig.requestManager
        // With no request manager the fetch task is never executed.
        requestManager?.execute(fetchTask)
    }

    /**
     * Runs on the main thread, delivers the list to the callback stored under taskFlag, then
     * removes that entry.
     */
    fun notifySuccess(downloadedEffectList: List<Effect>) {
        runOnMainThread {
            val cache = this.effectConfig.localCache
            val callback = cache.getCallback<Any>(this.taskFlag)
            callback?.onSuccess(downloadedEffectList)
            this.effectConfig.localCache.remove(this.taskFlag)
        }
    }

    fun notifyFailure(failedList: List<Effect>, e: EffectError) {
        // An empty failed list sends no notification, and the callback receives the whole
        // effectList, not only the failed effects.
        if (!failedList.isNullOrEmpty()) {
            runOnMainThread {
                val cache = this.effectConfig.localCache
                val callback = cache.getCallback<Any>(this.taskFlag)
                callback?.onFailure(this@EffectDownloadTask.effectList, e)
                this@EffectDownloadTask.effectConfig.localCache.remove(this@EffectDownloadTask.taskFlag)
            }
        }
    }
}
