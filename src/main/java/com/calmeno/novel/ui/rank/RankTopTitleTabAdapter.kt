/*
 * Supplies a MagicIndicator CommonNavigator with one title tab per string in mItems and an
 * optional line indicator. Each tab is a BookCatePagerTitleView that reports its index through
 * mSelectedBlock when clicked. As the pager scrolls, the navigator drives the tab's onEnter,
 * onLeave, onSelected and onDeselected callbacks. Those callbacks shrink tabs away from the
 * current one, bold the selected tab and swap background resources when custom ones were supplied.
 */
package com.calmeno.novel.ui.rank

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class RankTopTitleTabAdapter constructor(
    val mItems: List<String>,
    val mSelectedBlock: (index: Int) -> Unit
) :
    CommonNavigatorAdapter() {
    /**
     * Read only inside getIndicator, so a change takes effect the next time the navigator asks for
     * its indicator.
     */
    var showIndicator = true

    // -1 means the title view falls back to its default background / color
    private var selectBg = -1
    private var normalBg = -1
    private var selectTabColor = -1
    private var normalTabColor = -1

    override fun getCount() = mItems.size

    /**
     * Returning null leaves the navigator with no indicator line at all.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        if (!showIndicator) {
            return null
        }
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the fixed lineWidth instead of matching the title's
            // width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = SizeUtils.dp2px(0f).toFloat()
            lineWidth = SizeUtils.dp2px(18f).toFloat()
            roundRadius = SizeUtils.dp2px(2f).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(ResUtils.getColor(R.color.dr))
        }
    }

    /**
     * The listener captures index, so each tab reports its own position; the selected look comes
     * from the navigator callbacks, not from this click.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = mItems[index]
        return BookCatePagerTitleView(context, title,selectBg,normalBg,selectTabColor,normalTabColor).apply {
            setOnClickListener {
                mSelectedBlock.invoke(index)
            }
        }
    }
    @SuppressLint("ViewConstructor")
    class BookCatePagerTitleView constructor(
        context: Context,
        item: String,
        mSelectBg: Int,
        mNormalBg: Int,
        mSelectColor:Int,
        mNormalColor:Int
    ) : ColorTransitionPagerTitleView(context) {
        /**
         * Scale of a tab fully away from the current position; the current tab is drawn at 1.0.
         */
        private var minScale = 0.9f
        val selectBg = mSelectBg
        val normalBg = mNormalBg
        val selectTabColor = mSelectColor
        val normalTabColor = mNormalColor

        init {
            text = item
            // Any value other than -1 is passed to ResUtils.getColor as a color resource id.
            setSelectedColor(ResUtils.getColor(if(mSelectColor == -1) R.color.bc else mSelectColor))
            setNormalColor(ResUtils.getColor(if(mNormalColor == -1) R.color.`as` else mNormalColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
            // Grows linearly from 0.9 at enterPercent 0 to 1.0 at 1; for example, 0.5 gives 0.9 +
            // 0.1 * 0.5 = 0.95.
            scaleX = minScale + (1.0f - minScale) * enterPercent
            scaleY = minScale + (1.0f - minScale) * enterPercent
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            typeface = Typeface.DEFAULT
            // With -1 the background is left unchanged, so any background that onSelected applied
            // stays.
            if (normalBg != -1) {
                setBackgroundResource(normalBg)
            }
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            typeface = Typeface.DEFAULT_BOLD
            if (selectBg != -1) {
                setBackgroundResource(selectBg)
            }
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)
            // Mirrors onEnter: leavePercent 0.5 gives 1.0 + (0.9 - 1.0) * 0.5 = 0.95, reaching 0.9
            // once the tab has fully left.
            scaleX = 1.0f + (minScale - 1.0f) * leavePercent
            scaleY = 1.0f + (minScale - 1.0f) * leavePercent
        }
    }
}
