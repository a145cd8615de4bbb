/*
 * Downloads media URLs into a shared on-disk byte cache and hands results back through callbacks.
 * It also reports whether batches of URLs are cached and streams videos to files from
 * MediaFileHelper. Public entry points submit work to a one-thread executor, so queued tasks run
 * one at a time in submission order. Each task checks the cache first (or MediaFileHelper for
 * videos), falls back to a blocking OkHttp call, stores the body and then invokes the callback on
 * the executor thread. Request errors are logged rather than thrown, so a callback always receives
 * null, false or a partial result instead.
 */
package com.media.vortex.basic.network.resource

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.diskcache.DiskCache2
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.common.MediaFileHelper
import com.media.vortex.basic.network.MediaApiService
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

/**
 * Singleton, so the executor and the disk cache are shared by every caller in the process.
 */
object MediaResourceLoader {
    private val TAG = MediaResourceLoader::class.java.simpleName

    // 使用命名线程工厂
    private val executor: ExecutorService = Executors.newFixedThreadPool(
        1,
        ::newThread
    )

    /**
     * Built on first access, which may be on the executor thread or on a thread calling fetchBytes
     * directly; it prefers the internal cache dir and otherwise uses the external one.
     */
    private val mediaByteCache by lazy {
        DiskCache2(GlobalConfig.application.cacheDir ?: GlobalConfig.application.externalCacheDir!!, 1)
    }

    /**
     * An empty or null URL answers null at once on the caller's thread; otherwise the callback
     * fires later on the executor thread.
     */
    fun loadBytes(url: String?, function: ((bytes: ByteArray?) -> Unit)?) {
        if (url.isNullOrEmpty()) {
            function?.invoke(null)
            return
        }

        executor.submit {
            fetchBytes(url, function)
        }
    }

    /**
     * Each URL becomes its own task; the task that counts the latch down to zero delivers the
     * result. For example, with three URLs where one fails, the callback gets false and a map with
     * two entries.
     */
    fun loadAllBytes(urls: Array<String>, loadCallback: (success: Boolean, map: Map<String, ByteArray>) -> Unit) {
        // With an empty array nothing is submitted, so loadCallback is never invoked.
        val countDownLatch = CountDownLatch(urls.size)
        val bitmapCache = mutableMapOf<String, ByteArray>()
        val successCount = Ref.IntRef()

        urls.forEach { url ->
            executor.submit {
                loadBytesItem(url, successCount, countDownLatch, loadCallback, urls, bitmapCache)
            }
        }
    }

    /**
     * As in loadAllBytes, the last finishing task reports, and an empty array never triggers the
     * callback.
     */
    fun checkCachedBatch(urls: Array<String>, function: ((allCached: Boolean) -> Unit)? = null) {
        val countDownLatch = CountDownLatch(urls.size)
        val successCacheCount = Ref.IntRef()

        urls.forEach { url ->
            executor.submit {
                checkCachedItem(url, successCacheCount, countDownLatch, function, urls)
            }
        }
    }

    /**
     * Empty or null URLs report false immediately without touching the executor.
     */
    fun cacheVideo(url: String?, function: ((success: Boolean) -> Unit)? = null) {
        if (url.isNullOrEmpty()) {
            function?.invoke(false)
            return
        }
        val videoCached = Ref.BooleanRef()
        executor.submit {
            cacheVideo(videoCached, url, function)
        }
    }

    /**
     * Runs synchronously on the calling thread, including the network call, so it blocks until the
     * body is fully read.
     */
    fun fetchBytes(url: String, function: ((bytes: ByteArray?) -> Unit)?) {
        val bytes = mediaByteCache.getBytes(url)
        if (bytes != null) {
            function?.invoke(bytes)
            return
        }
        var result: ByteArray? = null
        try {
            val request = Request.Builder()
                .url(url)
                .build()

            MediaApiService.resourceHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use
                response.body?.let { body ->
                    val loaded = body.byteStream().readBytes()
                    mediaByteCache.putBytes(url, loaded)
                    result = loaded
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        }
        // Null here covers a non-2xx status, a missing body or any thrown error; a cache hit
        // returned earlier.
        function?.invoke(result)
    }

    /**
     * Fills the shared map and counter for one URL and, if it is the last task to finish, fires
     * the batch callback.
     */
    private fun loadBytesItem(
        url: String,
        successCount: Ref.IntRef,
        countDownLatch: CountDownLatch,
        loadCallback: (success: Boolean, map: Map<String, ByteArray>) -> Unit,
        urls: Array<String>,
        bitmapCache: MutableMap<String, ByteArray>
    ) {
        try {
            val bytes = mediaByteCache.getBytes(url)
            if (bytes != null) {
                successCount.element++
                bitmapCache[url] = bytes
            } else {
                // retry
                var count = 2
                // Count starts at 2, so the loop makes at most two attempts: one with count 1 and
                // one with count 0.
                while (count > 0) {
                    count--
                    val request = Request.Builder().url(url).build()
                    var response: Response? = null
                    try {
                        response = MediaApiService.resourceHttpClient.newCall(request).execute()
                        // A non-2xx status moves on to the next attempt; the finally block still
                        // closes this response first.
                        if (!response.isSuccessful) continue
                        response.body?.let { body ->
                            val loaded = body.byteStream().readBytes()
                            successCount.element++
                            bitmapCache[url] = loaded
                            mediaByteCache.putBytes(url, loaded)
                        }
                        // A 2xx status ends retrying even when the body was null, in which case
                        // the URL is not counted as loaded.
                        break
                    } catch (e: Throwable) {
                        MediaCommonHelper.logException(e)
                    } finally {
                        response?.close()
                    }
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        } finally {
            // Counting down in finally guarantees the latch reaches zero even when a URL fails, so
            // the callback still fires.
            countDownLatch.countDown()
            if (countDownLatch.count == 0L) {
                loadCallback.invoke(successCount.element == urls.size, bitmapCache)
            }
        }
    }

    private fun checkCachedItem(
        url: String,
        successCacheCount: Ref.IntRef,
        countDownLatch: CountDownLatch,
        function: ((allCached: Boolean) -> Unit)?,
        urls: Array<String>
    ) {
        try {
            if (mediaByteCache.contains(url)) {
                successCacheCount.element++
            } else {
                val request = Request.Builder()
                    .url(url)
                    .build()

                MediaApiService.resourceHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use
                    response.body?.let { body ->
                        mediaByteCache.putBytes(url, body.byteStream().readBytes())
                    }
                    // Any 2xx response counts as cached here, including one whose body was null
                    // and so wrote nothing.
                    successCacheCount.element++
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        } finally {
            countDownLatch.countDown()
            // Only the task that drops the count to zero reports, so the callback runs at most
            // once per batch.
            if (countDownLatch.count == 0L && function != null) {
                function.invoke(successCacheCount.element == urls.size)
            }
        }
    }

    private fun cacheVideo(videoCached: Ref.BooleanRef, url: String, function: ((Boolean) -> Unit)?) {
        try {
            // When MediaFileHelper already reports the video as cached, no request is made and the
            // callback gets true.
            videoCached.element = MediaFileHelper.isVideoCached(url)
            if (!videoCached.element) {
                val request = Request.Builder().url(url).build()
                MediaApiService.resourceHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use
                    response.body?.byteStream()?.let { inputStream ->
                        val cacheVideo = MediaFileHelper.getVideoFile(url)
                        FileOutputStream(cacheVideo).use { outputStream ->
                            try {
                                // Streams in 4 KiB chunks straight to disk instead of buffering
                                // the whole video in memory.
                                inputStream.copyTo(outputStream, bufferSize = 4 * 1024)
                            } catch (e: Throwable) {
                                MediaCommonHelper.logException(e)
                                // Removes the partial file so a later isVideoCached check does not
                                // see a truncated video; rethrowing skips setting the flag.
                                cacheVideo.delete()
                                throw e
                            }
                        }
                    }
                    // Set after any 2xx response whose copy did not fail, even when the body was
                    // null.
                    videoCached.element = true
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        } finally {
            // Called from finally, so the callback fires exactly once whether the download
            // succeeded, failed or threw.
            function?.invoke(videoCached.element)
        }
    }

    /**
     * Thread factory for the executor; the single worker thread carries this name.
     */
    private fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "VortexThread-Resource")
    }

    /**
     * 静默模式的内部实现，请求中的异常都被捕获
     */
    private fun fetchBytesQuietly(
        url: String,
        function: ((ByteArray?) -> Unit)?
    ) {
        // 首先检查缓存
        val bytes = mediaByteCache.getBytes(url)
        // Same cache-first flow as fetchBytes, but reached only through fetchBytesAsync, so it
        // always runs on the executor thread.
        if (bytes != null) {
            function?.invoke(bytes)
            return
        }

        var result: ByteArray? = null
        try {
            val request = Request.Builder()
                .url(url)
                .build()

            MediaApiService.resourceHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use

                response.body?.let { body ->
                    val loaded = body.byteStream().readBytes()
                    // 缓存获取到的数据
                    mediaByteCache.putBytes(url, loaded)
                    result = loaded
                }
            }
        } catch (e: Throwable) {
            // 静默处理所有异常，不影响调用方
            MediaCommonHelper.logException(e)
        }
        // Delivers null for any failure, matching fetchBytes, so callers cannot tell a network
        // error from a missing body.
        function?.invoke(result)
    }

    /**
     * 静默确保资源已缓存，不抛出异常
     *
     * @param url 资源URL
     * @param function 执行结果回调，true表示调用前已在缓存中，否则为false
     */
    private fun ensureCached(
        url: String,
        function: ((isCached: Boolean) -> Unit)?
    ) {
        // Stays false if the contains check itself throws, so the callback then reports not
        // cached.
        var isCached = false

        try {
            // 检查缓存中是否已存在
            isCached = mediaByteCache.contains(url)
            if (!isCached) {
                // 如果缓存中不存在，则尝试下载并缓存
                val request = Request.Builder().url(url).build()
                MediaApiService.resourceHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use
                    response.body?.let { body ->
                        val bytes = body.byteStream().readBytes()
                        // 将下载的数据缓存
                        mediaByteCache.putBytes(url, bytes)
                    }
                }
            }
        } catch (e: Throwable) {
            // 静默处理异常
            MediaCommonHelper.logException(e)
        } finally {
            // 执行回调
            function?.invoke(isCached)
        }
    }

    // 异步方法，在后台线程执行操作并通过回调返回结果
    fun fetchBytesAsync(
        url: String,
        function: ((bytes: ByteArray?) -> Unit)?
    ) {
        // The Future returned by submit is discarded, so results reach the caller only through the
        // callback.
        executor.submit<Unit> {
            fetchBytesQuietly(url, function)
        }
    }

    // 在后台线程确保资源已缓存
    fun ensureCachedAsync(url: String, function: ((isCached: Boolean) -> Unit)? = null) {
        // The callback is optional; with null, the task only warms the cache.
        executor.submit<Unit> {
            ensureCached(url, function)
        }
    }
}
