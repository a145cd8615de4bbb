/*
 * Lists a book's catalog. The BookDetail passed to start is read back from the intent,
 * CatalogViewModel fetches the catalog from the network, and its chapterList LiveData fills the
 * chapters list that CatalogAdapter displays. LoadingStatusView covers the list while the request
 * runs and shows an empty state when the result is null or empty. Its retry callback sends the
 * same request again.
 */
package com.torbebex.reader.module.catalog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.reader.adapter.catalog.CatalogAdapter
import com.torbebex.reader.helper.BookRouterHelper
import com.torbebex.reader.viewModel.CatalogViewModel
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityCatalogBinding

/**
 * 书籍目录（封面页进入）：the chapters of the book's catalog; a tap opens the reader at that chapter.
 */
class CatalogActivity : BaseActivity() {

    private val binding by lazy { ActivityCatalogBinding.inflate(layoutInflater) }
    private val chapters = arrayListOf<Chapter>()
    /**
     * The adapter gets the same list object as chapters, so the observer changes that list in
     * place and only has to notify the adapter.
     */
    private val adapter by lazy { CatalogAdapter(chapters, "Cover") }
    private val loadingView by lazy { LoadingStatusView(this, binding.root) }
    private lateinit var viewModel: CatalogViewModel
    private var bookDetail: BookDetail? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without a detail there is nothing to request, so the page closes at once; the early
        // return leaves the view model and listeners unset.
        val detail = intent.getSerializableExtra(KEY_BOOK_DETAIL) as? BookDetail
        if (detail == null) {
            finish()
            return
        }
        bookDetail = detail
        title = detail.name
        viewModel = ViewModelProvider(this)[CatalogViewModel::class.java]

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.fastScroller.setRecyclerView(binding.recyclerView)
        adapter.setOnChapterClickListener { chapter ->
            BookRouterHelper.openChapterFromDetail(this, detail, chapter, "catalog", "目录")
        }

        viewModel.chapterList.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                loadingView.showEmpty(false, "暂无章节数据")
            } else {
                loadingView.dismiss()
                // Clearing before adding replaces the whole catalog, so a retry or a repeated
                // emission does not duplicate chapters.
                chapters.clear()
                chapters.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
        loadingView.setRetryCallback {
            loadingView.showLoading(false)
            viewModel.requestNetworkCatalog(detail)
        }
        loadingView.showLoading(false)
        viewModel.requestNetworkCatalog(detail)
    }

    companion object {
        private const val KEY_BOOK_DETAIL = "book_detail"

        /**
         * The BookDetail travels as a Serializable extra, matching the getSerializableExtra read
         * in onCreate.
         */
        fun start(context: Context, bookDetail: BookDetail) {
            context.startActivity(Intent(context, CatalogActivity::class.java).putExtra(KEY_BOOK_DETAIL, bookDetail))
        }
    }
}
