package com.renrezo.base.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.mitabex.basic.util.sp.SPUtils
import com.torbebex.basic.BasicApplication

/**
 * The device and user ids the app sends with its requests, held in memory and kept in SPUtils:
 * deviceId and deviceUid are the ids the server gave the device, tfDeviceId the track id.
 */
object DeviceIdProvider {

    var androidId: String = ""
    var oaid: String = ""
    var imei: String = ""
    var deviceId: String = ""
    var deviceUid: String = ""
    var tfDeviceId: String = ""

    /** Reloads every id from storage. */
    fun loadFromSp() {
        deviceId = SPUtils.deviceId.value
        deviceUid = SPUtils.deviceUid.value
        tfDeviceId = SPUtils.deviceAppTrackId.value
        oaid = SPUtils.deviceOaid.value
        androidId = SPUtils.deviceAndroidId.value
        imei = SPUtils.deviceImei.value
    }

    /** Reads the ids the system gives without a permission (Android id) and stores them. */
    @SuppressLint("HardwareIds")
    fun collectDeviceInfo() {
        if (androidId.isEmpty()) {
            androidId = Settings.Secure.getString(
                BasicApplication.getApplication().contentResolver, Settings.Secure.ANDROID_ID
            ).orEmpty()
            SPUtils.deviceAndroidId.value = androidId
        }
    }

    /** The OAID comes from the stored value: this build carries no MSA identifier SDK. */
    fun fetchOaid() {
        if (oaid.isEmpty()) oaid = SPUtils.deviceOaid.value
    }
}
