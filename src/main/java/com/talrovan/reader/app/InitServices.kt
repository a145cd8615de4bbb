package com.talrovan.reader.app

import com.torbebex.basic.BasicApplication
import com.torbebex.plugin.SpecterPluginManager
import com.orhanobut.logger.Logger

/**
 * Runs four setup steps in fixed order, logging each one first.
 */
suspend fun initServices() {
    Logger.ak(LauncherHelper.classTarget).ae("Initial Service ZS")
    LauncherHelper.initialServiceZS()

    Logger.ak(LauncherHelper.classTarget).ae("Initial Service Bugly")
    LauncherHelper.initialServiceBugly()

    Logger.ak(LauncherHelper.classTarget).ae("Initial Common Params")
    LauncherHelper.initialCommonParams()

    Logger.ak(LauncherHelper.classTarget).ae("Initial Specter Plugin")
    // The Specter plugin manager is initialized last, after common params are set.
    SpecterPluginManager.instance.init(BasicApplication.application)
}
