package com.mitabex.basic.bean.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server envelope of the sign-in and order calls: like [BasicResultV5], with the message
 * read as [message].
 */
class BasicResultV4<T> : Serializable {
    var code: Int = 0
    var data: T? = null
    @SerializedName(value = "msg", alternate = ["message"])
    var message: String? = null

    fun checkResultAvailable(): Boolean {
        return code == 0 && data != null
    }

    override fun toString(): String {
        return "BasicResultV4(code=$code, data=$data, message=$message)"
    }
}
