/*
 * Supplies the convert SDK with the Android ID when it asks, logging DeviceIdProvider's value
 * before returning it unchanged.
 */
package com.talrovan.reader.app

import com.bytedance.ads.convert.depend.CustomAndroidIDCallback
import com.renrezo.base.utils.DeviceIdProvider
import com.orhanobut.logger.Logger

class ConvertAndroidIdCallback : CustomAndroidIDCallback {

    override fun get(): String {
        Logger.t(LauncherHelper.classTarget).i("Convert -> AndroidIdCallback: ${DeviceIdProvider.androidId}")
        return DeviceIdProvider.androidId
    }
}
