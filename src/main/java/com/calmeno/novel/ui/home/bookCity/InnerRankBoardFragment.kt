/*
 * Hosts one rank tab's page: it reads its type and channel from arguments, shows ranked books in a
 * horizontal four-row grid that snaps by page, and reports shown books through BookExposeHelper.
 * The creator sets rankType, subType and sourceCode directly after newInstance and before the view
 * is made. onViewCreated builds the list and exposure helper, then loadBooks fills the adapter
 * once the view model answers. Lifecycle callbacks pause, resume and release the helper, and
 * onDestroyView drops the binding.
 */
package com.calmeno.novel.ui.home.bookCity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.novel.model.BookViewModel
import com.calmeno.novel.ui.home.bookCity.adapter.RankColumnNewAdapter
import com.renrezo.base.BaseFragment
import com.renrilio.ninenine.databinding.FragmentBookCityRankBoardBinding
import net.ralterio.kit.app.core.BookExposeHelper
import net.ralterio.kit.app.core.ExposeInfo

class InnerRankBoardFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so code that runs after the view is
     * gone sees null and skips its work.
     */
    private var binding: FragmentBookCityRankBoardBinding? = null

    /**
     * A missing argument gives an empty channel name rather than null.
     */
    val channelName: String by lazy {
        arguments?.getString(CHANNEL_KEY) ?: ""
    }

    private val viewModel: BookViewModel by viewModels()

    /**
     * Built on first use with the channel name read at that moment, so arguments must already be
     * set.
     */
    private val adapter: RankColumnNewAdapter by lazy {
        RankColumnNewAdapter(mutableListOf(), channelName)
    }

    val type: String? by lazy {
        arguments?.getString(TYPE_KEY)
    }

    /**
     * Plain fields set by the creator; unlike arguments, they are not kept when the system
     * recreates the fragment from saved state, and then they fall back to "".
     */
    var rankType: String = ""
    var subType: String = ""
    var sourceCode: String = ""

    private var exposeHelper: BookExposeHelper? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookCityRankBoardBinding.inflate(layoutInflater)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { rankBinding ->
            rankBinding.recyclerView.layoutManager = GridLayoutManager(rankBinding.root.context, 4, RecyclerView.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(rankBinding.recyclerView)
            rankBinding.recyclerView.adapter = adapter
            val channelCode = BookCitySource.toChannelCode(channelName)
            // sourceCode is read here once, so it must be set before the view is created.
            exposeHelper = BookExposeHelper(
                recyclerView = rankBinding.recyclerView,
                fromPage = channelCode,
                fromModule = sourceCode,
                bookIdExtractor = { vh ->
                    val position = vh.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        emptyList()
                    } else {
                        val item = adapter.columns.getOrNull(position)
                        val bookId = item?.book_id ?: return@BookExposeHelper emptyList()
                        val reqId = item.reqId ?: ""
                        listOf(ExposeInfo(bookId, position + 1, reqId))
                    }
                }
            )
        }
        loadBooks()
    }

    override fun onDestroyView() {
        // The helper is released before the binding is cleared, so it stops while its RecyclerView
        // still exists.
        exposeHelper?.release()
        exposeHelper = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        exposeHelper?.pause()
    }

    override fun onResume() {
        super.onResume()
        exposeHelper?.resume()
    }

    private fun loadBooks() {
        binding?.let { rankBinding ->
            rankBinding.stateLayout.showLoading()
            // A null type falls back to "推荐", and the module argument is always "home".
            viewModel.loadRankBookList(type ?: "推荐", rankType, subType, "home", { books ->
                rankBinding.stateLayout.showContent()
                // Show at most 20 books
                val shownBooks = if (books.size > 20) books.take(20) else books
                adapter.columns = shownBooks.toMutableList()
                // The report page id is subType, or rankType when subType is empty.
                adapter.reportPageId = subType.ifEmpty { rankType }
                adapter.sourceType = subType
                adapter.routerSource = sourceCode
                // The rank display is on only for the "听书" rank type.
                adapter.rankEnabled = rankType == "听书"
                adapter.notifyDataSetChanged()
                // Exposure is scheduled after the new rows are posted, so it sees the fresh data.
                exposeHelper?.scheduleIfIdle()
            }, {
                rankBinding.stateLayout.showError()
            })
        }
    }

    companion object {
        private const val TYPE_KEY = "param_type"
        private const val CHANNEL_KEY = "channel_name"

        /**
         * 获取实例
         *
         * @param type 排行榜类型
         * @param channelName 频道名称
         */
        @JvmStatic
        fun newInstance(type: String, channelName: String): InnerRankBoardFragment {
            val fragment = InnerRankBoardFragment()
            val args = Bundle()
            args.putString(TYPE_KEY, type)
            args.putString(CHANNEL_KEY, channelName)
            fragment.arguments = args
            return fragment
        }
    }
}
