/*
 * Shows a vertical list of books for one type and channel, both passed in as fragment arguments.
 * onViewCreated first runs setupViews, which sets up the layout manager, the divider, the adapter
 * and the exposure helper. It then runs loadBooks, which asks BookViewModel for the books and, on
 * success, puts the shared header books first before filling the adapter. Each bound row opens its
 * book through BookRouter. The exposure helper follows the view lifecycle: it is paused in
 * onPause, resumed in onResume, and released and cleared in onDestroyView.
 */
package com.calmeno.novel.ui.home.bookCity

import android.annotation.SuppressLint
import net.ralterio.kit.utils.loadUrlRounded
import com.torbebex.basic.BasicResource.dpToPx
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.calmeno.novel.model.BookViewModel
import com.mitabex.basic.ext.bookListToBook
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.BookList
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ResUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentBookListBinding
import com.renrilio.ninenine.databinding.ItemBookCityType4ItemBinding
import net.ralterio.kit.app.core.BookExposeHelper
import net.ralterio.kit.app.core.ExposeInfo
import net.ralterio.kit.utils.router.BookRouter

class BookListFragment : BaseFragment() {

    /**
     * Set in setupViews and cleared in onDestroyView. Every call on it uses ?., so lifecycle
     * callbacks that run while it is null do nothing.
     */
    private var exposeHelper: BookExposeHelper? = null

    companion object {
        internal const val ARG_TYPE = "param_type"
        internal const val ARG_TITLE = "param_title"
        internal const val ARG_CHANNEL = "param_channel"
        internal const val ARG_FROM_MODULE = "param_from_module"

        /**
         * This list lives in the companion object, so every instance of the fragment shares it.
         * Whatever it holds when a load succeeds is inserted ahead of that load's results.
         */
        val headerBooks = mutableListOf<BookList>()

        /**
         * 获取头部书籍列表（用于合并到第一位）
         */
        @JvmName("headerBookList")
        fun getHeaderBooks(): List<BookList> {
            return headerBooks
        }

    }

    /**
     * Inflated on first access and then kept for the fragment's whole lifetime, not just one view
     * lifetime.
     */
    private val binding by lazy { FragmentBookListBinding.inflate(layoutInflater) }
    private val itemAdapter by lazy { InnerItemAdapter(arrayListOf()) }
    /**
     * Each argument is read once, on first access. It is null when the arguments or the key are
     * missing.
     */
    private val typeLazy by lazy { arguments?.getString(ARG_TYPE) }
    private val titleLazy by lazy { arguments?.getString(ARG_TITLE) }
    private val channelLazy by lazy { arguments?.getString(ARG_CHANNEL) }
    private val fromModuleLazy by lazy { arguments?.getString(ARG_FROM_MODULE) }

    fun getType(): String? = typeLazy

    fun getTitle(): String? = titleLazy

    private fun getChannel(): String? = channelLazy

    private fun getFromModule(): String? = fromModuleLazy

    private val viewModelLazy by viewModels<BookViewModel>()

    private fun getViewModel(): BookViewModel {
        return viewModelLazy
    }

    private fun setupViews() {
        binding.emptyText.text = "${getTitle()}"
        binding.emptyIcon.setOnClickListener { onBackClick(it) }
        binding.bookList.layoutManager = LinearLayoutManager(binding.root.context)
        // The binding, and so the RecyclerView, outlives a view recreation. This guard keeps a
        // second setupViews call from stacking another divider. The divider adds 10dp gaps before
        // the first item, between items and after the last.
        if (binding.bookList.itemDecorationCount == 0) {
            binding.bookList.context.dividerBuilder()
                .size(10.dpToPx())
                .showFirstDivider()
                .showLastDivider()
                .color(ResUtils.getColor(R.color.list_divider))
                .build()
                .addTo(binding.bookList)
        }

        binding.bookList.adapter = itemAdapter

        // 初始化曝光埋点
        exposeHelper = BookExposeHelper(
            recyclerView = binding.bookList,
            fromPage = BookCitySource.toChannelCode(getChannel()),
            fromModule = getFromModule().orEmpty()
        ) { viewHolder -> createExposeItems(viewHolder) }
    }


    private fun onBackClick(view: View) {
        finishActivity()
    }

    /**
     * 创建曝光项
     */
    private fun createExposeItems(viewHolder: RecyclerView.ViewHolder): List<ExposeInfo> {
        // A holder being removed or rebound during an adapter update has no position, so it
        // reports nothing. Books without a book_id are skipped too.
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return emptyList()

        val books = itemAdapter.items
        val book = books.getOrNull(position) ?: return emptyList()
        val bookId = book.book_id ?: return emptyList()

        // 使用 reqId 作为 listId，如果有的话
        val listId = book.reqId ?: ""
        // The reported position is 1-based, so the row at index 0 reports 1. A missing reqId is
        // sent as an empty list id.
        return listOf(
            ExposeInfo(
                bookId = bookId,
                position = position + 1,
                reqId = listId
            )
        )
    }

    /**
     * loadBooks replaces items as a whole and then calls notifyDataSetChanged.
     */
    inner class InnerItemAdapter(var items: List<BookList>) :
        RecyclerView.Adapter<InnerItemAdapter.InnerItemHolder>() {

        inner class InnerItemHolder(val binding: ItemBookCityType4ItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            @SuppressLint("SetTextI18n")
            fun bind(item: BookList) {
                binding.ivCover.loadUrlRounded(
                    item.cover ?: "",
                    radius = 6.dpToPx()
                )
                binding.tvName.text = item.book_name.toString()
                binding.tvSummary.text = item.long_intro.toString()
                binding.tvPrice.text = "${item.major_cate} | ${item.minor_cate} "
                binding.rl.setSafeClickListener {
                    onItemClick(item, it)
                }
            }

            private fun onItemClick(item: BookList, view: View) {
                val book =
                    item.bookListToBook()
                // A book whose converted id is empty is not opened.
                if (book.bookId.isEmpty()) return

                // clickPos is 1-based, the same as the exposure positions, so a click and its
                // exposure report the same number for a row.
                BookRouter.openBookFromChannel(
                    activity = requireActivity(),
                    book = book,
                    channelName = getChannel().orEmpty(),
                    view = binding.ivCover,
                    enterSource = getTitle().orEmpty(),
                    fromPage = BookCitySource.toChannelCode(getChannel()),
                    fromModule = getFromModule().orEmpty(),
                    clickPos = bindingAdapterPosition + 1,
                    reqId = item.reqId.orEmpty()
                )
            }
        }

        override fun onBindViewHolder(holder: InnerItemHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerItemHolder {
            return InnerItemHolder(
                ItemBookCityType4ItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadBooks()
    }

    private fun loadBooks() {
        // The loading state stays on until the success callback switches to content or the error
        // callback switches to the error state.
        binding.stateLayout.showLoading()

        // 调用 loadModuleBooks 方法加载数据
        val type = getType() ?: "推荐"
        // On success the list is changed in place, with the header books inserted at index 0 in
        // their own order. scheduleIfIdle runs after the adapter update so the newly shown rows
        // can be counted.
        getViewModel().loadModuleBooks(
            modelName = type,
            channelName = getChannel().orEmpty(),
            onSuccess = { list ->
                binding.stateLayout.showContent()

                // 合并头部数据到第一位
                val headerBooks = getHeaderBooks()

                if (headerBooks.isNotEmpty()) {
                    // 将头部数据插入到列表最前面
                    list.addAll(0, headerBooks)
                }

                itemAdapter.items = list
                itemAdapter.notifyDataSetChanged()

                exposeHelper?.scheduleIfIdle()
            },
            onError = {
                binding.stateLayout.showError()
            }
        )
    }

    override fun onDestroyView() {
        // 清理曝光追踪
        exposeHelper?.release()
        exposeHelper = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Exposure tracking stops while the fragment is paused and starts again in onResume.
        exposeHelper?.pause()
    }

    override fun onResume() {
        super.onResume()
        exposeHelper?.resume()
    }

}
