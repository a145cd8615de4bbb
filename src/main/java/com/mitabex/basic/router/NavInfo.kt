/*
 * Holds one navigation target that Gson can fill from JSON, keyed by the snake_case names in its
 * SerializedName annotations. Every String field starts as "", so a key missing from the JSON
 * leaves "" rather than null. The youth media config is the only nullable field. The companion
 * object collects constant action strings, and the string value, not the constant's name, is what
 * shows up in data.
 */
package com.mitabex.basic.router

import com.mitabex.basic.model.YouthMediaConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class NavInfo : Serializable {

    /**
     * Gson fills this from either "param" or "params". If both keys are present, the one read last
     * wins.
     */
    @SerializedName(value = "param", alternate = ["params"])
    var params: String = ""

    @SerializedName("reward_action")
    var rewardAction = ""

    /**
     * With no SerializedName, the JSON key must be exactly "action", and likewise "path" below.
     */
    var action: String = ""

    @SerializedName("youth_media_config")
    var youthMediaConfig: YouthMediaConfig? = null

    var path: String = ""

    @SerializedName("action_type")
    var actionType: String = ""

    companion object {
        const val AUDIO_BOOK = "audio_book"
        const val AUDIO_CHAPTER = "audio_chapter"
        const val AUDIO_READ_CHAPTER = "audio_read_chapter"
        const val ID_CARD_VALIDATOR = "id_card_validator"
        const val NAV_TO_DRAMA = "nav_to_drama"
        const val OPEN_WITHDRAW = "open_withdraw"

        const val NAV_TO_BOOK_SHELF = "nav_to_book_shelf"
        const val NAV_TO_BOOK_CITY = "nav_to_book_city"
        const val NAV_TO_TASK_CENTER = "nav_to_task_center"


        const val READ_BOOK = "read_book"
        const val READ_CHAPTER = "read_chapter"
        const val NOVEL_PREFERENCES_SETTING = "novel_preferences_setting"//小说偏好设置
        const val TO_DINNER_DIALOG = "to_dinner_dialog"
        const val TO_TASK_DRINK_WATER = "to_task_drink_water"

        const val NEW_USER_RED_PACK = "new_user_red_pack"

        const val OPEN_XH_READ_TASK = "openXHReadTask" //小说offerwall
        const val OPEN_WQ_READ_TASK = "openWQReadTask" //小说offerwall
        const val openDouYinShop = "openDouYinShop" //抖音商品
        const val SETTING_SIGN_CALENDAR = "setting_sign_calendar" //签到日历弹窗
        const val PLAY_REWARD_VIDEO = "play_reward_video" //播放激励视频
        const val OPEN_MOB_BROWSE_SCENE = "open_mob_browse_scene" //打开常看类目
        const val OPEN_BROWSE_PROFITABLE_PAGE = "open_browse_profitable_page" //打开常看页面


        const val REQUEST_SIGN = "request_sign" //请求签到接口
        const val NEW_TASK_CHECK_IN = "sign_in_open" //新手任务 签到

        const val NEW_USER_LOGIN_REWARD = "new_user_login_reward" //自然登录
        const val NEW_USER_REGISTER_REWARD = "new_user_register_reward" //自然注册
        const val CSJ_TASK = "csj_cpa_task"
    }
}
