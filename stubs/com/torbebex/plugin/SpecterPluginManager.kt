// Stand-in for the Specter plugin host (its plugin is loaded at run time and is not part of the
// sources): no plugin gets loaded, so touches handed to it are only released.
package com.torbebex.plugin

import android.app.Application
import android.view.MotionEvent

class SpecterPluginManager private constructor() {

    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    /** Takes over the event copy it is given. */
    fun dispatchTouch(event: MotionEvent) {
        event.recycle()
    }

    companion object {
        @JvmStatic
        val instance: SpecterPluginManager by lazy { SpecterPluginManager() }
    }
}
