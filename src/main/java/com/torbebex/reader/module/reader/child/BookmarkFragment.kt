/*
 * Shows the current book's bookmarks in a fast-scrolling list and lets the user jump to one or
 * delete it. The view model's bookmark LiveData drives the list: each non-empty emission refills
 * the one list the adapter was built on. Reloads, retries and deletes all go back through the view
 * model and reach the screen through that observer. A row tap either opens the bookmark or, when
 * the adapter flags a delete, shows a popup that acts on storage. Loading starts on its own only
 * when the reader's book is already initialized; otherwise it waits for loadBookmarks.
 */
package com.torbebex.reader.module.reader.child

import com.mitabex.basic.db.repository.LocalDataRepository
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.Bookmark
import com.torbebex.basic.bean.reader.Position
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.adapter.bookmark.BookmarkAdapter
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.popup.BookmarkDeletePopup
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.viewModel.BookmarkViewModel
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentBookmarkBinding

class BookmarkFragment : Fragment() {

    /**
     * Inflated on first access and kept for the fragment's life, so every call to onCreateView
     * hands back the same root view.
     */
    private val binding by lazy {
        FragmentBookmarkBinding.inflate(layoutInflater)
    }
    /**
     * The adapter keeps this exact list, so updates clear and refill it in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    var bookmarks = arrayListOf<Bookmark>()
    private val adapter by lazy {
        BookmarkAdapter(bookmarks).apply {
            // The adapter passes a flag saying whether the tap asked for deletion: true opens the
            // delete popup, false navigates to the bookmark.
            itemClickListener = { delete, bookmark ->
                if (delete) {
                    showDeletePopup(bookmark)
                } else {
                    openBookmark(bookmark)
                }
            }
        }
    }
    private lateinit var bookmarkViewModel: BookmarkViewModel
    private val loadingView by lazy { LoadingStatusView(requireActivity(), binding.contentLayout) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the fast scroller that onViewCreated attached to the list.
        binding.fastScroller.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookmarkViewModel = ViewModelProvider(this).get(BookmarkViewModel::class.java)
        loadingView.showLoadingDelayed(true)
        binding.bookmarkList.adapter = adapter
        binding.bookmarkList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.fastScroller.setDrawerLockEnabled(true)
        binding.fastScroller.setRecyclerView(binding.bookmarkList)

        // Null or empty results switch the loading view to its empty state; otherwise the list is
        // refilled and the loading view dismissed.
        bookmarkViewModel.bookmarks.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                loadingView.dismiss()
                bookmarks.clear()
                bookmarks.addAll(it)
                adapter.notifyDataSetChanged()
            } else {
                loadingView.showEmpty(true, "暂时没有书签")
            }
        }
        loadingView.setRetryCallback {
            bookmarkViewModel.reloadBookmarks()
        }
        // Without an initialized book there is nothing to query yet, so the first load waits for
        // loadBookmarks.
        if (ReaderStatus.bookInitialized()) {
            bookmarkViewModel.reloadBookmarks()
        }
        applyTheme()
    }

    /**
     * Picks the scroller thumb layout for the dark or light backdrop, then rebinds every row.
     */
    fun applyTheme() {
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.fastScroller.inflateThumb(R.layout.aai, R.id.W2)
        } else {
            binding.fastScroller.inflateThumb(R.layout.aah, R.id.W2)
        }
        adapter.notifyDataSetChanged()
    }

    fun openBookmark(bookmark: Bookmark) {
        // Inside the reader, the position change is published through the shared event callback,
        // and nothing happens if that callback is null. From any other host, the reader activity
        // is started with the book, sequence and offset as extras.
        if (activity is ReaderActivity) {
            // The bookmark's sequence is used as stored, and its offset rides along as the
            // position's extra.
            val position = Position(ReaderStatus.book.bookId, bookmark.sequence)
            position.setExtra(bookmark.offset)
            BasicVariable.eventCallback?.invoke(
                "reader_position_changed",
                hashMapOf(Pair("position", position))
            )
        } else {
            val intent = Intent(activity, ReaderActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses a reader already in the back stack instead of
            // stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("book", ReaderStatus.book)
            intent.putExtra("offset", bookmark.offset)
            intent.putExtra("sequence", bookmark.sequence)
            startActivity(intent)
        }
    }

    var deletePopup: BookmarkDeletePopup? = null

    fun showDeletePopup(bookmark: Bookmark) {
        // This is half of how much narrower the list is than the window. The popup is centered on
        // contentLayout and shifted left by it: a 1080 px window and a 720 px list give 180, so x
        // = -180.
        val offsetWidth = (requireActivity().window.decorView.width - binding.bookmarkList.width) / 2
        deletePopup = BookmarkDeletePopup(requireActivity())
        // Delete removes only the bookmark matching book, sequence and offset, then reloads; Clean
        // clears through the view model; any action closes the popup.
        deletePopup?.setOnActionListener {
            if (it == "Delete") {
                LocalDataRepository.deleteBookmark(bookmark.bookId, bookmark.sequence, bookmark.offset)
                bookmarkViewModel.reloadBookmarks()
            } else if (it == "Clean") {
                bookmarkViewModel.clearBookmarks()
            }
            deletePopup?.dismiss()
        }
        deletePopup?.showAtLocation(binding.contentLayout, Gravity.CENTER, -offsetWidth, 0)
    }

    /**
     * Requires onViewCreated to have run, since bookmarkViewModel is assigned there; the result
     * arrives through the observer.
     */
    fun loadBookmarks() {
        bookmarkViewModel.reloadBookmarks()
    }
}
