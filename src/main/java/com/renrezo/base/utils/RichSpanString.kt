/*
 * Chainable SpannableStringBuilder whose append methods return the builder and skip null input,
 * with helpers for images, styled text, rounded backgrounds, newlines and indents. create builds
 * an instance and runs a configuration block on it. The image and indent helpers append a single
 * full-width space and put the span on it, so each one takes up one character of the text.
 */
package com.renrezo.base.utils

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px

class RichSpanString() : SpannableStringBuilder() {

    override val length: Int
        get() = super.length

    companion object {
        @JvmStatic
        fun create(block: RichSpanString.() -> Unit): RichSpanString {
            return RichSpanString().apply(block)
        }
    }

    override fun append(c: Char): RichSpanString {
        super.append(c)
        return this
    }

    fun appendImage(spanDrawable: Drawable?): RichSpanString {
        return appendImageAligned(spanDrawable)
    }

    /**
     * Only ALIGN_BASELINE uses alignImageSpan; ALIGN_BOTTOM, the default, and any other value use
     * centerImageSpan. A null drawable appends nothing.
     */
    fun appendImageAligned(spanDrawable: Drawable?, alignment: Int = DynamicDrawableSpan.ALIGN_BOTTOM): RichSpanString {
        spanDrawable ?: return this
        if (alignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            super.append(
                RichSpanned.fromString("\u3000").alignImageSpan(spanDrawable)
            )
            return this
        } else {
            super.append(
                RichSpanned.fromString("\u3000").centerImageSpan(spanDrawable)
            )
            return this
        }
    }

    fun appendSpanned(spannedString: RichSpanned?): RichSpanString {
        spannedString ?: return this
        super.append(spannedString)
        return this
    }

    override fun append(sequence: CharSequence?): RichSpanString {
        sequence ?: return this
        super.append(sequence)
        return this
    }

    override fun append(sequence: CharSequence?, start: Int, end: Int): RichSpanString {
        sequence ?: return this
        super.append(sequence, start, end)
        return this
    }


    /**
     * The block configures the spanned text before it is appended, and a null s skips the block
     * entirely.
     */
    fun appendRichText(s: String?, block: (RichSpanned.() -> Unit)): RichSpanString {
        s ?: return this
        val spanned = RichSpanned(s)
        spanned.block()
        super.append(spanned)
        return this
    }

    fun appendRoundBackground(
        s: String?,
        @ColorInt foreColor: Int,
        @Px textSize: Float,
        @ColorInt backgroundColor: Int,
        @Px cornerRadius: Float = 0f,
        padding: RectF = RectF()
    ): RichSpanString {
        s ?: return this
        val spanned = SpannableString(s).apply {
            // The span covers all of s, and EXCLUSIVE_EXCLUSIVE keeps text later inserted at
            // either edge outside it.
            setSpan(
                BackgroundRoundSpan(
                    foreColor,
                    textSize,
                    backgroundColor,
                    cornerRadius,
                    padding
                ), 0, s.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        super.append(spanned)
        return this
    }

    fun appendNewline(): RichSpanString {
        append("\n")
        return this
    }

    fun appendIndent(@Px indentHSpace: Int): RichSpanString {
        // The indent width, in pixels, goes to IndentSpan on the placeholder space.
        val richString = RichSpanned("\u3000").span(IndentSpan(indentHSpace))
        appendSpanned(richString)
        return this
    }

    override fun get(index: Int): Char {
        return super.get(index)
    }
}
