/*
 * Holds the signed-in user's profile, VIP state and balances as parsed from JSON. Most properties
 * have private setters, so they are filled only by reflection-based parsing, while @Keep keeps
 * their names so that parsing still works after shrinking.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class UserAccount {
    var nickname: String? = null

    var vip_type: Int? = null

    //vip 过期时间
    var over_vip_time: String? = null
        private set
        get() = field

    var over_vip_time_str: String? = null

    var trial_word: String? = null
        private set
        get() = field

    var avatar: String? = null

    var mini: String? = null
        private set
        get() = field

    var mini_desc: String? = null
        private set
        get() = field
    //余额
    var money: String? = null
        private set
        get() = field

    //金币
    var score: String? = null
        private set
        get() = field

    //帮助文档
    var help_url: String? = null
        private set
        get() = field

    var sub_show_word: String? = null
        private set
        get() = field

    var privilege: ArrayList<VipExplainItem>? = null
        private set
        get() = field

    /**
     * A null or non-positive vip_type means not VIP: null becomes 0 and gives false, while 2 gives
     * true.
     */
    val isVip: Boolean get() = (vip_type ?: 0) > 0
}
