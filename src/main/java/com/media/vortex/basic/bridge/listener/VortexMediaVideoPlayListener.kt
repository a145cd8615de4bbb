package com.media.vortex.basic.bridge.listener

import androidx.annotation.Keep

/**
 * Video play listener
 *
 * @constructor Create empty Video play listener
 */
@Keep
open class VortexMediaVideoPlayListener {
    open fun videoPlayStart() {}
    open fun videoPlayStop() {}
    open fun videoPlayLoading() {}
    open fun videoPlayCompleted() {}
    open fun videoPlayCountDown(countDown: Int) {}
    open fun videoPlayRewardContDown(countDown: Int) {}
    open fun videoPlayError() {}
}
