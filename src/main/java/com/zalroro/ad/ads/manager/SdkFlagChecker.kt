/*
 * Exposes a named-flag query on instances and, on the companion, initialize and prepare plus three
 * boolean checks, all routed to the dispatcher. The class holds no fields, so any state lives
 * outside it.
 */
package com.zalroro.ad.ads.manager

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies are supplied at runtime by the protection SDK dispatcher.
class SdkFlagChecker {
    /**
     * hasFlag passes the instance while isFlagOn passes the Companion, so the two calls differ in
     * receiver as well as in number.
     */
    fun hasFlag(name: String?): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12203, this, name)
    }

    companion object {
        fun initialize() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12208, this, null)
        }

        fun isFlagOn(name: String?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12207, this, name)
        }

        fun prepare() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12202, this, null)
        }

        fun isReady(): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12201, this, null)
        }

        fun isAvailable(): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12204, this, null)
        }
    }
}
