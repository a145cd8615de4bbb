/*
 * Defines a one-method callback that takes an integer code and an optional Bundle. The companion
 * exposes five fixed codes, 1 through 5: the first as a property and the rest through getter
 * functions.
 */
package com.mitabex.basic.util

import android.os.Bundle

/**
 *@Desc 通用事件处理类
 **/
interface OperateListener {
    companion object {
        private const val CODE_ONE = 1
        private const val CODE_TWO = 2
        private const val CODE_THREE = 3
        private const val CODE_FOUR = 4
        private const val CODE_FIVE = 5

        val codeOne: Int
            get() = CODE_ONE

        fun getCodeFour(): Int {
            return CODE_FOUR
        }

        fun getCodeFive(): Int {
            return CODE_FIVE
        }

        fun getCodeThree(): Int {
            return CODE_THREE
        }

        fun getCodeTwo(): Int {
            return CODE_TWO
        }
    }

    /**
     * bundle defaults to null, so Kotlin callers may pass only the code.
     */
    fun onOperate(code: Int, bundle: Bundle? = null)
}
