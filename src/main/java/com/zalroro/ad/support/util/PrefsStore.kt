/*
 * Groups key-based reads and writes of counts, ints and strings as companion methods. Each returns
 * the result of one call to A0e441261900a35f199a5577b926bef834f80ec68 with a fixed negative
 * constant and its arguments. The receiver passed is the companion object. No method is
 * @JvmStatic, so Java callers reach them through PrefsStore.Companion.
 */
package com.zalroro.ad.support.util

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies are dispatched to native code by the protection SDK.
class PrefsStore {
    companion object {
        fun setCount(key: String?, count: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7237, this, key, count)
        }

        fun getCount(key: String?): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-7238, this, key)
        }

        fun getName(key: String?): String? {
            // The as String? cast passes a null result through but throws ClassCastException for
            // any non-String result, and getText and getString work the same way.
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-7240, this, key) as String?
        }

        fun getText(key: String?): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-7234, this, key) as String?
        }

        fun getInt(key: String?): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-7236, this, key)
        }

        fun setInt(key: String?, value: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7239, this, key, value)
        }

        fun getString(key: String?) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-7233, this, key) as String?
        }

        fun hasKey(key: String?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-7235, this, key)
        }

        fun remove(key: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7262, this, key)
        }

        fun getSize(key: String?): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-7261, this, key)
        }
    }
}
