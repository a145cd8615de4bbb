/*
 * Logs a start message, then suspends until LauncherHelper.initialHeavyComponents returns.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger

internal suspend fun initialMainProcess() {
    Logger.t(LauncherHelper.classTarget).i("InitialHeavyComponents Start")
    LauncherHelper.initialHeavyComponents()
}
