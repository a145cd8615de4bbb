/*
 * Logs, waits one second without blocking the thread, then returns the Boolean from
 * LauncherHelper's track-id handler.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger
import kotlinx.coroutines.delay

suspend fun requestDeviceTrackId(): Boolean {
    Logger.t(LauncherHelper.classTarget).e("Device TrackId Request Delay 1s")
    delay(1000L)
    return LauncherHelper.handleDeviceTrackId()
}
