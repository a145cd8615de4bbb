/*
 * Logs under the launcher tag, then delegates device-mode handling to LauncherHelper.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger

suspend fun deviceMode() {
    Logger.t(LauncherHelper.classTarget).e("Initial Device Mode")
    LauncherHelper.handleDeviceMode()
}
