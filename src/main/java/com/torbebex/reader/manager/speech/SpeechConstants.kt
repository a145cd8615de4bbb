/*
 * Holds the shared offline speech-synthesis settings: fixed voice and resource identifiers, the
 * language and voice lists that SpeechResourceManager.initialize hands to the engine, and language
 * and speed properties mirrored into CommonParamsUtil's stored parameters. Both mirrored
 * properties start from the stored values and write back only when the value actually changes.
 */
package com.torbebex.reader.manager.speech

import com.torbebex.basic.utils.params.CommonParamsUtil

object SpeechConstants {

    const val appId = "YOUR_APP_ID"

    const val voiceBV405 = "BV405_24k_streaming"
    const val voiceBV119 = "BV119_24k_streaming"
    const val voiceBV115 = "BV115_24k_streaming"
    const val voiceBV113 = "BV113_24k_streaming"
    const val voiceBV107 = "BV107_24k_streaming"
    const val voiceBV100 = "BV100_24k_streaming"
    const val voiceBV102 = "BV102_24k_streaming"


    const val resourceBV102 = "aispeech_tts_BV102_24k_streaming"
    const val resourceBV100 = "aispeech_tts_BV100_24k_streaming"
    const val resourceBV107 = "aispeech_tts_BV107_24k_streaming"
    const val resourceBV113 = "aispeech_tts_BV113_24k_streaming"
    const val resourceBV115 = "aispeech_tts_BV115_24k_streaming"
    const val resourceBV119 = "aispeech_tts_BV119_24k_streaming"
    const val resourceBV405 = "aispeech_tts_BV405_24k_streaming"



    val languages = arrayOf("zh-cn")
    /**
     * Read once, as an array, inside SpeechResourceManager.initialize, so voices must be added
     * before that call; the shown code passes on no later changes.
     */
    var voiceTypes = arrayListOf<String>()

    var language:String = CommonParamsUtil.getEngineVoiceStreamName().value
        set(value) {
            // Comparing first skips rewriting the stored parameter when the same language is
            // assigned again.
            if (field != value) {
                field = value
                CommonParamsUtil.getEngineVoiceStreamName().value = value
            }
        }
    var voiceName:String = ""

     //语速
    var speed:Double = CommonParamsUtil.getEngineVoiceSpeedRatio().value.toDouble()
            set(value) {
                // The stored parameter is a Float and this property is a Double, so each set
                // narrows with toFloat: 1.5 round-trips exactly, but a value finer than Float
                // precision is saved rounded.
                if (field != value) {
                    field = value
                    CommonParamsUtil.getEngineVoiceSpeedRatio().value = value.toFloat()
                }
            }


    var initialized:Boolean = false


    /**
     * Pairs each of the seven voice constants with the resource constant carrying the same code,
     * giving one entry per voice.
     */
    val voiceResourceMap = hashMapOf(

        voiceBV100 to resourceBV100,
        voiceBV102 to resourceBV102,
        voiceBV107 to resourceBV107,
        voiceBV113 to resourceBV113,
        voiceBV115 to resourceBV115,
        voiceBV119 to resourceBV119,
        voiceBV405 to resourceBV405

    )

}
