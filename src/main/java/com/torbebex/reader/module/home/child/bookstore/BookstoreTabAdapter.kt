/*
 * Supplies the tab titles and a rounded line indicator to a MagicIndicator CommonNavigator for the
 * bookstore tab strip. The colour, typeface, size and scale fields are read only when getIndicator
 * and getTitleView build views. Changes to them therefore show up only in views built afterwards,
 * for example after notifyDataSetChanged. The tab list is the caller's MutableList held by
 * reference, and setItems rewrites it in place before notifying. Title clicks are forwarded to the
 * optional TabListener with the tab's index and label.
 */
package com.torbebex.reader.module.home.child.bookstore

import android.content.Context
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class BookstoreTabAdapter(mItems: MutableList<String>, val listener: TabListener?) : CommonNavigatorAdapter() {

    /**
     * Holds the very list passed to the constructor, so outside changes to it alter getCount.
     */
    private val items: MutableList<String> = mItems
    var selectedColor: Int = ResUtils.getColor(android.R.color.black)
    var normalColor: Int = ResUtils.getColor(R.color.b3)
    var indicatorColor: Int = ResUtils.getColor(R.color.a4)
    var selectedTypeface: Int = Typeface.BOLD
    var normalTypeface: Int = Typeface.BOLD
    var textSize: Float = 21F
    var useThemeColor: Boolean = false
    /**
     * Passed to each title view as the scale of a tab that is fully unselected; the selected tab
     * scales to 1.
     */
    var minScale = 0.81f

    override fun getCount(): Int {
        return items.size 
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
        indicator.lineWidth = SizeUtils.dp2px(20f).toFloat()
        indicator.roundRadius = SizeUtils.dp2px(3f).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        // When useThemeColor is true, indicatorColor is ignored in favour of R.color.dr.
        if (useThemeColor) {
            indicator.setColors(ResUtils.getColor(R.color.dr))
        } else {
            indicator.setColors(indicatorColor)
        }

        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = BookstoreTitleView(context)
        // The label is captured when the view is built, so a click reports this text even if the
        // list later changes without a rebuild.
        val text = items[index] 
        titleView.text = text
        titleView.selectedColor = selectedColor
        titleView.normalColor = normalColor
        titleView.mSelectedTypeface = selectedTypeface
        titleView.mNormalTypeface = normalTypeface
        titleView.textSize = textSize
        titleView.minScale = minScale
        titleView.setOnClickListener {
            // A null listener makes clicks do nothing here.
            listener?.onTabClick(index, text)
        }

        return titleView 
    }

    fun getItems(): List<String> = items

    /**
     * Clears the list and refills it from channels, then calls notifyDataSetChanged(). An empty
     * channels list leaves the adapter with no tabs.
     */
    fun setItems(channels: List<String>) {
        // This identity check matters because clearing items when channels is that same list would
        // empty channels before addAll could read it.
        if (items !== channels) {
            items.clear()
            if (channels.isNotEmpty()) {
                items.addAll(channels)
            }
        } else {
            // Same list instance: copy before clearing
            if (channels.isNotEmpty()) {
                val copy = ArrayList(channels)
                items.clear()
                items.addAll(copy)
            } else {
                items.clear()
            }
        }
        
        notifyDataSetChanged()
    }

    /**
     * Callback for a tap on a title, receiving the tab's position and its label text.
     */
    interface TabListener {

        fun onTabClick(index: Int, label: String) 
    }
}
