/*
 * Logs under the launcher tag, then passes the application from BasicApplication to
 * LauncherHelper's SM service setup.
 */
package com.talrovan.reader.app

import com.torbebex.basic.BasicApplication
import com.orhanobut.logger.Logger

suspend fun initServiceSM() {
    Logger.t(LauncherHelper.classTarget).e("Initial Service SM")
    LauncherHelper.initialServiceSM(BasicApplication.getApplication())
}
