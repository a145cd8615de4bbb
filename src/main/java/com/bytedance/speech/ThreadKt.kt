/*
 * Inline helpers that read the current thread's id and name and test whether it is Android's main
 * looper thread.
 */
package com.bytedance.speech

import android.os.Looper

inline fun getThreadId(): Long = Thread.currentThread().id

inline fun getThreadName(): String = Thread.currentThread().name

inline fun isMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()
