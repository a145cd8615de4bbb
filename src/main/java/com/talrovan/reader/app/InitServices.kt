/*
 * Runs four setup steps in a fixed order: ZS, Bugly, common params, then the Specter plugin
 * manager, logging each one under the launcher tag just before it starts. No step catches errors,
 * so if one throws, the later steps never run.
 */
package com.talrovan.reader.app

import com.torbebex.basic.BasicApplication
import com.torbebex.plugin.SpecterPluginManager
import com.orhanobut.logger.Logger

suspend fun initServices() {
    Logger.t(LauncherHelper.classTarget).e("Initial Service ZS")
    LauncherHelper.initialServiceZS()

    Logger.t(LauncherHelper.classTarget).e("Initial Service Bugly")
    LauncherHelper.initialServiceBugly()

    Logger.t(LauncherHelper.classTarget).e("Initial Common Params")
    LauncherHelper.initialCommonParams()

    Logger.t(LauncherHelper.classTarget).e("Initial Specter Plugin")
    SpecterPluginManager.instance.init(BasicApplication.getApplication())
}
