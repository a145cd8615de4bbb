package com.torbebex.basic

import java.text.SimpleDateFormat
import java.util.Locale

object BasicConstants {

    // The app's package name, sent as app_pkg with the signed requests
    val packageName: String
        get() = BasicApplication.getApplication().packageName

    // Broadcast sent after a successful WeChat sign-in
    val userLoginAction: String
        get() = BasicApplication.getApplication().packageName + ".action.USER_LOGIN"

    // e.g. 2024年05月01日 12:30
    val dateFormatCn = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
}
