/*
 * Reads rankChannelConfig once per view and uses it for both the pager pages and the tab titles,
 * so tab i and page i are the same channel. Tab clicks set the pager's item, and
 * ViewPagerHelper.bind keeps the indicator following swipes. The header starts with the first
 * channel's icon, and updateRankIcon replaces it later.
 */
package com.calmeno.novel.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mitabex.basic.config.AppConfigHelper
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ViewPagerHelper
import com.renrilio.ninenine.databinding.FragmentNovelRankBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Rank screen body: one tab per primary category of the rank config, each page a
 * [Rank1TopCateFragment]; the header background shows the rank icon the page reports.
 */
class NovelRankFragment : BaseFragment() {

    private val binding by lazy { FragmentNovelRankBinding.inflate(layoutInflater) }

    /**
     * Read from the arguments on each access; missing arguments give an empty string.
     */
    private val from: String get() = arguments?.getString(KEY_FROM) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val channels = AppConfigHelper.appConfig.rankChannelConfig
        val names = channels.map { it.primaryCategory }
        // Pages are child fragments of this fragment and follow its lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = channels.size
            override fun createFragment(position: Int): Fragment =
                Rank1TopCateFragment.newInstance(channels[position].primaryCategory, position, from)
        }
        val indicator = binding.titleView.binding.tabIndicator
        indicator.navigator = CommonNavigator(requireContext()).apply {
            adapter = RankTopTitleTabAdapter(names) { index -> binding.viewPager.currentItem = index }
        }
        ViewPagerHelper.bind(indicator, binding.viewPager)
        // An empty config leaves the layout's default header.
        channels.firstOrNull()?.let { updateRankIcon(it.rankIcon) }
    }

    fun updateRankIcon(icon: String?) {
        // A null or empty icon keeps the current background.
        if (!icon.isNullOrEmpty()) binding.titleView.setHeadBackground(icon)
    }

    companion object {
        private const val KEY_FROM = "from"

        @JvmStatic
        fun newInstance(from: String) = NovelRankFragment().apply {
            arguments = Bundle().apply { putString(KEY_FROM, from) }
        }
    }
}
