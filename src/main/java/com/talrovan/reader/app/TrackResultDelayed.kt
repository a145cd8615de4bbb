/*
 * Used when no launch_app send has succeeded yet: it waits one second, then returns
 * LauncherHelper.handleDeviceTrackId's result.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger
import kotlinx.coroutines.delay

internal suspend fun trackResultDelayed(): Boolean {
    Logger.t(LauncherHelper.classTarget).e("Device TrackId Request Delay 1s")
    delay(1000L)
    return LauncherHelper.handleDeviceTrackId()
}
