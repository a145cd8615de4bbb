/*
 * Fetches effect files over the config's network client and reports through callbacks kept in the
 * config's local cache under each task's flag. downloadBytes streams a url into memory.
 * EffectFetchTask tries an effect's urls until one passes its MD5 check, ProviderEffectTask writes
 * a sticker to a file, and CacheUpdateTask turns update times into JSON. Each task posts its
 * outcome with runOnMainThread and then removes its flag, and onCancel removes the flag at once,
 * so a cancelled task reaches no callback.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.ProviderEffect
import java.io.ByteArrayInputStream
import java.io.File

/**
 * Downloads a url through the config's network client, reporting progress in percent.
 */
internal fun downloadBytes(config: EffectConfig, url: String, progress: (Int, Long) -> Unit): ByteArray {
    // Exceptions from the request or from reading the body reach the caller, which reports them;
    // the finally closes the body either way.
    val response = NetworkRequestExecutor(config.networkClientHolder.get()).execute(NetworkRequest2(url))
    val body = response.body()
    val total = response.contentLength
    val sink = ByteSink()
    try {
        val buf = ByteArray(8192)
        var len = body.read(buf, 0, buf.size)
        while (len >= 0) {
            sink.writeBytes(buf, 0, len)
            // Progress is only reported when the length is known; for 8192 of 32768 bytes it is
            // 8192 * 100 / 32768 = 25, and the Long math keeps large sizes from overflowing.
            if (total > 0) progress((sink.size() * 100L / total).toInt(), total)
            len = body.read(buf, 0, buf.size)
        }
    } finally {
        body.close()
    }
    return sink.toByteArray()
}

/**
 * Downloads an effect's file from its urls in turn, checks its MD5 when the effect names one and
 * stores it in the resource cache under the effect id.
 */
class EffectFetchTask(
    private val effect: Effect,
    private val effectConfig: EffectConfig,
    private val taskFlag: String,
    private val listener: TaskListener? = null,
) : EffectTask2(taskFlag, effectConfig.localCache) {

    /**
     * Looked up anew on each use, so once the flag is removed no callback is reached.
     */
    private fun callback() = effectConfig.localCache.get(taskFlag) as? EffectCallback

    override fun execute() {
        val metrics = RequestMetrics()
        metrics.startTime = System.currentTimeMillis()
        runOnMainThread { callback()?.onStart(effect) }
        listener?.onStart()
        val cache = effectConfig.cacheHolder.get()
        // Without a resource cache nothing is downloaded and the failure carries code 10003.
        if (cache == null) {
            fail(metrics, EffectError(10003))
            return
        }
        // Stays 10002 when the effect lists no urls; otherwise each failing url replaces it, so
        // the last url's error is the one reported.
        var error = EffectError(10002)
        for (url in effect.file_url.url_list.orEmpty()) {
            // A cancel between urls ends the task with no failure report; onCancel has already
            // removed the callback.
            if (isCanceled()) return
            try {
                val bytes = downloadBytes(effectConfig, url) { percent, total ->
                    listener?.onProgress(percent, total)
                    runOnMainThread { callback()?.onResult(effect, percent, total) }
                }
                val md5 = effect.md5
                // With no MD5 on the effect any download is accepted; the compare ignores case.
                if (!md5.isNullOrEmpty() && !bytes.md5().hexLower().equals(md5, ignoreCase = true)) {
                    error = EffectError(10002, IllegalStateException("md5 mismatch: $url"))
                    continue
                }
                // Only a download that passed the check reaches the cache, and the return below
                // skips the remaining urls.
                cache.putResource(effect.id, ByteStreamAdapter(InputStreamSource(ByteArrayInputStream(bytes))))
                metrics.endTime = System.currentTimeMillis()
                listener?.onComplete(metrics)
                // onSuccess runs before the removal in the same main-thread block, so the callback
                // is still found.
                runOnMainThread {
                    callback()?.onSuccess(effect)
                    effectConfig.localCache.remove(taskFlag)
                }
                return
            } catch (e: Exception) {
                error = EffectError(e)
            }
        }
        fail(metrics, error)
    }

    private fun fail(metrics: RequestMetrics, error: EffectError) {
        metrics.endTime = System.currentTimeMillis()
        // An error without a thrown exception gets one naming the effect id and code, e.g. code
        // 10003 when there was no cache.
        metrics.error = error.exception as? Exception ?: Exception("effect ${effect.id} failed: ${error.errorCode}")
        listener?.onComplete(metrics)
        runOnMainThread {
            callback()?.onFailure(effect, error)
            effectConfig.localCache.remove(taskFlag)
        }
    }

    override fun onCancel() {
        effectConfig.localCache.remove(taskFlag)
    }
}

/**
 * Downloads a provider sticker's file to its path (namespace/id when none is set).
 */
open class ProviderEffectTask(
    protected val effectConfig: EffectConfig,
    protected val effect: ProviderEffect,
    private val taskFlag: String,
) : EffectTask2(taskFlag, effectConfig.localCache) {

    private fun callback() = effectConfig.localCache.get(taskFlag) as? ProviderEffectCallback

    protected fun file() = File(effect.path ?: (effectConfig.namespace + FileConstants.separator() + effect.id))

    override fun execute() {
        try {
            val url = effect.sticker_info?.url
            // A missing url throws here and the catch below reports it like any download failure,
            // with code -1.
            require(!url.isNullOrEmpty()) { "sticker has no url" }
            val bytes = downloadBytes(effectConfig, url) { percent, total ->
                runOnMainThread { callback()?.onResult(effect, percent, total) }
            }
            val file = file()
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            // The path is set before succeed so the success callback sees where the file went.
            effect.path = file.path
            succeed()
        } catch (e: Exception) {
            runOnMainThread {
                callback()?.onFailure(effect, EffectError(e))
                effectConfig.localCache.remove(taskFlag)
            }
        }
    }

    protected fun succeed() = runOnMainThread {
        callback()?.onSuccess(effect)
        effectConfig.localCache.remove(taskFlag)
    }

    override fun onCancel() {
        effectConfig.localCache.remove(taskFlag)
    }
}

/** Like ProviderEffectTask, but a sticker whose file is already there is not downloaded again. */
class ProviderEffectDetailTask(config: EffectConfig, effect: ProviderEffect, taskFlag: String) :
    ProviderEffectTask(config, effect, taskFlag) {
    override fun execute() {
        // Any existing file counts as done: its size and content are not checked, and success
        // still goes through the callback.
        if (file().exists()) {
            effect.path = file().path
            succeed()
        } else {
            super.execute()
        }
    }
}

/**
 * Saves the effects' update times (id to time, as JSON) in the cache under "updatetime"; the
 * callback gets the saved JSON.
 */
class CacheUpdateTask(private val effectConfig: EffectConfig, private val taskFlag: String, private val updateTimes: Map<String, String>) :
    EffectTask2(taskFlag, effectConfig.localCache) {
    override fun execute() {
        val callback = effectConfig.localCache.getCallback<String>(taskFlag)
        try {
            // A missing JSON parser or cache throws and ends in onFailure with code -1, since
            // neither is a NetworkException2.
            val json = effectConfig.jsonParser?.toJson(HashMap(updateTimes)) ?: throw ConvertException("json converter is null!")
            val cache = effectConfig.cacheHolder.get() ?: throw IllegalStateException("no resource cache")
            cache.getLong(EffectConstants.updateTimeKey, json)
            runOnMainThread { callback?.onSuccess(json) }
        } catch (e: Exception) {
            runOnMainThread { callback?.onFailure(null, EffectError(e)) }
        }
        // Posted after the success or failure block, so the callback is removed only after it ran.
        runOnMainThread { effectConfig.localCache.remove(taskFlag) }
    }
}
