/*
 * Runs ad-loading work on a shared ExecutorService that can be swapped at runtime, and wraps every
 * task so its exceptions are logged instead of escaping. runAsync submits the task and returns at
 * once. runWithTimeout blocks the caller and runs the callback only when the wait times out.
 */
package cn.almenex.vortex.basic.thread

import com.media.vortex.basic.helper.MediaThreadExecutors
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal object ThreadPoolHelper {

    const val logTag = "MediaThreadPoolHelper"

    /**
     * Volatile so that an executor set by setExecutor on one thread is seen when tasks are
     * submitted from other threads.
     */
    @Volatile
    private var executor: ExecutorService = MediaThreadExecutors.executorServiceLoader

    /**
     * A null argument is ignored and the current executor is kept.
     */
    fun setExecutor(executor: ExecutorService?) {
        if (executor != null) {
            this@ThreadPoolHelper.executor = executor
        }
    }

    fun runAsync(run: () -> Unit) {
        executor.submit {
            runGuarded(run)
        }
    }

    fun runWithTimeout(method: () -> Unit, timeout: Long, timeoutCallback: () -> Unit) {
        val future: Future<*> = executor.submit {
            runTimedGuarded(method)
        }
        // A timeout of zero or less skips the wait, so the callback never runs. Otherwise the
        // timeout is in seconds, so 5 waits up to five seconds. A timed-out task is not cancelled
        // and may still finish later.
        if (timeout > 0) {
            try {
                future.get(timeout, TimeUnit.SECONDS)
            } catch (throwable: Throwable) {
                MediaPrivateLogger.logError(logTag, "广告加载任务等待超时或失败: ${throwable.message}")
                if (throwable is TimeoutException) {
                    timeoutCallback.invoke()
                }
            }
        }
    }

    fun runGuarded(run: () -> Unit) {
        try {
            run.invoke()
        } catch (throwable: Throwable) {
            MediaPrivateLogger.logError(logTag, "广告加载任务执行失败: ${throwable.message}")
            MediaCommonHelper.logException(throwable)
        }
    }

    fun runTimedGuarded(method: () -> Unit) {
        try {
            method.invoke()
        } catch (throwable: Throwable) {
            MediaPrivateLogger.logError(logTag, "广告加载任务执行失败: ${throwable.message}")
            MediaCommonHelper.logException(throwable)
        }
    }
}
