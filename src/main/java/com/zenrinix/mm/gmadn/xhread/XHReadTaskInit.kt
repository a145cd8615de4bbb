package com.zenrinix.mm.gmadn.xhread

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.renrezo.base.utils.YouthLogger
import com.zenrinix.mm.gmadn.util.ThreadUtils

class XHReadTaskInit : MediationCustomInitLoader() {

    private val TAG  = XHReadTaskInit ::class.java.simpleName

    override fun getNetworkSdkVersion(): String  = ""

    override fun initializeADN(
        context: Context?,
        gmCustomConfig: MediationCustomInitConfig?,
        localExtra: Map<String, Any>?
    ) {
        ThreadUtils.execute {
            YouthLogger.debug(TAG , "$localExtra")
            YouthLogger.debug(TAG , "$localExtra")
            callInitSuccess()
        }
    }
}
