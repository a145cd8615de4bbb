/*
 * Check-in state mapped by Gson: streak and cycle counters, today's sign flag and per-day sign
 * list, with rewardAction read from the reward_action key.
 */
package com.mitabex.basic.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the fields, since Gson matches fields to JSON by name.
 */
@Keep
data class CheckInData(
    @SerializedName("reward_action")
    var rewardAction: String? = null, //签到奖励action
    val cycleNum: Int, //本轮签到总天数
    val every_sign_day: Int, // 单个soldoutId下的累计签到数
    val isBroken: Int, //是否断签
    var is_sign: Int, //今日是否签到
    val lastContinueNumber: Int, //上一轮连续签到几天
    val number: Int, // 连续签到天数
    val sign: List<SignDataBean>, //今日起七日间内的金币数及签到状态
    val sign_day: Int, //连续签到累计天数
    val max_reward: String //首次五日阶梯型奖励金币数
)
