/*
 * Logs under the launcher tag, then delegates device-start handling to LauncherHelper.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger

suspend fun deviceStart() {
    Logger.t(LauncherHelper.classTarget).e("Initial Device Start")
    LauncherHelper.handleDeviceStart()
}
