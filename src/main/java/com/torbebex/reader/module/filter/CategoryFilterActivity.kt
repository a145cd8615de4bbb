/*
 * Lists the books of one category with filters. The CategoryList from the intent supplies the
 * title and the second-level tags, and any change in either filter reloads page 1. load passes the
 * channel, module name, category name, the joined second-level tags and the serial status to
 * BookViewModel.loadCategoryBooks. Its callbacks fill the adapter's book list and update the state
 * layout and the load-more state. The page field moves forward only when a page succeeds, so a
 * failed load-more asks for the same next page again.
 */
package com.torbebex.reader.module.filter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbebex.basic.bean.response.actual.CategoryList
import com.calmeno.novel.model.BookViewModel
import com.calmeno.novel.ui.rank.RankItemAdapter
import com.mitabex.basic.model.TagItem
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityBookCateSecondPageBinding

/**
 * 分类筛选：books of one first-level category, narrowed by its second-level categories (up to three)
 * and by serial status, loaded page by page.
 */
class CategoryFilterActivity : BaseActivity() {

    private val binding by lazy { ActivityBookCateSecondPageBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<BookViewModel>()
    private val adapter by lazy { RankItemAdapter(mutableListOf()) }
    private var channel = ""
    private var moduleName = ""
    private var categoryList: CategoryList? = null
    /**
     * The last page that loaded successfully; load-more asks for page + 1.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        channel = intent.getStringExtra(KEY_CHANNEL) ?: ""
        moduleName = intent.getStringExtra(KEY_MODULE_NAME) ?: ""
        categoryList = intent.getSerializableExtra(KEY_CATEGORY_LIST) as? CategoryList
        binding.titleText.text = categoryList?.categoryName ?: moduleName

        adapter.channelName = channel
        binding.bookList.layoutManager = LinearLayoutManager(this)
        binding.bookList.adapter = adapter

        binding.firstFilter.setMaxSelectedCount(3)
        binding.firstFilter.setTags(categoryList?.categories?.map { TagItem(it) }?.toMutableList() ?: mutableListOf())
        binding.secondFilter.setSingleSelect(true)
        binding.secondFilter.setTags(mutableListOf(TagItem("全部"), TagItem("连载"), TagItem("完结")))
        binding.thirdFilter.visibility = View.GONE
        binding.firstFilter.selectedTagsLiveData.observe(this) { load(1) }
        binding.secondFilter.selectedTagsLiveData.observe(this) { load(1) }

        // Pull-to-refresh is off, so reloads come only from the filters, the state layout's retry
        // and load-more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
        binding.stateLayout.onRefresh { load(1) }
        load(1)
    }

    /**
     * Joins the selected tags with commas; for example, picking A and B gives "A,B". A tag reading
     * 全部 is dropped, and no selection gives an empty string.
     */
    private fun selectedSecondCategories(): String =
        binding.firstFilter.getSelectedTags().filter { it.text != "全部" }.joinToString(",") { it.text }

    /**
     * Takes the first selected status tag, or an empty string when nothing or 全部 is picked; for
     * example, 连载 is passed on as it is.
     */
    private fun selectedSerialStatus(): String =
        binding.secondFilter.getSelectedTags().firstOrNull()?.text?.takeIf { it != "全部" } ?: ""

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun load(pageIndex: Int) {
        // Only the first page shows the full-page loading state; later pages use the load-more
        // footer.
        if (pageIndex == 1) binding.stateLayout.showLoading()
        viewModel.loadCategoryBooks(
            channel, moduleName, categoryList?.categoryName ?: "", selectedSecondCategories(),
            selectedSerialStatus(), "", pageIndex,
            onSuccess = { books ->
                page = pageIndex
                if (pageIndex == 1) adapter.books.clear()
                if (pageIndex == 1) binding.refreshLayout.setNoMoreData(false)
                adapter.books.addAll(books)
                adapter.notifyDataSetChanged()
                binding.stateLayout.showContent()
                binding.refreshLayout.finishLoadMore()
            },
            onError = {
                if (pageIndex == 1) {
                    // A failed first page empties the list and shows the empty state, rather than
                    // leaving books from the previous filter on screen.
                    adapter.books.clear()
                    adapter.notifyDataSetChanged()
                    binding.stateLayout.showEmpty()
                } else {
                    // An empty later page ends the list.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        )
    }

    companion object {
        private const val KEY_CHANNEL = "category_channel"
        private const val KEY_MODULE_NAME = "module_name"
        private const val KEY_CATEGORY_LIST = "category_list"

        fun startActivity(context: Context, channel: String, moduleName: String, categoryList: CategoryList) {
            context.startActivity(
                Intent(context, CategoryFilterActivity::class.java)
                    .putExtra(KEY_CHANNEL, channel)
                    .putExtra(KEY_MODULE_NAME, moduleName)
                    .putExtra(KEY_CATEGORY_LIST, categoryList)
            )
        }
    }
}
