package com.bytedance.speech

import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the effect platform's tasks.
 */
interface TaskExecutor {
    fun execute(task: Runnable)
}

/** Runs each task on the calling thread. */
class DirectExecutor : TaskExecutor {
    override fun execute(task: Runnable) = task.run()
}

/** A growing pool whose idle threads end after keepAliveMillis. */
class TimeoutExecutor(keepAliveMillis: Long, threadFactory: ThreadFactory) : TaskExecutor {
    private val pool = ThreadPoolExecutor(0, Int.MAX_VALUE, keepAliveMillis, TimeUnit.MILLISECONDS, SynchronousQueue(), threadFactory)

    override fun execute(task: Runnable) = pool.execute(task)
}

/** Hands tasks to the delegate; a task the delegate rejects is run on the calling thread. */
class RetryingExecutor(private val delegate: TaskExecutor) : TaskExecutor {
    override fun execute(task: Runnable) {
        try {
            delegate.execute(task)
        } catch (e: RejectedExecutionException) {
            task.run()
        }
    }
}

class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable) = Thread(r, "$prefix-${count.incrementAndGet()}")
}

class DefaultTaskExecutor : TaskExecutor by TaskSchedulerFactory.createScheduler()

/**
 * Hands tasks to the executor.
 */
class Scheduler2 private constructor(private val executor: TaskExecutor) {
    class Builder {
        private var executor: TaskExecutor? = null

        fun executor(executor: TaskExecutor) = apply { this.executor = executor }

        fun build() = Scheduler2(executor ?: DefaultTaskExecutor())
    }

    fun execute(task: NamedTask) {
        executor.execute(Runnable { task.run() })
    }
}
