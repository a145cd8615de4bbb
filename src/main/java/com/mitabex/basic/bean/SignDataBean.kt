/*
 * Holds one day's sign data; only is_today and status can change after construction.
 */
package com.mitabex.basic.bean

import androidx.annotation.Keep

@Keep
data class SignDataBean(
    val dates: String,
    val day: Int,
    var is_today: Int,
    val score: String,
    val send_reward: String,
    val show_reward: String,
    val show_style: Int,
    var status: Int,
)
