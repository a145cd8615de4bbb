/*
 * Logs the step under the launcher tag, then runs LauncherHelper's device-collect handler.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger

suspend fun collectDevice() {
    Logger.t(LauncherHelper.classTarget).e("Initial Service Device Collect")
    LauncherHelper.handleDeviceCollect()
}
