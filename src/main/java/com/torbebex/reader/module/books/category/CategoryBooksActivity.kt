/*
 * Lists the books of one category page by page. The category comes from the "category" extra, and
 * the from_page and from_module extras are passed on when a book is opened. onCreate requests page
 * 1, and a scroll listener requests the next page as the user nears the end of the list. Both
 * paths deliver through the same getCategoryBooks observer into onBooksLoaded. isLoading is set
 * before each request and cleared on each delivery, so scrolling issues no new request while one
 * is pending.
 */
package com.torbebex.reader.module.books.category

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
import com.torbebex.reader.helper.BookRouterHelper
import com.torbebex.reader.viewModel.CategoryViewModel
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityCategoryBooksBinding

class CategoryBooksActivity : BaseActivity() {

    /**
     * Set true before every requestCategoryBooks call and cleared first thing in onBooksLoaded. It
     * is read only by the scroll listener.
     */
    @Volatile
    private var isLoading = false

    val binding: ActivityCategoryBooksBinding by lazy {
        ActivityCategoryBooksBinding.inflate(layoutInflater)
    }

    val viewModel: CategoryViewModel by lazy {
        ViewModelProvider(this)[CategoryViewModel::class.java]
    }

    private val books = ArrayList<BookDetail>()

    /**
     * Number of the page last requested. It rises only in the scroll listener, so a retry asks for
     * the same page again.
     */
    private var page = 1

    private var pageSize = 20

    private val adapter: BooksAdapter by lazy {
        BooksAdapter(this@CategoryBooksActivity, books).apply {
            itemClickListener = {
                onBookClick(it)
            }
        }
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this@CategoryBooksActivity, RecyclerView.VERTICAL, false)
    }

    private val loadingStatusView: LoadingStatusView by lazy {
        LoadingStatusView(this@CategoryBooksActivity, binding.contentLayout)
    }

    private var category = ""

    /**
     * Read once on first use and empty when absent. It is only forwarded to BookRouterHelper.
     */
    private val fromPage: String by lazy {
        intent?.getStringExtra("from_page") ?: ""
    }
    private val fromModule: String by lazy {
        intent?.getStringExtra("from_module") ?: ""
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A missing or empty category closes the screen before any request is made.
        category = intent.getStringExtra("category") ?: ""
        if (category.isEmpty()) {
            finish()
            return
        }

        loadingStatusView.showLoadingDelayed(false)

        binding.footerLayout.apply {
            setPadding(0, BasicResource.getStatusBarHeight(), 0, 0)
        }

        //返回按钮
        binding.back.apply {
            setSafeClickListener {
                onBackClick(it)
            }
        }

        binding.titleText.setText(category)

        //数据列表
        binding.recyclerView.apply {
            setLayoutManager(this@CategoryBooksActivity.layoutManager)
            setAdapter(this@CategoryBooksActivity.adapter)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling near the end requests the next page. For example, with 20 items
                    // loaded, 6 visible and the first visible at position 9, 6 + 9 = 15 >= 20 - 5,
                    // so page 2 is requested.
                    if (!isLoading) {
                        val totalItemCount = this@CategoryBooksActivity.layoutManager.itemCount
                        val visibleItemCount = this@CategoryBooksActivity.layoutManager.childCount
                        val itemPosition =
                            this@CategoryBooksActivity.layoutManager.findFirstVisibleItemPosition()
                        if (visibleItemCount > 0) {
                            // 判断开始加载的位置（item）
                            if (visibleItemCount + itemPosition >= totalItemCount - 5) {
                                // The page number rises before the request, and isLoading blocks
                                // further scroll events from requesting again until a result
                                // arrives.
                                page += 1
                                isLoading = true
                                viewModel.requestCategoryBooks(category, page, pageSize)
                            }
                        }
                    }
                }
            })
        }

        loadingStatusView.setRetryCallback {
            onRetryLoad()
        }

        // A list kept by the view model from an earlier instance of this screen is not shown, since
        // paging restarts from the first page below.
        val retainedBooks = viewModel.getCategoryBooks().value
        // LiveData hands its current value to a new observer straight away. The identity check
        // skips only that retained instance, so any list posted after the request below still
        // passes.
        viewModel.getCategoryBooks().observe(this) {
            if (retainedBooks != null && it === retainedBooks) {
                return@observe
            }
            onBooksLoaded(it)
        }

        // Marking the first load as pending keeps early scroll events from requesting page 2
        // before page 1 arrives.
        isLoading = true
        viewModel.requestCategoryBooks(category, page, pageSize)
    }

    private fun onBookClick(bookDetail: BookDetail) {
        BookRouterHelper.openBookDetail(this@CategoryBooksActivity, bookDetail, fromPage, fromModule)
    }

    private fun onRetryLoad() {
        // Retry reuses the current page number and the same observer path.
        isLoading = true
        viewModel.requestCategoryBooks(category, page, pageSize)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onBooksLoaded(list: ArrayList<BookDetail>?) {
        isLoading = false

        // An empty books list means nothing has been shown yet. This delivery fills the screen, or
        // shows the empty state when there is no data.
        if (books.isEmpty()) {
            if (list.isNullOrEmpty()) {
                loadingStatusView.showEmpty(false, "暂无相关数据")
                return
            }

            books.clear()
            list.forEach {
                it.itemType = 132
                books.add(it)
            }

            adapter.notifyDataSetChanged()
            loadingStatusView.dismiss()
        } else {
            // For later pages, a null list only clears isLoading. An empty list inserts zero rows,
            // and because isLoading is cleared, the next scroll can request again.
            list?.let { list ->
                val startIndex = books.size
                list.forEach {
                    it.itemType = 132
                    books.add(it)
                }
                adapter.notifyItemRangeInserted(startIndex, list.size)
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {

        /**
         * An empty category launches nothing. Both origin extras default to empty strings.
         */
        fun start(context: Context, category: String, fromPage: String = "", fromModule: String = "") {
            if (category.isEmpty()) {
                return
            }

            val starter = Intent(context, CategoryBooksActivity::class.java)
            starter.putExtra("category", category)
            starter.putExtra("from_page", fromPage)
            starter.putExtra("from_module", fromModule)
            context.startActivity(starter)
        }
    }
}
