/*
 * Supplies the convert SDK with the OAID on request, logging DeviceIdProvider's value and
 * returning it unchanged.
 */
package com.talrovan.reader.app

import com.bytedance.ads.convert.depend.CustomOaidCallback
import com.renrezo.base.utils.DeviceIdProvider
import com.orhanobut.logger.Logger

class ConvertOaidCallback : CustomOaidCallback {

    override fun get(): String {
        Logger.t(LauncherHelper.classTarget).i("Convert -> OaidCallback: ${DeviceIdProvider.oaid}")
        return DeviceIdProvider.oaid
    }
}
