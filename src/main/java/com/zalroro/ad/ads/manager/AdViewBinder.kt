/*
 * The image-capable counterpart of AdTextBinder adds image and icon views, widens the container to
 * any View, and has a factory that takes a ViewGroup rather than a View.
 */
package com.zalroro.ad.ads.manager

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies are supplied at runtime by the protection SDK dispatcher.
class AdViewBinder {
    @JvmField
    var imageView: ImageView? = null
    @JvmField
    var iconView: ImageView? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var descView: TextView? = null
    @JvmField
    var container: View? = null

    /**
     * This goes through the dispatcher instead of returning the titleView field, so the getter and
     * the field are separate access paths.
     */
    fun getTitleView(): TextView? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12065, this, null) as TextView?
    }

    fun bind(view: ViewGroup?, id: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12068, this, view, id)
    }

    fun setUserDefine(userDefine: Boolean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12067, this, userDefine)
    }

    companion object {
        /**
         * The cast accepts null, so callers must check the result.
         */
        fun create(view: ViewGroup?, id: Int, layout: String?): AdViewBinder? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12069, this, view, id, layout) as AdViewBinder?
        }
    }
}
