/*
 * Builds one channel's category page from the CategoryCollect list handed in through collects.
 * onViewCreated flattens that list into two lists: a horizontal row of collection titles, and a
 * two-column grid of section headers, each followed by its entries. Both adapters send clicks to
 * handleItemClick. Clicking a title scrolls the grid to its section, and clicking a grid entry
 * opens the filter screen. A scroll listener on the grid keeps the highlighted title matched to
 * the section at the top.
 */
package com.torbebex.reader.module.home.child.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.response.actual.CategoryCollect
import com.torbebex.basic.bean.response.actual.CategoryConfig
import com.torbebex.basic.bean.response.actual.CategoryItem
import com.torbebex.reader.adapter.category.CategoryAdapter
import com.torbebex.reader.adapter.category.CategorySpanSizeLookup
import com.torbebex.reader.module.filter.CategoryFilterActivity
import com.renrezo.base.BaseLazyFragment
import com.renrilio.ninenine.databinding.FragmentCategoryChildBinding

class CategoryChildFragment : BaseLazyFragment() {

    companion object {
        private const val CHANNEL_NAME_KEY = "channelName"

        @JvmStatic
        fun newInstance(categoryConfig: CategoryConfig): CategoryChildFragment {
            val fragment = CategoryChildFragment()
            val bundle = Bundle()
            // Only the channel string goes into the arguments bundle; the caller must assign the
            // collections to collects before the view is created.
            bundle.putString(CHANNEL_NAME_KEY, categoryConfig.channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by lazy { FragmentCategoryChildBinding.inflate(layoutInflater) }

    // 分类集合
    var collects: ArrayList<CategoryCollect>? = null
    // 类别名称
    val channelName by lazy {
        // Falls back to a fixed default name when there are no arguments or no channel string.
        arguments?.getString(CHANNEL_NAME_KEY) ?: "女生"
    }


    // 列表适配器
    private var listItems = ArrayList<CategoryItem>()
    /**
     * Built around listItems; onViewCreated clears and refills this same list object rather than
     * assigning a new one.
     */
    private val listAdapter by lazy {
        val adapter = CategoryAdapter(listItems)
        adapter.setOnCategoryClick {
            handleItemClick(it)
        }
        adapter
    }
    private var gridItems = ArrayList<CategoryItem>()
    private val gridAdapter by lazy {
        val adapter = CategoryAdapter(gridItems)
        adapter.setOnCategoryClick {
            handleItemClick(it)
        }
        adapter
    }

    private val linearLayoutManager by lazy { LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) }
    /**
     * Two columns; how many columns each item spans is left to CategorySpanSizeLookup, installed
     * in onViewCreated.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(activity, 2) }

    /**
     * Item types as built in onViewCreated: 1001 is a title in the horizontal row, 1002 a section
     * header in the grid, and 1003 a grid entry; any other type does nothing.
     */
    private fun handleItemClick(item: CategoryItem) {
        when (item.itemType) {
            // 第二页的分类标题
            1001 -> {
                var scrollIndex = -1
                // 滚动第一个的recyclerView
                for (i in gridItems.indices) {
                    val childItem = gridItems[i]
                    // Finds the grid header whose collection name equals the clicked title.
                    // Example: collections A with 3 entries and B with 2 give gridItems A-header,
                    // A1, A2, A3, B-header, B1, B2, so clicking B stops at index 4.
                    if (childItem.itemType == 1002 && childItem.categoryTitle == item.categoryTitle) {
                        scrollIndex = i
                        break
                    }
                }
                // scrollIndex stays -1 when no header matches, and the grid then stays where it
                // is.
                if (scrollIndex in gridItems.indices) {
                    // 滚动第一个recyclerView
                    gridLayoutManager.scrollToPositionWithOffset(scrollIndex, 0)
                }
            }
            // 第一页的分类条目
            1003 -> {
                // 跳转筛选列表页面
                val categoryList = item.categoryList ?: return
                // Entries without a categoryList return before this, so no screen opens for them.
                CategoryFilterActivity.startActivity(
                    requireContext(),
                    item.categoryChannel,
                    item.categoryTitle,
                    categoryList
                )
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化数据
        listItems.clear()
        // Clearing first stops a recreated view from appending a second copy of every item to
        // lists that outlive the view.
        gridItems.clear()
        // A collection is used only when both its title and its categoryList are non-empty; a null
        // collects leaves both lists empty.
        collects?.let { collects ->
            collects.forEach { collect ->
                if (collect.title.isNotEmpty() && collect.categoryList.isNotEmpty()) {
                    // 第二页recyclerview
                    listItems.add(CategoryItem(1001).apply {
                        categoryTitle = collect.name
                        categoryChannel = channelName
                        categoryCollect = collect
                    })

                    // 第一页recyclerview
                    gridItems.add(CategoryItem(1002).apply {
                        categoryTitle = collect.name
                        categoryChannel = channelName
                    })
                    collect.categoryList.forEach {
                        gridItems.add(CategoryItem(1003).apply {
                            categoryTitle = collect.name
                            categoryChannel = channelName
                            // Defaults to 2 when the collection gives no viewType.
                            categoryType = collect.viewType ?: 2
                            categoryList = it
                        })
                    }
                }
            }
        }

        // 初始化列表
        binding.secondRecyclerView.layoutManager = linearLayoutManager
        binding.secondRecyclerView.adapter = listAdapter

        // 网格
        // 设置 RecyclerView 的缓存大小
        binding.firstRecyclerView.recycledViewPool.setMaxRecycledViews(0, 12)

        gridLayoutManager.spanSizeLookup = CategorySpanSizeLookup(gridAdapter)
        binding.firstRecyclerView.layoutManager = gridLayoutManager
        binding.firstRecyclerView.adapter = gridAdapter
        // Removing earlier listeners leaves only one title-sync listener after each view creation.
        binding.firstRecyclerView.clearOnScrollListeners()
        binding.firstRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 获取可见的第一个item
                val firstVisibleItemPosition: Int = gridLayoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition !in gridItems.indices) return
                // 跟新数据
                val visibleItem = gridItems[firstVisibleItemPosition]
                // Highlights the title of the collection at the top of the grid, since every grid
                // item carries its collection name. findFirstVisibleItemPosition returns -1 when
                // nothing is visible, which the range check above skips.
                listAdapter.selectTitle(visibleItem.categoryTitle)
            }
        })
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * Nothing is loaded here; all data arrives through collects before the view is created.
     */
    override fun onLazyLoad() {

    }
}
