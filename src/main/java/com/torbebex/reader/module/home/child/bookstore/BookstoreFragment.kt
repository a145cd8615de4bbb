/*
 * Hosts the book-store home screen: a ViewPager2 of channel pages tied to a MagicIndicator tab
 * strip, a search bar whose hint rotates through hot-search words, and a card that resumes the
 * last history entry. The mutable channels list feeds both adapters. updateChannels adds or
 * removes the "短剧" and "漫剧" channels according to app config. The child adapter keys pages by
 * title hash, so pages that survive a channel change keep their fragments. onViewCreated syncs
 * channels before the adapter is attached; each onVisible restores the saved channel once, asks
 * for history if none is shown, and re-syncs channels. Bus events and outside callers switch tabs
 * by channel title.
 */
package com.torbebex.reader.module.home.child.bookstore

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.djx.model.DJXDrama
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicResource.dpToPx
import com.torbebex.basic.bean.History
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.module.home.child.drama.DramaHomeFragment
import com.torbebex.reader.module.home.child.drama.DramaSearchActivity
import com.torbebex.reader.module.home.child.drama.openDetail
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.viewModel.BookstoreViewModel
import com.calmeno.novel.ui.home.bookCity.BookCityChildFragment
import com.calmeno.novel.ui.home.bookCity.BookCitySource
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.ext.enlargePagerTouchSlop
import com.mitabex.basic.ext.toSafeString
import com.mitabex.basic.util.RxStickyBus
import com.mitabex.basic.util.YouthJsonUtils
import com.mitabex.basic.util.sp.SPUtils
import com.renrezo.base.BaseLazyFragment
import com.renrezo.base.utils.ViewPagerHelper
import com.renrezo.searchbook.model.BookViewModel
import com.renrilio.ninenine.databinding.FragmentBookstoreNewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.bean.event.SelectBookStoreDramaChannelEvent
import net.ralterio.kit.bean.event.SelectBookStoreListenChannelEvent
import net.ralterio.kit.bean.event.SelectBookStoreRecommendChannelEvent
import net.ralterio.kit.utils.loadUrlRounded

class BookstoreFragment : BaseLazyFragment() {

    /**
     * Inflated once and reused: onCreateContentView returns this same root, and every handler
     * below reads views through it.
     */
    private val binding by lazy { FragmentBookstoreNewBinding.inflate(layoutInflater) }

    private val bookstoreViewModel by lazy { ViewModelProvider(this).get(BookstoreViewModel::class.java) }

    /**
     * Starts from the configured home channels; updateChannels later appends or removes the two
     * drama channels in place, so both adapters, which read this same list, see the change.
     */
    private val channels: MutableList<String> = mutableListOf<String>().apply {
        addAll(AppConfigHelper.appConfig.bookMallHomeChannel)
    }

    private var hotSearchJob: Job? = null
    /**
     * Set once a history entry has been bound, so onVisible stops requesting history on later
     * visits.
     */
    private var hasHistory = false
    /**
     * Holds only BookCityChildFragment pages, keyed by title, so the page-selected callback can
     * call onLazyLoad on them; drama pages are never stored here.
     */
    private val tabFragments = mutableMapOf<String, Fragment>()

    private val bookViewModel by viewModels<BookViewModel>()
    private val navigator by lazy { CommonNavigator(requireActivity()) }
    private val tabAdapter by lazy {
        BookstoreTabAdapter(
            channels,
            object : BookstoreTabAdapter.TabListener {
                override fun onTabClick(index: Int, item: String) {
                    binding.viewPager.currentItem = index
                }
            })
    }
    private val childAdapter by lazy {
        BookstoreChildAdapter(
            lifecycle,
            childFragmentManager
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): BookstoreFragment {
            val fragment = BookstoreFragment()
            fragment.arguments = Bundle()
            return fragment
        }

    }

    private fun bindClickListeners() {
        binding.filterLayout.setOnClickListener { onSearchClick(it) }
        binding.tabLayout.setOnClickListener { onHomeClick(it) }
    }

    private fun onSearchClick(view: View) {
        // getOrNull guards against an index past the list, for example right after channels
        // shrink.
        val currentTitle = channels.getOrNull(binding.viewPager.currentItem)
        if (currentTitle == "短剧" || currentTitle == "漫剧") {
            DramaSearchActivity.startActivity(requireContext())
        } else {
            // The hint shown in the search bar, usually a rotating hot word, is passed on as the
            // search hint; when it is empty, the default text is used instead.
            val hint = binding.emptyText.text.toSafeString().ifEmpty { "搜索热门小说" }
            com.renrezo.searchbook.activity.SearchBookActivity.startActivity(requireContext(), hint, false)
        }
    }

    private fun onHomeClick(view: View) {
        val activity = this.activity
        if (activity is HomeActivity) {
            activity.changeHomePagerIndex(HomeActivity.TAB_CATEGORY)
        }
    }

    private fun initViewPager() {
        binding.guideline.setGuidelineBegin(BasicResource.getStatusBarHeight())
        binding.viewPager.enlargePagerTouchSlop()
        binding.viewPager.adapter = childAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
                onPageChanged(position)
            }
        })
        navigator.setSkimOver(true)
        tabAdapter.setItems(channels)
        navigator.adapter = tabAdapter
        binding.magicIndicator.navigator = navigator
        // Keeps the tab strip's scroll state in step with the pager; the callback below adds lazy
        // loading on top.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The title is looked up from the live list, so the fragment found is the one for
                // the page actually selected.
                val title = channels[position]
                (tabFragments[title] as? BaseLazyFragment)?.onLazyLoad()
            }
        })

        // The hot words may not be ready when the first page is selected, and
        // startHotSearchRotation returns early on an empty list, so the rotation is started again
        // from onDataLoaded once loading finishes.
        bookViewModel.loadHotSearchWords { onDataLoaded() }
    }

    private fun onDataLoaded() {
        // Re-runs the page logic for the current page so the hint rotation can start now that
        // words exist.
        onPageChanged(binding.viewPager.currentItem)
    }

    private fun updateChannels(isInitialLoad: Boolean) {
        var isChanged = false
        val isShowDramaTab = AppConfigHelper.appConfig.isShowDramaTab()
        // On the first call the pager is not set up yet, so there is no current channel to
        // preserve.
        val currentChannel = if (isInitialLoad) {
            null
        } else {
            channels.getOrNull(binding.viewPager.currentItem)
        }
        if (isShowDramaTab) {
            if (!channels.contains("短剧")) {
                channels.add("短剧")
                isChanged = true
            }
            if (!channels.contains("漫剧")) {
                channels.add("漫剧")
                isChanged = true
            }
        } else {
            // Each remove reports whether the title was present, and the results are combined, so
            // isChanged is true if either drama channel was dropped.
            isChanged = channels.remove("短剧")
            isChanged = channels.remove("漫剧") || isChanged
        }
        // On the first call the adapters are not attached yet and will read the updated list when
        // they are, so no notify is needed.
        if (isChanged && !isInitialLoad) {
            childAdapter.notifyDataSetChanged()
            tabAdapter.setItems(channels)
            // If the user was on a drama channel that has just been removed, the pager jumps to
            // the first page instead of landing on whatever page now sits at the old index.
            if (!isShowDramaTab && (currentChannel == "短剧" || currentChannel == "漫剧")) {
                binding.viewPager.setCurrentItem(0, false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHistory(history: History?) {
        // 听书进行中时不展示历史记录
        if (SpeechEngineManager.engineRunning) {
            return
        }
        if (history != null) {
            hasHistory = true
            if (history.cover.isNotEmpty()) {
                binding.searchImage.loadUrlRounded(history.cover, 4.dpToPx())
            }
            binding.subtitleText.text = history.name
            val (textString, buttonString) = when (history.browseType) {
                "drama" -> {
                    // Drama episodes are shown as stored, so sequence 3 reads as episode 3, and 0
                    // counts as not started.
                    val moreString = if (history.sequence > 0) {
                        "看到第${history.sequence}集"
                    } else {
                        "未开始观看"
                    }
                    Pair(moreString, "继续观看")
                }

                "listen" -> {
                    // Listen and read positions are zero-based and shown plus one: sequence 0
                    // reads as chapter 1, and only negative values count as not started.
                    val moreString = if (history.sequence >= 0) {
                        "听到第${history.sequence + 1}章"
                    } else {
                        "未开始听书"
                    }
                    Pair(moreString, "继续听书")
                }

                else -> {
                    val moreString = if (history.sequence >= 0) {
                        "读到第${history.sequence + 1}章"
                    } else {
                        "未开始阅读"
                    }
                    Pair(moreString, "继续阅读")
                }
            }
            binding.moreText.text = textString
            binding.titleText.text = buttonString
            // The click handler captures this particular history object, so a later bind replaces
            // it with the newer entry.
            binding.contentLayout.setOnClickListener { onHistoryClick(history, it) }
            binding.contentLayout.visibility = View.VISIBLE
            binding.backImage.setOnClickListener { onHistoryDismiss(it) }
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    private fun onHistoryClick(history: History, v: View) {
        // The card is hidden before navigating, so it stays hidden even if the drama payload fails
        // to parse and nothing opens.
        binding.contentLayout.visibility = View.GONE
        if (history.browseType == "drama") {
            YouthJsonUtils.parseObjectEx(history.rawData, DJXDrama::class.java)?.let {
                // Only a positive episode number overrides the parsed drama's own index.
                if (history.sequence > 0) {
                    it.index = history.sequence
                }
                it.openDetail(requireActivity())
            }
        } else {
            val book = history.transform()
            val channelCode =
                BookCitySource.toChannelCode(channels.getOrNull(binding.viewPager.currentItem))
            if (history.browseType == "listen") {
                ListenerActivity.startActivity(requireActivity(), book, channelCode, "history")
            } else {
                SensorsUtils.trackBookClick(
                    book.bookId, "1", channelCode, "history", book.reqId.toString(), 0
                )
                ReaderActivity.startActivity(
                    requireActivity(),
                    book,
                    "bookshelf_continue",
                    channelCode,
                    "history"
                )
            }
        }
    }

    private fun onHistoryDismiss(v: View) {
        binding.contentLayout.visibility = View.GONE
    }

    private fun startHotSearchRotation() {
        // Nothing to rotate yet; onDataLoaded calls back in once the words arrive.
        if (BookViewModel.hotWords.isEmpty()) return
        // Prevents a second loop from starting when the page changes between two non-drama
        // channels.
        if (hotSearchJob?.isActive == true) return

        // The loop runs in the fragment's lifecycleScope, so it ends when the job is cancelled or
        // that scope is torn down.
        hotSearchJob = lifecycleScope.launch {
            while (isActive) {
                // Checked again on every pass because the shared word list can change while the
                // loop sleeps.
                if (BookViewModel.hotWords.isNotEmpty()) {
                    binding.emptyText.text = BookViewModel.hotWords.random()
                }
                delay(10_000L)
            }
        }
    }

    private fun onPageChanged(position: Int) {
        val title = channels.getOrNull(position)
        // Drama channels use their own search screen, so the rotation is stopped and the job
        // cleared, which lets startHotSearchRotation launch a fresh loop later.
        if (title == "短剧" || title == "漫剧") {
            hotSearchJob?.cancel()
            hotSearchJob = null
            binding.emptyText.text = "搜索你想看的"
        } else {
            startHotSearchRotation()
        }
    }


    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun onLazyLoad() {
    }

    /**
     * Makes the saved-channel restore in onVisible run only on the first visible call.
     */
    private var channelsSynced = false

    override fun onVisible() {
        if (!channelsSynced) {
            channelsSynced = true
            val savedTitle = SPUtils.bookCitySelectChannel.value
            // Picks the last index whose title matches the saved one; if the saved title is
            // missing or null, the pager starts at page 0.
            val index = channels.indices.lastOrNull { channels[it] == savedTitle } ?: 0
            binding.viewPager.setCurrentItem(index, false)
        }
        if (!hasHistory) {
            bookstoreViewModel.requestLastHistory()
        } else if (SpeechEngineManager.engineRunning) {
            binding.contentLayout.visibility = View.GONE
        }
        // Re-checks the drama-tab config each time the screen becomes visible, so a config change
        // takes effect without recreating the fragment.
        updateChannels(false)
    }

    fun scrollToTab(index: Int) {
        try {
            // The index is checked against the adapter's count, and any exception from the pager
            // is swallowed, so a bad request does nothing.
            if (index in 0 until childAdapter.itemCount) {
                binding.viewPager.setCurrentItem(index, true)
            }
        } catch (_: Throwable) {
        }
    }

    fun selectDramaTab() {
        // indexOfFirst returns -1 when the channel is absent, for example when drama tabs are
        // disabled, and then the call does nothing.
        val index = channels.indexOfFirst { it == "短剧" }
        if (index > -1) {
            binding.viewPager.setCurrentItem(index)
        }
    }

    fun selectListenTab() {
        val index = channels.indexOfFirst { it == "听书" }
        if (index > -1) {
            binding.viewPager.setCurrentItem(index)
        }
    }

    fun selectRecommendTab() {
        val index = channels.indexOfFirst { it == "推荐" }
        if (index > -1) {
            binding.viewPager.setCurrentItem(index)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Channels must be final before initViewPager attaches childAdapter, which sizes itself
        // from this list.
        updateChannels(true)
        initViewPager()
        bindClickListeners()

        bookstoreViewModel.lastHistory.observe(viewLifecycleOwner) {
            onHistoryUpdated(it)
        }

        // Each subscription is tied to the fragment's lifecycle and delivers events on the main
        // thread, where the pager can be changed directly.
        RxStickyBus.getInstance().subscribeMainWithLifecycle(
            lifecycle, SelectBookStoreDramaChannelEvent::class.java
        ) {
            onDramaChannelEvent(it)
        }

        RxStickyBus.getInstance().subscribeMainWithLifecycle(
            lifecycle, SelectBookStoreRecommendChannelEvent::class.java
        ) {
            onRecommendChannelEvent(it)
        }

        RxStickyBus.getInstance().subscribeMainWithLifecycle(
            lifecycle, SelectBookStoreListenChannelEvent::class.java
        ) {
            onListenChannelEvent(it)
        }
    }

    private fun onListenChannelEvent(event: SelectBookStoreListenChannelEvent) {
        selectListenTab()
    }

    private fun onHistoryUpdated(history: History?) {
        bindHistory(history)
    }

    private fun onDramaChannelEvent(event: SelectBookStoreDramaChannelEvent) {
        selectDramaTab()
    }

    private fun onRecommendChannelEvent(event: SelectBookStoreRecommendChannelEvent) {
        selectRecommendTab()
    }

    inner class BookstoreChildAdapter(
        lifecycle: Lifecycle,
        fragmentManager: androidx.fragment.app.FragmentManager
    ) : androidx.viewpager2.adapter.FragmentStateAdapter(
        fragmentManager,
        lifecycle
    ) {

        override fun containsItem(itemId: Long): Boolean {
            // Must match getItemId: a page's id is its title hash, so after a channel change
            // FragmentStateAdapter keeps fragments whose titles remain and discards those whose
            // titles are gone.
            return channels.any { it.hashCode().toLong() == itemId }
        }

        override fun createFragment(position: Int): Fragment {
            val title = channels[position]
            // The two drama channels map to DramaHomeFragment with type 1 and 2; any other title
            // becomes a book-city page for that title.
            return when (title) {
                "短剧" -> DramaHomeFragment.newInstance(1, false)
                "漫剧" -> DramaHomeFragment.newInstance(2, false)
                else -> {
                    val fragment = BookCityChildFragment.getInstance(title)
                    // Recorded so the page-selected callback can reach this page for onLazyLoad; a
                    // page recreated for the same title replaces the earlier entry.
                    tabFragments[title] = fragment
                    fragment
                }
            }
        }

        override fun getItemCount(): Int {
            return channels.size
        }

        override fun getItemId(position: Int): Long {
            // Stable across reordering, since the id depends only on the title and not on its
            // position in channels.
            return channels[position].hashCode().toLong()
        }
    }
}
