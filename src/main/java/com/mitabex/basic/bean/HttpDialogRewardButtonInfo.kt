/*
 * Describes a reward dialog button: label, score, tips and share text, on top of whatever NavInfo
 * holds.
 */
package com.mitabex.basic.bean

import com.mitabex.basic.router.NavInfo

class HttpDialogRewardButtonInfo: NavInfo() {
    var label: String? = null
    var score: String? = null
    var score_unit: String? = null
    var score_label: String? = null
    var tips: String? = null
    var send_reward_action: String? = null
    var share_content: String? = null
    var share_url: String? = null


    /**
     * Button type names; match them exactly, since VIDEO_BUTTON uses camel case unlike the others.
     */
    companion object{
        const val SHARE_BUTTON = "share_button"

        const val DOUBLE_VIDEO = "double_video"

        const val VIDEO_BUTTON = "videoButton"   // 奖励弹框视频按钮
    }
}
