/*
 * Holds the global Develop switch and registers a pretty-format Logger adapter tagged DT_LOG, with
 * thread info and method lines turned off.
 */
package com.mitabex.basic.net

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

/**
 * 全局配置
 */
object Config {

    var Develop = true

    fun initializeLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) //（可选）是否显示线程信息
                .methodCount(0) //（可选）要查看的方法数
                .methodOffset(0) //（可选）隐藏内部方法调用到偏移量
                .tag("DT_LOG") //（可选）每个日志的全局标记
                .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // Develop is read on every log call, so setting it false later silences output
                // without initializing again.
                return Develop
            }
        })
    }

}
