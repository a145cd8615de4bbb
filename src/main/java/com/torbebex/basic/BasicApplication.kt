/*
 * Holds the running Application subclass in a static field, set in attachBaseContext along with
 * BasicVariable.startTime. getApplication throws before then, so call checkApplicationInitialized
 * first.
 */
package com.torbebex.basic

import android.app.Application
import android.content.Context

abstract class BasicApplication : Application() {

    companion object {

        private lateinit var application: BasicApplication

        fun checkApplicationInitialized(): Boolean {
            return ::application.isInitialized
        }

        fun getApplication(): BasicApplication {
            return application
        }

    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        application = this
        BasicVariable.startTime = System.currentTimeMillis()
    }
}
