/*
 * A fragment that shows book search results for a keyword in a paged list and acts as the view for
 * SearchResultPresenter. search() stores the keyword and hands it to the presenter. The first page
 * arrives through onSearchResult, which replaces the list, and each load-more page arrives through
 * onMoreSearchResult, which appends to it. The adapter's data list is shared with the exposure
 * helper, which looks up visible holders by position, so list contents and adapter positions must
 * stay in step. Item clicks record a click event and open the book, while errors switch the state
 * layout back to loading.
 */
package com.renrezo.searchbook.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource.dpToPx
import com.mitabex.basic.ext.bookListToBook
import com.mitabex.basic.model.BookList
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.isNetworkAvailable
import com.renrezo.searchbook.adapter.BookSearchResultItemAdapter
import com.renrezo.searchbook.interfaces.OnResultListener
import com.renrezo.searchbook.presenter.SearchResultPresenter
import com.renrezo.searchbook.view.ISearchResultView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.renrilio.ninenine.databinding.FragmentSearchResultBinding
import net.ralterio.kit.app.core.BookExposeHelper
import net.ralterio.kit.app.core.ExposeInfo
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.utils.OnItemClickListener
import net.ralterio.kit.utils.router.BookRouter
import net.ralterio.kit.utils.runOnMainThread

class SearchResultFragment : Fragment(), ISearchResultView {
    var listener: OnResultListener<in String>? = null
    /**
     * True after a failed search, until the next search() call clears it.
     */
    var needsReload = false
    var contentView: View? = null
    private var resultCount = 0

    /**
     * Inflated once per fragment instance on first access, so onCreateView returns the same root
     * each time the view is recreated.
     */
    val binding: FragmentSearchResultBinding by lazy {
        createBinding()
    }

    private val presenter: SearchResultPresenter by lazy { createPresenter() }
    private var keyword = ""
    /**
     * Starts with an empty list, which onSearchResult and onMoreSearchResult change in place.
     */
    private val itemAdapter: BookSearchResultItemAdapter by lazy { createItemAdapter() }

    private fun createBinding(): FragmentSearchResultBinding {
        return FragmentSearchResultBinding.inflate(layoutInflater)
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            val dividerDecoration = this.context.dividerBuilder()
                .size(16.dpToPx())
                .color(ResUtils.getColor(android.R.color.transparent))
                .build()
            // The binding outlives a view recreation, so without this guard each call to
            // initRecyclerView would stack another 16dp transparent spacer on the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                dividerDecoration.addTo(binding.recyclerView)
            }
            this.adapter = itemAdapter
        }
    }
    private var exposeHelper: BookExposeHelper? = null

    private fun initRefreshLayout() {
        // Asks the presenter for the next page; the footer is finished in onMoreSearchResult.
        binding.refreshLayout.setOnLoadMoreListener {
            presenter.loadSearchPage()
        }
    }

    private fun createItemAdapter(): BookSearchResultItemAdapter {
        return BookSearchResultItemAdapter(arrayListOf(), object : OnItemClickListener<BookList> {
            override fun onItemClick(item: BookList, position: Int) {
                // Tracking positions are 1-based, so the item at adapter position 0 is reported as
                // "1"; a null book id or reqId is sent as an empty string.
                val itemPos = position + 1
                val bookId = item.book_id ?: ""
                val currentPos = itemPos.toString()
                val reqId = item.reqId ?: ""
                SensorsUtils.trackBookClick(bookId, currentPos, "search_result", "search", reqId, BookExposeHelper.getStayDuration(item.book_id ?: ""))
                
                requireActivity().apply {
                    BookRouter.openBook(
                        this,
                        item.bookListToBook(),
                        fromPage = "search_result",
                        fromModule = "search",
                    )
                }
            }
        })
    }

    private fun retrySearch() {
        needsReload = true
        showLoading()
    }

    override val currentActivity: Activity
        get() = requireActivity()

    private fun createPresenter(): SearchResultPresenter {
        return SearchResultPresenter(this)
    }

    override fun hideLoading() {
        // Returns without touching the layout once the fragment is no longer added, so late
        // callbacks are ignored.
        if (!isAdded) return
        if (isNetworkAvailable()) {
            binding.stateLayout.showContent()
        } else {
            binding.stateLayout.showError()
        }
    }

    override fun showLoading() {
        binding.stateLayout.showLoading()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSearchResult(books: List<BookList>) {
        // When offline, hideLoading may show the error state, but the branch below then replaces
        // it with the empty or content state.
        hideLoading()
        // Counts only this first page; appended pages do not change it.
        resultCount = books.size
        SensorsUtils.trackBookSearch(keyword, resultCount.toString())
        if (books.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            itemAdapter.setKeyword(keyword)
            // Clearing first makes a new search replace the old results instead of adding to them.
            itemAdapter.getDataList().clear()
            itemAdapter.getDataList().addAll(books)
            itemAdapter.notifyDataSetChanged()
            exposeHelper?.scheduleIfIdle()
        }
        // The keyword is reported as a success even when no books were found.
        listener?.onSuccess(keyword)
    }

    override fun onError(message: String?) {
        runOnMainThread {
            // Keeps the state change on the main thread; retrySearch only shows loading and sets
            // needsReload, and does not search again itself.
            retrySearch()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() {
    }

    override fun onSearchWordSelected(searchWord: String) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMoreSearchResult(books: List<BookList>) {
        itemAdapter.getDataList().addAll(books)
        itemAdapter.notifyDataSetChanged()
        exposeHelper?.scheduleIfIdle()
        // Load-more ends only here; a failed load-more also arrives here, with an empty list, so
        // the footer does not stay in its loading state.
        binding.refreshLayout.finishLoadMore()
    }

    var isLoadingMore = false

    /**
     * Clears the failure flag before the presenter is asked to search with the given searchType
     * and scope.
     */
    fun search(keyWord: String, searchType: String = "0", scope: Int = 0) {
        needsReload = false
        this.keyword = keyWord
        presenter.search(keyWord, searchType, scope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tracking and the presenter are released only when the fragment is destroyed, not when
        // its view is.
        exposeHelper?.release()
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        exposeHelper?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is started before the list and load-more listener are set up.
        presenter.onCreate()

        initRecyclerView()
        initRefreshLayout()

        // Reports the book bound at the holder's position, or nothing when it has no id
        exposeHelper = BookExposeHelper(
            binding.recyclerView, 
            "search_result",
            "search"
        ) { viewHolder ->
            val position = viewHolder.bindingAdapterPosition
            // A holder with no adapter position reports nothing.
            if (position == RecyclerView.NO_POSITION) return@BookExposeHelper emptyList()
            
            val bookList = itemAdapter.getDataList().getOrNull(position) ?: return@BookExposeHelper emptyList()
            val bookId = bookList.book_id
            if (bookId != null) {
                // The 1-based position matches click tracking; for example, index 2 is reported as
                // 3.
                listOf(ExposeInfo(bookId, position + 1, bookList.reqId ?: ""))
            } else {
                emptyList()
            }
        }
    }
}
