/*
 * Shows the book city feed as one flat list. toFlatItems turns server cards into BookCityFlatItem
 * entries, and BookCityFlatAdapter maps each entry to a view type and a holder. Card items use
 * their raw view_type as the view type, while the guess-like header, single or double book rows,
 * loading footer and search bar use fixed constants. Binding a book row near the end calls
 * loadMoreCallback, and the owner then feeds new books through appendBooks, which inserts them
 * ahead of the loading footer. pageIndex, hasMore and noMoreData hold paging state that reset
 * restores, and nested holders host their own inner adapters, pagers or click routes into other
 * screens.
 */
package com.calmeno.novel.ui.home.bookCity.adapter

import android.app.Activity
import net.ralterio.kit.utils.loadUrlRounded
import com.torbebex.basic.BasicResource.dpToPx
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.module.category.CategoryActivity
import com.torbebex.reader.viewModel.ReadHistoryViewModel
import com.calmeno.mob.SimpleMobRoi12Activity
import com.calmeno.novel.manager.NavHelper
import com.calmeno.novel.model.BookViewModel
import com.calmeno.novel.ui.home.bookCity.BookCitySource
import com.calmeno.novel.ui.home.bookCity.BookListFragment
import com.calmeno.novel.ui.home.bookCity.InnerRankBoardFragment
import com.calmeno.novel.ui.home.bookCity.adapter.navigator.BookCityRankTabAdapter
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.ext.bookListToBook
import com.mitabex.basic.ext.formatOneDecimal
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.ext.startRotation
import com.mitabex.basic.ext.stopRotation
import com.mitabex.basic.model.BookCityListItem
import com.mitabex.basic.model.BookList
import com.mitabex.basic.model.RankCategory
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.util.sp.SPUtils
import com.renrezo.base.BaseLazyFragment
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ViewPagerHelper
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemBookCityLoadingFooterBinding
import com.renrilio.ninenine.databinding.ItemBookCityRecycleviewType0Binding
import com.renrilio.ninenine.databinding.ItemBookCityRecycleviewType1Binding
import com.renrilio.ninenine.databinding.ItemBookCityRecycleviewType2Binding
import com.renrilio.ninenine.databinding.ItemBookCityRecycleviewType3Binding
import com.renrilio.ninenine.databinding.ItemBookCityRecycleviewType4HeaderBinding
import com.renrilio.ninenine.databinding.ItemBookCityRecycleviewType6Binding
import com.renrilio.ninenine.databinding.ItemBookCityRecycleviewType7Binding
import com.renrilio.ninenine.databinding.ItemBookCitySearchBinding
import com.renrilio.ninenine.databinding.ItemBookCityType4DoubleItemBinding
import com.renrilio.ninenine.databinding.ItemBookCityType4GridItemBinding
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.AppUtils
import net.ralterio.kit.utils.router.BookRouter

class BookCityFlatAdapter(
    val items: MutableList<BookCityFlatItem>,
    private val viewModel: BookViewModel,
    private val readHistoryViewModel: ReadHistoryViewModel,
    private val channelType: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Card items reuse the server's view_type as is, so these values share one number space with
     * it. In onCreateViewHolder, 1 maps to BookCityType2Holder and 2 maps to BookCityType1Holder.
     */
    companion object {
        const val VIEW_TYPE_EMPTY = 0
        const val VIEW_TYPE_CARD_1 = 2
        const val VIEW_TYPE_CARD_2 = 1
        const val VIEW_TYPE_CARD_5 = 5
        const val VIEW_TYPE_CARD_6 = 6
        const val VIEW_TYPE_CARD_7 = 7
        const val VIEW_TYPE_CARD_3 = 3
        const val VIEW_TYPE_GUESS_HEADER = 4
        const val VIEW_TYPE_SEARCH = 8
        const val VIEW_TYPE_BOOK_ITEM = 41
        const val VIEW_TYPE_LOADING = 42
        const val VIEW_TYPE_BOOK_ITEM_DOUBLE = 43
    }

    /**
     * The owner sets these and the adapter only invokes them. loadMoreCallback fires from
     * preloadIfNeeded, headerClickCallback from the search row, and audioMoreClickCallback from
     * the audio card's more button.
     */
    var loadMoreCallback: (() -> Unit)? = null
    var headerClickCallback: (() -> Unit)? = null
    var audioMoreClickCallback: (() -> Unit)? = null

    /**
     * These paging flags are read by canLoadMore and the loading footer. Inside the adapter only
     * reset changes them, so the owner updates them after each load.
     */
    var noMoreData = false
    var hasMore = true

    // 频道名
    var channelTitle: String = "推荐"

    // 是否双列模式
    private val doubleColumn: Boolean = AppConfigHelper.appConfig.channelFeedDoubleColumn == 1

    /**
     * Read once from app config when the adapter is built, so a later config change does not
     * switch an existing adapter between single and double column.
     */
    val isDoubleColumn: Boolean
        get() = doubleColumn
    /**
     * Read on each bind of the search row, so set it before notifying that row.
     */
    var searchHint: String = "搜索热门小说"

    // 分页信息
    private var pageIndex = 1

    /**
     * 数据预加载：绑定到列表最后 3 条之内时触发加载更多
     */
    private fun preloadIfNeeded(position: Int) {
        // For example, with 20 items (footer included), binding position 17, 18 or 19 triggers the
        // callback. Each such bind calls it again while canLoadMore stays true, so the callback
        // can fire several times before one load finishes.
        if (position >= items.size - 3 && canLoadMore()) {
            loadMoreCallback?.invoke()
        }
    }

    /**
     * 设置为全宽显示（仅作用于 StaggeredGridLayoutManager）
     */
    private fun RecyclerView.ViewHolder.setFullSpan(isFullSpan: Boolean) {
        // Only staggered grid params carry a span flag; with any other layout manager this does
        // nothing.
        val lp = itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = isFullSpan
        }
    }

    /**
     * Starts at 1. Only incrementPageIndex moves it forward and only reset returns it to 1; the
     * adapter never uses it to load.
     */
    fun getPageIndex(): Int = pageIndex

    fun incrementPageIndex() {
        pageIndex++
    }

    /**
     * Row for one book in double-column mode. It shows the title, a cleaned intro, the score and
     * the cover, and a click opens the book and reports it under "guess".
     */
    class BookCityType4ItemDoubleHolder(
        private val binding: ItemBookCityType4DoubleItemBinding,
        private val channelName: String
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(book: BookList, fromModule: String, position: Int) {
            binding.tvName.text = book.book_name
            val desc = book.long_intro ?: book.intro ?: ""
            // Runs of CR, LF and tab are removed rather than replaced with spaces, so separate
            // lines join directly.
            binding.tvIntro.text = desc.replace("[\\r\\n\\t]+".toRegex(), "").trim()
            // A null score leaves only the suffix "分".
            binding.tvPrice.text = (book.book_score?.let { formatOneDecimal(it) } ?: "") + "分"
            binding.ivCover.loadUrlRounded(book.cover ?: "", 6.dpToPx())
            binding.root.setOnClickListener {
                // The context is cast to Activity, so the list must live in an Activity context.
                // clickPos is the 1-based position given by toFlatItems or appendBooks.
                BookRouter.openBookFromChannel(
                    binding.root.context as Activity,
                    book.bookListToBook(),
                    channelName,
                    binding.ivCover,
                    fromPage = BookCitySource.toChannelCode(channelName),
                    fromModule = fromModule,
                    clickPos = position,
                    reqId = book.reqId ?: ""  // 传递 reqId
                )
                book.book_id?.let { ReportManager.reportBookClickDetail(it, "guess") }
            }
        }
    }

    /**
     * Single-column book row. Unlike the double row, it keeps the intro text as is and adds the
     * author, category, serial status and formatted word count.
     */
    class BookCityType4ItemHolder(
        private val binding: ItemBookCityType4GridItemBinding,
        private val channelName: String
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(book: BookList, fromModule: String, position: Int) {
            binding.tvName.text = book.book_name
            val desc = book.long_intro ?: book.intro ?: ""
            binding.tvSubtitle.text = desc
            binding.tvLabel.text = "作者：${book.author ?: "未署名"}"
            binding.ivCover.loadUrlRounded(book.cover ?: "", 8.67.dpToPx())

            // Only an explicit true counts as serial; null or false show "完结".
            val status = if(book.is_serial == true) "连载中" else "完结"
            binding.tvPrice.text = book.category + " · " + status + " · " + AppUtils.formatWordCount(book.word_count ?: 0)

            binding.root.setOnClickListener {
                BookRouter.openBookFromChannel(
                    binding.root.context as Activity,
                    book.bookListToBook(),
                    channelName,
                    binding.ivCover,
                    fromPage = BookCitySource.toChannelCode(channelName),
                    fromModule = fromModule,
                    clickPos = position,
                    reqId = book.reqId ?: ""
                )
                book.book_id?.let { ReportManager.reportBookClickDetail(it, "guess") }
            }
            // The badge depends on the channel name given at creation, not on the book.
            binding.ivBadge.visibility = if(channelName == "听书") View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns paging to its first state before a full reload; items are left untouched.
     */
    fun reset() {
        pageIndex = 1
        hasMore = true
        noMoreData = false
    }

    /**
     * 是否可触发加载更多(未被无数据状态锁定)
     */
    fun canLoadMore(): Boolean = !noMoreData && hasMore

    /**
     * 将新加载的书目数据插入到加载项之前（没有加载项时追加到末尾）
     * 仅处理 BookItem / BookItemDouble 类型
     */
    fun appendBooks(books: List<BookList>) {
        // New books go just before the first LoadingItem so the footer stays last. With no footer
        // they are appended at the end.
        val loadingIndex = items.indexOfFirst { it is BookCityFlatItem.LoadingItem }
        val insertPos = if (loadingIndex != -1) loadingIndex else items.size

        if (isDoubleColumn) {
            // Each mode counts and numbers only its own item kind. For example, if 10 BookItems
            // exist and 3 books arrive, the new items get positions 11, 12 and 13 and the
            // fromModule of the last existing BookItem, or "" if there is none.
            val lastDouble = items.lastOrNull { it is BookCityFlatItem.BookItemDouble } as? BookCityFlatItem.BookItemDouble
            val existingCount = items.count { it is BookCityFlatItem.BookItemDouble }
            books.forEachIndexed { idx, book ->
                items.add(insertPos + idx, BookCityFlatItem.BookItemDouble(book, lastDouble?.fromModule ?: "", existingCount + idx + 1))
            }
        } else {
            val lastItem = items.lastOrNull { it is BookCityFlatItem.BookItem } as? BookCityFlatItem.BookItem
            val existingCount = items.count { it is BookCityFlatItem.BookItem }
            books.forEachIndexed { idx, book ->
                items.add(insertPos + idx, BookCityFlatItem.BookItem(book, lastItem?.fromModule ?: "", existingCount + idx + 1))
            }
        }
        // Only the inserted range is announced, so rows after insertPos, such as the footer, shift
        // without being rebound.
        notifyItemRangeInserted(insertPos, books.size)
    }

    override fun getItemViewType(position: Int): Int =
        when (val item = items.getOrNull(position)) {
            is BookCityFlatItem.CardItem -> {
                // A card with no view_type falls back to 0, the empty type. Type 5 becomes empty
                // when the hide-video flag is true; otherwise 5 is returned as is and, with no
                // branch in onCreateViewHolder, also gets an EmptyHolder.
                val rawType = item.card.view_type ?: 0
                if (rawType == VIEW_TYPE_CARD_5 && SPUtils.hideVideoFlag.value == true) {
                    VIEW_TYPE_EMPTY
                } else {
                    rawType
                }
            }
            is BookCityFlatItem.GuessLikeHeader -> VIEW_TYPE_GUESS_HEADER
            is BookCityFlatItem.BookItem -> VIEW_TYPE_BOOK_ITEM
            is BookCityFlatItem.BookItemDouble -> VIEW_TYPE_BOOK_ITEM_DOUBLE
            is BookCityFlatItem.LoadingItem -> VIEW_TYPE_LOADING
            is BookCityFlatItem.SearchItem -> VIEW_TYPE_SEARCH
            // An out-of-range position maps to the empty type instead of throwing.
            null -> VIEW_TYPE_EMPTY
        }

    fun updateBookCityHolders(recyclerView: RecyclerView?) {
        if (recyclerView == null) return

        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (holder is BookCityType2Holder) {
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 双列书目不占满整行，其余类型占满整行
        holder.setFullSpan(getItemViewType(position) != VIEW_TYPE_BOOK_ITEM_DOUBLE)
        // Each branch casts the item to the kind its holder expects. This works because
        // getItemViewType chose the holder from that same item. A CardItem whose raw type is 4,
        // 41, 42 or 43 would fail the cast; toFlatItems never emits a CardItem of type 4.
        when(holder) {
            is BookCityType2Holder -> {
                val item = items[position] as BookCityFlatItem.CardItem
                holder.bind(item.card, item.fromModule)
            }
            is BookCityType1Holder -> {
                val item = items[position] as BookCityFlatItem.CardItem
                holder.bind(item.card, item.fromModule)
            }
            is BookCityType3Holder -> {
                val item = items[position] as BookCityFlatItem.CardItem
                holder.bind(item.card, item.fromModule)
            }
            is BookCityType7Holder -> {
                val item = items[position] as BookCityFlatItem.CardItem
                holder.bind(item.card, item.fromModule, audioMoreClickCallback)
            }
            is BookCityType4HeaderHolder -> {
                val item = items[position] as BookCityFlatItem.GuessLikeHeader
                holder.bindTitle(item.title)
            }
            is BookCityType4ItemHolder -> {
                val item = items[position] as BookCityFlatItem.BookItem
                holder.bind(item.book, item.fromModule, item.position)
                // Only book rows drive preloading; binding the footer does not.
                preloadIfNeeded(position)
            }
            is BookCityType4ItemDoubleHolder -> {
                val item = items[position] as BookCityFlatItem.BookItemDouble
                holder.bind(item.book, item.fromModule, item.position)
                preloadIfNeeded(position)
            }
            is LoadingFooterHolder -> holder.setState(noMoreData, hasMore)
            is BookCityType6Holder -> {
                val item = items[position] as BookCityFlatItem.CardItem
                holder.bind(item.card)
            }
            is BookCityType8Holder -> {
                holder.bind(searchHint, headerClickCallback)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Holders capture channelTitle at creation, so a later change to channelTitle reaches only
        // holders created afterwards.
        return when (viewType) {
            VIEW_TYPE_CARD_2 -> BookCityType2Holder(
                ItemBookCityRecycleviewType2Binding.inflate(
                    inflater,
                    parent,
                    false
                ),
                channelTitle
            )


            VIEW_TYPE_CARD_1 -> BookCityType1Holder(
                ItemBookCityRecycleviewType1Binding.inflate(
                    inflater,
                    parent,
                    false
                ),
                channelTitle,
                this.channelType
            )


            VIEW_TYPE_CARD_3 -> BookCityType3Holder(
                ItemBookCityRecycleviewType3Binding.inflate(
                    inflater,
                    parent,
                    false
                ),
                channelTitle
            )

            VIEW_TYPE_GUESS_HEADER -> BookCityType4HeaderHolder(
                ItemBookCityRecycleviewType4HeaderBinding.inflate(inflater, parent, false),
                channelTitle
            )

            VIEW_TYPE_BOOK_ITEM -> BookCityType4ItemHolder(
                ItemBookCityType4GridItemBinding.inflate(inflater, parent, false),
                channelTitle
            )

            VIEW_TYPE_BOOK_ITEM_DOUBLE -> BookCityType4ItemDoubleHolder(
                ItemBookCityType4DoubleItemBinding.inflate(inflater, parent, false),
                channelTitle
            )

            VIEW_TYPE_LOADING -> LoadingFooterHolder(
                ItemBookCityLoadingFooterBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_CARD_6 -> BookCityType6Holder(
                ItemBookCityRecycleviewType6Binding.inflate(
                    inflater,
                    parent,
                    false
                ),
                channelTitle
            )

            VIEW_TYPE_CARD_7 -> BookCityType7Holder(
                ItemBookCityRecycleviewType7Binding.inflate(
                    inflater,
                    parent,
                    false
                ),
                channelTitle
            )

            VIEW_TYPE_SEARCH -> BookCityType8Holder(
                ItemBookCitySearchBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )


            else -> {
                // Any type without a branch gets a blank holder, including 0 and card types this
                // adapter does not list.
                EmptyHolder(
                    ItemBookCityRecycleviewType0Binding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * An inner class so it can use the adapter's viewModel and readHistoryViewModel. It shows the
     * card's first book as a large entry and the following books in a 4-column grid, with a button
     * that reloads the grid.
     */
    inner class BookCityType2Holder(
        private val binding: ItemBookCityRecycleviewType2Binding,
        private val channelName: String
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first use and kept for the holder's life, so recycled binds reuse one inner
         * adapter.
         */
        private val itemAdapter: BookCityType2ItemAdapter by lazy { BookCityType2ItemAdapter(ArrayList(), channelName) }

        fun bind(data: BookCityListItem, fromModule: String) {
            itemAdapter.fromModule = fromModule
            binding.fifthTextView.text = data.title
            // The click reloads with an empty argument and keeps at most 4 books. It stops the
            // spin 500 ms after either success or error.
            binding.linearLayout.setOnClickListener {
                binding.secondImageView.startRotation()
                viewModel.loadChannelBooks("", onSuccess = { books: List<BookList> ->
                    val newBooks = if (books.size > 4) books.subList(0, 4) else books
                    itemAdapter.items.clear()
                    itemAdapter.items.addAll(newBooks)
                    itemAdapter.notifyDataSetChanged()
                    binding.secondImageView.postDelayed({ binding.secondImageView.stopRotation() }, 500)
                }, onError = {
                    binding.secondImageView.postDelayed({ binding.secondImageView.stopRotation() }, 500)
                })
            }
            // The layout manager and adapter are set only once; a recycled holder keeps both.
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 4)
                binding.recyclerView.adapter = itemAdapter
            }

            val book = data.books?.getOrNull(0)
            binding.firstImageView.loadUrlRounded(book?.cover ?: "", 8.dpToPx())
            binding.firstTextView.text = "${book?.book_name}"
            binding.secondTextView.text = "作者：${book?.author ?: "未署名"}"
            binding.thirdTextView.text = book?.long_intro ?: book?.intro ?: ""

            val status = if(book?.is_serial == true) "连载中" else "完结"
            binding.fourthTextView.text = book?.category + " · " + status + " · " + AppUtils.formatWordCount(book?.word_count ?: 0)

            // With no books, book is null and no click handler is attached to the header views.
            book?.let {
                listOf(binding.firstImageView, binding.firstTextView, binding.thirdTextView).forEach {v->
                    v.setOnClickListener {
                        // The header book always reports click position 1 and the "recommend_rank"
                        // click tag.
                        BookRouter.openBookFromChannel(
                            binding.root.context as Activity,
                            book.bookListToBook(),
                            channelName,
                            binding.firstImageView,
                            fromPage = BookCitySource.toChannelCode(channelName),
                            fromModule = fromModule,
                            clickPos = 1,
                            reqId = book.reqId ?: ""
                        )
                        book.book_id?.let { bookId -> ReportManager.reportBookClickDetail(bookId, "recommend_rank") }
                    }
                }
            }


            // The first book is already in the header, so the grid starts from the second book.
            val updateItems = data.books?.drop(1)?.toMutableList() ?: mutableListOf()
            val newRecommendBooks = if (updateItems.size > 5) updateItems.subList(1, 5) else updateItems

            itemAdapter.items.clear()
            itemAdapter.items.addAll(newRecommendBooks)
            itemAdapter.notifyDataSetChanged()
        }

        /**
         * Fetches "total" histories and puts the first one on the first grid book. The update is
         * posted to the list so it runs on the UI thread, and nothing changes if either list is
         * empty.
         */
        fun loadData() {
            readHistoryViewModel.requestHistories("total") { histories ->
                binding.recyclerView.post {
                    val history = histories.getOrNull(0)
                    if(history != null){
                        itemAdapter.items.getOrNull(0)?.history = history
                        itemAdapter.notifyItemChanged(0)
                    }
                }

            }
        }

    }

    /**
     * Card with a title, a 4-column grid of up to 8 books, and a more button that opens
     * BookListFragment with those same books.
     */
    class BookCityType3Holder(
        private val binding: ItemBookCityRecycleviewType3Binding,
        private val channelName: String
    ) : RecyclerView.ViewHolder(binding.root) {
        private val itemAdapter: BookCityType3ItemAdapter by lazy { BookCityType3ItemAdapter(ArrayList(), channelName) }

        fun bind(data: BookCityListItem, fromModule: String) {
            itemAdapter.fromModule = fromModule
            binding.title.text = data.title
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 4)
                binding.recyclerView.adapter = itemAdapter
            }
            val books = data.books ?: mutableListOf()
            // For example, 11 books show the first 8, and 8 or fewer show all.
            val newBooks = if (books.size > 8) books.take(8).toMutableList() else books

            itemAdapter.items.clear()
            itemAdapter.items.addAll(newBooks)
            itemAdapter.notifyDataSetChanged()

            binding.moreAction.setOnClickListener {
                val bundle = Bundle()
                // BookListFragment reads these keys. A missing more_params or title is sent as an
                // empty string.
                bundle.putString("param_type", data.more_params ?: "")
                bundle.putString("param_title", data.title ?: "")
                bundle.putString("param_channel", channelName)
                bundle.putString("param_from_module", fromModule)
                // The "more" page reads its starting books from the shared BookListFragment.headerBooks
                // list, so it is refilled right before the screen starts.
                BookListFragment.headerBooks.clear()
                BookListFragment.headerBooks.addAll(newBooks)
                ContainerActivity.start(binding.root.context, BookListFragment::class.java, bundle)
            }
        }
    }


    class BookCityType4HeaderHolder(
        private val binding: ItemBookCityRecycleviewType4HeaderBinding,
        private val channelName: String
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(title: String) {
            // The image choice depends only on whether the channel name is "听书".
            if(channelName == "听书") {
                binding.image.setImageResource(R.drawable.xx)
            } else {
                binding.image.setImageResource(R.drawable.xy)
            }

        }
    }

    /**
     * Rank card: a tab strip of rank categories above a ViewPager2 whose pages are
     * InnerRankBoardFragment instances, one per category.
     */
    class BookCityType1Holder(
        private val binding: ItemBookCityRecycleviewType1Binding,
        private val channelName: String,
        private val type: String?
    ) : RecyclerView.ViewHolder(binding.root) {
        private var rankCategories: List<RankCategory>? = null
        private var navigator: CommonNavigator? = null
        private var pagerAdapter: FragmentStateAdapter? = null
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        private var hasBound = false
        /**
         * Cast at construction, so this holder can only be created inside a FragmentActivity,
         * which also owns the pager's fragments.
         */
        private val activity: FragmentActivity = binding.root.context as FragmentActivity
        /**
         * Filled by createFragment and read by onPageSelected, so lazy loading reaches only pages
         * that have been created.
         */
        private val fragments = mutableMapOf<Int, Fragment>()
        private var fromModule : String = ""

        /**
         * 重新布局指示器：首次 bind 立即执行，之后延迟 400ms 执行。
         */
        private fun updateSecondaryTabsAndViewPager(tagList: List<String>) {
            if (navigator == null) {
                navigator = CommonNavigator(activity)
            }
            val delay = if (hasBound) 400L else 0L
            postDelayedRunnable(delay) {
                navigator?.let {
                    it.postInvalidate()
                    it.requestLayout()
                }
            }
            // A tab click smooth-scrolls the pager. This is the only way pages change, because
            // user swiping is turned off below.
            navigator?.adapter = BookCityRankTabAdapter(tagList.toMutableList()) { index ->
                binding.viewPager.setCurrentItem(index, true)
            }
            binding.magicIndicator.navigator = navigator?.apply {
                isSkimOver = false
                isAdjustMode = false
                rightPadding = SizeUtils.dp2px(4f)
            }
            navigator?.titleContainer?.apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // A ColorDrawable with no color is transparent, so this divider only adds 8 dp of
                // space between titles.
                dividerDrawable = object : ColorDrawable() {
                    override fun getIntrinsicWidth(): Int {
                        return UIUtil.dip2px(activity, 8.0)
                    }
                }
            }
            binding.viewPager.apply {
                ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
                isUserInputEnabled = false
                if(pageChangeCallback == null) {
                    pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            val fragment = fragments[position]
                            (fragment as? BaseLazyFragment)?.onLazyLoad()
                        }
                    }
                }
                pageChangeCallback?.let { registerOnPageChangeCallback(it) }

                // The pager adapter is built once per holder, so the tagList captured on the first
                // bind stays fixed on later binds. fromModule, by contrast, is read from the field
                // each time a fragment is created.
                if(pagerAdapter == null) {
                    pagerAdapter = object : FragmentStateAdapter(activity) {
                        override fun createFragment(position: Int): Fragment {
                            val fragment = InnerRankBoardFragment.newInstance(type ?: "推荐", channelName)
                            // A tag containing "听书" loads the "听书" rank with an empty subType. Any
                            // other tag is sent as subType under "小说". These fields are set right
                            // after newInstance, before the fragment's view exists.
                            fragment.rankType = if (tagList[position].contains("听书")) "听书" else "小说"
                            fragment.subType = if (tagList[position].contains("听书")) "" else tagList[position]
                            fragment.sourceCode = fromModule
                            fragments[position] = fragment
                            return fragment
                        }
                        override fun getItemCount(): Int = tagList.size
                    }
                }

                adapter = pagerAdapter
            }
        }

        fun bind(bookCityCard: BookCityListItem, fromModule: String) {
            this.fromModule = fromModule
            rankCategories = bookCityCard.rank
            // 初始化榜单分类 tab
            val tagList = ArrayList<String>()
            binding.rTextView.text = "完整榜单"
            // A null rank list gives no tabs, and a null category name becomes an empty tab title.
            rankCategories?.map { category ->
                tagList.add(category.primaryCategory ?: "")
            }
            updateSecondaryTabsAndViewPager(tagList)
            // Set after the first layout, so only later binds wait 400 ms before relayout.
            hasBound = true

            // 跳转排行榜
            binding.frameLayout.setOnClickListener {
                BookRouter.openRank(binding.root.context as FragmentActivity, channelName)
            }
        }
    }

    /**
     * Quick-access row whose five buttons each open another screen.
     */
    class BookCityType6Holder(
        private val binding: ItemBookCityRecycleviewType6Binding,
        private val channelName: String
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BookCityListItem) {
            binding.quickAccess1.setSafeClickListener {
                val bundle = Bundle()
                bundle.run {
                    putString("param_type", "high_score")
                    putString("param_title", "高分神作")
                    putString("param_channel", channelName)
                    // fromModule is the channel code with "-quick_access" appended.
                    putString("param_from_module", BookCitySource.toChannelCode(channelName) + "-quick_access")
                }
                ContainerActivity.start(
                    binding.root.context, BookListFragment::class.java, bundle
                )
            }

            binding.quickAccess2.setSafeClickListener {
                // 推荐频道跳转排行榜，其余频道跳转分类
                if(channelName == "推荐"){
                    BookRouter.openRank(binding.root.context as FragmentActivity, channelName)
                } else {
                    CategoryActivity.start(binding.root.context as FragmentActivity, channelName)
                }
            }

            // Opens CategoryActivity without a channel, unlike the second button, which passes
            // channelName.
            binding.quickAccess3.setSafeClickListener {
                // 跳转分类
                (binding.root.context as? FragmentActivity)?.startActivity(
                    Intent(binding.root.context, CategoryActivity::class.java)
                )
            }
            binding.quickAccess4.setSafeClickListener {
                // ignore
                runCatching {
                    // runCatching swallows any exception from the cast or the navigation, so a
                    // failed tap does nothing.
                    val taskCenterItem = TaskCenterItem()
                    taskCenterItem.action = "novel_preferences_setting"
                    NavHelper.navigateByAction(binding.root.context as Activity, taskCenterItem)
                }
            }
            // The as? cast means a context that is not a FragmentActivity opens nothing.
            binding.quickAccess5.setSafeClickListener {
                (binding.root.context as? FragmentActivity)?.let {
                    SimpleMobRoi12Activity.start(it)
                }
            }

        }

    }

    /**
     * Horizontal audio card with up to 12 books and a more button wired to audioMoreClickCallback.
     */
    class BookCityType7Holder(
        private val binding: ItemBookCityRecycleviewType7Binding,
        private val channelName: String,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val itemAdapter: BookCityType7ItemAdapter by lazy { BookCityType7ItemAdapter(ArrayList(), channelName) }

        /**
         * Added in init, which runs once per holder, so recycling does not stack dividers.
         */
        init {
            val decor = binding.recyclerView.context.dividerBuilder()
                .size(6.dpToPx())
                .color(ResUtils.getColor(R.color.dr))
                .build()
            decor.addTo(binding.recyclerView)
        }

        fun bind(data: BookCityListItem, fromModule: String, function: (() -> Unit)?) {
            itemAdapter.fromModule = fromModule
            binding.title.text = data.title
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = itemAdapter
            }
            val books = data.books ?: mutableListOf()
            val newbooks = if (books.size > 12) books.take(12).toMutableList() else books

            itemAdapter.items.clear()
            itemAdapter.items.addAll(newbooks)
            itemAdapter.notifyDataSetChanged()

            binding.moreAction.visibility = if(channelName == "听书") View.GONE else View.VISIBLE
            // This overrides the data.title set above, so the visible title comes from the channel
            // name.
            binding.title.text = if(channelName == "听书") "今日必听" else "精品有声"

            binding.moreAction.setOnClickListener {
                function?.invoke()
            }

        }

    }

    class BookCityType8Holder(
        private val binding: ItemBookCitySearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The row shows the given hint text, and the whole row forwards taps to the callback.
         */
        fun bind(hotSearchWord: String, function: (() -> Unit)?) {
            binding.searchText.text = hotSearchWord
            binding.root.setOnClickListener {
                function?.invoke()
            }
        }

    }



    class LoadingFooterHolder(
        private val binding: ItemBookCityLoadingFooterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setState(loading: Boolean, hasMore: Boolean) {
            if (loading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.firstTextView.visibility = View.VISIBLE
                binding.secondTextView.visibility = View.GONE
            } else if (!hasMore) {
                binding.progressBar.visibility = View.GONE
                binding.firstTextView.visibility = View.GONE
                binding.secondTextView.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.VISIBLE
                binding.firstTextView.visibility = View.VISIBLE
                binding.secondTextView.visibility = View.GONE
            }
        }
    }

    class EmptyHolder(binding: ItemBookCityRecycleviewType0Binding) :
        RecyclerView.ViewHolder(binding.root)
}

/**
 * Flattens server cards into adapter items, giving each emitted module a fromModule key built from
 * channelCode and a running index.
 */
fun List<BookCityListItem>.toFlatItems(
    channelCode: String,
    doubleColumn: Boolean
): List<BookCityFlatItem> {
    val result = ArrayList<BookCityFlatItem>()
    // Counts modules from 1 in emitted order. The quick-access card and dropped type 5 cards do
    // not advance it.
    var channelIndex = 0

    // For example, with quick access on and input types [1, 3, 5, 4], where the last card holds 2
    // books, the result is: quick access card, type 1 card (index 1), type 3 card (index 2),
    // header (index 3), two BookItems at positions 1 and 2, then a LoadingItem.
    forEach { item ->
        when (item.view_type) {
            1 -> {
                // A type 1 card is preceded by a synthetic type 6 card when this config value is
                // 1. That card is built without a fromModule.
                val bannerShow = AppConfigHelper.appConfig.show_bookstore_quick_access
                if (bannerShow == 1) {
                    result.add(
                        BookCityFlatItem.CardItem(
                            card = BookCityListItem().apply { view_type = 6 }
                        )
                    )
                }
                channelIndex++
                result.add(
                    BookCityFlatItem.CardItem(
                        card = item,
                        fromModule = BookCitySource.makeChannelKey(channelCode, channelIndex)
                    )
                )
            }
            // Type 5 cards are dropped here entirely.
            5 -> Unit
            // Type 4 becomes one item per book plus a LoadingItem, and book positions restart at 1
            // for each type 4 card. Double mode leaves out the header.
            4 -> {
                if (doubleColumn) {
                    channelIndex++
                    val channelKey = BookCitySource.makeChannelKey(channelCode, channelIndex)
                    item.books?.forEachIndexed { index, book ->
                        result.add(BookCityFlatItem.BookItemDouble(book = book, fromModule = channelKey, position = index + 1))
                    }
                    result.add(BookCityFlatItem.LoadingItem())
                } else {
                    channelIndex++
                    val channelKey = BookCitySource.makeChannelKey(channelCode, channelIndex)
                    result.add(BookCityFlatItem.GuessLikeHeader(title = item.title ?: "猜你喜欢", fromModule = channelKey))
                    item.books?.forEachIndexed { index, book ->
                        result.add(BookCityFlatItem.BookItem(book = book, fromModule = channelKey, position = index + 1))
                    }
                    result.add(BookCityFlatItem.LoadingItem())
                }
            }
            else -> {
                channelIndex++
                result.add(
                    BookCityFlatItem.CardItem(
                        card = item,
                        fromModule = BookCitySource.makeChannelKey(channelCode, channelIndex)
                    )
                )
            }
        }
    }

    return result
}
