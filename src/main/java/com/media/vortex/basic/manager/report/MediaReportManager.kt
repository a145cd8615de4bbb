/*
 * Batches queued log strings, gzips and Base64-encodes them as JSON, and posts them
 * asynchronously, with a two-permit semaphore capping uploads in flight. Callers add logs through
 * insertMobMediaWaitQueue, optionally saving them to the database; initialize reloads saved logs
 * and starts the single ReportThread, which loops between timed waits on reportCondition. The
 * thread takes one permit before each batch, and the permit comes back either in uploadReport's
 * catch block or in ReportCallback, which also requeues failed logs or deletes sent ones from the
 * database by hash key. stop clears running and signals the condition so the loop can end.
 */
package com.media.vortex.basic.manager.report

import android.os.SystemClock
import android.util.Base64
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.device.DeviceInfo
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.database.MediaDatabaseHelper
import com.media.vortex.basic.handler.VortexCrashHandler
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.network.MediaNetworkConnectionHelper
import com.media.vortex.basic.manager.report.bean.MobMediaReport
import com.media.vortex.basic.network.MediaApiService
import com.media.vortex.basic.private_.MediaPrivateLogger
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.GZIPOutputStream

/**
 * 上报管理器
 *
 */
object MediaReportManager {
    
    /**
     * Used as the log tag here and in ReportCallback.
     */
    val classTarget: String = MediaReportManager::class.java.simpleName
    
    @Volatile
    private var initialized = false
    
    @Volatile
    private var running = false
    
    /**
     * 上报等待队列，用来将日志进行缓存
     */
    private val reportQueueLazy = lazy { ConcurrentLinkedQueue<String>() }
    
    /**
     * Unbounded; duplicates are kept out only by the contains check in insertMobMediaWaitQueue.
     */
    val mediaLoggerReportQueue by reportQueueLazy
    
    /**
     * 上报线程
     */
    private val reportThreadLazy = lazy { ReportThread() }
    
    val mediaLoggerReportThread by reportThreadLazy
    
    /**
     * 默认的日志上报时间间隔
     */
    private var reportInterval = 1000L
    
    /**
     * 上一次将日志加入等待队列的时间
     */
    var lastReportTime = 0L
    
    /**
     * Two permits allow at most two batches in flight at once; the report thread acquires one
     * before uploadBatch.
     */
    val uploadPermits = Semaphore(2)
    
    private val reportLock = ReentrantLock()
    
    private val reportCondition: Condition = reportLock.newCondition()
    
    
    class ReportThread : Thread("YouthMobMedia-ReportThread") {
        
        
        override fun run() {
            // running is volatile, so stop() from another thread is seen here, but only after the
            // current wait returns.
            while (running) {
                // 队列达到批量数量，或距上次入队超过 60S 时发送
                if (mediaLoggerReportQueue.isNotEmpty() && uploadPermits.availablePermits() > 0 && MediaNetworkConnectionHelper.connected && !VortexCrashHandler.crashing) {
                    
                    // GlobalConfig.mediaLogZipCount is the batch size here: a full batch sends at once,
                    // without waiting for the 60 second idle rule.
                    if (mediaLoggerReportQueue.size >= GlobalConfig.mediaLogZipCount) {
                        if (uploadPermits.tryAcquire()) {
                            uploadBatch()
                        }
                    } else {
                        // Example: if the last log was queued at 10 000 ms and now is 75 000 ms,
                        // the delta is 65 000, at least 60 000, so a partial batch is sent.
                        val curTime = SystemClock.elapsedRealtime()
                        // 超过 60S 发送数据
                        val reportDelta = curTime - lastReportTime
                        val deltaTime = 60L * 1000L
                        if (reportDelta >= deltaTime) {
                            if (uploadPermits.tryAcquire()) {
                                uploadBatch()
                            }
                        }
                    }
                }
                val curTime = SystemClock.elapsedRealtime()
                // The wait grows with idle time since the last queued log: over 5 minutes waits 5
                // minutes, over 3 waits 3, over 1 waits 1, else 1 s. For example, 4 minutes idle
                // gives a 3-minute wait unless wakeReporter signals first.
                reportInterval = when {
                    curTime - lastReportTime > ((1000 * 60 * 5).toLong()) -> {
                        (1000 * 60 * 5).toLong()
                    }
                    curTime - lastReportTime > ((1000 * 60 * 3).toLong()) -> {
                        (1000 * 60 * 3).toLong()
                    }
                    curTime - lastReportTime > ((1000 * 60).toLong()) -> {
                        (1000 * 60).toLong()
                    }
                    else -> {
                        1000L
                    }
                }
                
                reportLock.lock()
                try {
                    // await releases reportLock while waiting and returns on timeout or on
                    // signalAll from wakeReporter; holding the lock is required to call it.
                    reportCondition.await(reportInterval, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    MediaPrivateLogger.logError(classTarget, "上报线程等待被中断: ${e.message}")
                    MediaCommonHelper.logException(e)
                    // Restores the interrupt flag; the loop still continues while running is true.
                    Thread.currentThread().interrupt()
                } finally {
                    reportLock.unlock()
                }
            }
        }
        
        /**
         * 上传批量日志
         */
        fun uploadBatch() {
            // 批量上传日志
            val mobMediaReport = MobMediaReport()
            // Takes at most mediaLogZipCount entries; empty strings are dropped, so a batch can hold fewer
            // logs than were polled.
            for (i in 0 until GlobalConfig.mediaLogZipCount.coerceAtMost(mediaLoggerReportQueue.size)) {
                // poll returns null if the queue was drained meanwhile, and the null check skips
                // it.
                val log = mediaLoggerReportQueue.poll()
                if (!log.isNullOrEmpty()) {
                    mobMediaReport.mobMediaLogs.add(log)
                    // The key matches the one saveLog uses, so handleMobMediaReportSuccess can
                    // delete the same database rows.
                    mobMediaReport.mobMediaKeys.add(log.hashCode().toString())
                }
            }
            uploadReport(mobMediaReport)
        }
        
    }
    
    /**
     * 上报统计日志，完成后删除数据库中发送过的相关缓存
     *
     * @param report [MobMediaReport] 要上报的日志对象
     */
    private fun uploadReport(report: MobMediaReport) {
        if (!mediaLoggerReportThread.isAlive) {
            return
        }
        
        MediaPrivateLogger.logError(classTarget, "批量上报日志数量: ReportSize=${report.mobMediaLogs.size}, HashCode=${report.hashCode()}")
        
        // The JSON has the logs under "mlo" plus every entry of the device info map at the top
        // level.
        val params: HashMap<String, Any> = HashMap()
        params["mlo"] = report.mobMediaLogs // 待发送一次的批量日志
        params.putAll(DeviceInfo.shortDeviceInfo) // 设备信息
        val mobMediaReportLog: String = params.toJson()
        
        // 对上报内容解析后使用Gzip对 "mobMediaReportLog" 压缩
        val baos = ByteArrayOutputStream()
        val gzipOut = GZIPOutputStream(baos)
        try {
            // "mobMediaReportLog" 写入参数
            gzipOut.write(mobMediaReportLog.toByteArray(Charsets.UTF_8))
            // finish writes the gzip trailer, so baos holds a complete stream before it is
            // encoded.
            gzipOut.finish()
            
            // 对gzip字节数组进行Base64编码
            val base64Gzip = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            // 准备请求数据
            val requestBody: RequestBody = FormBody.Builder().add("data", base64Gzip).build()
            // 发送网络请求
            val url = MediaApiService.logUrl
            // enqueue returns at once; the permit is released later by ReportCallback, not here.
            val call = MediaApiService.reportHttpClient.newCall(Request.Builder().url(url).post(requestBody).build())
            // 执行请求
            call.enqueue(ReportCallback(report, mobMediaReportLog))
        } catch (e: Throwable) {
            // On any error before the call is enqueued, the batch goes back into the queue and the
            // permit is released so a later pass can retry.
            MediaPrivateLogger.logError(
                classTarget, "上报日志异常: Error=${e.message}, WaitCount=${mediaLoggerReportQueue.size}, MobMediaReportLog=$mobMediaReportLog"
            )
            MediaCommonHelper.logException(e)
            // 如果执行失败则将对批量日志添加回队列
            report.mobMediaLogs.forEach { value ->
                insertMobMediaWaitQueue(value)
            }
            // 释放上传权限
            uploadPermits.release()
        } finally {
            runCatching {
                // 释放资源，确保流和缓冲区被关闭
                gzipOut.close()
                baos.close()
            }.onFailure {
                MediaCommonHelper.logException(it)
            }
        }
    }
    
    
    /**
     * 从数据库中移除已经上报的统计日志
     *
     * @param report 已上报的日志对象
     */
    fun handleMobMediaReportSuccess(report: MobMediaReport) {
        // Each key is removed in its own async database task.
        for (hashCode in report.mobMediaKeys) {
            MediaDatabaseHelper.runAsync {
                MediaDatabaseHelper.removeLog(hashCode)
            }
        }
    }
    
    /**
     * 添加上报日志到等待队列
     *
     * @param params 需要添加到等待队列中的日志
     * @param save 是否需要将日志保存到数据库
     */
    @Synchronized
    fun insertMobMediaWaitQueue(params: String, save: Boolean = false) {
        // Empty strings are never queued or saved.
        if (params.isEmpty()) {
            return
        }
        // 入库
        if (save) {
            MediaDatabaseHelper.runAsync {
                MediaDatabaseHelper.saveLog(params.hashCode().toString(), params)
            }
        }
        // delta is taken against the previous enqueue time before lastReportTime is overwritten;
        // it decides the wake-up below.
        val curTime = SystemClock.elapsedRealtime()
        val delta = curTime - lastReportTime
        lastReportTime = SystemClock.elapsedRealtime()
        
        // @Synchronized keeps this check and the offer together across callers of this method; an
        // equal string already waiting is dropped.
        if (!mediaLoggerReportQueue.contains(params)) {
            mediaLoggerReportQueue.offer(params)
        }
        
        val reportDelta = 60L * 1000L
        // Only a log arriving after more than 60 s of quiet wakes the thread, since then it may be
        // in a wait of a minute or longer.
        if (delta > reportDelta) {
            wakeReporter()
        }
    }
    
    /**
     * signalAll must be called while holding reportLock, the lock the condition belongs to.
     */
    fun wakeReporter() {
        reportLock.lock()
        try {
            reportCondition.signalAll()
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        } finally {
            reportLock.unlock()
        }
        
    }
    
    
    /**
     * 默认HttpClient配置信息
     */
    @Suppress("unused")
    fun logHttpClientConfig() {
        MediaPrivateLogger.info(classTarget, "DefaultHttpClient Follow Redirects ${MediaApiService.reportHttpClient.followRedirects}")
    }
    
    /**
     * 释放上传权限
     */
    fun releaseUploadPermit() {
        uploadPermits.release()
    }
    
    /**
     * The initialized flag makes repeated calls do nothing after the first.
     */
    fun initialize() {
        if (!initialized) {
            initialized = true
            // Saved logs are queued without save = true, so they are not written to the database
            // again; they may arrive after the thread has started.
            MediaDatabaseHelper.runAsync {
                val logs = MediaDatabaseHelper.loadLogs()
                if (!logs.isNullOrEmpty()) {
                    for (log in logs) {
                        if (log.isNotEmpty()) {
                            insertMobMediaWaitQueue(log)
                        }
                    }
                }
            }
            
            running = true
            mediaLoggerReportThread.start()
        }
    }
    
    /**
     * The signal cuts the current wait short so the loop sees running = false; initialize will not
     * start the thread again because initialized stays true.
     */
    fun stop() {
        running = false
        wakeReporter()
    }
    
}
