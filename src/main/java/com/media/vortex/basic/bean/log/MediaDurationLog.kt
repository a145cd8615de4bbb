/*
 * Records one app session as an entry time and a duration, with Gson JSON keys set by
 * SerializedName; the duration stays -1 until something assigns it.
 */
package com.media.vortex.basic.bean.log

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * APP时长记录数据封装类
 */
class MediaDurationLog(

    /**
     * APP进入的时间
     */
    @SerializedName("app_entry_time")
    var appEntryTime: Long,

    /**
     * APP单次使用时长，默认为-1
     */
    @SerializedName("app_duration_time")
    var appDurationTime: Long = -1,

) : Serializable {

    /**
     * The label reads "MobDurationLog", not the class name, and the entry time is quoted even
     * though it is a Long.
     */
    override fun toString(): String =
        "MobDurationLog(" +
                "appEntryTime='$appEntryTime', " +
                "appDurationTime=$appDurationTime" +
                ")"

}
