/*
 * Pairs two reward action strings; equality compares both, as a data class.
 */
package com.mitabex.basic.bean

data class RewardModel(
    val reward_action: String,
    val send_reward_action: String,
)
