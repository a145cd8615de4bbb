/*
 * Holds a bonus-completion result as one data class with nested data classes for the optional
 * reward, tip, toast, medal and video-ad parts. Callers read the fields directly. The two format
 * methods turn the score strings into display text.
 */
package com.mitabex.basic.model

import com.torbebex.basic.utils.CommonMethodUtil
import com.mitabex.basic.ext.formatCompactCount

/**
 * Most fields are strings that default to empty, so a missing value reads as "" rather than null.
 * The var fields can be reassigned after construction, and equals and hashCode will then see the
 * new values.
 */
data class BonusComplete(
        val num: String = "",
        val red: String = "",
        val score: String = "",
        val next_progress: String = "",
        val next_score: String = "",
        val total_red: String = "",
        val total_score: String = "",
        val total_mini_account: String = "",
        val auto_duration: Long = 2000,
        val max: String = "",
        val show_login: String = "",
        val max_notice: String = "",
        var extra_reward: ExtraReward? = null,
        val speed_red: VideoAd? = null,
        val type: Int? = null,
        var circle_tip: CircleTip? = null,
        var toast: Toast? = null,
        var medal_notice: MedalNotice? = null,
        var browse_task: TaskCenterItem? = null,
        var browse_guide: TaskCenterItem? = null
) {
    fun formatScore() : String {
        // Converts score through CommonMethodUtil.toInt. Values below 100000 come back as plain
        // digits, so "99999" gives "99999". A value of 100000 or above goes to formatCompactCount.
        val scoreValue = CommonMethodUtil.instance.toInt(score)
        return if (scoreValue < 100000) scoreValue.toString() else formatCompactCount(scoreValue)
    }

    fun formatTotalScore() : String {
        // Applies the same 100000 threshold as formatScore, but to total_score.
        val totalScoreValue = CommonMethodUtil.instance.toInt(total_score)
        return if (totalScoreValue < 100000) totalScoreValue.toString() else formatCompactCount(totalScoreValue)
    }

    data class ExtraReward(
            val already_time: String = "",
            val already_score: String = "",
            val next_time: String = "",
            val next_score: String = ""
    )

    /**
     * Unlike CircleTip, several Toast fields are nullable yet still default to an empty string,
     * and text can be changed after construction.
     */
    data class Toast(
            val type: String = "",
            var text: String = "",
            val red: String? = "",
            val score: String? = "",
            val total_red: String? = "",
            val need_red: String? = ""
    )

    data class CircleTip(
            val type: String = "",
            val text: String = "",
            val next_red: String = "",
            val next_Score: String = "",
            val score: String = "",
            val total_red: String = "",
            val need_red: String = ""
    )

    data class MedalNotice(
            val total_red: String = "",
            val percentage: String = "",
            var avatar: String = ""
    )

    /**
     * youth_media_config may be null, while media_with_scene_config is never null because it falls
     * back to a default YouthMediaConfig instance.
     */
    data class VideoAd(
        val type: String = "",
        val base_score: String = "",
        val high_score: String = "",
        val display_score: String = "",
        val withdraw_red: String = "",
        val need_red: String = "",
        val multiple: String = "", // 额外获得金币的倍数
        val high_money: String = "",
        val youth_media_config: YouthMediaConfig? = null,
        val head_avatar: String = "", // 奖励头像
        val head_message: String = "", // 奖励文案
        val media_with_scene_config: YouthMediaConfig = YouthMediaConfig(),
        val reward_action: String = ""
    )
}
