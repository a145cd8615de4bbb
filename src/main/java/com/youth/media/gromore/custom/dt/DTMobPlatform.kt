/*
 * Plugs a custom ad network into the mediation SDK. Its initialization does no setup of its own:
 * it logs the configured app id and then reports success right away. Its version query returns a
 * fixed string.
 */
package com.youth.media.gromore.custom.dt

import android.content.Context

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.media.vortex.basic.private_.MediaPrivateLogger

class DTMobPlatform : MediationCustomInitLoader() {

    private val classTarget = DTMobPlatform::class.java.simpleName

    override fun initializeADN(
        context: Context?,
        config: MediationCustomInitConfig?,
        localExtra: Map<String, Any>?
    ) {
        // Logged at error level; if config is null, the app id prints as "null".
        MediaPrivateLogger.logError(
            classTarget,
            "初始化点推模板ADN: PlatformAppId=${config?.appId}"
        )

        // Success is signalled unconditionally, so a null context or config does not fail
        // initialization.
        callInitSuccess()
    }

    override fun getNetworkSdkVersion(): String {
        return "1.0.0"
    }
}
