/*
 * Shows the shelf's books in a three-column grid fed by BookshelfViewModel.books, reloaded through
 * refresh on resume and on pull-to-refresh. Editing is a mode of the adapter: showManage turns it
 * on and shows removePopup, taps then toggle selections, refreshEditor pushes counts to the popup
 * and the host, and completeEdit turns it off. A delete runs from removePopup to deleteDialog to
 * deleteSelected, which hands the selection to the view model and, once done, leaves edit mode and
 * reloads. The host learns of editor changes only through actionCallback.
 */
package com.torbebex.reader.module.home.child.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.torbebex.basic.bean.Book
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.reader.adapter.bookshelf.ShelfGridLayoutManager
import com.torbebex.reader.adapter.bookshelf.ShelfSpanSizeLookup
import com.torbebex.reader.dialog.BookshelfDeleteDialog
import com.torbebex.reader.helper.BookRouterHelper
import com.torbebex.reader.popup.CommonRemovePopup
import com.torbebex.reader.viewModel.BookshelfViewModel
import com.calmeno.novel.manager.NavHelper
import com.renrezo.base.BaseFragment
import com.renrezo.bookshelf.BookshelfAdapter
import com.renrilio.ninenine.databinding.FragmentBookshelfBinding

/**
 * 书架：本地书籍与服务端默认书，点击打开，长按或“书架管理”进入编辑（全选、删除）。
 * Editor events go to [actionCallback] as "show_shelf_editor", "refresh_shelf_editor",
 * "hide_shelf_editor"; the add card sends "start_bookstore".
 */
class BookshelfFragment(private val actionCallback: ((type: String) -> Unit)? = null) : BaseFragment() {

    private val viewModel by viewModels<BookshelfViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView. Code that may run after the view is gone
     * checks it for null first.
     */
    private var binding: FragmentBookshelfBinding? = null
    private val adapter by lazy { BookshelfAdapter(arrayListOf(), true) }

    private val deleteDialog by lazy {
        BookshelfDeleteDialog(requireActivity()).apply {
            callback = { type, delTts ->
                if (type == "delete") deleteSelected(delTts)
            }
        }
    }

    private val removePopup by lazy {
        CommonRemovePopup(requireActivity()).apply {
            setOnActionListener { action ->
                when (action) {
                    "delete" -> deleteDialog.show()
                    "select_all" -> {
                        // Passes the popup's current all-selected flag to the adapter;
                        // refreshEditor then recomputes the flag from the actual selection.
                        adapter.selectAll(isAllSelected())
                        refreshEditor()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookshelfBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.bookshelfList.layoutManager = ShelfGridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = ShelfSpanSizeLookup(adapter)
        }
        binding.bookshelfList.adapter = adapter
        adapter.onItemAction = { type, data -> onItemAction(type, data) }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        // actionCallback comes through the constructor. A fragment the system recreates is built
        // with the no-argument constructor, so the callback is then null and these taps do
        // nothing.
        binding.emptyView.root.setOnClickListener { actionCallback?.invoke("start_bookstore") }
        binding.addIcon.setOnClickListener { actionCallback?.invoke("start_bookstore") }

        viewModel.books.observe(viewLifecycleOwner) { books ->
            this.binding?.refreshLayout?.isRefreshing = false
            adapter.books = books ?: arrayListOf()
            // Selections of books no longer on the shelf are dropped, so counts and deletes cover
            // only books still listed.
            adapter.selectedBooks.retainAll(adapter.books)
            adapter.notifyDataSetChanged()
            toggleEmptyView(adapter.books.isEmpty())
            if (adapter.editMode) refreshEditor()
        }
    }

    override fun onResume() {
        super.onResume()
        // Books read or added elsewhere show up each time the shelf comes back.
        if (!adapter.editMode) refresh()
    }

    override fun onDestroyView() {
        // Edit mode is left quietly here: the popup goes away, but the host gets no
        // hide_shelf_editor event.
        if (adapter.editMode) {
            adapter.updateEditMode(false)
            removePopup.dismiss()
        }
        binding = null
        super.onDestroyView()
    }

    private fun onItemAction(type: String, data: HashMap<String, Any>?) {
        val book = data?.get("book") as? Book
        val position = data?.get("position") as? Int ?: -1
        when (type) {
            "start_bookstore" -> actionCallback?.invoke("start_bookstore")
            "BookClick" -> {
                // In edit mode a tap only toggles the selection at position and never opens the
                // book.
                if (adapter.editMode) {
                    adapter.toggleSelection(position)
                    refreshEditor()
                } else if (book != null) {
                    BookRouterHelper.openBook(requireActivity(), book, "bookshelf", "bookshelf")
                }
            }
            // The adapter has already selected the pressed book.
            "BookLongClick" -> if (!adapter.editMode) showManage() else refreshEditor()
            "ReadTask" -> NavHelper.openTaskCenter(requireContext())
        }
    }

    private fun deleteSelected(deleteCache: Boolean) {
        // A copy, so the list handed to the view model doesn't change with later selection
        // changes.
        val selected = ArrayList(adapter.selectedBooks)
        // With nothing selected, the dialog just closes and edit mode stays on.
        if (selected.isEmpty()) {
            deleteDialog.dismiss()
            return
        }
        viewModel.handleDeleteBook(selected, deleteCache) {
            // Called on the IO dispatcher.
            postToMainThread {
                // The view may be gone by the time the delete finishes; then the dialog, edit mode
                // and shelf are left alone.
                if (binding == null) return@postToMainThread
                deleteDialog.dismiss()
                completeEdit()
                refresh()
            }
        }
    }

    private fun toggleEmptyView(empty: Boolean) {
        val binding = binding ?: return
        binding.emptyView.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.bookshelfList.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun refreshEditor() {
        removePopup.setSelectedCount(adapter.getSelectedCount())
        // All-selected counts only items of itemType 0. With 5 such books and one other item, 5
        // selections mark it all-selected, while an empty selection never does.
        removePopup.setAllSelected(adapter.getSelectedCount() > 0 &&
            adapter.getSelectedCount() == adapter.books.count { it.itemType == 0 })
        actionCallback?.invoke("refresh_shelf_editor")
    }

    fun refresh() {
        viewModel.requestBookshelfConfig()
    }

    fun getSelectedCount(): Int = adapter.getSelectedCount()

    /** True while the shelf is shown as a list, which the header menu offers to switch. */
    fun canEdit(): Boolean = adapter.gridMode

    /**
     * False once the fragment is detached, whatever the adapter's mode.
     */
    fun isEditMode(): Boolean = isAdded && adapter.editMode

    /** Switches between cover grid and list. */
    fun toggleEditMode() {
        adapter.toggleGridMode()
    }

    fun showManage() {
        val binding = binding ?: return
        // With no book of itemType 0 there is nothing to select, so edit mode isn't entered.
        if (adapter.books.none { it.itemType == 0 }) return
        if (!adapter.editMode) {
            adapter.updateEditMode(true)
            // Pull-to-refresh stays off during editing and is turned back on in completeEdit.
            binding.refreshLayout.isEnabled = false
            removePopup.showAtLocation(binding.root)
            actionCallback?.invoke("show_shelf_editor")
        }
        refreshEditor()
    }

    fun completeEdit() {
        // Does nothing outside edit mode, so calling it twice sends hide_shelf_editor only once.
        if (!adapter.editMode) return
        adapter.updateEditMode(false)
        binding?.refreshLayout?.isEnabled = true
        removePopup.setSelectedCount(0)
        removePopup.setAllSelected(false)
        removePopup.dismiss()
        actionCallback?.invoke("hide_shelf_editor")
    }
}
