/*
 * Runs the same steps with the same log text as deviceMode, so logs can't tell the two apart.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger

suspend fun deviceModeAgain() {
    Logger.t(LauncherHelper.classTarget).e("Initial Device Mode")
    LauncherHelper.handleDeviceMode()
}
