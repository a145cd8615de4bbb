/*
 * Creates the book and speech folders named by ReplaceConstants. mkdirs also makes missing parents
 * and leaves existing folders alone.
 */
package com.renrezo.base.config

import com.mitabex.basic.util.ReplaceConstants
import java.io.File

/**
 * The app's file directories, created at start-up.
 */
object ApplicationParams {

    fun createDirectories() {
        val constants = ReplaceConstants.getInstance()
        listOf(constants.APP_CACHE_DIRS, constants.bookPath, constants.speechDirectory).forEach {
            File(it).mkdirs()
        }
    }
}
