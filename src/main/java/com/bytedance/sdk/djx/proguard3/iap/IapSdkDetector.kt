/*
 * Checks at runtime whether the class behind IAP_SDK_ALIPAY and the class behind IAP_SDK_WX can be
 * loaded, and returns a list of the ones found. When at least one is found, it also notifies each
 * registered observer. Observers must be added to the public list before detectSdks runs. Nothing
 * is cached, so each call probes again.
 */
package com.bytedance.sdk.djx.proguard3.iap

import android.text.TextUtils

import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent
import com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver

class IapSdkDetector {

    private fun hasWxSdk(): Boolean {
        var has = false
        try {
            if (isClassAvailable("com.tencent.mm.opensdk.openapi.WXAPIFactory")){
                has = true;
                return has
            }
        } catch (e : Exception) {

        }
        return has
    }

    /**
     * Plain list, iterated in insertion order by detectSdks.
     */
    val observers = mutableListOf<IIAPObserver>()

    private fun hasAlipaySdk(): Boolean {
        var has = false
        try {
            if (isClassAvailable("com.alipay.sdk.app.OpenAuthTask")) {
                has = true;
                return has
            }
        } catch (e: Exception) {

        }
        return has
    }

    /**
     * Alipay is checked first, so with both present the result is [IAP_SDK_ALIPAY, IAP_SDK_WX].
     * With neither present the status stays 2002, observers are skipped, and an empty list is
     * still returned.
     */
    fun detectSdks() : MutableList<IAPSdkEvent.IAPSdk> {
        var sdks = mutableListOf<IAPSdkEvent.IAPSdk>()
        // 2001: at least one payment SDK is present, 2002: none is present
        var eventStatus = 2002
        if (hasAlipaySdk()) {
            sdks.add(IAPSdkEvent.IAPSdk.IAP_SDK_ALIPAY)
            eventStatus = 2001
        }

        if (hasWxSdk()) {
            sdks.add(IAPSdkEvent.IAPSdk.IAP_SDK_WX)
            eventStatus = 2001
        }

        val data = mapOf<String, Any>(
                "sdk_list" to sdks
        )
        if (eventStatus == 2001) {
            for (observer in observers) {
                // Each observer gets its own event object, but all of them share one data map
                // whose list is the same one returned to the caller.
                observer.onIAPSdkDetectedEvent(IAPSdkEvent(eventStatus, data))
            }
        }
        return sdks;
    }

    companion object {
    }

    /**
     * An empty name returns false before any reflection; when the class is found, Class.forName
     * also initializes it.
     */
    private fun isClassAvailable(className: String): Boolean {
        if (TextUtils.isEmpty(className)) return false;
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
