/*
 * Holds a chapter task setup: a flag for whether tomorrow has tasks and the list of task plans,
 * each a ChapterTaskPlan.
 */
package com.torbebex.basic.bean.response.actual

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ChapterTaskConfig(
        @SerializedName("tomorrow_have") val tomorrowHave: Boolean = false,
        @SerializedName("task_plan") val taskPlanList: ArrayList<ChapterTaskPlan> = ArrayList()
) : Serializable {
    override fun toString(): String {
        return "ChapterTaskConfig(tomorrowHave=$tomorrowHave, taskPlanList=$taskPlanList)"
    }
}
