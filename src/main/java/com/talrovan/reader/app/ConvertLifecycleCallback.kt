/*
 * Receives the ads convert SDK's status callbacks and logs each one under LauncherHelper's tag.
 * For other errors, event send failures, init failures and send successes it also reports a
 * matching event through SensorsUtils.trackEvent, passing the parameters as a JSON string. A
 * successful send of any event whose name starts with launch_app also sets
 * LauncherHelper.convertLaunchReported. runInitialHeavyComponents later reads that flag to choose
 * between the immediate and the delayed device track id step. Init success is only logged.
 */
package com.talrovan.reader.app

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback
import com.orhanobut.logger.Logger
import net.ralterio.kit.app.core.SensorsUtils
import org.json.JSONObject

class ConvertLifecycleCallback : BDConvertLifecycleCallback {

    override fun onOtherError(message: Int, throwable: Throwable?) {
        Logger.t(LauncherHelper.classTarget).i("Convert -> OtherError: Message=$message, ThrowableMessage=${throwable?.message}")

        // runCatching catches and drops any exception from building the JSON or from trackEvent,
        // so a tracking fault never leaves this callback.
        runCatching {
            val params = JSONObject()
            params.put("reason", message)
            // A null throwable or a null message becomes an empty string, so error_msg is always
            // present in the tracked JSON.
            params.put("error_msg", throwable?.message ?: "")
            SensorsUtils.trackEvent("bd_convert_other_error", params.toString())
        }
    }

    override fun onEventSendFailure(
        eventName: String,
        reason: Int,
        requestId: String,
        throwable: Throwable?
    ) {
        val throwableMessage = throwable?.message
        Logger.t(LauncherHelper.classTarget).i("Convert -> EventSendFailure: EventName=$eventName, Reason=$reason, RequestId=$requestId, ThrowableMessage=$throwableMessage")

        runCatching {
            val params = JSONObject()
            params.put("event_name", eventName)
            // reason stays an Int in the JSON, so it is tracked as a number rather than as text.
            params.put("reason", reason)
            params.put("request_id", requestId)
            params.put("error_msg", throwableMessage ?: "")
            SensorsUtils.trackEvent("bd_convert_event_send_failure", params.toString())
        }
    }

    override fun onEventSendSuccess(eventName: String, requestId: String) {
        Logger.t(LauncherHelper.classTarget).i("Convert -> EventSendSuccess: $eventName-$requestId")

        if (eventName.startsWith("launch_app")) {
            LauncherHelper.convertLaunchReported = true
        }

        runCatching {
            val params = JSONObject()
            params.put("event_name", eventName)
            params.put("request_id", requestId)
            SensorsUtils.trackEvent("bd_convert_event_send_success", params.toString())
        }
    }

    override fun onInitFailure(reason: Int, throwable: Throwable?) {
        val throwableMessage = throwable?.message
        Logger.t(LauncherHelper.classTarget).i("Convert -> InitFailure: Reason=$reason, ThrowableMessage=$throwableMessage")

        runCatching {
            val params = JSONObject()
            params.put("reason", reason)
            params.put("error_msg", throwableMessage ?: "")
            SensorsUtils.trackEvent("bd_convert_init_failure", params.toString())
        }
    }

    override fun onInitSuccess() {
        Logger.t(LauncherHelper.classTarget).i("Convert -> InitSuccess")
    }
}
