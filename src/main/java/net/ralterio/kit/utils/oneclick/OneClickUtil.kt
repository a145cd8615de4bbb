/*
 * Throttles calls to one per 800 ms per instance, based on the time of the last call it let
 * through. The companion keeps one shared timestamp for its static checks.
 */
package net.ralterio.kit.utils.oneclick

import com.renrezo.base.utils.YouthLogger

class OneClickUtil(val methodName: String) {

    private var lastCallTime = 0L

    fun shouldBlock(): Boolean {
        val now = System.currentTimeMillis()
        YouthLogger.debug("diffvalue", "doCover diffvalue -----> ${now - lastCallTime}")
        if (now - lastCallTime > clickInterval) {
            lastCallTime = now
            return false
        }
        return true
    }

    companion object {
        private const val clickInterval = 800
        private var lastTime = 0L

        fun getInterval() = clickInterval

        fun isRepeatClick(now: Long): Boolean {
            if (now - lastTime > clickInterval) {
                lastTime = now
                return false
            }
            return true
        }

        /**
         * isRepeatClick and isRapidClick share lastTime, so a call accepted by either restarts the
         * window for both; this one uses a shorter 300 ms window.
         */
        fun isRapidClick(now: Long): Boolean {
            if (now - lastTime > 300) {
                lastTime = now
                return false
            }
            return true
        }
    }
}
