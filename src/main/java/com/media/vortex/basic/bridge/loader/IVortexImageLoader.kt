/*
 * Contract for loading a URL image into an ImageView, round-cornered or circular.
 */
package com.media.vortex.basic.bridge.loader

import android.widget.ImageView

interface IVortexImageLoader {
    fun loadRoundImage(url: String, imageView: ImageView, radius: Int)
    fun loadCircleImage(url: String, imageView: ImageView)
}
