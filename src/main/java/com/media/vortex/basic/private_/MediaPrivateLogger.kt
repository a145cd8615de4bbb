/*
 * Wraps android.util.Log so each message is tagged "<tag>-<target>" and is dropped unless the
 * lazily computed printable flag is true. Every method checks that flag through isEnabled before
 * logging.
 */
package com.media.vortex.basic.private_

import android.util.Log

import cn.almenex.vortex.basic.config.GlobalConfig

import java.io.File

object MediaPrivateLogger {

    /**
     * Mutable, so changing it alters the tag prefix of every later call from any caller.
     */
    var tag = "DTMediaPrivate"

    fun info(target: String, message: String) {
        if (isEnabled()) {
            Log.i("$tag-$target", message)
        }
    }

    fun debug(target: String, message: String) {
        if (isEnabled()) {
            Log.d("$tag-$target", message)
        }
    }

    fun verbose(target: String, message: String) {
        if (isEnabled()) {
            Log.v("$tag-$target", message)
        }
    }

    fun error(target: String, message: String, throwable: Throwable?) {
        if (isEnabled()) {
            Log.e("$tag-$target", message, throwable)
        }
    }

    /**
     * Logs only the throwable's stack trace under the tag, with no message text.
     */
    fun warn(target: String, throwable: Throwable) {
        if (isEnabled()) {
            Log.w("$tag-$target", throwable)
        }
    }

    fun warning(target: String, message: String) {
        if (isEnabled()) {
            Log.w("$tag-$target", message)
        }
    }

    fun logError(target: String, message: String) {
        if (isEnabled()) {
            Log.e("$tag-$target", message)
        }
    }

    fun isEnabled(): Boolean {
        return printable
    }

    // 仅当外部缓存目录下存在标记文件时才输出日志
    val printable by lazy {
        // Without an application the flag is false. Because the value is lazy, it is fixed at
        // first access, so creating the marker file afterwards has no effect until the process
        // restarts.
        if (GlobalConfig.hasApplication) {
            val externalCacheDir: File? = GlobalConfig.application.externalCacheDir

            // If externalCacheDir is null, File treats the name as a path relative to the working
            // directory.
            File(externalCacheDir, "DTPrivateLogger").exists()
        } else {
            false
        }
    }

}
