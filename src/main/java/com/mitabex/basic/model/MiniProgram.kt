/*
 * Holds what is needed to open a WeChat mini program.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
class MiniProgram {
    /**
     * Setter is private; starts at 0.
     */
    var miniprogramType = 0
        private set
    //拉起的小程序的username(gh_开头的原始ID)
    var appId = ""
    //微信小程序module信息
    val miniprogramId = ""
    //拉起小程序页面的可带参路径,没有路径请传空
    val path = ""
    val package_name = ""
}
