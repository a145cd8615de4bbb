/*
 * Reward-task configuration that Gson reads from snake_case keys. Kotlin defaults cover the lowest
 * withdrawal price, the interval and daily limits, coin ratio and amounts, trial and download
 * durations, the allowed task apps and a nested YouthMediaConfig.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The class has a no-arg constructor, so the initializers run and their defaults stay for absent
 * keys. For example, lowestPrice 80.0 is in fen, which is 0.80 yuan, and limitTimeInterval 180
 * seconds is three minutes. Serializable works because the nested YouthMediaConfig also implements
 * it.
 */
class YLHRewardTaskConfig : Serializable {
    /** 最低提现 单位分*/
    @SerializedName("lowest_price")
    var lowestPrice: Double = 80.0

    /**时间间隔 单位秒*/
    @SerializedName("limit_time_interval")
    var limitTimeInterval: Int = 180

    /** 每日限制次数*/
    @SerializedName("day_limit_times")
    var dayLimitTimes: Int = 3

    /*获取奖励的行为*/
    @SerializedName("reward_action")
    val rewardAction: String? = null

    /*金币 比例*/
    @SerializedName("reward_ratio")
    val rewardRatio: Int = 24

    /*上限奖励 多少金币*/
    @SerializedName("max_reward_score")
    val maxRewardScore: Int = 10000

    /*单次奖励 多少金币*/
    @SerializedName("min_reward_score")
    val minRewardScore: Int = 880

    /*完成试玩 时长*/
    @SerializedName("trial_time")
    val trialTime: Int = 15

    /*完成下载 时长*/
    @SerializedName("download_time")
    val downloadTime: Int = 10

    /*完成任务 领取的金币*/
    @SerializedName("do_task_reward_score")
    val doTaskRewardScore: Int = 12800

    /*只领最小任务领取金额**/
    @SerializedName("only_claim_minimum")
    val onlyClaimMinimum: Int = 200

    /*可用的任务app**/
    @SerializedName("available_task_apps")
    val availableTaskApps: MutableList<String> = mutableListOf()

    /*中青聚合广告配置**/
    @SerializedName("youth_media_config")
    val youthMediaConfig: YouthMediaConfig? = null
}
