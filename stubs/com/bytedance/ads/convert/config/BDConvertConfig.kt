// Stand-in for the Ocean Engine conversion SDK (com.bytedance.ads.convert, not served): the
// settings handed to BDConvert.init.
package com.bytedance.ads.convert.config

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback
import com.bytedance.ads.convert.depend.CustomOaidCallback

class BDConvertConfig {
    var enableLog: Boolean = false
    /** Report the app launch at init (the stand-in has no service to report it to). */
    var autoStart: Boolean = false
    /** Whether the OAID and the Android id may be read (through the custom callbacks). */
    var enableOaid: Boolean = false
    var enableAndroidId: Boolean = false
    var lifecycleCallback: BDConvertLifecycleCallback? = null
    var oaidCallback: CustomOaidCallback? = null
    var androidIdCallback: CustomAndroidIDCallback? = null
}
