/*
 * Holds a withdrawal prompt's status code, title, content and extra parameter.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
class WithdrawPrompt{
    var status=0//1联系客服 2 弹提醒 3 提醒
    var title =""
    var content=""
    var param=""
}
