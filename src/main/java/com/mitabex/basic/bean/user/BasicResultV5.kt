/*
 * Generic response envelope where code 0 means success; checkResultAvailable also needs non-null
 * data, so code 0 with null data passes only checkRequestSuccess.
 */
package com.mitabex.basic.bean.user

import java.io.Serializable

class BasicResultV5<T> : Serializable {
    var code: Int = 0
    var data: T? = null
    var msg: String? = null

    fun checkResultAvailable(): Boolean {
        return code == 0 && data != null
    }

    fun checkRequestSuccess(): Boolean {
        return code == 0
    }

    override fun toString(): String {
        return "BasicResult(code=$code, data=$data, msg=$msg)"
    }
}
