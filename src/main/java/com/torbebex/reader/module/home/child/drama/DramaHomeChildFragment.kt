/*
 * Shows one category's dramas from the drama SDK in a two-column grid and loads them a page at a
 * time. A load starts on the first visibility, on pull-to-refresh, on the state layout's retry, or
 * when the trailing load-state footer asks for more. Each of these goes through load, which sets
 * page and asks DramaViewModel. Results come back through categoryDramasData as a pair of
 * requested category and list, and the observer checks page to decide whether to replace the list
 * or append to it. An empty page tells the footer that paging has ended.
 */
package com.torbebex.reader.module.home.child.drama

import android.os.Bundle
import com.torbebex.basic.BasicResource.dpToPx
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.torbebex.basic.BasicResource
import com.torbebex.reader.module.home.child.drama.adapter.DramaMultiItemAdapter
import com.torbebex.reader.module.home.child.drama.bean.DJXDramaWrap
import com.torbebex.reader.widget.recyclerview.DividerGridItemDecoration
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.databinding.FragmentDramaHomeChildBinding

/**
 * One drama category tab: its dramas in a two-column grid, loaded page by page; a tap opens the
 * drama.
 */
class DramaHomeChildFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance, so when the view is created again the same views come
     * back with their decorations and listeners.
     */
    private val binding by lazy { FragmentDramaHomeChildBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<DramaViewModel>()
    private val adapter by lazy { DramaMultiItemAdapter() }
    private var adapterHelper: QuickAdapterHelper? = null
    private val category by lazy { arguments?.getString(KEY_CATEGORY) ?: "" }
    /**
     * Last requested page, counted from 1. It is set only when a request actually goes out, so a
     * load-more or retry always asks for the page after that one.
     */
    private var page = 1
    /**
     * Set on the first visibility with the SDK started. If the SDK wasn't started then, the next
     * onVisible tries again.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Retry and load-more both ask for the page after the last requested one. For
                // example, with page 2 loaded, the request is for page 3.
                override fun onFailRetry() = load(page + 1)

                override fun onLoad() = load(page + 1)
            })
            .build()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            if (item.type == DJXDramaWrap.TYPE_DRAMA) {
                item.djxdrama?.openDetail(requireContext(), DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HOME)
            }
        }
        // Because the binding outlives the view, a second onViewCreated would otherwise add
        // another divider and double the 8dp gaps.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(DividerGridItemDecoration(8f.dpToPx(), 8f.dpToPx()))
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapterHelper?.adapter
        binding.swipeRefresh.setOnRefreshListener { load(1) }
        binding.stateLayout.onRefresh { load(1) }

        viewModel.categoryDramasData.observe(viewLifecycleOwner) { (requested, list) ->
            // Results of another category belong to another tab.
            if (requested != category) return@observe
            binding.swipeRefresh.isRefreshing = false
            // A null list is handled as an empty page. On page 1 the empty state shows, and on a
            // later page paging ends.
            val wraps = list?.map { DJXDramaWrap().apply { djxdrama = it } } ?: emptyList()
            if (page == 1) {
                if (wraps.isEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent()
                    adapter.submitList(wraps)
                }
            } else {
                adapter.addAll(wraps)
            }
            adapterHelper?.trailingLoadState = LoadState.NotLoading(wraps.isEmpty())
        }
    }

    override fun onVisible() {
        super.onVisible()
        if (!loaded && DJXSdk.isStartSuccess()) {
            loaded = true
            load(1)
        }
    }

    private fun load(pageIndex: Int) {
        // Without a started SDK nothing is requested and page keeps its value. Only a first-page
        // load shows the error state; a failed load-more just stops the refresh spinner.
        if (!DJXSdk.isStartSuccess()) {
            YouthLogger.debug(TAG, "sdk还未初始化")
            binding.swipeRefresh.isRefreshing = false
            if (pageIndex == 1) binding.stateLayout.showError()
            return
        }
        page = pageIndex
        if (pageIndex == 1) binding.stateLayout.showLoading()
        viewModel.loadCategoryDramas(category, pageIndex)
    }

    companion object {
        const val TAG = "DramaHomeChildFragment"
        private const val KEY_CATEGORY = "key_category"
        private const val KEY_STYLE_TYPE = "key_style_type"

        @JvmOverloads
        fun newInstance(category: String, styleType: Int = 1): DramaHomeChildFragment {
            return DramaHomeChildFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CATEGORY, category)
                    putInt(KEY_STYLE_TYPE, styleType)
                }
            }
        }
    }
}
