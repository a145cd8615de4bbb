package com.bytedance.speech

import android.os.Handler
import android.os.Looper

/**
 * A task run by Scheduler2: run() calls execute() unless cancelled; results go back to the main
 * thread through runOnMainThread.
 */
abstract class EffectTask2(private val taskFlag: String, val queue: TaskQueue? = null) : NamedTask {
    @Volatile
    private var canceled = false

    fun isCanceled() = canceled

    override fun getTag(): String = taskFlag

    override fun run() {
        if (!canceled) execute()
    }

    open fun execute() {
    }

    override fun cancel() {
        canceled = true
        onCancel()
    }

    open fun onCancel() {
    }

    fun runOnMainThread(block: () -> Unit) {
        TaskDispatcher.dispatch(Runnable(block))
    }
}

/**
 * Posts work to the main thread.
 */
object TaskDispatcher {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun dispatch(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }
}
