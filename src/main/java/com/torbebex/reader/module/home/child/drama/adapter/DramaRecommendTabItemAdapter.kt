/*
 * Feeds a MagicIndicator CommonNavigator with one title view per string in titles, plus a line
 * indicator for the selected tab. Titles are loaded through setTitles in init and can be replaced
 * later. After notifyDataSetChanged, the navigator rebuilds its views from getCount and
 * getTitleView. Each title view shrinks to 0.8 scale when not selected and is wrapped in a
 * BadgePagerTitleView. A tap on a tab is reported to the optional TabListener with that tab's
 * index and title.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.torbebex.reader.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class DramaRecommendTabItemAdapter(
    private val viewPager: ViewPager2,
    items:List<String>,
    private val listener: TabListener?
) :
    CommonNavigatorAdapter() {

    /**
     * Receives the tapped tab's position and its text.
     */
    interface TabListener {
        fun onTabClick(index: Int, title: String)
    }

    /**
     * Public and changed in place by setTitles, so anyone holding a reference sees the
     * replacements.
     */
    val titles: ArrayList<String> = arrayListOf()
    private var selectedColor = Color.parseColor("#FFFFFF");
    private var normalColor = Color.parseColor("#999999");
    private var indicatorColor = Color.parseColor("#FFFE2542")
    var selectedIndex = 0

    init {
        this.setTitles(items)
    }

    override fun getCount(): Int {
        return this.titles.size
    }


    /**
     * The indicator is a fixed 17 dp wide line with 3 dp rounded corners and a 3 dp y offset. It
     * accelerates at its start and decelerates at its end as it slides between tabs.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.lineHeight = SizeUtils.dp2px(0f).toFloat()
        indicator.lineWidth = SizeUtils.dp2px(17f).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.yOffset = SizeUtils.dp2px(3f).toFloat()
        indicator.roundRadius = SizeUtils.dp2px(3f).toFloat()
        indicator.setColors(indicatorColor)
        return indicator
    }


    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        val pagerTitleView: IPagerTitleView
        val colorTransitionPagerTitleView: ScaleTransitionPagerTitleView =
            ScaleTransitionPagerTitleView(context)
        colorTransitionPagerTitleView.minScale = 0.8f
        colorTransitionPagerTitleView.text = this.titles[i]
        colorTransitionPagerTitleView.textSize = 21f
        colorTransitionPagerTitleView.normalColor = this.normalColor
        colorTransitionPagerTitleView.selectedColor = this.selectedColor
        colorTransitionPagerTitleView.setOnClickListener {
            try {
                viewPager.currentItem = i
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // The wrapper starts with no badge view, and auto-cancel is switched on below once the
        // inner title view is attached.
        val badgePagerTitleView = BadgePagerTitleView(context)
        val title = this.titles[i]
        badgePagerTitleView.setBadgeView(null)
        // A tap clears the badge, then passes the index and title to the listener if one was
        // given.
        colorTransitionPagerTitleView.setOnClickListener {
            badgePagerTitleView.setBadgeView(null)
            title?.let { title1 ->
                listener?.onTabClick(i, title1)
            }
        }
        badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
        badgePagerTitleView.setAutoCancelBadge(true)
        pagerTitleView = badgePagerTitleView
        return pagerTitleView
    }


    fun getTitle(i: Int): String? {
        // Out-of-range indexes return null instead of throwing. With three titles, getTitle(3) and
        // getTitle(-1) are both null.
        return if (i in 0..<titles.size) {
            titles[i]
        } else null
    }

    fun getTitleCount(): Int {
        return titles.size
    }


    fun getTabListener(): TabListener? {
        return this.listener
    }

    fun isEmpty(): Boolean {
        return this.getCount() == 0
    }

    /**
     * An empty list is ignored, so the old tabs stay rather than the navigator being emptied.
     * notifyDataSetChanged() is called only after titles have been replaced.
     */
    fun setTitles(items:List<String>) {
        if(items.isNotEmpty()){
            this.titles.clear()
            this.titles.addAll(items)
            this.notifyDataSetChanged()
        }
    }
}
