/*
 * Supplies tab titles and an optional line indicator for a MagicIndicator navigator of book-city
 * channels. Each title view scales between 0.9 and 1.0 as the pager scrolls, turns bold when
 * selected, and blends its text between a selected and a normal color. The adapter passes its
 * style fields into every title view it creates, where -1 means no override: default colors are
 * used and the background is left untouched. Tapping a title calls the selection callback with its
 * index.
 */
package com.calmeno.novel.ui.home.bookCity.adapter.navigator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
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

class BookCityTabAdapter(mItems: MutableList<String>, mSelectedBlock: (Int) -> Unit) : CommonNavigatorAdapter() {
    val onSelected = mSelectedBlock
    val items = mItems
    var showIndicator: Boolean = true

    /**
     * Each of these uses -1 as the no-override sentinel. The color pair holds color resource ids,
     * because the title view passes them to ResUtils.getColor rather than using them as color
     * ints.
     */
    private var selectBg: Int = -1
    private var normalBg: Int = -1
    private var selectTabColor: Int = -1
    private var normalTabColor: Int = -1

    override fun getCount(): Int {
        return items.size
    }

    private fun onTabClick(index: Int, view: View) {
        onSelected(index)
    }

    /**
     * When showIndicator is false, no indicator is created and null is returned, so the navigator
     * draws no line under the tabs.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator: LinePagerIndicator? = if (showIndicator) {
            LinePagerIndicator(context).apply {
                // MODE_EXACTLY keeps the line a fixed 18dp wide under any title width, 3dp high
                // with 2dp rounded ends. The accelerating start and decelerating end make the
                // line's two edges move at different speeds during a swipe.
                mode = LinePagerIndicator.MODE_EXACTLY
                lineHeight = SizeUtils.dp2px(3F).toFloat()
                lineWidth = SizeUtils.dp2px(18F).toFloat()
                roundRadius = SizeUtils.dp2px(2F).toFloat()
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(2.0f)
                setColors(ResUtils.getColor(R.color.bu))
            }
        } else {
            null
        }

        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // A new title view is built for each index with the adapter's current style values, so
        // changing those values affects only title views created afterwards.
        val item: BookCatePagerTitleView = BookCatePagerTitleView(
            context,
            items[index],
            selectBg,
            normalBg,
            selectTabColor,
            normalTabColor
        )
        item.setOnClickListener { v -> onTabClick(index, v) }
        return item
    }

    @SuppressLint("ViewConstructor")
    class BookCatePagerTitleView(
        context: Context,
        item: String,
        mSelectBg: Int,
        mNormalBg: Int,
        mSelectColor: Int,
        mNormalColor: Int
    ) :
        ColorTransitionPagerTitleView(context) {
        val selectBg: Int = mSelectBg
        val normalBg: Int = mNormalBg
        val selectTabColor: Int = mSelectColor
        val normalTabColor: Int = mNormalColor
        /**
         * Scale of a title that is fully out of focus; changing it moves the low end of both the
         * enter and leave ramps.
         */
        private var selectedScale = 0.9f

        init {
            text = item


            // A -1 argument falls back to a default color resource; any other value is treated as
            // a color resource id.
            selectedColor =
                ResUtils.getColor(if (mSelectColor == -1) R.color.ak else mSelectColor)
            normalColor =
                ResUtils.getColor(if (mNormalColor == -1) R.color.ap else mNormalColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }

        override fun onEnter(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
            // Scale runs from 0.9 at enterPercent 0 up to 1.0 at enterPercent 1; at 0.5 it is
            // 0.95.
            setScaleX(selectedScale + (1.0f - selectedScale) * enterPercent)
            setScaleY(selectedScale + (1.0f - selectedScale) * enterPercent)
        }

        /**
         * Bold type marks only the selected title. The background changes only when a drawable was
         * supplied, so with -1 the view keeps whatever background it already has.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTypeface(Typeface.DEFAULT)

            if (normalBg != -1) {
                setBackgroundResource(normalBg)
            }
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTypeface(Typeface.DEFAULT_BOLD)

            if (selectBg != -1) {
                setBackgroundResource(selectBg)
            }
        }

        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)
            // Scale goes from 1.0 at leavePercent 0 down to 0.9 at leavePercent 1, the mirror of
            // the other transition.
            setScaleX((selectedScale - 1.0f) * leavePercent + 1.0f)
            setScaleY((selectedScale - 1.0f) * leavePercent + 1.0f)
        }
    }
}
