/*
 * Callback that receives an integer interval through onInterval.
 */
package com.calmeno.novel.task.reward.impl

interface TickerIntervalListener {
    fun onInterval(interval: Int)
}
