/*
 * Hosts a swipeable pager of bookshelf, history and, when app config allows, drama favorites, and
 * switches the header between the normal footer and a selection editor bar. Child pages report
 * events as string keys through callbacks, and these are routed to show, update or hide methods
 * that change the bar, its count text and pager swiping. Header clicks dispatch on
 * pager.currentItem, where 0 is bookshelf, 1 history and 2 favorites. refreshTabs rebuilds
 * tabTitles, and the adapter takes its item count from that list, so the list must be rebuilt
 * before tabs are added to the strip.
 */
package com.torbebex.reader.module.home.child.main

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
import com.torbebex.basic.BasicResource.dpToPx
import com.torbebex.basic.widget.NavigationStrip
import com.torbebex.reader.module.home.child.drama.DramaFavorFragment
import com.torbebex.reader.module.home.child.drama.DramaSearchActivity
import com.torbebex.reader.popup.MainHeaderActionPopup
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.ext.enlargePagerTouchSlop
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ResUtils
import com.renrezo.searchbook.activity.SearchBookActivity
import com.renrilio.ninenine.databinding.FragmentMainBinding

/**
 * 主标签容器，合并书架、历史和收藏三个页面。
 */
@SuppressLint("SetTextI18n")
class MainFragment(val actionCallback: ((type: String) -> Unit)? = null) : BaseFragment() {

    /**
     * Null until the first refreshTabs call, so that first call never counts as a visibility
     * change.
     */
    private var lastShowDramaTab: Boolean? = null
    /**
     * Shared with MainAdapter.getItemCount; refreshTabs replaces its contents before any tab is
     * added.
     */
    private val tabTitles = arrayListOf("书架", "历史")
    /**
     * Inflated once and kept for the fragment's lifetime; onCreateView returns its root.
     */
    private val binding: FragmentMainBinding by lazy { FragmentMainBinding.inflate(layoutInflater) }
    /**
     * Editor events refresh the header bar with the shelf's selection count, and "start_bookstore"
     * is passed up to the container's callback; other keys are ignored.
     */
    val bookshelfFragment: BookshelfFragment by lazy {
        BookshelfFragment(actionCallback = { type ->
            when (type) {
                "show_shelf_editor" -> showShelfEditor(bookshelfFragment.getSelectedCount())
                "refresh_shelf_editor" -> updateShelfEditorCount(bookshelfFragment.getSelectedCount())
                "hide_shelf_editor" -> hideShelfEditor()
                "start_bookstore" -> actionCallback?.invoke("start_bookstore")
            }
        })
    }
    /**
     * History events go through handleHistoryAction, the same path used for restored history
     * fragments.
     */
    val bookHistoryFragment: BookHistoryFragment by lazy {
        BookHistoryFragment.newInstance().apply {
            setEditorListener { action -> handleHistoryAction(action) }
        }
    }
    /**
     * Handles the same keys as the bookshelf callback, but reads the favorites selection count.
     */
    private val dramaFavorFragment: DramaFavorFragment by lazy {
        DramaFavorFragment.newInstance().apply {
            setActionCallback { type ->
                when (type) {
                    "show_shelf_editor" -> showShelfEditor(dramaFavorFragment.getSelectedCount())
                    "refresh_shelf_editor" -> updateShelfEditorCount(dramaFavorFragment.getSelectedCount())
                    "hide_shelf_editor" -> hideShelfEditor()
                    "start_bookstore" -> this@MainFragment.actionCallback?.invoke("start_bookstore")
                }
            }
        }
    }
    /**
     * Constructing the adapter attaches it to the pager and binds the strip in its init, so the
     * first access does that wiring.
     */
    private val adapter: MainAdapter by lazy { MainAdapter(lifecycle, childFragmentManager, binding.pager, binding.navigationStrip) }
    /**
     * Built on the first "more" click; "Mode" and "Manage" act on whichever tab is current.
     */
    private val headerActionPopup: MainHeaderActionPopup by lazy {
        MainHeaderActionPopup(requireActivity()).apply {
            setActionListener { action ->
                when (action) {
                    "Mode" -> toggleEditMode()
                    "Manage" -> manageCurrentTab()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes content below the status bar.
        binding.contentLayout.setPadding(0, ResUtils.statusBarHeightCompat, 0, 0)
        // -1 is ViewPager2's default limit, which leaves page retention to RecyclerView's caching.
        binding.pager.offscreenPageLimit = -1
        binding.pager.enlargePagerTouchSlop()

        // Runs before the first adapter access so getItemCount sees the config-based list; the
        // change flag is irrelevant on first setup.
        refreshTabs()
        binding.navigationStrip.layoutParams = binding.navigationStrip.layoutParams.apply {
            // 55dp per tab, e.g. three tabs give 165dp and two give 110dp.
            width = (if (tabTitles.size > 2) 165 else 110).dpToPx()
        }
        tabTitles.forEach { adapter.addTab(it) }
        binding.pager.setCurrentItem(0, false)
        // Fragments restored by the child FragmentManager are not the lazy instances, so any
        // restored history page gets the listener attached again.
        childFragmentManager.fragments
            .filterIsInstance<BookHistoryFragment>()
            .forEach { history ->
                history.setEditorListener { action -> handleHistoryAction(action) }
            }
        binding.iconImage.setSafeClickListener { onSearchClick(it) }
        binding.secondImage.setSafeClickListener { onMoreClick(it) }
        binding.titleText.setSafeClickListener { onCompleteClick(it) }
    }

    override fun onVisible() {
        super.onVisible()
        // Continues only if the drama tab's visibility flipped since the last check, e.g. true
        // then false.
        if (!refreshTabs()) return
        binding.navigationStrip.layoutParams = binding.navigationStrip.layoutParams.apply {
            width = (if (tabTitles.size > 2) 165 else 110).dpToPx()
        }
        // Clears the strip first; otherwise the titles would be appended after the old ones.
        binding.navigationStrip.clearTabs()
        tabTitles.forEach { adapter.addTab(it) }
        // If the favorites tab (2) was open and has now been removed, leaving 2 tabs, this jumps
        // back to the bookshelf.
        if (binding.pager.currentItem >= tabTitles.size) {
            binding.pager.setCurrentItem(0, false)
        }
    }

    private fun onSearchClick(view: View) {
        // Drama search opens for the favorites tab, or for the history tab when that page has
        // drama selected; every other case opens book search.
        if (binding.pager.currentItem == 2 || (binding.pager.currentItem == 1 && getActiveBookHistoryFragment().isDramaSelected())) {
            DramaSearchActivity.startActivity(requireContext())
        } else {
            SearchBookActivity.startActivity(requireContext(), "", false)
        }
    }

    private fun onMoreClick(view: View) {
        prepareHeaderMenu()
        headerActionPopup.showAt(binding.secondImage)
    }

    private fun onCompleteClick(view: View) {
        completeEditing()
    }

    /**
     * Sets the popup title and the edit-item state for the current tab before it is shown.
     */
    private fun prepareHeaderMenu() {
        when (binding.pager.currentItem) {
            2 -> {
                headerActionPopup.setTitle("收藏管理")
                headerActionPopup.setEditEnabled(dramaFavorFragment.isAllSelected())
            }
            1 -> {
                headerActionPopup.setTitle("历史管理")
                headerActionPopup.setEditEnabled(getActiveBookHistoryFragment().isListMode())
            }
            0 -> {
                headerActionPopup.setTitle("书架管理")
                headerActionPopup.setEditEnabled(bookshelfFragment.canEdit())
            }
        }
    }

    /**
     * Prefers the history fragment actually attached to the child manager and re-binds its
     * listener on every call; otherwise it falls back to the lazy instance, creating it if needed.
     */
    private fun getActiveBookHistoryFragment(): BookHistoryFragment {
        val fragment = childFragmentManager.fragments
            .filterIsInstance<BookHistoryFragment>()
            .firstOrNull()
        fragment?.setEditorListener { action -> handleHistoryAction(action) }
        return fragment ?: bookHistoryFragment
    }

    private fun handleHistoryAction(action: String) {
        when (action) {
            "show_history_editor" -> showHistoryEditor()
            "refresh_history_editor" -> refreshHistoryEditor()
            "hide_history_editor" -> hideHistoryEditor()
            "start_bookstore" -> actionCallback?.invoke("start_bookstore")
        }
    }

    private fun manageCurrentTab() {
        when (binding.pager.currentItem) {
            0 -> bookshelfFragment.showManage()
            1 -> getActiveBookHistoryFragment().showEditor()
            2 -> dramaFavorFragment.showEditMode()
        }
    }

    private fun toggleEditMode() {
        when (binding.pager.currentItem) {
            0 -> bookshelfFragment.toggleEditMode()
            1 -> getActiveBookHistoryFragment().refreshLayout()
            2 -> dramaFavorFragment.resetEditState()
        }
    }

    fun completeEditing() {
        when (binding.pager.currentItem) {
            0 -> bookshelfFragment.completeEdit()
            1 -> getActiveBookHistoryFragment().hideEditor()
            2 -> dramaFavorFragment.exitEditMode()
        }
    }

    fun isEditModeActive(): Boolean {
        // Returns false early only when the fragment is neither added nor visible.
        if (!isAdded && !isVisible) return false
        return when (binding.pager.currentItem) {
            0 -> bookshelfFragment.isEditMode()
            1 -> getActiveBookHistoryFragment().isEditMode()
            2 -> dramaFavorFragment.isEditMode()
            else -> false
        }
    }

    fun refreshBookshelf() {
        bookshelfFragment.refresh()
    }

    /**
     * Disabling pager input keeps the user on the page whose items are being selected until the
     * editor is hidden.
     */
    private fun showShelfEditor(count: Int) {
        binding.footerLayout.visibility = View.GONE
        binding.layout.visibility = View.VISIBLE
        binding.subtitleText.text = "已选择${count}本"
        binding.contentLayout.setBackgroundColor(BasicResource.pageBackgroundColor())
        binding.pager.isUserInputEnabled = false
    }

    private fun updateShelfEditorCount(count: Int) {
        binding.subtitleText.text = "已选择${count}本"
    }

    private fun hideShelfEditor() {
        binding.footerLayout.visibility = View.VISIBLE
        binding.layout.visibility = View.GONE
        // Transparent background restores the look from before editing started.
        binding.contentLayout.setBackgroundColor(BasicResource.color00000000)
        binding.pager.isUserInputEnabled = true
    }

    private fun showHistoryEditor() {
        binding.footerLayout.visibility = View.GONE
        binding.layout.visibility = View.VISIBLE
        // The count comes from the active history fragment rather than from the callback, and uses
        // a different unit suffix from the shelf.
        binding.subtitleText.text = "已选择${getActiveBookHistoryFragment().getSelectedCount()}项"
        binding.contentLayout.setBackgroundColor(BasicResource.pageBackgroundColor())
        binding.pager.isUserInputEnabled = false
    }

    private fun refreshHistoryEditor() {
        binding.subtitleText.text = "已选择${getActiveBookHistoryFragment().getSelectedCount()}项"
    }

    private fun hideHistoryEditor() {
        binding.footerLayout.visibility = View.VISIBLE
        binding.layout.visibility = View.GONE
        binding.contentLayout.setBackgroundColor(BasicResource.color00000000)
        binding.pager.isUserInputEnabled = true
    }

    /**
     * 三个标签按固定顺序组织。
     */
    inner class MainAdapter(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        private val viewPager: ViewPager2,
        private val navigationStrip: NavigationStrip
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Wiring here means a second adapter instance would rebind the pager and strip.
         */
        init {
            viewPager.adapter = this
            navigationStrip.bindViewPager(viewPager)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun addTab(title: String) {
            // Empty titles are skipped entirely, so they never reach the strip.
            if (title.isEmpty()) return
            navigationStrip.addTab(title)
            // A full refresh is needed because the item count comes from tabTitles rather than
            // from any count the adapter stores itself.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return tabTitles.size
        }

        /**
         * Returns the lazily created instances; any position of 2 or more maps to the favorites
         * page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> bookshelfFragment
                1 -> bookHistoryFragment
                else -> dramaFavorFragment
            }
        }
    }

    /**
     * Returns true only when a previous value exists and differs: null to true gives false, true
     * to false gives true.
     */
    private fun refreshTabs(): Boolean {
        val shouldShowDrama = AppConfigHelper.appConfig.isShowDramaTab()
        val tabVisibilityChanged = lastShowDramaTab != null && lastShowDramaTab != shouldShowDrama
        lastShowDramaTab = shouldShowDrama
        tabTitles.clear()
        tabTitles.add("书架")
        tabTitles.add("历史")
        if (shouldShowDrama) {
            tabTitles.add("收藏")
        }
        return tabVisibilityChanged
    }

}
