/*
 * Provides context-and-key operations on long values, a mode setter and a check that takes a mode
 * and a PageConfig. All of them are companion methods that forward to
 * A0e441261900a35f199a5577b926bef834f80ec68 with a fixed constant. Each passes the companion
 * object first, then its arguments in declared order. The class declares no fields of its own.
 */
package com.zalroro.ad.support.util

import android.content.Context
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.innerconfig.model.PageConfig

// Method bodies are dispatched to native code by the protection SDK.
class TimedStorage {


    companion object {

        fun setMode(mode: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7545, this, mode)
        }

        fun hasKey(context: Context?, key: String?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-7541, this, context, key)
        }

        fun putLong(context: Context?, key: String?, value: Long) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7542, this, context, key, value)
        }

        fun getLong(context: Context?, key: String?): Long {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-7546, this, context, key)
        }

        /**
         * Takes a long value as well as the key, the same parameter list as putLong, so swapping
         * the two by mistake still compiles.
         */
        fun clearLong(context: Context?, key: String?, value: Long) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7544, this, context, key, value)
        }

        fun isExpired(context: Context?, key: String?, timeMillis: Long): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-7547, this, context, key, timeMillis)
        }

        fun updateLong(context: Context?, key: String?, timeMillis: Long) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7543, this, context, key, timeMillis)
        }

        /**
         * The PageConfig may be null and is forwarded unchanged along with the mode.
         */
        fun isAllowed(mode: Int, config: PageConfig?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-7548, this, mode, config)
        }

    }

}
