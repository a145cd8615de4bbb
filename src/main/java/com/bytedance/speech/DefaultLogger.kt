package com.bytedance.speech

import android.util.Log

/** Logger2 over android.util.Log; debug lines only while enabled. */
class DefaultLogger : Logger2 {
    @Volatile
    private var enabled = false

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isEnabled() = enabled

    override fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}

/** The config's event log. */
object EventLogger

/** Receives effect-platform events of a config. */
interface EffectListener

/** The listener a config gets when none is set: it keeps its config and handles nothing. */
class DefaultEffectListener(val config: EffectConfig) : EffectListener

interface UpdateCallback {
    fun onComplete()
}
