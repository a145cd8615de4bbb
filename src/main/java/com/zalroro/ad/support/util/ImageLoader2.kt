/*
 * Offers two loadImage overloads, one taking a boxed resource id and one taking a string, and each
 * passes the context, the source and the view on unchanged.
 */
package com.zalroro.ad.support.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies are dispatched to native code by the protection SDK.
class ImageLoader2 {

    interface BitmapCallback {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    companion object {

        /**
         * A bare null second argument matches both overloads and will not compile, so cast it to
         * Int? or String?.
         */
        fun loadImage(context: Context?, bitmapResId: Int?, view: ImageView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7497, this, context, bitmapResId, view)
        }

        fun loadImage(context: Context?, url: String?, view: ImageView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7500, this, context, url, view)
        }

    }

}
