/*
 * Shows the reader's reading, listening and drama history as a three-column grid filtered by a tab
 * string. The tab string drives ReadHistoryViewModel requests, and the LiveData it returns is
 * pushed into BookHistoryAdapter. Adapter actions either open an entry, add it to the shelf, or
 * update selection, and selection feeds an edit mode made of CommonRemovePopup and
 * HistoryClearDialog. A host receives editor state through editorListener as plain strings. Every
 * method that touches views first checks that binding is non-null, because the fragment object
 * outlives its view.
 */
package com.torbebex.reader.module.home.child.main

import android.graphics.Color
import com.torbebex.basic.BasicResource.dpToPx
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.model.DJXDrama
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.History
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.reader.adapter.history.read.BookHistoryAdapter
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.module.home.child.drama.openDetail
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.popup.CommonRemovePopup
import com.torbebex.reader.viewModel.ReadHistoryViewModel
import com.torbebex.reader.widget.recyclerview.DividerGridItemDecoration
import com.calmeno.novel.dialog.HistoryClearDialog
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.ext.isActivityDestroyed
import com.mitabex.basic.util.YouthJsonUtils
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentBookHistoryBinding
import net.ralterio.kit.app.core.BookExposeHelper
import net.ralterio.kit.app.core.ExposeInfo
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.constants.Constants

class BookHistoryFragment : BaseFragment() {

    companion object {
        const val TAG = "BookHistoryFragment"
        private const val SPAN_COUNT = 3
        private const val KEY_FROM_ACTIVITY = "key_from_activity"
        private const val KEY_WHITE_BG = "key_white_bg"

        /**
         * JvmOverloads gives Java callers overloads with zero, one or two arguments. The flags are
         * stored in the arguments Bundle so they survive recreation, and they are only read back
         * in onViewCreated.
         */
        @JvmOverloads
        fun newInstance(fromActivity: Boolean = false, whiteBg: Boolean = false): BookHistoryFragment {
            val args = Bundle()
            args.putBoolean(KEY_FROM_ACTIVITY, fromActivity)
            args.putBoolean(KEY_WHITE_BG, whiteBg)
            val fragment = BookHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel by viewModels<ReadHistoryViewModel>()

    /**
     * Holds a value only between onCreateView and onDestroyView, so a null here means no view
     * exists.
     */
    private var binding: FragmentBookHistoryBinding? = null
    private var editorListener: ((String) -> Unit)? = null
    private var fromActivity = false
    private var whiteBg = false
    /**
     * Stays null until the first refreshDramaTabState call, so that first call only records the
     * config value and never counts as a change.
     */
    private var lastShowDramaTab: Boolean? = null
    /**
     * One of "total", "read", "listen", "drama" or "comedy_drama", and it is passed as-is to
     * viewModel.requestHistories.
     */
    private var currentTab = "total"
    private var exposeHelper: BookExposeHelper? = null

    private val historyAdapter by lazy { createAdapter() }

    /**
     * The confirm button copies the adapter's current selection, and an empty selection does
     * nothing.
     */
    private val clearDialog by lazy {
        HistoryClearDialog(requireActivity()).apply {
            setOnConfirmListener {
                val selected = historyAdapter.getSelectedHistories()
                if (selected.isNotEmpty()) {
                    clearHistories(ArrayList(selected))
                }
            }
        }
    }

    private val removePopup by lazy {
        CommonRemovePopup(requireContext()).apply {
            // The "select_all" action passes the isAllSelected value resolved in the popup's scope
            // into setSelectAll, which then resyncs the popup through refreshEditor.
            setOnActionListener {
                if (it == "delete") {
                    clearDialog.show()
                } else if (it == "select_all") {
                    setSelectAll(isAllSelected())
                }
            }
        }
    }

    /**
     * Two separate decoration instances are kept so that updateItemDecoration can remove whichever
     * one is attached by identity. The default one uses 23.33dp and 17dp for its first two values,
     * while the list-mode one uses 12dp and 0.
     */
    private val defaultDecoration by lazy {
        DividerGridItemDecoration(
                23.33f.dpToPx(),
                17f.dpToPx(),
                14f.dpToPx(), 0f.dpToPx(),
                14f.dpToPx(), 100f.dpToPx(),
                ArrayList<Int>().apply { add(0) }
        )
    }

    private val editDecoration by lazy {
        DividerGridItemDecoration(
                12f.dpToPx(),
                0,
                14f.dpToPx(), 0f.dpToPx(),
                14f.dpToPx(), 100f.dpToPx(),
                ArrayList<Int>().apply { add(0) }
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The exposure tracker is released before the RecyclerView it watches is dropped together
        // with binding.
        exposeHelper?.release()
        exposeHelper = null
        // Edit mode is left via hideEditor while the binding still exists, so the popup is
        // dismissed and the editor listener is told.
        if (historyAdapter.editMode) {
            hideEditor()
        }
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        exposeHelper?.pause()
        super.onPause()
    }

    /**
     * Both onResume and onVisible recheck the drama-tab config and reload the current tab, so
     * returning from the reader shows fresh history.
     */
    override fun onResume() {
        super.onResume()
        exposeHelper?.resume()
        refreshDramaTabState()
        loadHistories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before initRecyclerView and updateTabs, because both
        // useDarkStyle and styleTab depend on whiteBg.
        fromActivity = arguments?.getBoolean(KEY_FROM_ACTIVITY) ?: false
        whiteBg = arguments?.getBoolean(KEY_WHITE_BG) ?: false
        initRecyclerView()
        initListeners()
        observeHistories()
        updateTabs()
    }

    override fun onVisible() {
        super.onVisible()
        refreshDramaTabState()
        loadHistories()
    }

    fun hideEditor() {
        if (!historyAdapter.editMode) return
        historyAdapter.editMode = false
        // The popup is touched only while a view exists, but the listener is still told even after
        // the view is gone.
        if (binding != null) {
            removePopup.setSelectedCount(0)
            removePopup.setAllSelected(false)
            removePopup.dismiss()
        }
        editorListener?.invoke("hide_history_editor")
    }

    private fun refreshDramaTabState() {
        if (binding == null) return
        val dramaTabVisible = AppConfigHelper.appConfig.isShowDramaTab()
        // This flags a change only when a previous value exists and differs from the new one. For
        // example, a null to true step is not a change. A true to false step while on "drama"
        // resets the tab to "total" and restyles, and the caller's following loadHistories then
        // requests "total".
        val changed = lastShowDramaTab != null && lastShowDramaTab != dramaTabVisible
        lastShowDramaTab = dramaTabVisible
        if (changed) {
            if (!dramaTabVisible && (currentTab == "drama" || currentTab == "comedy_drama")) {
                currentTab = "total"
            }
            updateTabs()
        }
    }

    private fun initRecyclerView() {
        binding!!.historyList.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
            // The adapter decides how many of the three columns each position occupies, so some
            // rows can be wider than one cell.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return historyAdapter.getSpanSize(position, SPAN_COUNT)
                }
            }
        }
        historyAdapter.useDarkStyle = whiteBg
        binding!!.historyList.adapter = historyAdapter
        updateItemDecoration()
        // This maps each visible holder to exposure records and returns an empty list for
        // positions with no history, a blank bookId, or a drama entry. The reported position is
        // one-based, so a contentPosition of 0 is sent as 1.
        exposeHelper = BookExposeHelper(binding!!.historyList, "reading_history", "阅读历史") { holder ->
            val position = holder.bindingAdapterPosition
            val history = historyAdapter.getHistoryAt(position) ?: return@BookExposeHelper emptyList()
            val contentPosition = historyAdapter.getContentPosition(position)
            if (history.bookId.isEmpty() || history.browseType == "drama") return@BookExposeHelper emptyList()
            listOf(ExposeInfo(history.bookId, contentPosition + 1, history.reqId.toString()))
        }
    }

    private fun initListeners() {
        // Each view keeps its own last-click time captured in its closure, and a tap within 500 ms
        // of the previous accepted tap on that view is ignored. For example, a second tap after
        // 300 ms does nothing.
        var lastHistoryBodyClickTime = 0L
        binding!!.toolbarLayout.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastHistoryBodyClickTime >= 500) {
                lastHistoryBodyClickTime = SystemClock.elapsedRealtime()
                editorListener?.invoke("start_bookstore")
            }
        }
        var lastHistoryTotalClickTime = 0L
        // These listeners map clearText to "total", countText to "read", dateText to "listen",
        // timeText to "drama" and footerText to "comedy_drama". updateTabs styles the same views
        // in the same pairing.
        binding!!.clearText.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastHistoryTotalClickTime >= 500) {
                lastHistoryTotalClickTime = SystemClock.elapsedRealtime()
                setTab("total")
            }
        }
        var lastHistoryReadClickTime = 0L
        binding!!.countText.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastHistoryReadClickTime >= 500) {
                lastHistoryReadClickTime = SystemClock.elapsedRealtime()
                setTab("read")
            }
        }
        var lastHistoryListenClickTime = 0L
        binding!!.dateText.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastHistoryListenClickTime >= 500) {
                lastHistoryListenClickTime = SystemClock.elapsedRealtime()
                setTab("listen")
            }
        }
        var lastHistoryDramaClickTime = 0L
        binding!!.timeText.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastHistoryDramaClickTime >= 500) {
                lastHistoryDramaClickTime = SystemClock.elapsedRealtime()
                setTab("drama")
            }
        }
        var lastHistoryComedyClickTime = 0L
        binding!!.footerText.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastHistoryComedyClickTime >= 500) {
                lastHistoryComedyClickTime = SystemClock.elapsedRealtime()
                setTab("comedy_drama")
            }
        }
    }

    private fun createAdapter(): BookHistoryAdapter {
        return BookHistoryAdapter().apply {
            // Actions arrive with an optional map. A missing or mistyped "position" falls back to
            // RecyclerView.NO_POSITION, and the open and shelf actions are skipped when no History
            // is present.
            actionListener = { action, data ->
                val history = data?.get("history") as? History
                val position = data?.get("position") as? Int ?: RecyclerView.NO_POSITION
                when (action) {
                    "start_reader" -> {
                        if (history != null) {
                            openHistory(history, position)
                        }
                    }

                    "insert_bookshelf" -> {
                        if (history != null) {
                            addToBookshelf(history)
                        }
                    }

                    "select_read_history" -> {
                        refreshEditor()
                    }
                }
            }
        }
    }

    private fun observeHistories() {
        // A null list is treated as empty so the empty-state view is shown. When in edit mode, the
        // popup counts are resynced because the new list can change how many entries are selected.
        viewModel.histories.observe(viewLifecycleOwner) {
            val list = it ?: emptyList()
            historyAdapter.submitHistories(list)
            toggleEmptyView(list.isEmpty())
            if (historyAdapter.editMode) {
                refreshEditor()
            }
            exposeHelper?.scheduleIfIdle()
        }
    }

    /**
     * Requests are skipped without a view, because the observer is bound to viewLifecycleOwner.
     */
    private fun loadHistories() {
        if (binding != null) {
            viewModel.requestHistories(currentTab)
        }
    }

    private fun updateTabs() {
        if (binding == null) return
        // When the config turns the drama feature off, both drama tabs are hidden with GONE. The
        // selected-state styling is reapplied to all five tabs on every call.
        val dramaTabVisible = AppConfigHelper.appConfig.isShowDramaTab()
        binding!!.timeText.visibility = if (dramaTabVisible) View.VISIBLE else View.GONE
        binding!!.footerText.visibility = if (dramaTabVisible) View.VISIBLE else View.GONE
        styleTab(currentTab == "total", binding!!.clearText)
        styleTab(currentTab == "read", binding!!.countText)
        styleTab(currentTab == "listen", binding!!.dateText)
        styleTab(currentTab == "drama", binding!!.timeText)
        styleTab(currentTab == "comedy_drama", binding!!.footerText)
    }

    private fun styleTab(selected: Boolean, view: TextView) {
        // A selected tab gets white text and the selected background. An unselected tab takes its
        // background from whiteBg.
        view.setTextColor(if (selected) Color.parseColor("#FFFFFF") else BasicResource.unselectedTextColor())
        view.setBackgroundResource(
                if (selected) R.drawable.bg_history_tab_selected
                else if (whiteBg) R.drawable.bg_history_tab_white
                else R.drawable.bg_history_tab_normal
        )
    }

    private fun setTab(tab: String) {
        if (currentTab == tab) return
        // Edit mode is left before the tab switch, so the popup's selected count is reset to 0
        // before a different list loads.
        if (historyAdapter.editMode) {
            hideEditor()
        }
        currentTab = tab
        updateTabs()
        loadHistories()
    }

    private fun openHistory(history: History, i: Int) {
        // A drama entry is rebuilt from rawData, and a positive sequence overrides the episode
        // index. It returns in every case, so drama entries are never tracked by trackBookClick
        // and never reach the book screens.
        if (history.browseType == "drama") {
            val drama = YouthJsonUtils.parseObjectEx(history.rawData, DJXDrama::class.java)
            if (drama != null) {
                if (history.sequence > 0) {
                    drama.index = history.sequence
                }
                drama.openDetail(requireActivity())
            }
            return
        }
        // The stored shelf copy is preferred, and history.transform() is used only when the
        // repository has no book for that id.
        val book = LocalDataRepository.getBook(history.bookId) ?: history.transform()
        if (isActivityDestroyed()) {
            return
        }
        // The position is sent as a string of i + 1, along with the entry's request id or an empty
        // string when there is none.
        SensorsUtils.trackBookClick(
                history.bookId,
                (i + 1).toString(),
                "reading_history",
                "history",
                history.reqId ?: "",
                BookExposeHelper.getStayDuration(history.bookId)
        )

        if (history.browseType == "listen") {
            ListenerActivity.startActivity(
                    requireActivity(),
                    book,
                    "reading_history",
                    "history"
            )
            return
        }

        ReaderActivity.openBookWithAnimation(
                requireActivity(), book, null,
                "reading_history", "history"
        )
    }

    private fun addToBookshelf(history: History) {
        val book: Book = history.transform()
        val insertResult = LocalDataRepository.insertBook(book)
        // A result of zero or less counts as failure. The failure toast is suppressed only when
        // the result equals Constants.INSERT_SHELF_SILENT.
        if (insertResult <= 0) {
            if (insertResult != Constants.INSERT_SHELF_SILENT) {
                ToastUtil.showToastOnMain("加入书架失败！")
            }
        } else {
            ToastUtil.showToastOnMain("成功添加到书架！")
            ReportManager.reportInsertedBookShelf(book.bookId)
            SensorsUtils.trackBookInteract(book.bookId, "add_shelf", book.reqId ?: "")
        }
        // This runs on both success and failure so the item's shelf state is redrawn either way.
        historyAdapter.refreshItemForBook(history.bookId)
    }

    private fun clearHistories(list: ArrayList<History>) {
        // The delete callback is posted to the main thread and may arrive after the view is
        // destroyed. The binding check prevents touching the dialog, popup or list in that case.
        viewModel.handleDeleteHistories(ArrayList(list)) {
            postToMainThread {
                if (binding == null) return@postToMainThread
                clearDialog.dismiss()
                hideEditor()
                loadHistories()
            }
        }
    }

    fun isEditMode(): Boolean {
        // This returns false while the fragment is detached, even if the adapter still has
        // editMode set.
        return isAdded && historyAdapter.editMode
    }

    fun getSelectedCount(): Int {
        return historyAdapter.getSelectedCount()
    }

    fun isDramaSelected(): Boolean {
        return currentTab == "drama" || currentTab == "comedy_drama"
    }

    fun isListMode(): Boolean {
        return historyAdapter.listMode
    }

    /**
     * This flips the adapter between grid and list layouts, swaps the matching decoration, and
     * invalidates the decorations so item offsets are recomputed for the new layout.
     */
    fun refreshLayout() {
        if (binding == null) return
        historyAdapter.toggleListMode()
        updateItemDecoration()
        binding!!.historyList.invalidateItemDecorations()
    }

    fun setEditorListener(listener: ((String) -> Unit)?) {
        editorListener = listener
    }

    fun showEditor() {
        // Calling this again while already in edit mode does nothing, so the popup is never shown
        // twice.
        if (binding == null || historyAdapter.editMode) return
        historyAdapter.editMode = true
        removePopup.showAtLocation(binding!!.root)
        refreshEditor()
        editorListener?.invoke("show_history_editor")
    }

    /**
     * The popup's count and all-selected flag are always read from the adapter, which holds the
     * selection state.
     */
    private fun refreshEditor() {
        removePopup.setSelectedCount(historyAdapter.getSelectedCount())
        removePopup.setAllSelected(historyAdapter.isAllSelected())
        editorListener?.invoke("refresh_history_editor")
    }

    private fun setSelectAll(selected: Boolean) {
        historyAdapter.selectAll(selected)
        refreshEditor()
    }

    private fun toggleEmptyView(show: Boolean) {
        // An empty list shows toolbarLayout, whose click sends "start_bookstore", and hides the
        // grid. A non-empty list does the reverse.
        if (binding == null || isActivityDestroyed()) return
        binding!!.toolbarLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding!!.historyList.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun updateItemDecoration() {
        if (binding == null) return
        // Both decorations are removed before one is added back, so repeated calls never stack two
        // decorations.
        binding!!.historyList.removeItemDecoration(defaultDecoration)
        binding!!.historyList.removeItemDecoration(editDecoration)
        binding!!.historyList.addItemDecoration(if (historyAdapter.listMode) editDecoration else defaultDecoration)
    }

}
