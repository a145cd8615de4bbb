package net.ralterio.kit.app

import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrovan.reader.app.LauncherHelper
import net.ralterio.kit.app.base.ReadApplication
import net.ralterio.kit.utils.AppUtils

/**
 * The app's Application, named in the manifest: ReadApplication's start-up, then the start-up
 * orchestration of the main process.
 */
class ReaderApplication : ReadApplication() {

    override fun onCreate() {
        super.onCreate()
        // The pages' SmartRefreshLayouts hold no header of their own: a pull refreshes through this one
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        if (AppUtils.isMainProcess(this)) {
            LauncherHelper.initialMainProcess()
        }
    }
}
