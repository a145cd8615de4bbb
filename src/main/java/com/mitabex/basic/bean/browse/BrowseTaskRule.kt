/*
 * Per-rule stay time, click count and slide count. Its check passes if any of the three is
 * positive, so the default stayTime of 15 alone makes a rule valid.
 */
package com.mitabex.basic.bean.browse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Gson can use the no-arg constructor, and a missing stop_time
 * gives 15.
 */
class BrowseTaskRule(
        @SerializedName("stop_time")
        val stayTime: Int = 15,
        @SerializedName("click_num")
        val clickNumber: Int = 0,
        @SerializedName("move_num")
        val slideNumber: Int = 0) : Serializable {
    //是否有效检测
    fun checkParamsValidity(): Boolean = this.clickNumber > 0 || this.slideNumber > 0 || this.stayTime > 0

    /**
     * Prints the fields in a different order from their declaration.
     */
    override fun toString(): String =
        "BrowseTaskRule(clickNumber=$clickNumber, slideNumber=$slideNumber, stayTime=$stayTime)"
}
