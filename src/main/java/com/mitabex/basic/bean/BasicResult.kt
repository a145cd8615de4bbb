/*
 * Serializable result wrapper with an integer code, generic data and a message, whose helpers
 * classify the code.
 */
package com.mitabex.basic.bean

import com.mitabex.basic.net.ResultCode
import java.io.Serializable

class BasicResult<T> : Serializable {
    var code: Int = 0
    var data: T? = null
    var msg: String? = null

    /**
     * 判断是否成功获取到有效的数据
     */
    fun checkResultAvailable(): Boolean {
        // Either success code counts only when data is non-null; any other code fails even with
        // data present.
        return (code == ResultCode.RESULT_SUCCESS || code == ResultCode.LOCAL_RESULT) && data != null
    }

    override fun toString(): String {
        return "BasicResult(code=$code, data=$data, msg=$msg)"
    }

    fun checkPrivateKeyExpire(): Boolean {
        // True only for 6002, 6003 or 6004, whatever data holds.
        return code == 6003||code==6002||code==6004
    }
}
