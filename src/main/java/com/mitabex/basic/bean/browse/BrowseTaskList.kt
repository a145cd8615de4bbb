/*
 * Wraps a Gson-parsed list of BrowseTaskIntel entries with total time, money and eCPM.
 * checkBrowseTaskInfoList drops invalid entries and sums their scores into totalAmount. Call it
 * before checkParamsValidity, otherwise totalAmount is still 0 and the check fails.
 */
package com.mitabex.basic.bean.browse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BrowseTaskList(@SerializedName("list")
                     //任务集合
                     var taskList: ArrayList<BrowseTaskIntel>? = null,
                     @SerializedName("total_time")
                     //任务集合总阅读时间
                     val totalTime: Int = 0,
                     @SerializedName("total_money")
                     val totalMoney: Int = 0,
                     @SerializedName("ecpm")
                     val eCPM: Double = 0.00) : Serializable {

    /**
     * Not read from JSON; only checkBrowseTaskInfoList fills it.
     */
    var totalAmount: Int = 0

    fun checkBrowseTaskInfoList() {
        // Rebuilds the list without entries that fail their own check; a null list stays null.
        this.taskList = this.taskList?.mapNotNull { task ->
            if (task.checkParamsValidity()) task else null
        }?.toCollection(ArrayList())

        // Adds to totalAmount without resetting it first. With scores 10 and 20 one call gives 30,
        // and a second call gives 60.
        this.taskList?.forEach {
            totalAmount += it.score
        }
    }

    //是否有效检测
    fun checkParamsValidity(): Boolean = !this.taskList.isNullOrEmpty() && this.totalTime > 0 && totalAmount > 0

    override fun toString(): String = "BrowseTaskList(taskList=$taskList, totalTime=$totalTime)"
}
