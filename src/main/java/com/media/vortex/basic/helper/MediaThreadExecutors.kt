/*
 * Holds the program's shared thread pools in one object. There are four ThreadPoolExecutors (work,
 * loader, single-thread database, HTTP) and one scheduled executor; the preload, report, IO and
 * bidding getters return existing pools rather than new ones. Callers go through submit, execute
 * or schedule. Each checks the shutdown flag, wraps the task so failures are logged with task and
 * thread name, and turns submission errors into a log entry. Overflowing bounded queues fall back
 * to running on the caller, and tasks rejected by a shut-down pool are dropped. shutdown closes
 * every pool once, sharing one deadline.
 */
package com.media.vortex.basic.helper

import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**统一线程池管理单例，提供各业务线程池和定时任务
 *
 * 维护思路
 * 任务命名：为每个提交的任务可提供 taskName（默认空字符串），便于日志追踪与快速定位问题。
 * 拒绝策略：poolName 纳入日志，统一在日志中记录降级到调用者线程或丢弃事件，方便排查与统计。
 * 统计面板：暴露 printThreadPoolStats() 做开发期调试，暴露 loadThreadPoolStats() 供外部采集。
 * 执行包装：wrapRunnable / wrapCallable 将 throwable 捕获并转换为统一格式的日志。
 * 生命周期：shutdown 支持超时与强制终止策略，避免进程停止时挂死。
 *
 * 这个类的核心实现思路：
 * 1. 作为一个全局的线程管理单例，提供一致的任务分发接口，既支持任务提交，也支持任务统计与关闭。
 * 2. 根据任务类型创建不同的线程池，使业务层可以直接提交任务而不关心实现细节。
 * 3. 允许空闲线程超时回收，避免长期占用资源。
 * 4. 提交任务均经过统一的异常捕获与日志封装，输出的日志包含任务名、线程名及异常信息。
 * 5. 针对线程池队列已满或已关闭的情况，降级到调用者线程执行或丢弃任务并记录日志。
 */
object MediaThreadExecutors {
    private const val CLASS_TARGET = "MediaThreadExecutors"
    // 线程池类型前缀，用于区分不同任务类型
    private const val PREFIX_SCHEDULE = "Vortex-Schedule"
    private const val PREFIX_WORK = "Vortex-Work"
    private const val PREFIX_LOADER = "Vortex-Loader"
    private const val PREFIX_HTTP = "Vortex-Http" // 网络请求专用
    private const val PREFIX_DATABASE = "Vortex-Database"
    private const val KEEP_ALIVE_SECONDS = 60L // 空闲线程存活时间
    private const val QUEUE_CAPACITY = 64      // 有界队列容量，防止任务堆积导致 OOM
    /**
     * On an 8-core device this is 4, on a 2-core device 2; it sets both core and max of the HTTP
     * pool.
     */
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors().coerceAtMost(4) //最多使用 4 个核
    // 关闭标志，确保只关闭一次
    @Volatile
    private var shutdownInvoked = false

    // 各类任务专用线程池，区分使用场景，便于资源隔离和监控，网络请求与其他任务分离
    // 工具/预加载/上报/IO 共用此线程池
    val executorServiceUtils: ExecutorService = ThreadPoolExecutor(
        1,
        3,
        KEEP_ALIVE_SECONDS,
        TimeUnit.SECONDS,
        ArrayBlockingQueue(QUEUE_CAPACITY),
        namedThreadFactory(PREFIX_WORK),
        rejectedExecutionHandler(PREFIX_WORK)
    ).apply {
        // A second thread starts only when the queue is full. With one task running and 64 queued,
        // the 66th submission adds thread two and the 67th thread three. The 68th goes to the
        // rejection handler and runs on the caller.
        allowCoreThreadTimeOut(true)
    }

    // 加载/竞价共用此线程池
    val executorServiceLoader: ExecutorService = ThreadPoolExecutor(
        1,
        2,
        KEEP_ALIVE_SECONDS,
        TimeUnit.SECONDS,
        ArrayBlockingQueue(128),
        namedThreadFactory(PREFIX_LOADER),
        rejectedExecutionHandler(PREFIX_LOADER)
    ).apply {
        // Same growth rule with a 128-slot queue: the second thread appears only once 128 tasks
        // are waiting.
        allowCoreThreadTimeOut(true)
    }

    // 数据库执行器：使用单线程确保数据库操作的顺序性和安全性
    // 数据库操作通常需要串行执行以避免并发问题
    //使用无界队列，容量无限
    //最多只有 1 个线程执行任务
    val executorServiceDatabase: ExecutorService = ThreadPoolExecutor(
        0, // 最小线程数设为0，完全依赖空闲回收机制
        1, // 最大线程数为1，单线程执行确保顺序性
        KEEP_ALIVE_SECONDS, // 空闲线程60秒后回收
        TimeUnit.SECONDS,
        LinkedBlockingQueue(), // 使用无界队列，确保所有数据库操作都能排队执行
        namedThreadFactory(PREFIX_DATABASE), // 线程工厂，用于创建具有特定命名规则的线程
        rejectedExecutionHandler(PREFIX_DATABASE)
    ).apply {
        // With zero core threads, execute only enqueues and starts a worker when none exists. The
        // unbounded queue never fills, so one thread runs tasks in FIFO order and rejection
        // happens only after shutdown.
        allowCoreThreadTimeOut(true) // 允许核心线程在空闲时超时回收，避免长期占用资源
    }

    // 网络请求专用线程池：与其他任务分离，避免阻塞其他任务
    val executorServiceHttpDispatcher: ExecutorService = ThreadPoolExecutor(
        CPU_COUNT, // 核心线程数为CPU核心数（最多4），空闲超时后回收
        CPU_COUNT, // 最大线程数为CPU核心数（最多4），支持并发网络请求
        KEEP_ALIVE_SECONDS, // 空闲线程60秒后回收
        TimeUnit.SECONDS,
        ArrayBlockingQueue(QUEUE_CAPACITY), // 使用有界队列，防止任务堆积
        namedThreadFactory(PREFIX_HTTP), // 线程工厂，用于创建具有特定命名规则的线程
        rejectedExecutionHandler(PREFIX_HTTP)
    ).apply {
        // Core equals max, so the pool grows straight to CPU_COUNT threads before queueing; past
        // CPU_COUNT running plus 64 queued, tasks run on the caller.
        allowCoreThreadTimeOut(true)
    }

    // 延迟任务调度专用执行器
    val executorServiceSchedule: ScheduledExecutorService = ScheduledThreadPoolExecutor(
        1,
        namedThreadFactory(PREFIX_SCHEDULE),
        rejectedExecutionHandler(PREFIX_SCHEDULE)
    ).apply {
        // One thread runs every delayed task in due order, so a long task postpones the ones due
        // after it.
        setMaximumPoolSize(1)
        setKeepAliveTime(KEEP_ALIVE_SECONDS, TimeUnit.SECONDS)
        allowCoreThreadTimeOut(true) // 允许核心线程超时回收，降低空闲资源占用
    }

    // 预加载、上报、IO 共用工具线程池，竞价共用加载线程池
    val executorServicePreload: ExecutorService get() = executorServiceUtils
    /**
     * Same instance as executorServiceUtils, so preload, report and IO work compete for its three
     * threads and 64 slots; bidding likewise shares the loader pool.
     */
    val executorServiceReport: ExecutorService get() = executorServiceUtils
    val executorServiceIO: ExecutorService get() = executorServiceUtils
    val executorServiceBidding: ExecutorService get() = executorServiceLoader

    // 统一收拢各类线程池（不含调度线程池），便于关闭操作集中处理。
    private val totalExecutors: List<ExecutorService> = listOf(
        executorServiceUtils,
        executorServiceLoader,
        executorServiceDatabase,
        executorServiceHttpDispatcher
    )

    /**
     * Each value is read by a separate getter while tasks run, so one entry's numbers may not
     * agree with each other.
     */
    private fun recordPoolStats(
        builder: LinkedHashMap<String, Map<String, Any>>,
        key: String,
        executor: ExecutorService
    ) {
        // 只记录ThreadPoolExecutor的线程池统计信息。
        if (executor is ThreadPoolExecutor) {
            builder[key] = mapOf(
                "core" to executor.corePoolSize,
                "max" to executor.maximumPoolSize,
                "active" to executor.activeCount,
                "poolSize" to executor.poolSize,
                "queued" to executor.queue.size,
                "completed" to executor.completedTaskCount
            )
        }
    }

    // 创建带命名规则的线程工厂，使线程在监控与堆栈中一目了然，方便排查问题。
    private fun namedThreadFactory(prefix: String): ThreadFactory {
        // One counter per factory, so each prefix numbers its threads from 1, e.g. Vortex-Work-1.
        // A thread recreated after timing out takes the next number, so the suffix counts threads
        // created, not live ones.
        val counter = AtomicInteger(1)
        return ThreadFactory { runnable ->
            Thread(runnable, "$prefix-${counter.getAndIncrement()}").apply {
                isDaemon = true // 后台任务不应阻止应用退出
                priority = Thread.NORM_PRIORITY
                // Tasks sent through submit, execute or schedule catch their own errors. This
                // handler only sees throwables from a task handed to a pool without those
                // wrappers.
                uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
                    // 对未捕获异常统一输出日志，并同步到公共异常出口。
                    MediaPrivateLogger.logError(
                        CLASS_TARGET,
                        "线程未捕获异常: thread=${t.name}, error=${e.message}"
                    )
                    MediaCommonHelper.logException(e)
                }
            }
        }
    }

    // 拒绝策略：线程池未关闭时降级到调用线程执行，已关闭时丢弃任务，两种情况均打印日志。
    private fun rejectedExecutionHandler(poolName: String): RejectedExecutionHandler {
        // Runs inside the submitting call, so a caller-run task blocks the submitting thread,
        // possibly the main thread, until it finishes.
        return RejectedExecutionHandler { runnable, executor ->
            if (!executor.isShutdown) {
                MediaPrivateLogger.warning(
                    CLASS_TARGET,
                    "线程池任务被拒绝: pool=$poolName, 降级到调用者线程执行"
                )
                try {
                    // For submit this runnable is the executor's future task, so its result or
                    // exception still reaches the returned Future; for execute it is a
                    // wrapRunnable that already catches everything.
                    runnable.run()
                } catch (e: Exception) {
                    // 捕获降级执行过程中的异常，避免拒绝策略自身放大为二次故障。
                    MediaPrivateLogger.logError(
                        CLASS_TARGET,
                        "拒绝策略执行任务失败: pool=$poolName, error=${e.message}"
                    )
                    MediaCommonHelper.logException(e)
                }
            } else {
                MediaPrivateLogger.warning(
                CLASS_TARGET,
                "线程池已关闭，任务被丢弃: pool=$poolName"
                )
            }
        }
    }

    // 包装 Callable 任务，统一日志输出与异常处理，异常记录后继续抛出
    private fun <T> wrapCallable(taskName: String, task: () -> T): Callable<T> {
        return Callable {
            // 任务开始时记录线程名，异常时与任务名称一并输出，便于精准定位问题。
            val threadName = Thread.currentThread().name
            // When the rejection handler runs the task on the caller, threadName is the caller's
            // thread, not a pool thread.
            try {
                task()
            } catch (e: Throwable) {
                MediaPrivateLogger.logError(
                    CLASS_TARGET,
                    "任务执行异常: task=$taskName, thread=$threadName, error=${e.message}"
                )
                MediaCommonHelper.logException(e)
                // Rethrowing lets the future task store the exception, so Future.get() throws
                // ExecutionException with it as cause.
                throw e
            }
        }
    }

    // 包装 Runnable 任务，统一日志输出与异常处理，异常记录后不再抛出
    private fun wrapRunnable(taskName: String, runnable: Runnable): Runnable {
        return Runnable {
            // 任务开始时记录线程名，异常时与任务名称一并输出，便于精准定位问题。
            val threadName = Thread.currentThread().name
            try {
                runnable.run()
            } catch (e: Throwable) {
                MediaPrivateLogger.logError(
                    CLASS_TARGET,
                    "任务执行异常: task=$taskName, thread=$threadName, error=${e.message}"
                )
                // Nothing is rethrown, so the pool thread survives and the caller learns of the
                // failure only from the log.
                MediaCommonHelper.logException(e)
            }
        }
    }

    /**
     * 线程池状态监控统计，用于诊断线程池的健康状况和性能指标
     *
     * <b>功能说明：</b>
     * - 统计 work、loader、database、http 四个线程池，只统计ThreadPoolExecutor类型
     * - 提供快照视图
     *
     * <b>返回的统计指标：</b>
     * - <code>core</code>: 核心线程数
     * - <code>max</code>: 最大线程数
     * - <code>active</code>: 当前活跃线程数（正在执行任务）
     * - <code>poolSize</code>: 当前线程池大小（包括空闲线程）
     * - <code>queued</code>: 等待队列中的任务数
     * - <code>completed</code>: 已完成的任务总数
     *
     * <b>注意事项：</b>
     * - 这是快照信息，不保证绝对准确性
     *
     * @return Map<String, Map<String, Any>> 线程池统计信息，key为线程池标识符
     */
    fun loadThreadPoolStats(): Map<String, Map<String, Any>> {
        // LinkedHashMap keeps insertion order, so callers iterating the result see work, loader,
        // database, http; a new map is built each call.
        val builder = LinkedHashMap<String, Map<String, Any>>()
        // 逐个线程池采集统计数据，保持一致的命名和顺序
        recordPoolStats(builder, "work", executorServiceUtils)
        recordPoolStats(builder, "loader", executorServiceLoader)
        recordPoolStats(builder, "database", executorServiceDatabase)
        recordPoolStats(builder, "http", executorServiceHttpDispatcher)
        return builder
    }

    /**
     * 打印线程池状态信息，用于开发调试
     *
     * <b>功能说明：</b>
     * - 在DEBUG级别输出所有线程池的统计信息
     * - 遍历loadThreadPoolStats()返回的数据进行格式化输出
     */
    fun printThreadPoolStats() {
        // 遍历所有线程池统计信息，格式化输出到日志
        loadThreadPoolStats().forEach { (key, stats) ->
            MediaPrivateLogger.debug(
                CLASS_TARGET,
                "线程池[$key]: $stats"
            )
        }
    }

    /**
     * 提交可取消任务到指定线程池
     *
     * <b>功能说明：</b>
     * - 支持返回Future对象，任务提交后可取消或查询执行状态
     * - 使用泛型支持任意返回值类型
     * - 内置异常捕获和日志记录
     *
     * <b>异常处理说明：</b>
     * - 执行过程中的异常会被记录到公共日志，然后重新抛出，由Future.get()得到
     * - 提交失败时记录日志并返回null
     *
     * @param taskName 任务名称，用于日志追踪和问题定位
     * @param task 无参数执行块，支持返回值
     * @return Future<T>? 提交成功返回可取消对象，失败或已关闭返回null
     */
    fun <T> submit(executor: ExecutorService, taskName: String = "", task: () -> T): Future<T>? {
        // 检查线程池是否已关闭，防止向已关闭的池提交任务
        if (shutdownInvoked) {
            // The flag is read without shutdown's lock. A call passing this check just before
            // shutdown closes the pools reaches a closed pool and lands in the handler's drop
            // branch.
            MediaPrivateLogger.warning(
                CLASS_TARGET,
                "线程池已关闭，忽略任务: $taskName"
            )
            return null
        }
        // A full queue is handled by the pool's handler, not thrown, so this catch sees other
        // failures; both failure paths return null, so callers must null-check.
        return try {
            // 通过 wrapCallable 统一日志记录
            executor.submit(wrapCallable(taskName, task))
        } catch (e: Exception) {
            MediaPrivateLogger.logError(
                CLASS_TARGET,
                "提交任务失败: taskName=$taskName, error=${e.message}"
            )
            MediaCommonHelper.logException(e)
            null
        }
    }

    // 提交无返回值任务到指定线程池
    fun execute(executor: ExecutorService, taskName: String = "", command: Runnable) {
        // 检查线程池是否已关闭，防止向已关闭的池提交任务
        if (shutdownInvoked) {
            MediaPrivateLogger.warning(
                CLASS_TARGET,
                "线程池已关闭，忽略任务: $taskName"
            )
            return
        }
        try {
            executor.execute(wrapRunnable(taskName, command))
        } catch (e: Exception) {
            MediaPrivateLogger.logError(
                CLASS_TARGET,
                "提交任务失败: taskName=$taskName, error=${e.message}"
            )
            MediaCommonHelper.logException(e)
        }
    }

    // 提交延迟任务到调度线程池
    fun schedule(delay: Long, unit: TimeUnit, taskName: String = "", command: Runnable): Future<*>? {
        // 检查线程池是否已关闭，防止向已关闭的池提交延迟任务
        if (shutdownInvoked) {
            MediaPrivateLogger.warning(
                CLASS_TARGET,
                "线程池已关闭，忽略延迟任务: $taskName"
            )
            return null
        }
        return try {
            // The delay counts from this call; with one schedule thread a task may start later
            // than its delay if another is still running.
            executorServiceSchedule.schedule(wrapRunnable(taskName, command), delay, unit)
        } catch (e: Exception) {
            MediaPrivateLogger.logError(
                CLASS_TARGET,
                "提交延迟任务失败: taskName=$taskName, error=${e.message}"
            )
            MediaCommonHelper.logException(e)
            null
        }
    }

    /**
     * 优雅关闭所有线程池
     *
     * <b>关闭流程说明：</b>
     * 第一阶段：逐个调用shutdown()：
     *   - 停止接收新任务
     *   - 已提交的任务继续执行
     *
     * 第二阶段：使用总超时时间计算剩余等待时间：
     *   - 计算到期时间 = 当前时间 + awaitTerminationSeconds
     *   - 对每个线程池分配剩余时间，防止某个线程池独占全部超时
     *
     * 第三阶段（如果被中断）：
     *   - 调用shutdownNow()立即中断所有任务
     *
     * <b>关键设计：</b>
     * - 使用总超时时间分配，避免多线程池累加效应
     * - 剩余时间<=0时直接执行shutdownNowIfTimeout分支
     * - InterruptedException时先shutdownNow，再恢复中断状态
     *
     * <b>参数说明：</b>
     * @param awaitTerminationSeconds 等待所有任务完成的总超时秒数，默认2秒
     * @param shutdownNowIfTimeout 超时时是否用shutdownNow强制中断
     *   true：超时后调用shutdownNow中断任务
     *   false：仅关闭线程池，保留已提交任务继续执行
     *
     * <b>注意事项：</b>
     * - 这是同步阻塞操作，会阻塞调用线程直到完成或超时
     * - 关闭后无法再提交任务
     */
    @Synchronized
    fun shutdown(awaitTerminationSeconds: Long = 2L, shutdownNowIfTimeout: Boolean = true) {
        // 防止重复关闭，使用@Synchronized确保线程安全
        if (shutdownInvoked) {
            return
        }
        // Set before any pool closes, so all three submit methods refuse work at once. It is never
        // reset, so pools cannot restart and later calls return immediately.
        shutdownInvoked = true

        // 第一阶段：先启动所有线程池的shutdown()，让它们开始优雅关闭
        executorServiceSchedule.shutdown()
        // Every pool gets shutdown() before any waiting, so they drain in parallel and the waits
        // below overlap instead of adding up.
        totalExecutors.forEach { it.shutdown() }

        try {
            // 计算所有线程池的总截止时间，避免多线程池累计超时
            val deadlineMs = System.currentTimeMillis() + awaitTerminationSeconds * 1000
            // 第二阶段：逐个等待每个线程池，按总超时时间计算剩余等待时间
            for (executor in totalExecutors) {
                // With the 2-second default, if the work pool needs 1500 ms the loader pool gets
                // about 500 ms, and every pool after the deadline gets 0.
                val remainingMs = (deadlineMs - System.currentTimeMillis()).coerceAtLeast(0)
                // 剩余时间<=0则直接视为超时，执行shutdownNowIfTimeout
                val terminated = if (remainingMs > 0) {
                    executor.awaitTermination(remainingMs, TimeUnit.MILLISECONDS)
                } else {
                    // No wait is made here. When shutdownNowIfTimeout is true this yields false,
                    // so the next check calls shutdownNow; when it is false this yields true,
                    // leaving the pool to finish queued tasks.
                    !shutdownNowIfTimeout
                }
                // 当超时且配置为强制关闭时，立即中断所有任务
                if (!terminated && shutdownNowIfTimeout) {
                    // shutdownNow interrupts running threads and discards queued tasks; a task
                    // that ignores interruption keeps running.
                    executor.shutdownNow()
                }
            }
            // 在剩余时间内等待调度线程池终止
            executorServiceSchedule.awaitTermination(
                (deadlineMs - System.currentTimeMillis()).coerceAtLeast(0),
                TimeUnit.MILLISECONDS
            )
        } catch (e: InterruptedException) {
            // 捕获中断异常，强制中断所有线程池并恢复中断状态
            MediaPrivateLogger.logError(CLASS_TARGET, "线程池关闭被中断")
            MediaCommonHelper.logException(e)
            // 第三阶段：中断所有线程池的任务
            totalExecutors.forEach { it.shutdownNow() }
            // On interruption every pool, the schedule pool included, gets shutdownNow whatever
            // shutdownNowIfTimeout says.
            executorServiceSchedule.shutdownNow()
            // Restores the interrupt flag cleared by the thrown InterruptedException so code
            // further up the caller's stack still sees it.
            Thread.currentThread().interrupt()
        }
    }
}
