/*
 * Logs under the launcher tag, then delegates UM service setup to LauncherHelper.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger

suspend fun initServiceUM() {
    Logger.t(LauncherHelper.classTarget).e("Initial Service UM")
    LauncherHelper.initialServiceUM()
}
