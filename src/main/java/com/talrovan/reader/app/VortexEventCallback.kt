package com.talrovan.reader.app

import com.media.vortex.basic.bridge.callback.IVortexEventCallback
import net.ralterio.kit.app.core.SensorsUtils
import org.json.JSONObject

/**
 * Passes the media SDK's events on to the analytics.
 */
class VortexEventCallback : IVortexEventCallback {

    override fun handleEvent(event: String, params: HashMap<String, Any>) {
        SensorsUtils.trackEvent(event, JSONObject(params).toString())
    }
}
