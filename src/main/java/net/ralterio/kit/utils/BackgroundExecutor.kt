/*
 * Runs caller-supplied lambdas on one shared scheduled thread pool, sized at twice the available
 * processor count, and returns a Future holding each lambda's result.
 */
package net.ralterio.kit.utils

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * 后台任务线程池，线程数为 CPU 核数的两倍
 */
internal object BackgroundExecutor {
    private var executor: ExecutorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2)

    fun <R> submit(task: Function0<R>): Future<R> {
        return executor.submit(Callable { task.invoke() })
    }
}
