/*
 * Registers a custom ad network with the mediation SDK. Initialization only logs the configured
 * app id and reports success at once, with no setup work, and the network reports a fixed version
 * string.
 */
package com.media.vortex.gromore.custom

import android.content.Context

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.media.vortex.basic.private_.MediaPrivateLogger

class DTVortexPlatform : MediationCustomInitLoader() {

    private val classTarget = "DTVortexPlatform"

    override fun initializeADN(context: Context?, config: MediationCustomInitConfig?, localExtra: MutableMap<String, Any>?) {
        val message = "初始化点推模板ADN: PlatformAppId=${config?.appId}"
        MediaPrivateLogger.logError(classTarget, message)
        callInitSuccess()
    }

    override fun getNetworkSdkVersion(): String {
        return "1.0.0"
    }
}
