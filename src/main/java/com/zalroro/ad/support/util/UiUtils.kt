/*
 * Takes contexts, text views, views, colours and text ranges, and returns ints, strings, a
 * GradientDrawable or SpannableStrings. Each companion method gets its result straight from one
 * call to A0e441261900a35f199a5577b926bef834f80ec68, passing a fixed negative constant, the
 * companion object and its arguments. Methods that return objects cast the result with as, so null
 * passes through and an object of another type throws ClassCastException.
 */
package com.zalroro.ad.support.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies are dispatched to native code by the protection SDK.
class UiUtils {

    companion object {

        fun dpToPx(context: Context?, dp: Int): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-7581, this, context, dp)
        }

        fun getString(context: Context?, resId: Int): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-7576, this, context, resId) as String?
        }

        fun getResourceId(context: Context?, name: String?): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-7584, this, context, name)
        }

        fun setNormalText(view: TextView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7575, this, view)
        }

        /**
         * cornerRadius is the only nullable number here, so it is passed boxed and may be null,
         * while the three ints are plain values.
         */
        fun createDrawable(fillColor: Int, strokeWidth: Int, strokeColor: Int, cornerRadius: Float?): GradientDrawable? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-7583, this, fillColor, strokeWidth, strokeColor, cornerRadius) as GradientDrawable?
        }

        /**
         * This method does not check start or end against the text length before forwarding them.
         */
        fun createSizeSpan(text: String?, start: Int, end: Int, textSize: Float): SpannableString? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-7578, this, text, start, end, textSize) as SpannableString?
        }

        fun createColorSpan(text: String?, start: Int, end: Int, color: Int): SpannableString? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-7577, this, text, start, end, color) as SpannableString?
        }

        fun setViewBackground(view: View?, color: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7580, this, view, color)
        }

        fun setBoldText(view: TextView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7579, this, view)
        }

        /**
         * Takes both a SpannableString and a plain string, and either of them may be null.
         */
        fun setSpannedText(view: TextView?, spannable: SpannableString?, text: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7574, this, view, spannable, text)
        }

        fun setText(view: TextView?, text: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7573, this, view, text)
        }
    }
}
