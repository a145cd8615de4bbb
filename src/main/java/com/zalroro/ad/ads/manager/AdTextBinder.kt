/*
 * Holds optional title, description and container views for a text ad, with a factory, a bind step
 * that takes a parent ViewGroup and a string id, and a user-define switch, each forwarded to the
 * dispatcher.
 */
package com.zalroro.ad.ads.manager

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies are supplied at runtime by the protection SDK dispatcher.
class AdTextBinder {
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var descView: TextView? = null
    @JvmField
    var container: ViewGroup? = null

    fun getTitleView(): TextView? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12189, this, null) as TextView?
    }

    fun bind(view: ViewGroup?, id: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12192, this, view, id)
    }

    fun setUserDefine(userDefine: Boolean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12191, this, userDefine)
    }

    companion object {
        /**
         * Inside the companion, this is the Companion object, not an AdTextBinder, and the
         * nullable cast leaves the caller to check for null.
         */
        fun create(view: View?, id: Int, layout: String?): AdTextBinder? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12218, this, view, id, layout) as AdTextBinder?
        }
    }
}
