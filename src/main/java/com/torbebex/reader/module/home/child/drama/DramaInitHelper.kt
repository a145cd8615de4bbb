/*
 * Starts the DJX drama SDK and, after a successful start, reads the SDK's device id and reports it
 * to the server. isInit is set before initialization and cleared in the start callback, so calls
 * made while a start is pending return immediately. A failed start schedules another initDJX call
 * one second later, and initTimes limits how many retries are made.
 */
package com.torbebex.reader.module.home.child.drama

import android.app.Application
import androidx.annotation.Keep
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.torbebex.basic.extensions.postDelayedRunnable
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.net.Config
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.rx.SchedulerHelper
import com.mitabex.basic.util.toJsonOrNull
import com.renrezo.base.utils.YouthLogger
import io.reactivex.rxkotlin.subscribeBy
import org.json.JSONObject

@Keep
object DramaInitHelper {
    const val TAG = "DramaInitHelper"

    /**
     * Stays true while a start is in progress; because the callback clears it again, a later call
     * can start the SDK again.
     */
    var isInit = false

    @JvmField
    var initTimes = 0

    /**
     * Asks the SDK's "did" interface for the device id, sends a non-empty id through ApiService,
     * and only logs any failure.
     */
    private fun reportDramaSdkDid() {
        val args = mutableMapOf<String, Any>()
        args["interface"] = "did"
        DJXSdk.service().customizationCapability(args, object : IDJXService.IDJXCallback<JSONObject> {
            override fun onSuccess(jsonObject: JSONObject?, others: DJXOthers?) {
                YouthLogger.debug(TAG, "drama  customizationCapability:$jsonObject")
                // org.json's getString throws when the "did" key is absent; it gives null only
                // when the response object itself is null.
                val did = jsonObject?.getString("did")
                if (did.isNotEmpty()) {
                    ApiService.requestService.reportDramaSdkDid(did)
                        .compose(SchedulerHelper.schedulerHelper())
                        .subscribeBy(
                            onNext = {
                                YouthLogger.debug(TAG, "drama  customizationCapability: report success")
                            },
                            onError = {
                                YouthLogger.debug(TAG, "drama  customizationCapability: report error")
                            }
                        )
                } else {
                    YouthLogger.debug(TAG, "drama  customizationCapability: did is null")
                }
            }

            override fun onError(djxError: DJXError) {
                YouthLogger.debug(TAG, "drama  customizationCapability:${djxError.toJsonOrNull()}")
            }
        })
    }

    /**
     * Exceptions thrown during synchronous setup are printed, not propagated; delayed retries call
     * initDJX directly and are not wrapped.
     */
    fun init(application: Application) {
        try {
            initDJX(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initDJX(application: Application) {
        if (isInit) return

        YouthLogger.debug(TAG, "drama init start")

        val sdkConfig = DJXSdkConfig.Builder()
            .debug(Config.Develop)
            .disableABTest(false)
            .newUser(false)
            .aliveSeconds(0)
            .build()
        sdkConfig.privacyController = object : IDJXPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                return false
            }
        }
        // Setting the flag before init makes any overlapping call return early.
        isInit = true
        DJXSdk.init(application, "SDK_Setting_YOUR_APP_ID.json", sdkConfig)
        DJXSdk.start { isSuccess, message, _ ->
            isInit = false
            YouthLogger.debug(TAG, "drama init end ; isSuccess=$isSuccess, message:$message")
            if (isSuccess) {
                reportDramaSdkDid()
            }

            // 初始化失败时延迟重试，最多三次
            if (!isSuccess && initTimes < 3) {
                postDelayedRunnable(1000L) {
                    initDJX(application)
                }
            }

            // Counts every completed start, whether it succeeded or failed, and is never reset
            // here.
            initTimes++
        }
    }
}
