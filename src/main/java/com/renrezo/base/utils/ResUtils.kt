/*
 * Singleton ResourcesWrap over the application's resources that adds the screen size, read through
 * the application's WindowManager, which is fetched afresh on each call.
 */
package com.renrezo.base.utils

import android.view.WindowManager
import com.torbebex.basic.BasicApplication

object ResUtils : ResourcesWrap(BasicApplication.getApplication().resources) {

    private val windowManager: WindowManager
        get() = BasicApplication.getApplication().getWindowManager()

    /**
     * 屏幕高度
     */
    fun getScreenHeight(): Int {
        return windowManager.displayHeight
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(): Int {
        return windowManager.displayWidth
    }
}
