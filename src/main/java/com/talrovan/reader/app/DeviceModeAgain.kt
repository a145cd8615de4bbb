package com.talrovan.reader.app

import com.orhanobut.logger.Logger

/**
 * Same calls and log text as deviceMode, so both runs log identically.
 */
suspend fun deviceModeAgain() {
    Logger.ak(LauncherHelper.classTarget).ae("Initial Device Mode")
    LauncherHelper.handleDeviceMode()
}
