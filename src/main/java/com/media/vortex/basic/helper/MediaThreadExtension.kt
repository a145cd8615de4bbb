/*
 * Top-level helpers that send a lambda to the shared work or schedule pool, or to a main-thread
 * Handler, logging any throwable so a failing task neither kills a pool thread nor crashes the
 * main looper.
 */
package com.media.vortex.basic.helper

import android.os.Handler
import android.os.Looper
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

private const val CLASS_TARGET = "MediaThreadExtension"

val mainHandle = Handler(Looper.getMainLooper())

fun runBackgroundThread(run: () -> Unit) {
    MediaThreadExecutors.execute(MediaThreadExecutors.executorServiceUtils, taskName = "backgroundTask", command = { run() })
}

fun runBackgroundThreadDelay(delay: Long, run: () -> Unit): Future<*>? {
    // delay is in milliseconds; returns null after shutdown, and the task runs on the single
    // schedule thread.
    return MediaThreadExecutors.schedule(delay, TimeUnit.MILLISECONDS, taskName = "backgroundDelayTask", command = { run() })
}

fun runMainThread(run: () -> Unit): Unit {
    mainHandle.post {
        val callback = {
            run.invoke()
        }
        // An exception escaping a Handler callback would end the main looper, so it is caught
        // here.
        try{
            callback.invoke()
        }catch (e:Throwable){
            MediaPrivateLogger.logError(CLASS_TARGET, "主线程任务执行失败: ${e.message}")
            MediaCommonHelper.logException(e)  // 上报主线程任务异常
        }

    }
}

fun runMainThreadDelay(delay: Long, run: () -> Unit): Unit {
    mainHandle.postDelayed({
        val callback = {
            run.invoke()
        }
        try{
            callback.invoke()
        }catch (e:Throwable){
            MediaPrivateLogger.logError(CLASS_TARGET, "主线程延迟任务执行失败: ${e.message}")
            MediaCommonHelper.logException(e)  // 上报主线程延迟任务异常
        }

    }, delay)
}

fun runMainThreadDelay(delay: Long, runnable: Runnable): Unit {
    // The posted block is a new lambda around runnable, not runnable itself.
    mainHandle.postDelayed({
        try{
            runnable.run()
        }catch (e:Throwable){
            MediaPrivateLogger.logError(CLASS_TARGET, "主线程延迟任务执行失败: ${e.message}")
            MediaCommonHelper.logException(e)  // 上报主线程延迟任务异常
        }

    }, delay)
}

/** 返回可取消的 Future，调用 future.cancel() 停止 */
fun <T> loadBackgroundThreadFuture(callable: Callable<T>): Future<T> {
    // Calls the pool's submit directly, skipping the shutdown flag check and wrapCallable logging;
    // exceptions appear only through Future.get().
    return MediaThreadExecutors.executorServiceUtils.submit(callable)
}

/** 从主线程 Handler 移除已投递的 Runnable */
fun removeMainCallback(runnable: Runnable) {
    // Removes pending posts of this exact Runnable instance only.
    mainHandle.removeCallbacks(runnable)
}
