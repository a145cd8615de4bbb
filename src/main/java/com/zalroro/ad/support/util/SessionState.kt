/*
 * Holds a session token and start and end times as static fields, next to companion methods that
 * forward to A0e441261900a35f199a5577b926bef834f80ec68.
 */
package com.zalroro.ad.support.util

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies are dispatched to native code by the protection SDK.
class SessionState {

    companion object {
        @JvmField
        var token: String? = null

        @JvmField
        var startTime: Long = 0

        @JvmField
        var endTime: Long = 0

        fun getStartTime(): Long {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-7602, this, null)
        }

        fun setStartTime(value: Long) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7601, this, value)
        }

        fun setToken(value: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7604, this, value)
        }

        fun getToken(): String? {
            // A non-String result makes the cast throw ClassCastException, and a null result is
            // returned as is.
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-7603, this, null) as String?
        }

        fun isActive(): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-7566, this, null)
        }

        fun isRunning(): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-7565, this, null)
        }
    }
}
