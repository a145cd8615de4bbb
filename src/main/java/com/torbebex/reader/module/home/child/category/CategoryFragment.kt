/*
 * Shows the category channels as ViewPager2 pages, with a NavigationStrip of tabs above them.
 * onLazyLoad shows the loading view and asks CategoryViewModel for configs. The observer passes
 * them to onConfigsLoaded, which keeps entries that have a channel and collections and hands them
 * to applyConfigs. applyConfigs stores each entry in configs by index and adds or retitles a tab.
 * CategoryChildAdapter reads configs for its page count and builds one CategoryChildFragment per
 * page.
 */
package com.torbebex.reader.module.home.child.category

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.response.actual.CategoryConfig
import com.torbebex.basic.widget.NavigationStrip
import com.torbebex.reader.viewModel.CategoryViewModel
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.mitabex.basic.ext.enlargePagerTouchSlop
import com.renrezo.base.BaseLazyFragment
import com.renrezo.searchbook.activity.SearchBookActivity
import com.renrilio.ninenine.databinding.FragmentCategoryBinding

class CategoryFragment : BaseLazyFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }

    private val binding by lazy {
        FragmentCategoryBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(CategoryViewModel::class.java) }

    private val loadingStatusView by lazy {
        LoadingStatusView(requireActivity(), binding.container)
    }

    /**
     * Lazy, so it is first built inside applyConfigs; its init then sets itself as the pager's
     * adapter and binds the strip, and from then on getItemCount reads configs.
     */
    private val childAdapter by lazy {
        CategoryChildAdapter(lifecycle, childFragmentManager, binding.viewPager, binding.navigationStrip)
    }
    // 配置集合
    private var configs = SparseArray<CategoryConfig>()
    // 缓存的fragment集合
    private var childFragments = SparseArray<CategoryChildFragment>()

    // 是否需要懒加载
    private var needsLoad = true

    /**
     * Backed by needsLoad, so the getter and setter share one flag that starts true.
     */
    override var lazyLoadEnabled: Boolean
        get() = needsLoad
        set(enabled) {
            needsLoad = enabled
        }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun onLazyLoad() {
        loadingStatusView.showLoading(false, 200)
        // 获取分类数据
        viewModel.requestCategoryConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置了一个OnClickListener来处理点击事件
        binding.iconImage.setOnClickListener {
            SearchBookActivity.startActivity(requireContext(), "", false)
        }

        // 设置引导线
        binding.guideline.setGuidelineBegin(BasicResource.getStatusBarHeight())

        // 设置ViewPager
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.enlargePagerTouchSlop()
        binding.viewPager.setCurrentItem(0, false)

        // 注册页面切换监听器
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        // 监听
        observeViewModel()
    }

    /**
     * 监听数据
     * */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.getCategoryConfigs().observe(viewLifecycleOwner) {
            onConfigsLoaded(it)
        }
    }

    /**
     * 监听数据加载成功
     */
    private fun onConfigsLoaded(categoryConfigDataList: ArrayList<CategoryConfig>?) {
        val categoryConfigArray = ArrayList<CategoryConfig>()
        categoryConfigDataList?.let {
            for (it in categoryConfigDataList) {
                // 筛选有效的配置
                if (it.channel.isNotEmpty() && it.collectList.isNotEmpty()){
                    categoryConfigArray.add(it)
                }
            }
        }
        // If no entry remains, the empty state is shown and configs, tabs and pages are left as
        // they were.
        if (categoryConfigArray.isNotEmpty()){
            // 更新数据
            applyConfigs(categoryConfigArray)
            // 设置界面
            loadingStatusView.dismiss()
        }else {
            loadingStatusView.showEmpty(true,"暂无分类数据~")
        }
    }

    /**
     * 设置数据
     */
    private fun applyConfigs(categoryConfigs: ArrayList<CategoryConfig>) {
        // True when an earlier load already filled configs; tabs are then retitled in place at
        // each index instead of appended. Example: a first load of three configs stores keys 0, 1,
        // 2 and adds three tabs; a later load of three calls setTitleAt for 0, 1, 2.
        val oldCategoryConfigArray = configs.size() != 0
        var i = 0
        categoryConfigs.forEach { it ->
            if (it.channel.isNotEmpty() && it.collectList.isNotEmpty()){
                configs.put(i, it)
                if (oldCategoryConfigArray) {
                    childAdapter.updateTitleAt(i, it.channel)
                } else {
                    childAdapter.updateTitle(it.channel)
                }
            }
            // i advances for every entry, skipped or not, so keys follow positions in the list
            // passed in.
            i++
        }
    }


    inner class CategoryChildAdapter(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        private val viewPager: ViewPager2,
        private val navigationStrip: NavigationStrip
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return configs.size()
        }


        init {
            viewPager.adapter = this
            navigationStrip.bindViewPager(viewPager)
        }

        /**
         * 跟新 NavigationStrip 标题
         */
        @SuppressLint("NotifyDataSetChanged")
        fun updateTitle(title: String) {
            if (title.isEmpty()){
                return
            }
            navigationStrip.addTab(title)
            // Each added tab is followed by a full refresh, so getItemCount picks up the config
            // stored just before this call.
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateTitleAt(i: Int, title: String) {
            if (title.isEmpty()) {
                return
            }
            navigationStrip.setTitleAt(i, title)
            notifyDataSetChanged()
        }

        /**
         * configs holds positions 0 to getItemCount()-1, written by applyConfigs from a filtered
         * list, so the lookup finds an entry. The collections reach the fragment through a plain
         * field rather than its arguments, and each fragment is also stored in childFragments
         * under its position.
         */
        override fun createFragment(position: Int): Fragment {
            val categoryConfig = configs[position]!!
            val categoryChildFragment = CategoryChildFragment.newInstance(categoryConfig)
            categoryChildFragment.collects = categoryConfig.collectList
            childFragments.put(position, categoryChildFragment)
            return categoryChildFragment
        }

    }

}
