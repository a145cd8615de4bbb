/*
 * A Serializable pair of rule values, read by Gson. If the object is built without arguments, it
 * shows media every 5 chapters with a 0 interval.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReaderInnerMediaRule(
        @SerializedName("sequence")
        val sequence: Int = 5,//多少个章节展示一次
        @SerializedName("interval")
        val interval: Int = 0,//展示的间隔时间
) : Serializable
