/*
 * Supplies tab titles for a MagicIndicator common navigator. setTabs replaces the list and
 * notifies, and getTitleView builds a styled text view for each index. No indicator is drawn
 * because getIndicator returns null. Tapping a title only reports its index to tabClickListener,
 * which leaves page switching to the caller.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import android.content.Context
import com.torbebex.basic.BasicResource.dpToPx
import android.graphics.Typeface
import android.util.TypedValue
import com.torbebex.basic.BasicResource
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class DramaHomeTabItemAdapter(
    val tabClickListener: ((Int) -> Unit)? = null
) : CommonNavigatorAdapter() {
    private val tabs = mutableListOf<String>()
    override fun getCount(): Int = tabs.size

    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = tabs[index]
        return TextTitleView(context, title).apply {
            // The index is captured per view, so the listener receives the position the title was
            // created for.
            setOnClickListener { tabClickListener?.invoke(index) }
        }
    }

    fun setTabs(tabList: List<String>) {
        tabs.clear()
        tabs.addAll(tabList)
        notifyDataSetChanged()
    }

    private class TextTitleView(context: Context, title: String) :
        SimplePagerTitleView(context) {
        init {
            this.text = title
            setSelectedColor(ResUtils.getColor(R.color.a9))
            setNormalColor(ResUtils.getColor(R.color.af))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
            // The same 13.33 dp value pads left and right, with no vertical padding.
            val padding = 13.33f.dpToPx()
            setPadding(padding, 0, padding, 0)
        }

        /**
         * Deselected titles go back to normal weight with the e4 background, while onSelected
         * applies bold and e3. The two overrides must stay paired for the state to swap correctly.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            typeface = Typeface.DEFAULT
            setBackgroundResource(R.drawable.e4)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            typeface = Typeface.DEFAULT_BOLD
            setBackgroundResource(R.drawable.e3)
        }
    }
}
