/*
 * Holds one browse task's settings, filled by Gson from the JSON keys named in each
 * @SerializedName and passable through Java serialization: reward, browse progress, a list of
 * BrowseTaskRule, and many timing, click-count and flag values. Callers can gate use on
 * checkParamsValidity and read progress through the two count helpers. The state, counts, rules
 * and some timing fields are var, so one shared instance can be updated in place while a task
 * runs.
 */
package com.mitabex.basic.bean.browse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The defaults below apply only when the object is built from Kotlin. taskId has no default, so
 * there is no no-arg constructor, and Gson allocates the object without running the constructor.
 * Keys missing from the JSON then leave 0, false or null: a missing extra_total_stay_time gives 0,
 * not 180.
 */
class BrowseTaskDetail(
        @SerializedName("banner_id")
        val taskId:String,
        @SerializedName("task_score")
        val taskRewardAmount: Int = 0,
        @SerializedName("comtele_state")
        var taskCompleteState: Int = 0,
        @SerializedName("see_num")
        var taskBrowseCountTotal: Int = 0,
        @SerializedName("read_num")
        var taskBrowseCountCompleted: Int = 0,
        @SerializedName("rule")
        var taskRules: ArrayList<BrowseTaskRule>? = null,
        @SerializedName("extra_click_num")
        val taskClickCount: Int = 3,
        @SerializedName("extra_click_delay")
        val taskExciteDelay: Long = 3,
        @SerializedName("extra_click_score")
        val taskClickRewardAmount: Int = 10,
        @SerializedName("extra_refresh_chance")
        val taskForceRefreshChance: Int = 3,
        @SerializedName("extra_guide_show_time")
        val taskExciteGuideShowTime: Int = 5,
        @SerializedName("extra_count_down_interval")
        var taskCountDownInterval: Int = 2,
        @SerializedName("extra_total_stay_time")
        var taskTotalStayTime: Int = 180,
        @SerializedName("extra_complete_refresh")
        var taskCompleteRefresh: Boolean = true,
        @SerializedName("extra_method_show_guide")
        val methodShowGuide: Int = 0,
        @SerializedName("extra_method_prompt_type")
        val methodPromptType: String? = "文章内容",
        @SerializedName("extra_method_sport_wechat")
        val methodSportWeChat: Int? = 0,
        @SerializedName("extra_method_ignore_loaded")
        val methodIgnoreLoaded: Int? = 0,
        @SerializedName("extra_slide_to_click_min")
        val methodSimulateClickMin: Int = 3,
        @SerializedName("extra_slide_to_click_max")
        val methodSimulateClickMax: Int = 6,
        @SerializedName("extra_deep_link_limit_count")
        val methodDeepLinkLimitCount: Int = 0,
        @SerializedName("extra_limit_touch_time")
        val methodLimitTouchTime:Int =0,
        @SerializedName("extra_url_host_collect")
        val methodUrlHostCollect: ArrayList<String> = ArrayList(),
        @SerializedName("extra_complete_auto_close")
        val taskCompleteAutoClose: Int = 1,
        @SerializedName("extra_click_reduce")
        val taskClickReduceTime: Int = 10,
        @SerializedName("extra_click_mode")
        val extraClickMode: Int = 1,
        @SerializedName("extra_slide_need_count")
        val extraSlideNeedCount: Int = 2,
        @SerializedName("extra_billing_refresh_click_from")
        val extraBillingRefreshClickFrom: Int? = 2,
        @SerializedName("extra_billing_refresh_click_until")
        val extraBillingRefreshClickUntil: Int? = 5,
        @SerializedName("billing_limit_passthrough_time")
        var billingLimitPassthroughTime: Int = 0,   // 计费穿透时间
)
    : Serializable {
    // Needs at least one rule and a positive reward. It does not call each rule's own
    // checkParamsValidity, so rules whose counts are all 0 still pass.
    fun checkParamsValidity(): Boolean = !this.taskRules.isNullOrEmpty() && this.taskRewardAmount > 0

    // Returns the stored completed count unchanged.
    fun loadBrowseTasCompletedCount(): Int = this.taskBrowseCountCompleted

    // Remaining browses are total minus completed, with no lower bound. A total of 10 with 4
    // completed gives 6, but 12 completed against a total of 10 gives -2.
    fun loadBrowseTaskAvailableCount(): Int = this.taskBrowseCountTotal - this.taskBrowseCountCompleted

    // Lists fields in declaration order only up to methodDeepLinkLimitCount; the fields declared
    // after it are not printed.
    override fun toString(): String =
        "BrowseTaskDetail(taskId='$taskId', taskRewardAmount=$taskRewardAmount, taskCompleteState=$taskCompleteState, taskBrowseCountTotal=$taskBrowseCountTotal, taskBrowseCountCompleted=$taskBrowseCountCompleted, taskRules=$taskRules, taskClickCount=$taskClickCount, taskExciteDelay=$taskExciteDelay, taskClickRewardAmount=$taskClickRewardAmount, taskForceRefreshChance=$taskForceRefreshChance, taskExciteGuideShowTime=$taskExciteGuideShowTime, taskCountDownInterval=$taskCountDownInterval, taskTotalStayTime=$taskTotalStayTime, taskCompleteRefresh=$taskCompleteRefresh, methodShowGuide=$methodShowGuide, methodPromptType=$methodPromptType, methodSportWeChat=$methodSportWeChat, methodIgnoreLoaded=$methodIgnoreLoaded, methodSimulateClickMin=$methodSimulateClickMin, methodSimulateClickMax=$methodSimulateClickMax, methodDeepLinkLimitCount=$methodDeepLinkLimitCount)"

}
