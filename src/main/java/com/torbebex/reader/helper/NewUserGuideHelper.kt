/*
 * Holds process-wide mutable guide flags and counters; isGuideStateDone is true only when
 * guideState equals 2.
 */
package com.torbebex.reader.helper

object NewUserGuideHelper {

    val isEnabled = true
    var isGuideShown = false
    var guideStep = 0
    var guideType = 0
    var guideCount = 0
    var guideStage = 0
    var guideState = 0

    val isGuideStateDone: Boolean
        get() = guideState == 2
}
