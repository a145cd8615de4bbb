/*
 * Wraps a ReentrantLock and hands out its conditions as Waiter objects. Callers must hold the lock
 * when awaiting or cancelling, because Condition requires it.
 */
package com.bytedance.speech

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

internal class Lock {

  private val lock = ReentrantLock()

  fun newCondition(): Waiter {
    val condition = lock.newCondition()
    return ConditionWrapper(condition)
  }

  fun lock() {
    lock.lock()
  }

  fun unlock() {
    lock.unlock()
  }

  // Nothing to release.
  fun close() {
  }

  internal class ConditionWrapper(private val delegate: Condition) : Waiter {

    /**
     * Wakes every thread currently waiting on this condition.
     */
    override fun cancel() {
      delegate.signalAll()
    }

    override fun await() {
    }

    /**
     * Clears the interrupt flag before waiting and sets it again afterwards if it was set or the
     * wait was interrupted, so the interrupt is not lost. For example, timeoutNanos = -1 waits
     * until cancel signals.
     */
    override fun awaitWithTimeout(timeoutNanos: Long) {
      var interrupted = Thread.interrupted()
      try {
        // A negative timeout waits without limit.
        if (timeoutNanos >= 0) {
          delegate.awaitNanos(timeoutNanos)
        } else {
          delegate.await()
        }
      } catch (e: InterruptedException) {
        interrupted = true
      } finally {
        if (interrupted) Thread.currentThread().interrupt()
      }
    }
  }
}
