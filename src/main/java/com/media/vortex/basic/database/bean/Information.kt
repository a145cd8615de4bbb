/*
 * Holds one stored row: title, type, a string value and a time, with JSON names that match the
 * fields. checkParamsValidity requires a non-empty title and value. transformValue parses the
 * value as JSON into the given class and returns null for an empty value or a parse error, which
 * it logs.
 */
package com.media.vortex.basic.database.bean

import cn.almenex.vortex.basic.ext.gson
import com.google.gson.annotations.SerializedName
import com.media.vortex.basic.helper.common.MediaCommonHelper
import java.io.Serializable

class Information : Serializable {
    @SerializedName(value = "title")
    var title: String = ""

    @SerializedName(value = "type")
    var type: String = ""

    @SerializedName(value = "value")
    var value: String = ""

    @SerializedName(value = "time")
    var time: Long = 0

    override fun toString(): String {
        return "Information(title='$title', type='$type', value='$value', time=$time)"
    }

    fun checkParamsValidity() : Boolean {
        return title.isNotEmpty() && value.isNotEmpty()
    }

    fun <T> transformValue(className : Class<T>) : T? {
        if (value.isEmpty()) {
            return null
        }

        return runCatching {
            gson.fromJson(value,className)
        }.getOrElse {
            MediaCommonHelper.logException(it)
            null
        }
    }
}
