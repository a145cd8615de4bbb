/*
 * Shows a two-page drama screen: a ViewPager2 driven by a navigation strip, plus a button that
 * opens search. The lazy binding builds the views once. onViewCreated sets up the pager and then
 * calls addTabs. Using the adapter there for the first time creates it, and it attaches itself to
 * the pager and the strip. Visibility callbacks pass the hidden state to the playlet page and
 * switch the status bar font colour.
 */
package com.torbebex.reader.module.home.child.drama

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torbebex.basic.BasicResource
import com.torbebex.basic.widget.NavigationStrip
import com.calmeno.novel.task.reward.FloatWindowManager
import com.mitabex.basic.ext.enlargePagerTouchSlop
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.renrilio.ninenine.databinding.FragmentDramaMainBinding

class DramaMainFragment : BaseLazyFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): DramaMainFragment {
            return DramaMainFragment()
        }
    }

    /**
     * Inflated once per fragment instance, so if onCreateContentView runs again it returns the
     * same root view.
     */
    private val binding by lazy {
        FragmentDramaMainBinding.inflate(layoutInflater)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun onLazyLoad() {

    }

    override fun onInvisible() {
        super.onInvisible()
        // When hidden, the playlet page is told it is hidden and the status bar switches to dark
        // font.
        playletFragment.onHiddenChanged(true)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onVisible() {
        super.onVisible()
        // When visible, the playlet page is told it is shown and the status bar switches to light
        // font.
        playletFragment.onHiddenChanged(false)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
    }


    private var pageIndex = 0

    override fun onResume() {
        super.onResume()
        FloatWindowManager.stopDramaFloat()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Offsets the guideline by the status bar height so content starts below the status bar.
        binding.guideline.setGuidelineBegin(BasicResource.getStatusBarHeight())
        binding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.pager.enlargePagerTouchSlop()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        binding.imageView.setSafeClickListener {
            openSearch(this)
        }

        binding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.pager.setCurrentItem(0, false)
        // The first call creates the adapter lazily, which also sets the pager's adapter and binds
        // the strip.
        addTabs()
    }

    private val titles = arrayListOf("短剧", "剧场")

    // -1: tabs not added yet, 0: tabs added
    @Volatile
    private var loadState = -1
    private fun addTabs() {
        // A new view reuses the lazy binding and its strip, so the titles are added only once.
        if (loadState == 0) return
        loadState = 0
        titles.forEach {
            adapter.addTab(it)
        }
    }

    val playletFragment by lazy {
        DramaPlayletFragment()
    }

    val theaterFragment by lazy {
        DramaTheaterFragment()
    }

    /**
     * Creating this adapter has side effects: its init block installs it on binding.pager and
     * binds binding.navigationStrip.
     */
    private val adapter: DramAdapter by lazy {
        DramAdapter(
            this.lifecycle,
            childFragmentManager,
            binding.pager,
            binding.navigationStrip
        )
    }

    inner class DramAdapter(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        private val viewPager: ViewPager2,
        private val navigationStrip: NavigationStrip
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        init {
            viewPager.adapter = this
            navigationStrip.bindViewPager(viewPager)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun addTab(title: String) {
            if (title.isEmpty()) return
            navigationStrip.addTab(title)
            // The page count comes from titles, not from the tabs added, so each refresh still
            // reports two pages. An empty title is skipped on the strip but is still counted.
            notifyDataSetChanged()
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 maps to the playlet page and every other position to the theater page.
            // Both are the same lazily created instances each time.
            return if (position == 0) playletFragment
            else theaterFragment
        }

        override fun getItemCount(): Int {
            return titles.size
        }
    }


    private fun openSearch(fragment: Fragment) {
        // requireContext throws if the fragment is not attached when the click arrives.
        val context = fragment.requireContext()
        DramaSearchActivity.startActivity(context)
    }

}
