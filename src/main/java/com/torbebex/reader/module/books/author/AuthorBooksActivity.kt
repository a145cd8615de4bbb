/*
 * Shows the books of one author, named by the "author" extra that start() puts in the launch
 * intent. onCreate sets up the list, a scroll listener that fades in contentLayout, and a retry
 * hook. It then observes authorBooks on the view model before requesting them, and each delivered
 * list replaces the rows through onBooksLoaded. The books list is owned here and shared with
 * BooksAdapter, so it is filled before the adapter is notified.
 */
package com.torbebex.reader.module.books.author

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.reader.adapter.books.BooksAdapter
import com.torbebex.reader.extensions.loadCircleImage
import com.torbebex.reader.helper.BookRouterHelper
import com.torbebex.reader.viewModel.AuthorViewModel
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityAuthorBinding

class AuthorBooksActivity : BaseActivity() {

    val binding: ActivityAuthorBinding by lazy {
        ActivityAuthorBinding.inflate(layoutInflater)
    }

    val viewModel: AuthorViewModel by lazy {
        ViewModelProvider(this)[AuthorViewModel::class.java]
    }

    private val books = ArrayList<BookDetail>()

    /**
     * Running sum of every vertical scroll delta since the screen was created. Only the fade of
     * contentLayout reads it.
     */
    private var scrollOffset = 0

    private val adapter: BooksAdapter by lazy {
        BooksAdapter(this@AuthorBooksActivity, books).apply {
            itemClickListener = {
                onBookClick(it)
            }
        }
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this@AuthorBooksActivity, RecyclerView.VERTICAL, false)
    }

    private val loadingStatusView: LoadingStatusView by lazy {
        LoadingStatusView(this@AuthorBooksActivity, binding.headerLayout)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A missing or empty name closes the screen before any view or request is set up, so the
        // rest of onCreate can treat author as non-null.
        val author = intent.getStringExtra("author")
        if (author.isNullOrEmpty()) {
            finish()
            return
        }

        loadingStatusView.showLoadingDelayed(true)

        binding.shareButton.apply {
            setPadding(0, BasicResource.getStatusBarHeight(), 0, 0)
            setSafeClickListener {
                onBackClick(it)
            }
        }

        binding.contentLayout.apply {
            setPadding(0, BasicResource.getStatusBarHeight(), 0, 0)
        }

        binding.bookList.apply {
            setLayoutManager(this@AuthorBooksActivity.layoutManager)
            setAdapter(this@AuthorBooksActivity.adapter)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Alpha grows linearly with the offset and is capped at 1. For example, 200 px
                    // of downward scroll gives 200 / 400 = 0.5, and anything from 400 upward gives
                    // 1.
                    scrollOffset += dy

                    //标题栏随滚动渐显
                    if (scrollOffset >= 400) {
                        binding.contentLayout.alpha = 1f
                    } else {
                        binding.contentLayout.alpha = scrollOffset / 400f
                    }
                }
            })
        }

        // Retry asks again for the same author, and the answer arrives through the same
        // authorBooks observer as the first load.
        loadingStatusView.setRetryCallback {
            onRetryLoad(author)
        }

        // The observer is registered before the request below, so the first result is delivered to
        // onBooksLoaded.
        viewModel.authorBooks.observe(this) {
            onBooksLoaded(it)
        }

        viewModel.requestAuthorBooks(author)
    }

    private fun onBookClick(bookDetail: BookDetail) {
        BookRouterHelper.openBookDetail(this@AuthorBooksActivity, bookDetail, "author_books", "作者书籍")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onBooksLoaded(list: ArrayList<BookDetail>?) {
        // A null or empty result shows the empty state and returns without touching the rows
        // already shown.
        if (list.isNullOrEmpty()) {
            loadingStatusView.showEmpty(false, "暂无相关书籍")
            return
        }

        // Each delivery replaces the whole list, so a repeat delivery from a retry does not
        // duplicate rows.
        books.clear()

        // The first book supplies the avatar and author name for the header row at index 0. With
        // three books delivered, the adapter shows four rows: the header, then the three books.
        list.first().let {
            if (it.avatar.isNotEmpty()) {
                binding.backButton.loadCircleImage(it.avatar)
            }

            binding.titleText.setText(it.author)

            //作者信息头部条目
            val authorBook = BookDetail()
            authorBook.author = it.author
            authorBook.avatar = it.avatar
            authorBook.itemType = 131

            books.add(0, authorBook)
        }

        list.forEach {
            // This changes the itemType of the objects handed over by the view model itself,
            // separating them from the header row tagged 131.
            it.itemType = 130
            books.add(it)
        }

        adapter.notifyDataSetChanged()

        loadingStatusView.dismiss()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRetryLoad(author: String) {
        viewModel.requestAuthorBooks(author)
    }

    companion object {

        /**
         * An empty author launches nothing, matching the check in onCreate that would otherwise
         * close the screen at once.
         */
        fun start(context: Context, author: String) {
            if (author.isEmpty()) {
                return
            }

            val starter = Intent(context, AuthorBooksActivity::class.java)
            starter.putExtra("author", author)
            context.startActivity(starter)
        }
    }
}
