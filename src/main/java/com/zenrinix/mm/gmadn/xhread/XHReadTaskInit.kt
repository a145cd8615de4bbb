/*
 * Reports a custom mediation network as initialized without any SDK setup: initializeADN logs
 * localExtra on a background thread and then calls callInitSuccess.
 */
package com.zenrinix.mm.gmadn.xhread

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.renrezo.base.utils.YouthLogger
import com.renrezo.base.utils.YouthThreadUtils

class XHReadTaskInit : MediationCustomInitLoader() {

    private val TAG  = XHReadTaskInit ::class.java.simpleName

    override fun getNetworkSdkVersion(): String  = ""

    override fun initializeADN(
        context: Context?,
        gmCustomConfig: MediationCustomInitConfig?,
        localExtra: Map<String, Any>?
    ) {
        // callInitSuccess runs on the runAsync thread, so the mediation layer learns of success
        // after initializeADN has already returned.
        YouthThreadUtils.runAsync {
            YouthLogger.debug(TAG , "$localExtra")
            YouthLogger.debug(TAG , "$localExtra")
            callInitSuccess()
        }
    }
}
