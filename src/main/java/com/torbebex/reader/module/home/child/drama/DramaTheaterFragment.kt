/*
 * Inflates one binding lazily and reuses it as the fragment's view. Once the view is created, it
 * sizes the header divider and asks the drama SDK for its category list. A successful answer flows
 * into setupViewPager, which on its first run creates the state pager adapter, the tab adapter and
 * the navigator and ties them to the pager; later answers only swap the pager's items. The
 * retryOnVisible flag is the state shared between loadCategories and onVisible: loadCategories
 * sets it when it cannot get categories, and onVisible clears it and calls loadCategories again.
 */
package com.torbebex.reader.module.home.child.drama

import android.os.Bundle
import com.torbebex.basic.BasicResource.dp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.torbebex.basic.BasicResource
import com.torbebex.reader.module.home.child.drama.adapter.DramaRecommendStatePagerAdapter
import com.torbebex.reader.module.home.child.drama.adapter.DramaRecommendTabItemAdapter
import com.mitabex.basic.ext.enlargePagerTouchSlop
import com.mitabex.basic.util.YouthJsonUtils
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ViewPagerHelper
import com.renrezo.base.utils.YouthLogger
import com.drake.statelayout.StateLayout
import com.renrilio.ninenine.databinding.FragmentDramaRecommendBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Hosts the drama category tabs and their pages; categories are requested once the view is
 * created (again when next visible if the drama SDK had not started or the request failed), and
 * the tabs and pager are built on the first successful response.
 */
class DramaTheaterFragment : BaseFragment() {

    /**
     * Null until the first successful category answer; onPageSelected skips its work while it is
     * null or empty.
     */
    private var tabAdapter: DramaRecommendTabItemAdapter? = null

    private var pagerAdapter: DramaRecommendStatePagerAdapter? = null
    private var navigator: CommonNavigator? = null

    /**
     * Title of the tab at the last selected pager position, written by the page-change callback.
     */
    private var selectedCategory: String? = null

    // Set while the categories wait for the drama SDK to start or after their request failed.
    private var retryOnVisible = false

    /**
     * Built on the first getBinding call with requireContext, so that call must come after the
     * fragment is attached; the lazy delegate keeps this one binding for the fragment's lifetime,
     * and onCreateView returns its root each time.
     */
    private val bindingLazy: FragmentDramaRecommendBinding by lazy {
        FragmentDramaRecommendBinding.inflate(
            LayoutInflater.from(requireContext())
        )
    }

    private fun getBinding(): FragmentDramaRecommendBinding {
        return bindingLazy
    }

    private fun loadCategories() {
        if (DJXSdk.isStartSuccess()) {
            YouthLogger.debug("drama", "isStartSuccess=true")
            getBinding().apply {
                // Content is shown as soon as the request goes out; only an error answer replaces
                // it with the error state.
                stateLayout.showContent()
            }
            DJXSdk.service().requestDramaCategoryList(object : IDJXService.IDJXCallback<List<String>?> {
                override fun onSuccess(categoryList: List<String>?, others: DJXOthers?) {
                    YouthLogger.debug(
                        "drama",
                        "requestDramaCategoryList onSuccess :  categoryList=${
                            YouthJsonUtils.toJsonOrNull(
                                categoryList
                            )
                        } "
                    )
                    runIfActive {
                        setupViewPager(categoryList)
                    }
                }

                // On error the pager is not built; the error state is shown and the next onVisible
                // asks again.
                override fun onError(error: DJXError) {
                    YouthLogger.debug(
                        "drama",
                        "requestDramaCategoryList onError :  code=${error.code} msg=${error.msg}"
                    )
                    runIfActive {
                        getBinding().stateLayout.showError()
                        retryOnVisible = true
                    }
                }
            })
        } else {
            getBinding().apply {
                // When the SDK has not started, no request is sent and this is the only
                // state-layout call made; the next onVisible asks again.
                stateLayout.showLoading()
            }
            retryOnVisible = true
            YouthLogger.debug("drama", "requestDramaCategoryList fail isStartSuccess=false")
        }
    }

    private val logTag = DramaTheaterFragment::class.java.simpleName

    /**
     * Puts a fixed first title before the SDK list, e.g. ["A", "B"] becomes ["精选", "A", "B"] and a
     * null list gives that title alone, so the pager always has at least one page.
     */
    private fun setupViewPager(categoryList: List<String>?) {
        val categories = ArrayList<String>().apply {
            add("精选")
            categoryList?.forEach { category ->
                add(category)
            }
        }
        // A null pager adapter marks the first build; on later answers only the pager's items are
        // replaced, and the tab adapter and navigator keep the list they were created with.
        if (pagerAdapter == null) {
            pagerAdapter = DramaRecommendStatePagerAdapter(this, categories)

            getBinding().pager.adapter = pagerAdapter
            getBinding().pager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Positions match tab indexes because both adapters were created from the same
                // categories list.
                override fun onPageSelected(position: Int) {
                    YouthLogger.debug(logTag, "onPageSelected-> position: ${position}")
                    val adapter = tabAdapter
                    if (adapter == null || adapter.isEmpty()) {
                    } else {
                        selectedCategory = adapter.getTitle(position)
                        adapter.selectedIndex = position
                    }
                }
            })

            navigator = CommonNavigator(requireActivity()).apply {
                this.isSkimOver = true
            }
            tabAdapter = DramaRecommendTabItemAdapter(
                viewPager = getBinding().pager,
                items = categories,
                object : DramaRecommendTabItemAdapter.TabListener {
                    override fun onTabClick(index: Int, title: String) {
                        // Moving the pager fires onPageSelected, which then updates the tab
                        // adapter's selection and selectedCategory.
                        getBinding().pager.currentItem = index
                    }
                })
            navigator?.adapter = tabAdapter
            getBinding().magicIndicator.navigator = navigator

            ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().pager)
        } else {
            pagerAdapter?.replaceItems(categories)
        }
    }

    private fun adjustLayout() {
        getBinding().apply {
            // The divider height combines the status-bar height with 58.dp(), so it follows each
            // device's status bar.
            divider.layoutParams.height =
                BasicResource.getStatusBarHeight() + 58.dp()
            pager.enlargePagerTouchSlop()
        }
    }

    override fun onActivityReady() {
    }

    override fun onVisible() {
        super.onVisible()
        // The flag is cleared before loading so that a fresh failure inside loadCategories can set
        // it again; e.g. an unstarted SDK shows loading and sets it, and each later onVisible
        // retries until a request succeeds.
        if (retryOnVisible) {
            retryOnVisible = false
            loadCategories()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The layout is adjusted before the first load so the divider and touch slop are set before
     * any pages are added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustLayout()
        loadCategories()
    }

}
