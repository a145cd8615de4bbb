/*
 * Shows a book's comments. load records the page and calls CommentsViewModel.requestBookComments,
 * and the one observer of getComments uses pageIndex to decide whether the result replaces the
 * list (page 1) or extends it. The fields loading, hasMore and pageIndex are shared by load, the
 * scroll listener and that observer, and they keep the scroll listener from starting a second
 * request while one is running. Picking a new order in the header restarts from page 1.
 */
package com.torbebex.reader.module.comments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.response.actual.BookComment
import com.torbebex.reader.adapter.comments.CommentsAdapter
import com.torbebex.reader.viewModel.CommentsViewModel
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.renrezo.base.BaseActivity

/**
 * 书评列表：the score summary with its order switch (0 newest, 1 hottest) on top, then the comments,
 * loaded page by page as the list reaches its end; a like is reported at once.
 */
class CommentsActivity : BaseActivity() {

    private val container by lazy { FrameLayout(this) }
    private val recyclerView by lazy { RecyclerView(this) }
    private val loadingView by lazy { LoadingStatusView(this, container) }
    private val comments = arrayListOf<BookComment>()
    private val adapter by lazy { CommentsAdapter(this, comments) }
    private lateinit var viewModel: CommentsViewModel
    private var bookId = ""
    /**
     * The sort order sent with every request; only the header filter changes it.
     */
    private var order = 0
    private var pageIndex = 1
    /**
     * load sets this and the observer clears it, so reaching the end of the list fires one request
     * until a result arrives.
     */
    private var loading = false
    /**
     * This becomes false once a later page returns an empty or null list, which stops paging until
     * a reload from page 1 sets it true again.
     */
    private var hasMore = true

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookId = intent.getStringExtra(KEY_BOOK_ID) ?: ""
        title = intent.getStringExtra(KEY_BOOK_NAME) ?: "书评"
        container.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(container)
        viewModel = ViewModelProvider(this)[CommentsViewModel::class.java]

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.commentClickListener = { viewModel.reportBookCommentLike(it) }
        adapter.headerFilterListener = { newOrder ->
            if (newOrder != order) {
                order = newOrder
                load(1)
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the list has reached its bottom.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) load(pageIndex + 1)
            }
        })

        viewModel.getComments().observe(this) { list ->
            loading = false
            // Page 1 replaces the list. A null result counts as an error and an empty one as no
            // comments; for example, switching the order and getting [] clears the list and shows
            // the empty view.
            if (pageIndex == 1) {
                comments.clear()
                if (list.isNullOrEmpty()) {
                    adapter.notifyDataSetChanged()
                    if (list == null) loadingView.showError() else loadingView.showEmpty(false, "暂无书评")
                    return@observe
                }
            }
            loadingView.dismiss()
            // For later pages, an empty result adds nothing and ends paging, while the comments
            // already shown stay.
            hasMore = !list.isNullOrEmpty()
            list?.let { comments.addAll(it) }
            adapter.notifyDataSetChanged()
        }
        loadingView.setRetryCallback { load(1) }
        load(1)
    }

    private fun load(page: Int) {
        if (bookId.isEmpty()) {
            loadingView.showEmpty(false, "暂无书评")
            return
        }
        if (page == 1) {
            hasMore = true
            loadingView.showLoading(false)
        }
        loading = true
        pageIndex = page
        viewModel.requestBookComments(bookId, page, PAGE_SIZE, order)
    }

    companion object {
        private const val KEY_BOOK_ID = "book_id"
        private const val KEY_BOOK_NAME = "book_name"
        private const val PAGE_SIZE = 20

        fun start(context: Context, bookId: String, bookName: String?) {
            context.startActivity(
                Intent(context, CommentsActivity::class.java)
                    .putExtra(KEY_BOOK_ID, bookId)
                    .putExtra(KEY_BOOK_NAME, bookName)
            )
        }
    }
}
