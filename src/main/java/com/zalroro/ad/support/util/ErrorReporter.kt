package com.zalroro.ad.support.util

import android.util.Log
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies are dispatched to native code by the protection SDK.
class ErrorReporter {
    companion object {
        fun reportError(throwable: Throwable?) {
            // The first argument picks the native body; `this` here is the companion object, not
            // an ErrorReporter instance.
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7267, this, throwable)
        }

        fun log(message: String?) {
            Log.w("ErrorReporter", message ?: "")
        }
    }
}
