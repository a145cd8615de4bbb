/*
 * Hosts a tab strip and a ViewPager2 of drama pages, both filled from the category list that
 * DramaViewModel publishes as a success flag paired with titles. Arguments are read in onCreate
 * before stateAdapter is first created, so the page adapter gets the requested style. When the
 * view is built, the navigator and pager are wired first, then the refresh callback, then the
 * LiveData observer, because the observer's handler reads the navigator. Each category result
 * moves the state layout to error, empty or content; on content, both adapters receive the same
 * list, so tab index N always matches page N.
 */
package com.torbebex.reader.module.home.child.drama

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.bytedance.sdk.djx.DJXSdk
import com.torbebex.basic.BasicResource
import com.torbebex.reader.module.home.child.drama.adapter.DramaHomeStateAdapter
import com.torbebex.reader.module.home.child.drama.adapter.DramaHomeTabItemAdapter
import com.renrezo.base.BaseLazyFragment
import com.renrezo.base.utils.ViewPagerHelper
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentDramaHomeBinding
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 短剧容器页：点击 Tab 联动 ViewPager2。
 */
class DramaHomeFragment : BaseLazyFragment() {
    companion object {
        const val TAG = "DramaHomeFragment"

        private const val KEY_STYLE_TYPE = "key_style_type"
        private const val KEY_SCROLL = "key_scroll"

        /**
         * A missing arguments bundle or key falls back to style 1 with swiping on, the same
         * defaults onCreate applies.
         */
        fun newInstance(styleType: Int, scroll: Boolean = true): DramaHomeFragment {
            return DramaHomeFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_STYLE_TYPE, styleType)
                    putBoolean(KEY_SCROLL, scroll)
                }
            }
        }
    }

    private var _binding: FragmentDramaHomeBinding? = null
    /**
     * Non-null only from onCreateContentView until onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding: FragmentDramaHomeBinding
        get() = _binding!!
    private var styleType: Int = 1
    private var scrollEnabled: Boolean = true

    private val tabAdapter: DramaHomeTabItemAdapter by lazy {
        // The binding is read only when a tab is tapped, so creating the adapter early does not
        // touch the view.
        DramaHomeTabItemAdapter { position ->
            binding.viewPager.currentItem = position
        }
    }
    private lateinit var navigator: CommonNavigator
    /**
     * Lazy creation captures styleType on first use in setupNavigator, which runs after onCreate
     * has read the arguments.
     */
    private val stateAdapter: DramaHomeStateAdapter by lazy { DramaHomeStateAdapter(this, styleType) }

    private val viewModel: DramaViewModel by viewModels()

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentDramaHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only switches to the loading state; categories are requested solely from the onRefresh
     * callback registered in setupRefresh.
     */
    override fun onLazyLoad() {
        binding.stateLayout.showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleType = arguments?.getInt(KEY_STYLE_TYPE, 1) ?: 1
        scrollEnabled = arguments?.getBoolean(KEY_SCROLL, true) ?: true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupNavigator must run before observeViewModel, since handleDataState reads the
        // lateinit navigator and would throw if it were still unset.
        setupNavigator()
        setupRefresh()
        observeViewModel()
    }

    private fun setupRefresh() {
        binding.stateLayout.onRefresh {
            // If the SDK has not started, the error state is shown without making any request.
            if (DJXSdk.isStartSuccess()) {
                viewModel.loadCategories()
            } else {
                binding.stateLayout.showError()
            }
        }
        binding.stateLayout.setRetryIds(R.id.bcl, R.id.bcr)
    }

    private fun setupNavigator() {
        navigator = CommonNavigator(requireActivity())
        navigator.isSkimOver = true
        val resource = BasicResource
        navigator.leftPadding = resource.run { 14f.dp() }
        navigator.rightPadding = resource.run { 14f.dp() }
        navigator.adapter = tabAdapter
        binding.magicIndicator.navigator = navigator

        // With scrolling disabled, pages change only through tab taps.
        binding.viewPager.isUserInputEnabled = scrollEnabled
        binding.viewPager.adapter = stateAdapter
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so callbacks
        // never arrive after the binding is cleared.
        viewModel.categoriesStateData.observe(viewLifecycleOwner) {
            handleDataState(it)
        }
    }

    /**
     * For example, (false, anything) shows the error state, (true, empty) shows the empty state,
     * and (true, ["A", "B"]) shows content with two tabs and two pages.
     */
    private fun handleDataState(result: Pair<Boolean, List<String>>) {
        val (success, data) = result
        if (!success) {
            binding.stateLayout.showError()
            return
        }

        if (data.isEmpty()) {
            binding.stateLayout.showEmpty()
            return
        }

        binding.stateLayout.showContent()
        tabAdapter.setTabs(data)
        stateAdapter.setItems(data)

        navigator.titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no color set is transparent, so this divider only adds 8dp of space
        // between tab titles.
        navigator.titleContainer?.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(activity, 8.0)
            }
        }
    }
}
