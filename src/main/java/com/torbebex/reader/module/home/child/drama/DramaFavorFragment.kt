/*
 * Shows the user's favorited dramas from the DJX SDK in a three-column grid, loaded PAGE_SIZE
 * items per page, with an optional placeholder item (id -100867L) kept at the end that asks the
 * host to open the bookstore. The first onVisible does a full load through resetAndLoad. Later
 * visits call refreshFavorsIfChanged, which fetches every loaded page again in parallel, but only
 * when the shared favor-operation counter in CommonParamsUtil differs from the value kept in
 * lastUserId. Long-press or showEditMode starts an edit mode in which taps toggle selection and
 * the remove popup and delete dialog unfavor the selected items. The host is told about these
 * events through actionCallback strings.
 */
package com.torbebex.reader.module.home.child.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.dialog.BookshelfDeleteDialog
import com.torbebex.reader.module.home.child.drama.adapter.DramaGridAdapter
import com.torbebex.reader.popup.CommonRemovePopup
import com.torbebex.reader.widget.recyclerview.DividerGridItemDecoration
import com.mitabex.basic.ext.isActivityDestroyed
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentDramaFavorBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DramaFavorFragment : BaseFragment() {

    private var binding: FragmentDramaFavorBinding? = null
    /**
     * Holds the last seen value of the favor-operation counter, despite its name; a refresh runs
     * only when the current counter differs from it.
     */
    private var lastUserId = 0

    /**
     * Throws once onDestroyView has set binding to null, which is why the SDK callbacks check
     * binding before touching views.
     */
    private val getBinding get() = binding!!

    private var adapterHelper: QuickAdapterHelper? = null
    /**
     * Highest page that returned at least one item; refreshFavorsIfChanged fetches pages 1 through
     * this value again.
     */
    private var loadedPage = 0
    /**
     * Makes onVisible do the full reset load only on the first visibility.
     */
    private var initialized = false
    private var actionCallback: ((String) -> Unit)? = null
    /**
     * Overwritten from the fragment arguments in onViewCreated before any load runs.
     */
    private var showAddItem = true

    private val adapter by lazy { createAdapter() }
    /**
     * Next page to request; it advances only after a full page arrives, so a retry after an error
     * asks for the same page again.
     */
    private var currentPage = 1

    private val deleteDialog by lazy { createDeleteDialog() }
    private val removePopup by lazy { createRemovePopup() }

    private val defaultDecoration by lazy {
        createDefaultDecoration()
    }

    private val topDecoration by lazy {
        createTopDecoration()
    }

    private fun createAddDrama(): DJXDrama = DJXDrama().apply { id = -100867L }

    private fun createAdapter(): DramaGridAdapter {
        return DramaGridAdapter()
    }

    /**
     * Removes any existing placeholder before appending a new one, so exactly one sits at the end,
     * e.g. [A, add, B] becomes [A, B, add]; when showAddItem is false the list is left untouched.
     */
    private fun addPlaceholder(list: MutableList<DJXDrama>) {
        if (!showAddItem) return
        list.removeAll { it.id == -100867L }
        list.add(createAddDrama())
    }

    private fun createDeleteDialog(): BookshelfDeleteDialog {
        return BookshelfDeleteDialog(requireActivity()).apply {
            setTitle("取消收藏")
            setCacheVisible(false)
            // A "delete" with no selected items does nothing and leaves the dialog open; "cancel"
            // only leaves edit mode.
            callback = { type, _ ->
                if (type == "delete") {
                    if (adapter.selectedDramas.isNotEmpty()) {
                        deleteFavorDramas(adapter.selectedDramas) {
                            postToMainThread {
                                // The counter is bumped before refreshFavorsIfChanged runs, so
                                // that call sees a changed value and fetches the list again.
                                CommonParamsUtil.incrementDramaFavorLastOperate()
                                exitEditMode()
                                dismissDeleteDialogIfAlive()
                                refreshFavorsIfChanged()
                            }
                        }
                    }
                } else if (type == "cancel") {
                    exitEditMode()
                }
            }
        }
    }

    private fun createRemovePopup(): CommonRemovePopup {
        return CommonRemovePopup(requireActivity()).apply {
            // "select_all" passes the adapter's gridMode flag, read through isAllSelected, as the
            // selection state to apply to every item.
            setOnActionListener { type ->
                when (type) {
                    "delete" -> deleteDialog.show()
                    "select_all" -> setSelectAll(isAllSelected())
                }
            }
        }
    }

    private fun createDefaultDecoration(): DividerGridItemDecoration {
        return with(BasicResource) { DividerGridItemDecoration(
            columnSpacing = 23.33f.dpToPx(),    // 列间距
            rowSpacing = 17f.dpToPx(),       // 行间距
            leftEdge = 14f.dpToPx(),     // 左边距
            topEdge = 5f.dpToPx(),      // 上边距
            rightEdge = 14f.dpToPx(),    // 右边距
            bottomEdge = 100f.dpToPx()   // 下边距
        ) }
    }

    /**
     * Sends one unfavor request per drama and calls function once, when the number of finished
     * callbacks equals list.size; errors count the same as successes, so with 3 items function
     * runs on the third callback whatever the outcomes. An empty list calls function at once.
     */
    private fun deleteFavorDramas(list: List<DJXDrama>, function: () -> Unit) {
        if (list.isEmpty()) {
            function.invoke()
        } else {
            var count = 0
            list.forEach {
                DJXSdk.service().favorDrama(it.id, it.index, false, object : IDJXService.IDJXCallback<Any> {
                    override fun onSuccess(data: Any?, others: DJXOthers?) {
                        count++
                        if (count == list.size) {
                            function.invoke()
                        }
                    }

                    override fun onError(error: DJXError) {
                        count++
                        if (count == list.size) {
                            function.invoke()
                        }
                    }
                })
            }
        }
    }

    private fun setSelectAll(selected: Boolean) {
        adapter.selectAll(selected)
        removePopup.setSelectedCount(adapter.selectedCount)
        actionCallback?.invoke("refresh_shelf_editor")
    }

    private fun createTopDecoration(): DividerGridItemDecoration {
        return with(BasicResource) { DividerGridItemDecoration(
            columnSpacing = 12f.dpToPx(),       // 列间距
            rowSpacing = 0f.dpToPx(),        // 行间距
            leftEdge = 14f.dpToPx(),     // 左边距
            topEdge = 5f.dpToPx(),      // 上边距
            rightEdge = 14f.dpToPx(),    // 右边距
            bottomEdge = 100f.dpToPx()   // 下边距
        ) }
    }

    /**
     * The dismiss runs only while the hosting activity is not destroyed.
     */
    private fun dismissDeleteDialogIfAlive() {
        if (!isActivityDestroyed()) run {
            deleteDialog.dismiss()
        }

    }

    private fun setupRefresh() {
        // Pull-to-refresh restarts from page 1 but, unlike resetAndLoad, keeps loadedPage as it
        // was.
        getBinding.stateLayout.onRefresh {
            currentPage = 1
            loadFavorList()
        }
        getBinding.stateLayout.setRetryIds(R.id.bcr)
    }

    private fun setupAdapter() {
        // Retry and load-more both call loadFavorList with currentPage, which already points past
        // the last full page.
        val trailingLoadStateAdapter = object : TrailingLoadStateAdapter.OnTrailingListener {

            override fun onFailRetry() {
                loadFavorList()
            }

            override fun onLoad() {
                loadFavorList()
            }
        }


        adapterHelper =
            QuickAdapterHelper.Builder(adapter)
                .setTrailingLoadStateAdapter(trailingLoadStateAdapter)
                .build().apply {
                    this.trailingLoadStateAdapter?.isAutoLoadMore = true
                    // With auto load-more on, onLoad is triggered while the user is still 3 items
                    // from the end of the list.
                    this.trailingLoadStateAdapter?.preloadSize = 3
                }

        // In edit mode a tap toggles the item's selection and ignores the placeholder; outside
        // edit mode the placeholder opens the bookstore and any other item opens its detail page.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            if (adapter.editMode) {
                if (item.id != -100867L) {
                    adapter.toggleSelection(position)
                    removePopup.setSelectedCount(adapter.selectedCount)
                    actionCallback?.invoke("refresh_shelf_editor")
                }
            } else {
                if (item.id == -100867L) {
                    startBookstore()
                } else {
                    item.openDetail(
                        requireContext(),
                        DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD
                    )
                }
            }
        }

        // A long press on a real item adds it to the selection once and enters edit mode if
        // needed; returning true consumes the event, even for the placeholder.
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemLongClickListener false
            if (item.id != -100867L) {
                if (!adapter.selectedDramas.contains(item)) {
                    adapter.selectedDramas.add(item)
                }
                if (!adapter.editMode) {
                    showEditMode()
                }
            }
            true
        }

        updateItemDecoration()

        // Set up GridLayoutManager
        getBinding.recyclerView.layoutManager =
            QuickGridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // View types 2 and 3 fill the whole row of three columns; types 0, 1 and any
                    // other type take a single column.
                    override fun getSpanSize(position: Int): Int {
                        return when (adapter.getItemViewType(position)) {
                            0, 1 -> 1
                            2, 3 -> 3

                            else -> 1
                        }
                    }
                }
            }
        // The helper's combined adapter is used so the trailing load-state row appears after the
        // items.
        getBinding.recyclerView.adapter = adapterHelper?.adapter
    }

    /**
     * Page 1 drives the state layout (loading, error, empty, content); later pages only update the
     * trailing load state. Without a started SDK it reports an error the same way and sends no
     * request.
     */
    private fun loadFavorList() {
        if (!DJXSdk.isStartSuccess()) {
            YouthLogger.debug(TAG, "sdk还未初始化")
            if (currentPage == 1) {
                getBinding.stateLayout.showError()
            } else {
                adapterHelper?.trailingLoadStateAdapter
                    ?.loadState = LoadState.Error(Exception("SDK还未初始化"))
            }
            return
        }
        if (currentPage == 1) {
            getBinding.stateLayout.showLoading(refresh = false)
        }
        YouthLogger.debug(TAG, "request start, currentPage:$currentPage")
        DJXSdk.service().getFavorList(currentPage, PAGE_SIZE, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(list: List<DJXDrama>?, others: DJXOthers?) {
                YouthLogger.debug(TAG, "request success, drama size = ${list?.size}")
                if (binding == null) {
                    return
                }
                // A null list is treated like an empty page.
                val incoming = list?.toMutableList() ?: mutableListOf()
                val loadedAny = incoming.isNotEmpty()
                if (loadedAny) {
                    loadedPage = currentPage
                }
                // A page counts as full at PAGE_SIZE items or more: 20 items enables further
                // loading and advances currentPage, while 7 items sets LoadState.None and stops
                // paging.
                val pageFull = if (incoming.isEmpty()) false else incoming.size >= PAGE_SIZE
                if (currentPage == 1) {
                    // With the placeholder enabled, an empty first page still shows content
                    // holding only the add item instead of the empty state.
                    if (incoming.isEmpty()) {
                        if (!showAddItem) {
                            getBinding.stateLayout.showEmpty()
                        } else {
                            getBinding.stateLayout.showContent()
                            adapter.submitList(mutableListOf(createAddDrama()))
                        }
                    } else {
                        getBinding.stateLayout.showContent()
                        addPlaceholder(incoming)
                        adapter.submitList(incoming)
                    }
                } else {
                    if (incoming.isNotEmpty()) {
                        if (showAddItem) {
                            val items = adapter.items
                            // New items go in before the placeholder so it stays last; e.g. with
                            // 20 items plus the placeholder at index 20, adding 20 more moves the
                            // placeholder to index 40.
                            val addIndex = items.indexOfFirst { it.id == -100867L }
                            if (addIndex >= 0) {
                                adapter.addAll(addIndex, incoming)
                            } else {
                                incoming.add(createAddDrama())
                                adapter.addAll(incoming)
                            }
                        } else {
                            adapter.addAll(incoming)
                        }
                    }
                }

                if (pageFull) {
                    adapterHelper?.also {
                        // NotLoading(false) marks the end as not reached, which lets auto
                        // load-more fire again.
                        it.trailingLoadStateAdapter?.loadState = LoadState.NotLoading(false)
                    }
                    currentPage++
                } else {
                    adapterHelper?.also {
                        it.trailingLoadStateAdapter?.loadState = LoadState.None
                    }
                }
            }

            override fun onError(error: DJXError) {
                YouthLogger.debug(TAG, "drama search: request failed, code = $error.code, msg = $error.msg")
                if (binding == null) return
                // An error leaves currentPage and the list unchanged, so the next retry asks for
                // the same page.
                if (currentPage == 1) {
                    getBinding.stateLayout.showError()
                } else {
                    adapterHelper?.trailingLoadStateAdapter
                        ?.loadState = LoadState.Error(Exception(error.msg ?: "加载失败"))
                }
            }
        })
    }

    private fun startBookstore() {
        actionCallback?.invoke("start_bookstore")
    }

    private fun resetAndLoad() {
        currentPage = 1
        loadedPage = 0
        loadFavorList()
    }

    /**
     * Turns the callback API into a suspend call that returns a copy of the page, or throws an
     * Exception carrying the SDK message.
     */
    private suspend fun requestFavorPage(page: Int): List<DJXDrama> = suspendCancellableCoroutine { cont ->
        DJXSdk.service().getFavorList(page, PAGE_SIZE, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(list: List<DJXDrama>?, others: DJXOthers?) {
                val result = list?.toList() ?: emptyList()
                cont.resume(result)
                YouthLogger.debug(TAG, "requestFavorPage onSuccess: currentPage:$page drama size:${result.size}")
            }

            override fun onError(error: DJXError) {
                cont.resumeWithException(Exception(error.msg ?: "加载失败"))
                YouthLogger.debug(TAG, "requestFavorPage currentPage:$page onError: $error")
            }
        })
    }

    private fun refreshFavorsIfChanged() {
        // Reload every page loaded so far, but only when the favor list changed since the last load
        if (lastUserId == CommonParamsUtil.getDramaFavorLastOperate().value) return
        // Fetches at least page 1: loadedPage 0 gives one request, loadedPage 3 gives three
        // parallel requests.
        val maxPage = if (loadedPage <= 0) 1 else loadedPage
        YouthLogger.debug(TAG, "updateFavor $loadedPage")
        // The new counter value is stored before the requests start, so a failed refresh is not
        // tried again until the counter changes once more.
        lastUserId = CommonParamsUtil.getDramaFavorLastOperate().value
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // awaitAll returns results in job order, so the pages stay in sequence; if any
                // request fails it throws, the catch below logs it, and the shown list stays as it
                // was.
                val jobs = (1..maxPage).map { page ->
                    async { requestFavorPage(page) }
                }
                val flattened = jobs.awaitAll()
                    .flatten()
                    .toMutableList()
                addPlaceholder(flattened)
                // The whole list is replaced, while currentPage keeps the value from the last
                // paged load.
                adapter.submitList(flattened)
            } catch (e: Exception) {
                YouthLogger.debug(TAG, "updateFavor failed: ${e.message}")
            }
        }
    }

    private fun updateItemDecoration() {
        // Both decorations are removed before one is added, so only one is ever attached:
        // topDecoration (12dp columns, no row spacing) when gridMode is on, otherwise
        // defaultDecoration.
        getBinding.recyclerView.removeItemDecoration(defaultDecoration)
        getBinding.recyclerView.removeItemDecoration(topDecoration)
        if (isAllSelected()) {
            getBinding.recyclerView.addItemDecoration(topDecoration)
        } else {
            getBinding.recyclerView.addItemDecoration(defaultDecoration)
        }
    }

    /**
     * Only the first visibility does the full reset load; each later visibility just checks the
     * counter through refreshFavorsIfChanged.
     */
    override fun onVisible() {
        super.onVisible()
        if (!initialized) {
            initialized = true
            resetAndLoad()
            return
        }
        refreshFavorsIfChanged()
    }

    /**
     * After toggling gridMode, the decoration is swapped to match and the item offsets are
     * recomputed.
     */
    fun resetEditState() {
        adapter.toggleGridMode()
        updateItemDecoration()
        getBinding.recyclerView.invalidateItemDecorations()
    }

    fun isEditMode(): Boolean {
        // Reports false when the fragment is neither added nor visible, without reading the
        // adapter.
        if (!isAdded && !isVisible) return false
        return adapter.editMode
    }

    fun isAllSelected(): Boolean {
        return adapter.gridMode
    }

    /**
     * Resets the popup's count and select-all state, hides it and tells the host to hide its
     * editor.
     */
    fun exitEditMode() {
        adapter.setEditModeAndRefresh(false)
        removePopup.setSelectedCount(0)
        removePopup.setAllSelected(false)
        removePopup.dismiss()
        actionCallback?.invoke("hide_shelf_editor")
    }

    fun getSelectedCount(): Int {
        return adapter.selectedCount
    }

    fun setActionCallback(actionCallBack: (String) -> Unit) {
        this.actionCallback = actionCallBack
    }

    /**
     * The popup is anchored to the root view, so this needs a live binding.
     */
    fun showEditMode() {
        adapter.setEditModeAndRefresh(true)
        removePopup.showAtLocation(getBinding.root)
        removePopup.setSelectedCount(adapter.selectedCount)
        actionCallback?.invoke("show_shelf_editor")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken at creation as a baseline, so a later refresh runs only if favors changed after
        // this point.
        lastUserId = CommonParamsUtil.getDramaFavorLastOperate().value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDramaFavorBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Leaving edit mode first dismisses the popup and tells the host while the binding is
        // still set; binding is cleared only after the superclass call.
        if (adapter.editMode) exitEditMode()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before setupAdapter so the placeholder rule is in place for the first load; a
        // missing argument defaults to true.
        showAddItem = arguments?.getBoolean(ARG_SHOW_ADD_ITEM, true) ?: true
        setupAdapter()
        setupRefresh()
    }

    companion object {
        const val TAG = "DramaFavorFragment"
        private const val PAGE_SIZE = 20
        private const val ARG_SHOW_ADD_ITEM = "show_add_item"

        /**
         * Puts the flag in the arguments Bundle, which onViewCreated reads back.
         */
        fun newInstance(showAddItem: Boolean = true): DramaFavorFragment {
            return DramaFavorFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_ADD_ITEM, showAddItem)
                }
            }
        }
    }
}
