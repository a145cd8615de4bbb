/*
 * Shows one channel of the book city. It loads the channel's card list through BookViewModel,
 * flattens it into BookCityFlatAdapter rows on a two-column staggered grid, and fetches more books
 * from the guess-list endpoint when the adapter calls loadMoreCallback. onLazyLoad, the state
 * layout's refresh and pull-to-refresh all go through loadBooks, which stores the data in items
 * and hands it to applyItems. A BookExposeHelper built in initView asks collectExposeInfo which
 * books each scanned holder shows, and it is paused, resumed and released along with the fragment.
 * The fragment registers on EventBus in onViewCreated and unregisters in onDestroyView.
 */
package com.calmeno.novel.ui.home.bookCity

import android.annotation.SuppressLint
import com.torbebex.basic.BasicResource.dpToPx
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torbebex.basic.BasicResource
import com.torbebex.reader.module.home.child.bookstore.BookstoreFragment
import com.torbebex.reader.viewModel.ReadHistoryViewModel
import com.calmeno.novel.model.BookViewModel
import com.calmeno.novel.ui.home.bookCity.adapter.BookCityFlatAdapter
import com.calmeno.novel.ui.home.bookCity.adapter.BookCityFlatItem
import com.calmeno.novel.ui.home.bookCity.adapter.BookCityType2ItemAdapter
import com.calmeno.novel.ui.home.bookCity.adapter.BookCityType7ItemAdapter
import com.calmeno.novel.ui.home.bookCity.adapter.toFlatItems
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.model.BookCityListItem
import com.mitabex.basic.model.BookList
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.rx.SchedulerHelper
import com.mitabex.basic.util.sp.SPUtils
import com.renrezo.base.BaseLazyFragment
import com.renrezo.base.utils.ResUtils
import com.renrezo.searchbook.activity.SearchBookActivity
import com.fondesa.recyclerviewdivider.staggeredDividerBuilder
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentBookCityChildBinding
import io.reactivex.rxkotlin.subscribeBy
import net.ralterio.kit.app.core.BookExposeHelper
import net.ralterio.kit.app.core.ExposeInfo
import net.ralterio.kit.bean.event.TaskCenterRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 书城子页面：频道列表、猜你喜欢分页加载与曝光上报。
 */
class BookCityChildFragment : BaseLazyFragment() {

    /**
     * Both ViewModels are scoped to this fragment and are passed into the adapter when it is first
     * built.
     */
    private val bookViewModel: BookViewModel by viewModels()
    private val readHistoryViewModel: ReadHistoryViewModel by viewModels()

    /**
     * Set in onCreateContentView and cleared in onDestroyView; the load callbacks check it for
     * null, so results that arrive after the view is gone are dropped.
     */
    private var binding: FragmentBookCityChildBinding? = null
    /**
     * Created in initView with this channel's code, and released and nulled in onDestroyView.
     */
    private var exposeHelper: BookExposeHelper? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var pendingAction: Runnable? = null

    /**
     * True from the start of loadBooks until either callback runs; only onLazyLoad checks it, so
     * refresh paths can start a second request.
     */
    private var isLoading = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Read once from the PARAM_TYPE argument on first access. It is null when the fragment was not
     * built through getInstance, and every caller then falls back to "推荐".
     */
    val type: String? by lazy { readTypeArgument() }

    // ── 数据 ──────────────────────────────────────────────────────────────

    var items: List<BookCityListItem>? = null

    // ── adapter（无需 lateinit，延迟构建）────────────────────────────────

    private val flatAdapter: BookCityFlatAdapter by lazy {
        // Built on first access with an empty list that later code fills in place. Because it
        // reads bookViewModel, first access must come after the fragment is attached.
        BookCityFlatAdapter(ArrayList(), bookViewModel, readHistoryViewModel, type)
    }

    /**
     * Throws NullPointerException if called before onCreateContentView or after onDestroyView.
     */
    fun requireBinding(): FragmentBookCityChildBinding {
        return binding!!
    }

    // ── Lazy Load ─────────────────────────────────────────────────────────

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBookCityChildBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onLazyLoad() {
        // Skips the load when the fragment is detached or a load is still running. On failure,
        // loadBooks' error branch chooses between the error page and the content page.
        if (!isAdded || isLoading) return
        requireBinding().stateLayout.showLoading(refresh = false)
        loadBooks(success = { showContentState() })
    }

    // ── onDestroyView ─────────────────────────────────────────────────────

    override fun onDestroyView() {
        // Released before the binding is cleared, because the helper was built with this binding's
        // recycler view.
        exposeHelper?.release()
        exposeHelper = null
        // Pairs with the register in onViewCreated; a later new view registers again through the
        // isRegistered check there.
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    // ── onPause / onResume ────────────────────────────────────────────────

    override fun onPause() {
        super.onPause()
        // Exposure tracking stops while the fragment is not resumed and continues in onResume.
        exposeHelper?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Updates the card holders that are already on screen before exposure tracking resumes;
        // requireBinding assumes the view exists here.
        flatAdapter.updateBookCityHolders(requireBinding().recyclerView)
        exposeHelper?.resume()
    }

    // ── EventBus ──────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe
    fun onTaskCenterRefreshEvent(event: TaskCenterRefreshEvent) {
        // When the task-center flag is off, the event leaves the list unchanged.
        if (SPUtils.taskCenterHidden.value) {
            // 去掉 view_type 为 5 的卡片后刷新列表
            val filtered = flatAdapter.items.filterNot { item ->
                item is BookCityFlatItem.CardItem &&
                    item.card.view_type == 5
            }.toMutableList()
            // The adapter's own list is refilled in place rather than replaced.
            flatAdapter.items.clear()
            flatAdapter.items.addAll(filtered)
            // Notifies the whole list, since every row after a removed card changes position.
            flatAdapter.notifyDataSetChanged()
        }
    }

    // ── 初始化 ────────────────────────────────────────────────────────────

    private fun initView() {
        val binding = requireBinding()

        // Uses the same "推荐" fallback as the loads and the channel code, so the title matches the
        // data requested.
        flatAdapter.channelTitle = type ?: "推荐"
        binding.stateLayout.setRetryIds(R.id.bcl, R.id.bcr)

        // The adapter calls this when it wants the next page; loadGuessList decides whether a
        // request is actually sent.
        flatAdapter.loadMoreCallback = { loadGuessList() }

        // Switches the state layout to content only on success; on failure, loadBooks shows the
        // error page or keeps the content depending on whether items were loaded earlier.
        binding.stateLayout.onRefresh {
            loadBooks(success = {
                requireBinding().stateLayout.showContent()
            })
        }

        // Ends the refresh spinner on both success and failure so it never stays open.
        binding.refreshLayout.setOnRefreshListener { v ->
            loadBooks(success = {
                requireBinding().refreshLayout.finishRefresh()
            }, error = {
                requireBinding().refreshLayout.finishRefresh()
            })
        }

        // StaggeredGridLayoutManager
        val layoutManager = object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            // While the adapter has no rows, every scroll state is passed up as idle, so an empty
            // grid never reports dragging or settling.
            override fun onScrollStateChanged(state: Int) {
                if (flatAdapter.itemCount == 0) {
                    super.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
                } else {
                    super.onScrollStateChanged(state)
                }
            }
        }
        // Lets the staggered grid move items between its two spans to close gaps left by rows of
        // different heights.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = flatAdapter
        // 分割线
        binding.recyclerView.context.staggeredDividerBuilder()
            .size(8.dpToPx())
            .hideSideDividers()
            .color(ResUtils.getColor(R.color.dr))
            .build()
            .addTo(binding.recyclerView)

        // A header click opens search using the adapter's current search hint.
        flatAdapter.headerClickCallback = {
            openSearch()
        }
        // Goes to the parent's listen tab; does nothing when the parent is not a
        // BookstoreFragment.
        flatAdapter.audioMoreClickCallback = {
            selectListenTab()
        }

        // The helper calls collectExposeInfo for each holder it scans and reports the result under
        // this channel's code.
        exposeHelper = BookExposeHelper(binding.recyclerView, BookCitySource.toChannelCode(type ?: "推荐")) { holder: RecyclerView.ViewHolder ->
            collectExposeInfo(holder)
        }
    }

    // ── 数据加载 ──────────────────────────────────────────────────────────

    @SuppressLint("CheckResult")
    private fun loadBooks(success: () -> Unit, error: () -> Unit = {}) {
        // Both callbacks clear this flag before the binding check, so a load that finishes after
        // the view is gone still lets a later onLazyLoad start.
        isLoading = true
        bookViewModel.loadChannelCityList(
            type ?: "推荐",
            { data ->
                isLoading = false
                if (binding == null) return@loadChannelCityList
                success()
                // Turns off the base class's lazy-load flag once channel data has arrived.
                lazyLoadEnabled = false
                // items is the same list object that is filtered on the next line, so it also
                // loses view_type 5 cards while the task center is hidden.
                items = data
                data.removeAll { it.view_type == 5 && SPUtils.taskCenterHidden.value }
                applyItems(data)
            },
            {
                isLoading = false
                if (binding == null) return@loadChannelCityList
                // items is only set on success. An error with nothing loaded yet shows the error
                // page; otherwise the earlier content stays visible.
                if (items.isNullOrEmpty()) {
                    requireBinding().stateLayout.showError()
                } else {
                    requireBinding().stateLayout.showContent()
                }
                // The caller's error hook runs after the state layout has been set.
                error()
            },
        )
    }

    @SuppressLint("CheckResult")
    private fun loadGuessList() {
        if (!flatAdapter.canLoadMore()) return
        // noMoreData is true while the request is running and is set back to false in every
        // outcome.
        flatAdapter.noMoreData = true
        // Requests the page after the adapter's counter. For example, if getPageIndex returns 2,
        // page 3 is requested with 10 books; the counter moves only after a non-empty page
        // arrives.
        val pageIndex = flatAdapter.getPageIndex() + 1
        ApiService.requestService
            .requestBookCityGuessList(type ?: "推荐", pageIndex, 10)
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = {
                flatAdapter.noMoreData = false
                flatAdapter.hasMore = false
            }, onNext = { v ->
                if (v.checkResultAvailable() && !v.data.isNullOrEmpty()) {
                    val newList = v.data ?: emptyList()
                    flatAdapter.appendBooks(newList)
                    flatAdapter.incrementPageIndex()
                    flatAdapter.hasMore = true
                } else {
                    flatAdapter.hasMore = false
                }
                flatAdapter.noMoreData = false
            })
    }

    private fun applyItems(items: List<BookCityListItem>) {
        flatAdapter.items.clear()
        // Flattens the cards using the channel code and the adapter's current column mode, so rows
        // match the layout the adapter renders.
        flatAdapter.items.addAll(
            items.toFlatItems(
                BookCitySource.toChannelCode(type ?: "推荐"),
                flatAdapter.isDoubleColumn,
            )
        )
        flatAdapter.reset()
        flatAdapter.notifyDataSetChanged()
        // 通知 ExposeHelper 扫描
        exposeHelper?.scheduleIfIdle()
    }

    // ── 曝光数据收集 ──────────────────────────────────────────────────────

    private fun collectExposeInfo(holder: RecyclerView.ViewHolder): List<ExposeInfo> {
        val adapterPos = holder.bindingAdapterPosition
        // Holders with no adapter position, for example while being removed, report nothing.
        if (adapterPos == RecyclerView.NO_POSITION) return emptyList()
        // getOrNull covers a holder whose position no longer exists after the row list was
        // replaced.
        val flatItem = flatAdapter.items.getOrNull(adapterPos) ?: return emptyList()
        return when (flatItem) {
            is BookCityFlatItem.BookItem -> {
                val book = flatItem.book
                book.book_id?.let {
                    // A flat book row reports its single book at the row's own position. A missing
                    // book_id reports nothing, and a missing reqId becomes an empty string.
                    listOf(ExposeInfo(it, flatItem.position, book.reqId ?: "", flatItem.fromModule))
                } ?: emptyList()
            }
            is BookCityFlatItem.BookItemDouble -> {
                val book = flatItem.book
                book.book_id?.let {
                    listOf(ExposeInfo(it, flatItem.position, book.reqId ?: "", flatItem.fromModule))
                } ?: emptyList()
            }
            is BookCityFlatItem.CardItem -> {
                val rawItem = flatItem.card
                when (rawItem.view_type) {
                    // Cards of type 1 and 7 hold a horizontal list, and only its visible books are
                    // reported.
                    1, 7 -> {
                        val infos = mutableListOf<ExposeInfo>()
                        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.kxh)
                        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                        if (recyclerView != null && layoutManager != null) {
                            // These are positions inside the card's horizontal list, not in the
                            // outer grid.
                            val first = layoutManager.findFirstVisibleItemPosition()
                            val last = layoutManager.findLastVisibleItemPosition()
                            val innerList: List<BookList>? = when (rawItem.view_type) {
                                1 -> (recyclerView.adapter as? BookCityType2ItemAdapter)?.bookList()
                                else -> (recyclerView.adapter as? BookCityType7ItemAdapter)?.bookList()
                            }
                            // With no visible range, or an inner adapter of another class, the
                            // inner scan is skipped and the fallback below applies.
                            if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION && innerList != null) {
                                // For example, with first 0 and last 2, a type 1 card reports
                                // inner books 0 to 2 at positions 2, 3 and 4, and a type 7 card at
                                // positions 1, 2 and 3.
                                for (i in first..last) {
                                    val book = innerList.getOrNull(i) ?: continue
                                    val bookId = book.book_id ?: continue
                                    if (bookId.isNotEmpty()) {
                                        infos.add(
                                            ExposeInfo(
                                                bookId,
                                                when (rawItem.view_type) {
                                                    // Type 1 starts at 2, because position 1 goes to the
                                                    // card's first book, added below.
                                                    1 -> i + 2
                                                    else -> i + 1
                                                },
                                                book.reqId ?: "",
                                                flatItem.fromModule,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // view_type 1 追加卡片首本书
                        if (rawItem.view_type == 1) {
                            // The first book of a type 1 card is always reported at position 1,
                            // whatever the inner list shows.
                            val firstBook = rawItem.books?.firstOrNull()
                            if (firstBook != null) {
                                val bookId = firstBook.book_id
                                if (!bookId.isNullOrEmpty()) {
                                    infos.add(
                                        ExposeInfo(
                                            bookId,
                                            1,
                                            firstBook.reqId ?: "",
                                            flatItem.fromModule,
                                        )
                                    )
                                }
                            }
                        }
                        // 无可见项时上报卡片内全部书
                        if (infos.isEmpty()) {
                            // If nothing was collected, every book on the card with a non-empty id
                            // is reported, all at position 1.
                            rawItem.books?.forEach { book ->
                                val bookId = book.book_id ?: return@forEach
                                if (bookId.isNotEmpty()) {
                                    infos.add(
                                        ExposeInfo(
                                            bookId,
                                            1,
                                            book.reqId ?: "",
                                            flatItem.fromModule,
                                        )
                                    )
                                }
                            }
                        }
                        infos
                    }
                    else -> {
                        // 其他卡片只报首本
                        rawItem.books?.firstOrNull()?.let { book ->
                            book.book_id?.let {
                                // Other card types report only their first book at position 1; no
                                // book or no id gives an empty list.
                                listOf(ExposeInfo(it, 1, book.reqId ?: "", flatItem.fromModule))
                            }
                        } ?: emptyList()
                    }
                }
            }
            else -> emptyList()
        }
    }

    private fun openSearch() {
        val ctx = requireContext()
        SearchBookActivity.startActivity(ctx, flatAdapter.searchHint, false)
    }

    private fun selectListenTab() {
        (parentFragment as? BookstoreFragment)?.selectListenTab()
    }

    private fun showContentState() {
        requireBinding().stateLayout.showContent()
    }

    fun doNothing() {}

    companion object {
        /**
         * The argument key shared by getInstance and readTypeArgument.
         */
        private const val PARAM_TYPE = "param_type"

        @JvmStatic
        fun getInstance(type: String): BookCityChildFragment = BookCityChildFragment().apply {
            arguments = Bundle().apply { putString(PARAM_TYPE, type) }
        }
    }

    private fun readTypeArgument(): String? {
        return arguments?.getString(PARAM_TYPE)
    }
}
