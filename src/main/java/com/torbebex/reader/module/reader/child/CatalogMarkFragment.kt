/*
 * Hosts a reader side panel with two ViewPager2 pages, a chapter catalog and a bookmark list,
 * switched through a NavigationStrip tab row. The binding, the two child fragments and the pager
 * adapter are all created lazily, and first touching the adapter in onViewCreated attaches it to
 * the pager and the strip. Outside callers drive the panel through updateBackdrop, updateTheme and
 * refreshContent. These read shared reader state from ReaderSetting, ReaderParamsUtil and
 * ReaderStatus, and pass work only to the page currently shown.
 */
package com.torbebex.reader.module.reader.child

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.basic.widget.NavigationStrip
import com.torbebex.reader.module.cover.CoverActivity
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.ReaderStatus
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentCatalogMarkBinding

class CatalogMarkFragment: Fragment() {

    private val binding: FragmentCatalogMarkBinding by lazy {
        FragmentCatalogMarkBinding.inflate(layoutInflater)
    }

    /**
     * Its size fixes the pager's page count; index 0 is the catalog tab and index 1 the bookmark
     * tab, matching createFragment.
     */
    private val titles: ArrayList<String> = arrayListOf("目录", "书签")

    val catalogFragment: CatalogFragment by lazy {
        // An instance the child FragmentManager already holds, such as one restored after
        // recreation, is reused so this reference is the one the pager shows; otherwise a new one
        // is made.
        childFragmentManager.fragments.filterIsInstance<CatalogFragment>().firstOrNull() ?: CatalogFragment()
    }

    val bookmarkFragment: BookmarkFragment by lazy {
        childFragmentManager.fragments.filterIsInstance<BookmarkFragment>().firstOrNull() ?: BookmarkFragment()
    }

    private val adapter: CatalogMarkAdapter by lazy {
        CatalogMarkAdapter(
            lifecycle, childFragmentManager, binding.viewPager, binding.navigationStrip
        )
    }

    // Background drawable follows the reader's backdrop mode; unknown modes leave it unchanged
    fun updateBackdrop() {
        when (ReaderSetting.readerBackdropMode) {
            51 -> {
                binding.container.setBackgroundResource(R.drawable.cx)
            }
            52 -> {
                binding.container.setBackgroundResource(R.drawable.cy)
            }
            53 -> {
                binding.container.setBackgroundResource(R.drawable.cz)
            }
            54 -> {
                binding.container.setBackgroundResource(R.drawable.c0)
            }
            55 -> {
                binding.container.setBackgroundResource(R.drawable.c1)
            }
            61 -> {
                binding.container.setBackgroundResource(R.drawable.c2)
            }
        }
    }


    /**
     * Chooses dark or light colors for the header and tab strip from the shared dark-backdrop
     * flag, then asks only the visible page to restyle, leaving the other page as it was.
     */
    fun updateTheme() {
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.contentLayout.setBackgroundResource(R.drawable.c4)
            binding.titleText.setTextColor(BasicResource.textColor)
            binding.iconImage.setImageResource(R.drawable.cw)
            binding.navigationStrip.setTextNormalColor(BasicResource.color66FFFFFF)
            binding.navigationStrip.setTextSelectColor(BasicResource.textColor)
            binding.navigationStrip.setLineStripColor(BasicResource.color4DFFFFFF)
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.c3)
            binding.titleText.setTextColor(BasicResource.color33000000)
            binding.iconImage.setImageResource(R.drawable.cv)
            binding.navigationStrip.setTextNormalColor(BasicResource.color33000000)
            binding.navigationStrip.setTextSelectColor(BasicResource.color33000000)
            binding.navigationStrip.setLineStripColor(BasicResource.color99000000)
        }

        if (binding.viewPager.currentItem == 0) {
            catalogFragment.applyTheme()
        } else if (binding.viewPager.currentItem == 1) {
            bookmarkFragment.applyTheme()
        }
    }

    /**
     * Sets the header to the current book's name and reloads only the visible page; for example,
     * with item 1 shown only loadBookmarks runs.
     */
    fun refreshContent() {
        binding.titleText.text = ReaderStatus.book.name

        if (binding.viewPager.currentItem == 0) {
            catalogFragment.loadChapters()
        } else if (binding.viewPager.currentItem == 1) {
            bookmarkFragment.loadBookmarks()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, the panel would otherwise only wrap its content.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentLayout.setPadding(0, ResUtils.statusBarHeight, 0, 0)

        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Touching adapter here builds it, which attaches it to the pager and strip; each call
        // then adds one tab. The page count still comes from titles, not from these calls.
        adapter.addTitle(titles[0])
        adapter.addTitle(titles[1])
        binding.viewPager.setCurrentItem(0, false)


        binding.iconImage.setOnClickListener {
            CoverActivity.startActivity(
                requireActivity(),
                ReaderStatus.book.bookId,
                "read",
                "catalog_mark",
                ReaderStatus.book.reqId ?: ""
            )
            // After the cover screen is launched, the panel asks whoever registered the shared
            // event callback to close it; nothing happens if no callback is set.
            BasicVariable.eventCallback?.invoke("close_catalog_mark", null)
        }

        updateBackdrop()

    }

    /**
     * Inner so that its pages come from the outer fragment's titles and lazy child fragments; it
     * uses the child FragmentManager, so the page fragments live under this fragment.
     */
    inner class CatalogMarkAdapter(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        private val viewPager: ViewPager2,
        private val navigationStrip: NavigationStrip

    ): FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Wiring happens at construction, so creating the adapter is enough to link the pager and
         * the strip.
         */
        init {
            viewPager.adapter = this
            navigationStrip.bindViewPager(viewPager)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun addTitle(title: String) {
            // Empty titles are ignored and add no tab.
            if (TextUtils.isEmpty(title)) return
            navigationStrip.addTab(title)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return titles.size
        }

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 returns the bookmark fragment; with two titles that means
            // position 1 only.
            return if (position == 0) {
                catalogFragment
            } else {
                bookmarkFragment
            }
        }
    }
}
