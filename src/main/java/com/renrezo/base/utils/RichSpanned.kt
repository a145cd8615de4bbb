/*
 * Wraps a SpannableString built once from origin in a chainable builder that attaches styling
 * spans, and implements Spanned by delegating every read to that same SpannableString, so the
 * result can be passed to any API that takes a CharSequence. Each short-named overload
 * (foregroundColor, absoluteSize, bold, strikethrough, span, the image and clickable variants)
 * forwards to a set*Span method. Those methods' defaults cover the whole text with
 * SPAN_EXCLUSIVE_EXCLUSIVE, and every builder method returns this. The characters never change
 * after construction; only the set of spans grows with each call.
 */
package com.renrezo.base.utils

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * The constructor is internal, so code outside this module creates instances through fromString.
 */
class RichSpanned internal constructor(val origin: String) : Spanned {
    /**
     * The only state: it holds origin's characters plus every span added, and all builder and
     * Spanned methods act on it.
     */
    private val spannable: SpannableString = SpannableString(origin)

    fun foregroundColor(@ColorInt textColor: Int, start: Int, end: Int): RichSpanned {
        return setForegroundColorSpan(textColor, start, end)
    }

    /**
     * Defaults are evaluated per call, so end defaults to the full text length. start and end must
     * satisfy 0 <= start <= end <= length, otherwise SpannableString.setSpan throws
     * IndexOutOfBoundsException; the same range rule holds for every set*Span method here.
     */
    fun setForegroundColorSpan(
        @ColorInt textColor: Int,
        start: Int = 0,
        end: Int = spannable.length,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): RichSpanned {
        spannable.setSpan(ForegroundColorSpan(textColor), start, end, flags)
        return this
    }

    /**
     * Colors only the first, case-sensitive occurrence of highLightText. For example, origin
     * "a-b-b" with "b" colors only the range 2 to 3. If the text is absent, no span is added and
     * this is returned unchanged.
     */
    fun highlightForegroundColor(@ColorInt textColor: Int, highLightText: String): RichSpanned {
        val text = spannable.toString()
        val start = text.indexOf(highLightText)
        if (start < 0) {
            return this
        }
        val end = start + highLightText.length
        return setForegroundColorSpan(textColor, start, end)
    }

    fun foregroundColor(textColor: Long): RichSpanned {
        return setForegroundColorLongSpan(textColor)
    }

    fun foregroundColor(textColor: Long, start: Int): RichSpanned {
        return setForegroundColorLongSpan(textColor, start)
    }

    fun foregroundColor(textColor: Long, start: Int, end: Int): RichSpanned {
        return setForegroundColorLongSpan(textColor, start, end)
    }

    /**
     * Accepts colors written as Long literals; toInt keeps the low 32 bits, which hold the ARGB
     * value, so 0xFFFF0000L becomes the Int color -65536.
     */
    fun setForegroundColorLongSpan(
        textColor: Long, start: Int = 0, end: Int = spannable.length,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): RichSpanned {
        setForegroundColorSpan(textColor.toInt(), start, end, flags)
        return this
    }


    fun absoluteSize(@Px px: Int): RichSpanned {
        return setAbsoluteSizeSpan(px)
    }

    fun absoluteSize(@Px px: Int, start: Int): RichSpanned {
        return setAbsoluteSizeSpan(px, start)
    }

    fun absoluteSize(@Px px: Int, start: Int, end: Int): RichSpanned {
        return setAbsoluteSizeSpan(px, start, end)
    }


    fun setAbsoluteSizeSpan(
        @Px px: Int,
        start: Int = 0,
        end: Int = spannable.length,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): RichSpanned {
        spannable.setSpan(AbsoluteSizeSpan(px), start, end, flags)
        return this
    }

    /**
     * Applies a StyleSpan with whatever style value is passed, so the text is bold only when that
     * value asks for bold.
     */
    fun bold(style: Int): RichSpanned {
        return setStyleSpan(style)
    }

    fun bold(style: Int, start: Int): RichSpanned {
        return setStyleSpan(style, start)
    }

    fun bold(style: Int, start: Int, end: Int): RichSpanned {
        return setStyleSpan(style, start, end)
    }

    fun setStyleSpan(
        style: Int,
        start: Int = 0,
        end: Int = spannable.length,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): RichSpanned {
        spannable.setSpan(StyleSpan(style), start, end, flags)
        return this
    }


    fun strikethrough(): RichSpanned {
        return setStrikethroughSpan()
    }

    fun strikethrough(start: Int): RichSpanned {
        return setStrikethroughSpan(start)
    }

    fun strikethrough(start: Int, end: Int): RichSpanned {
        return setStrikethroughSpan(start, end)
    }


    fun setStrikethroughSpan(
        start: Int = 0,
        end: Int = spannable.length,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): RichSpanned {
        spannable.setSpan(StrikethroughSpan(), start, end, flags)
        return this
    }

    fun span(span: Any?): RichSpanned {
        return setSpan(span)
    }

    fun span(span: Any?, start: Int): RichSpanned {
        return setSpan(span, start)
    }

    fun span(span: Any?, start: Int, end: Int): RichSpanned {
        return setSpan(span, start, end)
    }

    /**
     * Attaches any span object the caller supplies, passing it straight to SpannableString without
     * checking its type.
     */
    fun setSpan(
        span: Any?,
        start: Int = 0,
        end: Int = spannable.length,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): RichSpanned {
        spannable.setSpan(span, start, end, flags)
        return this
    }

    fun foregroundColorAll(@ColorInt textColor: Int): RichSpanned {
        return foregroundColor(textColor, 0, spannable.length)
    }

    /**
     * Unlike the other start-only overloads, this one passes spannable.length explicitly as end,
     * which gives the same full-to-the-end range.
     */
    fun foregroundColor(@ColorInt textColor: Int, start: Int): RichSpanned {
        return setForegroundColorSpan(textColor, start, spannable.length)
    }


    /**
     * A null drawable adds nothing and returns this unchanged, so callers can pass an optional
     * image without checking it first; setCenterImageSpan follows the same rule.
     */
    fun setAlignImageSpan(
        drawable: Drawable?, start: Int = 0, end: Int = spannable.length,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): RichSpanned {
        if (drawable == null) {
            return this
        }

        spannable.setSpan(
            AlignTextImageSpan(drawable),
            start,
            end,
            flags
        )
        return this
    }

    fun setCenterImageSpan(
        drawable: Drawable?,
        start: Int = 0,
        end: Int = spannable.length,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): RichSpanned {
        if (drawable == null) {
            return this
        }

        spannable.setSpan(
            CenterAlignImageSpan(drawable),
            start,
            end,
            flags
        )
        return this
    }

    fun alignImageSpan(drawable: Drawable?): RichSpanned {
        return setAlignImageSpan(drawable)
    }

    fun alignImageSpan(drawable: Drawable?, start: Int): RichSpanned {
        return setAlignImageSpan(drawable, start)
    }

    fun alignImageSpan(drawable: Drawable?, start: Int, end: Int): RichSpanned {
        return setAlignImageSpan(drawable, start, end)
    }

    fun centerImageSpan(drawable: Drawable?): RichSpanned {
        return setCenterImageSpan(drawable)
    }

    fun centerImageSpan(drawable: Drawable?, start: Int): RichSpanned {
        return setCenterImageSpan(drawable, start)
    }

    fun centerImageSpan(drawable: Drawable?, start: Int, end: Int): RichSpanned {
        return setCenterImageSpan(drawable, start, end)
    }

    /**
     * Creates a new ClickableSpan on each call that captures textColor, listener and isUnderline.
     * updateDrawState sets the paint color and underline for the range, and a null listener means
     * clicks do nothing. As with any ClickableSpan, the TextView needs a movement method such as
     * LinkMovementMethod before onClick is reached.
     */
    fun setClickableSpan(
        @ColorInt textColor: Int,
        listener: View.OnClickListener?,
        start: Int = 0,
        end: Int = spannable.length,
        isUnderline: Boolean = true,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ): RichSpanned {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = textColor
                ds.isUnderlineText = isUnderline
            }
        }, start, end, flags)
        return this
    }


    fun clickable(@ColorInt textColor: Int, listener: View.OnClickListener?): RichSpanned {
        return setClickableSpan(textColor, listener)
    }

    fun clickable(@ColorInt textColor: Int, listener: View.OnClickListener?, start: Int): RichSpanned {
        return setClickableSpan(textColor, listener, start)
    }

    fun clickable(
        @ColorInt textColor: Int,
        listener: View.OnClickListener?,
        start: Int,
        end: Int
    ): RichSpanned {
        return setClickableSpan(textColor, listener, start, end)
    }


    fun clickable(
        @ColorInt textColor: Int,
        listener: View.OnClickListener?,
        start: Int,
        end: Int,
        isUnderLine: Boolean
    ): RichSpanned {
        return setClickableSpan(textColor, listener, start, end, isUnderLine)
    }

    fun charAtIndex(i: Int): Char {
        return spannable[i]
    }

    fun textLength(): Int {
        return spannable.length
    }

    /**
     * The Spanned members below all read the same spannable, so length, indexing and span queries
     * reflect exactly what the builder methods added.
     */
    override val length: Int
        get() = textLength()

    /**
     * Returns the spans of the given type that overlap start..end, including arbitrary objects
     * added through setSpan.
     */
    override fun <T> getSpans(start: Int, end: Int, type: Class<T>): Array<T> = spannable.getSpans(start, end, type)


    override fun get(index: Int): Char {
        return charAtIndex(index)
    }


    override fun getSpanEnd(tag: Any): Int {
        return spannable.getSpanEnd(tag)
    }

    override fun getSpanFlags(tag: Any): Int {
        return spannable.getSpanFlags(tag)
    }

    override fun getSpanStart(tag: Any): Int {
        return spannable.getSpanStart(tag)
    }

    override fun nextSpanTransition(start: Int, limit: Int, type: Class<*>?): Int {
        return spannable.nextSpanTransition(start, limit, type)
    }

    /**
     * Returns a slice of the underlying SpannableString that carries the spans inside the range;
     * the slice is not a RichSpanned.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return spannable.subSequence(startIndex, endIndex)
    }

    /**
     * Yields the plain characters only; all spans are dropped.
     */
    override fun toString(): String {
        return spannable.toString()
    }


    companion object {
        @JvmStatic
        fun fromString(value: String): RichSpanned {
            return RichSpanned(value)
        }

    }
}
