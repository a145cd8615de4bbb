/*
 * Handles play, previous and next button broadcasts from the speech notification. Each action
 * first reads the listener free-duration value. When that gate is closed it opens
 * ListenerActivity; otherwise it forwards the action to SpeechEngineManager.
 */
package com.torbebex.reader.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.torbebex.reader.module.listener.ListenerActivity

class SpeechNotifyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        when (action) {
            ACTION_PLAY -> {
                // A value of zero or below opens the listener screen, except -999, which is let
                // through to playback.
                if (CommonParamsUtil.getListenerFreeDuration().value <= 0 && CommonParamsUtil.getListenerFreeDuration().value != -999) {
                    context?.let {
                        ListenerActivity.startActivity(it, ListenerStatus.book, true, "notify", "notify")
                    }
                } else {
                    SpeechEngineManager.togglePlayback()
                }
            }
            ACTION_PREVIOUS -> {
                if (CommonParamsUtil.getListenerFreeDuration().value <= 0 && CommonParamsUtil.getListenerFreeDuration().value != -999) {
                    context?.let {
                        ListenerActivity.startActivity(it, ListenerStatus.book, true, "notify", "notify")
                    }
                } else {
                    // false steps to the previous chapter, while ACTION_NEXT passes true.
                    SpeechEngineManager.seekChapter(false)
                }
            }
            ACTION_NEXT -> {
                if (CommonParamsUtil.getListenerFreeDuration().value <= 0 && CommonParamsUtil.getListenerFreeDuration().value != -999) {
                    context?.let {
                        ListenerActivity.startActivity(it, ListenerStatus.book, true, "notify", "notify")
                    }
                } else {
                    SpeechEngineManager.seekChapter(true)
                }
            }
        }
    }

    companion object {
        /**
         * These action strings must match the ones used when the notification's broadcast Intents
         * are built.
         */
        const val ACTION_PLAY = "speech_notify_click_play"
        const val ACTION_NEXT = "speech_notify_click_next"
        const val ACTION_PREVIOUS = "speech_notify_click_previous"
    }
}
