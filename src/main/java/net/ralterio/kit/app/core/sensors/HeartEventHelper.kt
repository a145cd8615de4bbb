/*
 * Counts seconds once start() is called: a repeating task on a lazily created Timer bumps
 * tickCount every second. Double-checked locking on timerStarted makes repeated calls schedule
 * only one task.
 */
package net.ralterio.kit.app.core.sensors

import java.util.Timer
import java.util.TimerTask

object HeartEventHelper {

    val className: String = javaClass.simpleName

    private val timerLazy = lazy { createTimer() }

    private val timer: Timer
        get() = timerLazy.value

    private fun createTimer(): Timer {
        return Timer()
    }

    private var timerStarted: Boolean = false

    //激活秒数
    private var tickCount: Int = 0

    fun start() {
        if (!timerStarted) {
            synchronized(this) {
                if (!timerStarted) {
                    timerStarted = true
                    // The first run comes 1000 ms after scheduling, then every 1000 ms on the
                    // Timer's thread.
                    this.timer.schedule(object : TimerTask() {
                        override fun run() {
                            incrementTickCount()
                        }
                    }, 1000, 1000)
                }
            }
        }
    }

    private fun incrementTickCount() {
        tickCount++
    }

}
