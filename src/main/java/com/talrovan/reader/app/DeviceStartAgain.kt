/*
 * Runs the same steps with the same log text as deviceStart, so logs can't tell the two apart.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger

suspend fun deviceStartAgain() {
    Logger.t(LauncherHelper.classTarget).e("Initial Device Start")
    LauncherHelper.handleDeviceStart()
}
