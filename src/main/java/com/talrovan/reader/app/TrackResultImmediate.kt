/*
 * Returns LauncherHelper.handleDeviceTrackId's result at once, with no delay, after logging.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger

internal suspend fun trackResultImmediate(): Boolean {
    Logger.t(LauncherHelper.classTarget).e("Initial Service Device TrackId")
    return LauncherHelper.handleDeviceTrackId()
}
