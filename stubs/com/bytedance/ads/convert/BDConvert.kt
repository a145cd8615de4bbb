// Stand-in for the Ocean Engine conversion SDK (com.bytedance.ads.convert, not served): init keeps
// the config and the device ids it is allowed to read and reports success to the lifecycle
// callback; with no conversion service to reach, no event is sent, so no send result follows.
package com.bytedance.ads.convert

import android.content.Context
import android.util.Log
import com.bytedance.ads.convert.config.BDConvertConfig

object BDConvert {
    var config: BDConvertConfig? = null
        private set
    var oaid: String? = null
        private set
    var androidId: String? = null
        private set

    fun init(context: Context, config: BDConvertConfig) {
        if (this.config != null) return
        this.config = config
        if (config.enableOaid) oaid = config.oaidCallback?.get()
        if (config.enableAndroidId) androidId = config.androidIdCallback?.get()
        if (config.enableLog) Log.d("BDConvert", "init: oaid=$oaid androidId=$androidId")
        config.lifecycleCallback?.onInitSuccess()
    }
}
