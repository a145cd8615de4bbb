/*
 * Shows one ranked book list for a channel and category pair, fetching it only once the view
 * exists and is not hidden. The host sets the gender and category fields before the view is
 * created. onViewCreated copies the category fields into the adapter, builds the RecyclerView and
 * exposure helper, then hands off to tryLoadData. onViewCreated, onHiddenChanged and onResume all
 * funnel into tryLoadData, whose flags make repeat calls do nothing. onDestroyView resets the
 * flags so a recreated view loads again, and tryLoadDataIfVisible lets the host force a reload.
 */
package com.calmeno.novel.ui.rank

import android.os.Bundle
import com.torbebex.basic.BasicResource.dp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.calmeno.novel.model.BookViewModel
import com.mitabex.basic.ext.logDebug
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ResUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentNovelRank3ThirdListBinding
import net.ralterio.kit.app.core.BookExposeHelper
import net.ralterio.kit.app.core.ExposeInfo

class Rank3ThirdListFragment : BaseFragment() {
    private val binding by lazy { FragmentNovelRank3ThirdListBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<BookViewModel>()
    private val adapter by lazy { RankItemAdapter(mutableListOf()) }
    /**
     * Gate for tryLoadData: loading needs a created view, and hasLoadedData stops repeat requests
     * while the view lives.
     */
    private var isViewCreated = false
    private var hasLoadedData = false
    private var bookExposeHelper: BookExposeHelper? = null

    /**
     * Read only when hasGender is true, and only at load time, so it must be set before the view
     * is shown.
     */
    var isMale: Boolean = true
    var hasGender: Boolean = false
    /**
     * These three are copied into the adapter once in onViewCreated, so changing them afterwards
     * does not reach rows already configured.
     */
    var channelName: String = ""
    var primaryCategory: String = ""
    var subCategory: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        // The binding is lazy for the fragment's whole life, so a recreated view reuses this
        // RecyclerView; the check stops a second divider being stacked on it.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.context.dividerBuilder()
                .size(10.dp())
                .color(ResUtils.getColor(R.color.divider_color))
                .build()
                .addTo(binding.recyclerView)
        }
        binding.recyclerView.adapter = adapter
        // The module string is channel, then subCategory, then primaryCategory, the same order the
        // adapter uses for clicks; for example "c-s-p".
        bookExposeHelper = BookExposeHelper(
            recyclerView = binding.recyclerView,
            fromPage = "rank_list",
            fromModule = "$channelName-$subCategory-$primaryCategory",
            bookIdExtractor = { viewHolder ->
                val pos = viewHolder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) {
                    emptyList()
                } else {
                    val book = adapter.books.getOrNull(pos)
                    listOfNotNull(book?.book_id?.let { ExposeInfo(it, pos + 1, book.reqId ?: "") })
                }
            }
        )
    }

    private fun loadData() {
        logDebug("loadData: 尝试为  primaryCategory = $primaryCategory subcategory = $subCategory 加载数据")
        // Set before the request starts so overlapping lifecycle calls issue one request; it stays
        // true on error, so only tryLoadDataIfVisible or a recreated view retries.
        hasLoadedData = true
        binding.stateLayout.showLoading()
        // With hasGender false the request carries an empty sex, so the list is not split by
        // gender.
        val sex = if (hasGender) {
            if (isMale) "男生" else "女生"
        } else {
            ""
        }
        viewModel.loadRankBookList(
            sex, primaryCategory, subCategory, "rank",
            onSuccess = { bookList ->
                binding.stateLayout.showContent()
                adapter.books.clear()
                adapter.books.addAll(bookList)
                adapter.notifyDataSetChanged()
                bookExposeHelper?.scheduleIfIdle()
                logDebug("loadData: 为 primaryCategory = $primaryCategory subcategory = $subCategory 加载并通知了数据。Item count: ${adapter.itemCount}")
            },
            onError = {
                binding.stateLayout.showError()
            })
    }

    private fun tryLoadData() {
        logDebug("tryLoadData 调用:  primaryCategory = $primaryCategory subcategory = $subCategory, isViewCreated: $isViewCreated, isHidden: $isHidden, hasLoadedData: $hasLoadedData")
        if (isViewCreated && !isHidden && !hasLoadedData) {
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logDebug("onViewCreated:  primaryCategory = $primaryCategory subcategory = $subCategory, isHidden: $isHidden")
        adapter.primaryCategory = primaryCategory
        adapter.subCategory = subCategory
        adapter.channelName = channelName
        isViewCreated = true
        setupRecyclerView()
        // Redundant with the isHidden check inside tryLoadData, which still guards the later calls
        // from onHiddenChanged and onResume.
        if (!isHidden) {
            tryLoadData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logDebug("onHiddenChanged: primaryCategory = $primaryCategory subcategory = $subCategory, hidden: $hidden")
        if (!hidden) {
            tryLoadData()
        }
    }

    override fun onResume() {
        super.onResume()
        logDebug("onResume: primaryCategory = $primaryCategory subcategory = $subCategory, isHidden: $isHidden")
        bookExposeHelper?.resume()
        tryLoadData()
    }

    override fun onDestroyView() {
        // The helper is released while the RecyclerView still exists, and nulled so the onResume
        // call skips it until setupRecyclerView creates a new one.
        bookExposeHelper?.release()
        bookExposeHelper = null
        super.onDestroyView()
        logDebug("onDestroyView: primaryCategory = $primaryCategory subcategory = $subCategory")
        // Clearing both flags means the next onViewCreated treats the fragment as fresh and
        // fetches again.
        isViewCreated = false
        hasLoadedData = false
    }

    /**
     * Loads data again when the view exists and is visible, even if it was loaded before.
     */
    fun tryLoadDataIfVisible() {
        logDebug("tryLoadData 调用:  primaryCategory = $primaryCategory subcategory = $subCategory, isViewCreated: $isViewCreated, isHidden: $isHidden, hasLoadedData: $hasLoadedData")
        // Unlike tryLoadData this ignores hasLoadedData, so each call while visible clears and
        // refills the list.
        if (isViewCreated && !isHidden) {
            loadData()
        }
    }
}
