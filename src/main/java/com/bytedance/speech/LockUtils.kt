/*
 * runSynchronized holds the lock around a block and releases it even on throw; use closes
 * afterwards.
 */
package com.bytedance.speech

internal inline fun <T> Lock.runSynchronized(
  block: () -> T
): T {
  lock()
  try {
    return block()
  } finally {
    unlock()
  }
}

internal inline fun <T> Lock.use(
  block: (Lock) -> T
): T {
  try {
    return block(this)
  } finally {
    close()
  }
}
