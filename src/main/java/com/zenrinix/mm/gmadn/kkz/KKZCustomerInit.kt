/*
 * Custom network initializer for the mediation SDK that does no setup of its own. It reports a
 * fixed version string and, off the calling thread, logs the local extras and signals init
 * success. The context and config arguments are never read.
 */
package com.zenrinix.mm.gmadn.kkz

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.renrezo.base.utils.YouthLogger
import com.renrezo.base.utils.YouthThreadUtils

class KKZCustomerInit : MediationCustomInitLoader() {

    private val tag = KKZCustomerInit::class.java.simpleName

    override fun getNetworkSdkVersion(): String {
        // 返回SDK版本号(可自定义)
        return "1.0.0"
    }

    override fun initializeADN(
        context: Context?,
        gmCustomConfig: MediationCustomInitConfig?,
        localExtra: MutableMap<String, Any>?
    ) {
        // Success is reported from YouthThreadUtils.runAsync instead of inline, so initializeADN
        // returns before callInitSuccess fires.
        YouthThreadUtils.runAsync { logInitAndNotifySuccess(localExtra) }
    }

    /**
     * Runs on the thread given by runAsync and reports success whatever localExtra holds,
     * including null.
     */
    private fun logInitAndNotifySuccess(localExtra: Map<String, Any>?) {
        YouthLogger.debug(tag, "initializeADN kkz $localExtra")
        callInitSuccess()
    }
}
