/*
 * Two integer settings for a dialog, both zero until assigned.
 */
package com.mitabex.basic.model

class WQWechatDialogConfig {

    var is_dialog: Int = 0//是否弹窗
    var show_day: Int = 0//显示时间

}
