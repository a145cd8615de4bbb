/*
 * Implements the media SDK's image loader with Glide, giving rounded or circular crops.
 */
package com.talrovan.reader.app

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.media.vortex.basic.bridge.loader.IVortexImageLoader

/**
 * Loads the media SDK's images with Glide.
 */
class VortexImageLoader : IVortexImageLoader {

    override fun loadRoundImage(url: String, imageView: ImageView, radius: Int) {
        // Glide's RoundedCorners rejects a radius of 0 or less, so e.g. 0 or -4 becomes 1.
        Glide.with(imageView).load(url).transform(RoundedCorners(radius.coerceAtLeast(1))).into(imageView)
    }

    override fun loadCircleImage(url: String, imageView: ImageView) {
        // Glide.with(imageView) ties the request to the view's lifecycle.
        Glide.with(imageView).load(url).circleCrop().into(imageView)
    }
}
