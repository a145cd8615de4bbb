package com.media.vortex.basic.handler

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.database.MediaDatabaseHelper
import java.io.PrintWriter
import java.io.StringWriter

class VortexCrashHandler(var previousHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // The flag is set before anything else so other code can tell a crash is in progress.
        crashing = true
        recordCrash(thread, throwable)
        if (previousHandler == null) {
            // If no handler was passed in, the current default at crash time is used instead.
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    /**
     * 保存崩溃日志
     * @param e 异常
     */
    private fun recordCrash(thread: Thread, e: Throwable) {
        // 收集 Crash 堆栈
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        e.printStackTrace(printWriter)
        collectExceptionInfo(thread, e, writer)
    }

    /**
     * 收集异常信息
     * @param thread 崩溃线程
     * @param e 异常
     * @param writer 捕获打印出来的异常信息
     */
    private fun collectExceptionInfo(thread: Thread, e: Throwable, writer: StringWriter) {
        val logMap: MutableMap<String, Any> = HashMap()
        logMap.put("event_name", "SDKCrashReport")
        // crash timestamp
        logMap.put("crash_time", System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000)
        // type
        logMap.put("crash_type", e.javaClass.name)
        // cause
        val cause = e.cause
        logMap.put("crash_cause", cause?.toString() ?: "Unknown")
        // crash stack details
        logMap.put("crash_stack", writer.toString())
        // thread info
        logMap.put("crash_thread", thread.getId().toString() + ":" + thread.getName())

        val params = logMap.toJson()
        val saveThread = Thread {
            // The content hash is the record key, so identical crash reports map to the same key.
            // A failed write is swallowed, so it never reaches this handler as a second crash.
            runCatching { MediaDatabaseHelper.saveLog(params.hashCode().toString(), params) }
        }
        saveThread.start()
        saveThread.join()
    }

    companion object {
        var crashing: Boolean = false
    }
}
