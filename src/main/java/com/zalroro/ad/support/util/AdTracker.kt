/*
 * Keeps ad tracking state in static fields of AdTracker. Its instance methods each return,
 * unchanged, the result of one call to A0e441261900a35f199a5577b926bef834f80ec68, passing a fixed
 * negative constant, the receiver and the method's own arguments. The shared list, counter and
 * timestamp are public mutable statics, so any caller can change them.
 */
package com.zalroro.ad.support.util

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.adapter.nativead.AdData2
import com.zalroro.ad.yzz.innerconfig.model.PageKey

// Method bodies are dispatched to native code by the protection SDK.
class AdTracker {

    class Entry(uniq: String, timeMillis: Long) {
        @JvmField
        var timeMillis: Long = timeMillis

        fun getTime(): Long {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-7522, this, null)
        }
    }

    companion object {
        @JvmField
        var timestamp: Long = 0

        @JvmField
        var count = 0

        /**
         * Created once when the class is initialised, so every caller of AdTracker.instance shares
         * the same object.
         */
        @JvmField
        val instance = AdTracker()

        /**
         * A plain ArrayList exposed as a static field, so callers share one list and can replace
         * it.
         */
        @JvmField
        var entries: MutableList<Entry> = ArrayList()
    }

    fun addEntries(entries: List<AdData2>?, e: PageKey?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7524, this, entries, e)
    }

    fun checkEntry(e: PageKey?) : Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7523, this, e)
    }

    fun matches(s: String?, e: PageKey?): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7549, this, s, e)
    }

    fun count(): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7521, this, null)
    }

    fun isBlocked(key: String?): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7550, this, key)
    }

    fun getTimestamp(): Long {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-7552, this, null)
    }
}
