/*
 * Serializable result wrapper with a generic books payload, a string code, success and reset
 * flags, and an error message.
 */
package com.mitabex.basic.bean

import java.io.Serializable

class BasicBookResult<T> : Serializable {
    var code: String = ""
    var ok: Boolean = false
    var shouldReset: Boolean = false
    var books: T? = null
    var msg: String? = null //错误信息

    /**
     * 判断是否成功获取到有效的数据
     */
    fun checkResultAvailable(): Boolean {
        // A true ok flag still counts as unavailable when books is null.
        return ok && books != null
    }

    override fun toString(): String {
        return "BasicBookResult(code=$code, ok=$ok, shouldReset=$shouldReset, books=$books, msg=$msg)"
    }
}
