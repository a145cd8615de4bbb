/*
 * Supplies tab titles for a MagicIndicator navigator of rank categories, one bold title view per
 * string in items, with no sliding indicator. Tapping a title calls the selection callback with
 * its index. The title view swaps its background drawable when the navigator marks it selected or
 * deselected.
 */
package com.calmeno.novel.ui.home.bookCity.adapter.navigator

import android.annotation.SuppressLint
import com.torbebex.basic.BasicResource.dpToPx
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import com.torbebex.basic.BasicResource
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class BookCityRankTabAdapter(mItems: MutableList<String>, mSelectedBlock: (Int) -> Unit) : CommonNavigatorAdapter() {

    val items = mItems
    val onSelected = mSelectedBlock
    var showIndicator: Boolean = true


    override fun getCount(): Int {
        return items.size
    }

    /**
     * Returning null leaves this navigator with no indicator line, so selection shows only through
     * title color and background.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val item: BookCatePagerTitleView = BookCatePagerTitleView(context, items[index])
        // Titles wrap their content and get 10dp margins on each side, so neighbouring titles sit
        // 20dp apart.
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = 10.dpToPx()
        lp.rightMargin = 10.dpToPx()
        item.layoutParams = lp

        // The click only forwards the index; switching pages or moving the selection is left to
        // the callback.
        item.setOnClickListener {
            onSelected(index)
        }
        return item
    }

    @SuppressLint("ViewConstructor")
    class BookCatePagerTitleView(context: Context, item: String) :
        SimplePagerTitleView(context) {

        init {
            text = item
            setTypeface(null, Typeface.BOLD)
            // The selected color is parsed from an ARGB hex string, while the normal color comes
            // from a resource; the base class switches between the two on selection.
            selectedColor = Color.parseColor("#FFFF5722")
            normalColor = ResUtils.getColor(R.color.aq)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setBackgroundResource(R.drawable.ap)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setBackgroundResource(R.drawable.ao)
        }
    }
}
