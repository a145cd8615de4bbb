/*
 * A tab title view that adds typeface switching and a scale animation on top of
 * ColorTransitionPagerTitleView's colour transition. onEnter grows the title from minScale to 1 as
 * it becomes selected, and onLeave shrinks it back. The typeface styles and minScale are set by
 * the adapter after construction.
 */
package com.torbebex.reader.module.home.child.bookstore

import android.content.Context
import com.torbebex.basic.BasicResource.dp
import android.graphics.Typeface
import com.torbebex.basic.BasicResource
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class BookstoreTitleView(context: Context?) : ColorTransitionPagerTitleView(context) {

    var mSelectedTypeface: Int = Typeface.BOLD
    var mNormalTypeface: Int = Typeface.BOLD
    var minScale = 0.81f

    init {
        // Applies 6dp of horizontal padding with no vertical padding.
        val horizontalPadding = 6.dp()
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setBackgroundDrawable(null)
        val oldFont = paint.typeface
        // When the paint has no typeface, the default family is used with the normal style.
        typeface = oldFont?.let { 
            Typeface.create(oldFont, mNormalTypeface)
        } ?: run {
            Typeface.defaultFromStyle(mNormalTypeface)
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        val oldFont = typeface
        // This reapplies the current typeface with the selected style, for example turning a
        // regular face bold.
        setTypeface(oldFont, mSelectedTypeface)
    }

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, percent, leftToRight)
        // This interpolates the scale from minScale to 1. With minScale 0.81 and percent 0.5, the
        // scale is 0.19 × 0.5 + 0.81 = 0.905, and percent 1 gives 1.
        scaleX = 1f * (1 - minScale) * percent + minScale
        scaleY = 1f * (1 - minScale) * percent + minScale
    }

    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, percent, leftToRight)
        // This mirrors onEnter: percent 0 gives 1 and percent 1 gives minScale, for example 0.81.
        scaleX = 1f * (minScale - 1) * percent + 1
        scaleY = 1f * (minScale - 1) * percent + 1
    }
}
