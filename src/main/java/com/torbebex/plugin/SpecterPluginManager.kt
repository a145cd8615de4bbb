package com.torbebex.plugin

import android.app.Application
import android.view.MotionEvent
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.model.SpecterPluginConfig

/**
 * Holds the Specter plugin config from the app config and hands the screens' touch events to the
 * plugin. This build ships no plugin loader (the plugin comes encrypted from the server), so no
 * plugin is ever loaded and each event copy is recycled at once.
 */
class SpecterPluginManager private constructor() {

    companion object {
        val instance: SpecterPluginManager by lazy { SpecterPluginManager() }
    }

    var config: SpecterPluginConfig? = null
        private set

    private var plugin: ((MotionEvent) -> Unit)? = null

    fun init(application: Application) {
        config = AppConfigHelper.loadSpecterPluginConfig()
    }

    /** Takes ownership of [event] (a copy made by the caller). */
    fun dispatchTouch(event: MotionEvent) {
        val target = plugin
        if (target != null) target(event) else event.recycle()
    }
}
