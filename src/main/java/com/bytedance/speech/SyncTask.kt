/*
 * Keeps one listener and a cancellation flag, and forwards start, progress, error and success
 * events to the listener if one is set. addListener replaces any earlier listener.
 */
package com.bytedance.speech

open class SyncTask<T> {
    private val listeners = Holder<ResourceCallback<T>>(null)
    private var cancelled = false
    fun isCancelled() = cancelled
    /**
     * Only sets the flag; callers must check isCancelled themselves.
     */
    fun markCancelled() {
        cancelled = true
    }

    /**
     * Each notify call passes the task explicitly, so it may differ from this.
     */
    fun notifyStart(syncTask: SyncTask<T>) {
        listeners.get()?.onStart(syncTask)
    }

    open fun notifyProgress(syncTask: SyncTask<T>, total: Int, done: Long) {
        listeners.get()?.onProgress(syncTask, total, done)
    }

    open fun notifyError(syncTask: SyncTask<T>, e: EffectError) {
        listeners.get()?.onError(syncTask, e)
    }

    open fun notifySuccess(syncTask: SyncTask<T>, result: T) {
        listeners.get()?.onSuccess(syncTask, result)
    }

    fun addListener(listener: ResourceCallback<T>) {
        listeners.set(listener)
    }

    open fun onStart() {
    }

    /**
     * Reports to the listener's onCancel, not a separate finish callback.
     */
    fun notifyFinish(syncTask: SyncTask<T>) {
        listeners.get()?.onCancel(syncTask)
    }
}
