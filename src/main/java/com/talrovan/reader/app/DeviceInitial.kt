/*
 * Logs under the launcher tag, then hands off to LauncherHelper's device-initial handler.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger

suspend fun deviceInitial() {
    Logger.t(LauncherHelper.classTarget).e("Initial Device Initial")
    LauncherHelper.handleDeviceInitial()
}
