/*
 * Plays a sound resource on a background thread, releasing the previous SoundPool and building a
 * new one on each call, so a new sound replaces the old one. Playback starts from the
 * load-complete listener.
 */
package com.media.vortex.basic.helper.sound

import android.media.AudioManager
import android.media.SoundPool
import cn.almenex.vortex.basic.config.GlobalConfig
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.runBackgroundThread

object MediaSoundHelper {

    private val TAG = MediaSoundHelper::class.java.simpleName

    private var soundPool: SoundPool? = null
    private var currentSoundId: Int? = 0

    fun playSound(sourceId: Int) {
        runBackgroundThread {
            if ((currentSoundId ?: 0) > 0) {
                soundPool?.stop(currentSoundId ?: 0)
            }
            soundPool?.apply {
                release()
            }
            soundPool = SoundPool(10, AudioManager.STREAM_MUSIC, 5)
            soundPool?.setOnLoadCompleteListener { sound, sampleId, status ->
                runCatching {
                    sound.play(sampleId, 1f, 1f, 1, 0, 1f)
                }.getOrElse {
                    MediaCommonHelper.logException(it)
                }
            }
            // load returns at once; the listener plays the sample when loading ends and logs a
            // failed play instead of throwing.
            currentSoundId = soundPool?.load(GlobalConfig.application, sourceId, 5)
        }
    }
}
