/*
 * Logs QbSdk's pre-init callbacks for core and view init finishing, including the view result, and
 * does nothing else.
 */
package com.talrovan.reader.app

import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.QbSdk

class X5PreInitCallback : QbSdk.PreInitCallback {

    override fun onCoreInitFinished() {
        Logger.t(LauncherHelper.classTarget).d("X5 -> CoreInitFinished")
    }

    override fun onViewInitFinished(result: Boolean) {
        Logger.t(LauncherHelper.classTarget).d("X5 -> ViewInitFinished: Result=$result")
    }
}
