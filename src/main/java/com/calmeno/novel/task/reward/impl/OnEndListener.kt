/*
 * Callback with one onEnd method that takes no arguments.
 */
package com.calmeno.novel.task.reward.impl

interface OnEndListener {
    fun onEnd()
}
