/*
 * Gson-mapped task center response that bundles wallet entries, several TaskCenterItem lists, one
 * draw task, success tooltips and the withdraw header texts. List and object fields stay null when
 * their keys are missing. The expand flag and both interval values keep their initializer defaults
 * instead.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TaskCenter {

    /**
     * These are nullable despite the empty default, so a JSON null replaces it and callers must
     * check for null.
     */
    val score: String? = ""
    val money: String? = ""

    @SerializedName("user_wallet")
    var userWallet: List<UserWallet>? = null
        private set

    @SerializedName("daily_task")
    var dailyTask: List<TaskCenterItem>? = null
        private set

    /**
     * Filled from the "success_list" key, not a key named after the property.
     */
    @SerializedName("success_list")
    var tooltipList: ArrayList<WithdrawTooltip>? = null
        private set

    @SerializedName("new_task")
    var newTask: List<TaskCenterItem>? = null
        private set

    @SerializedName("draw_task")
    var specialWithdrawTask: TaskCenterItem? = null
        private set

    @SerializedName("mini_task")
    var miniWithdrawTask: List<TaskCenterItem>? = null
        private set

    // 惊喜福袋列表
    @SerializedName("surprise_task_list")
    var surpriseTaskList: List<TaskCenterItem>? = null
        private set

    //气泡列表
    @SerializedName("surprise_pop_task")
    var bubbleTaskList: List<TaskCenterItem>? = null
        private set

    //是否展开惊喜福袋列表
    @SerializedName("surprise_task_expand")
    val surpriseTaskExpand: Int = 1

    @SerializedName("withdraw_detail_avatar_list")
    var withdrawPromptAvatars: ArrayList<String>? = null

    @SerializedName("withdraw_header_title")
    var withdrawPromptTitle: String? = null

    @SerializedName("withdraw_header_desc")
    var withdrawPromptMessage: String? = null


    // 阅读挂件的每次阅读时长
    @SerializedName("reader_task_time_interval")
    val readerTaskTimeInterval: Int = 15

    // 收听挂件的每次收听时长
    @SerializedName("audio_task_time_interval")
    val listenerTaskTimeInterval: Int = 15
}
