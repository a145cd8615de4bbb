/*
 * Holds the wallet's coin data and action strings, read from JSON into fields that other code can
 * read but not change.
 */
package com.mitabex.basic.model

class UserWallet {
    var action: String? = null
        private set
        get() = field

    var reward_action: String? = null
        private set
        get() = field

    //金币Title
    var score_title: String? = null
        private set
        get() = field

    //金币倒计时
    var draw_countdown: String? = null
        private set
        get() = field

    //金币按钮
    var score_but: String? = null
        private set
        get() = field

    //金币个数
    var score: String? = null
        private set
        get() = field


    //金币图标
    var score_icon: String? = null
        private set
        get() = field
}
