/*
 * Shows a two-column grid of short dramas paged from the DJX SDK, with an SDK drama card pinned as
 * a list header and reward-ad items mixed in. The first time the fragment becomes visible with the
 * SDK started, refresh() sets page to 1 and calls requestDramas(). After that, the trailing
 * load-state adapter calls loadNextPage() on scroll and requestDramas() on retry. Each successful
 * page is filtered, passed with the adapter's current items through
 * ModuleMediaInsertHelper.insertRewardItems, and then either replaces the list (page 1) or is
 * appended. Tapping a drama opens its detail; tapping a reward-ad item loads a reward ad and
 * reports the reward if it was shown.
 */
package com.torbebex.reader.module.home.child.drama

import android.content.Intent
import com.torbebex.basic.BasicResource.dpToPx
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXElement
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidgetFactory
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.torbebex.reader.helper.ModuleMediaInsertHelper
import com.torbebex.reader.module.home.child.drama.adapter.DramaMultiItemAdapter
import com.torbebex.reader.module.home.child.drama.adapter.HeaderViewAdapter
import com.torbebex.reader.module.home.child.drama.bean.DJXDramaWrap
import com.torbebex.reader.widget.recyclerview.DividerGridItemDecoration
import com.calmeno.novel.dialog.CommonRewardDialog
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.net.subscribeResultV5
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.CtHelper
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.databinding.FragmentDramaHomeRecommondChildBinding
import com.renrilio.ninenine.databinding.HeaderDramaHomeRecommendCardBinding
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

/**
 * Built through newInstance, which stores the channel id under channelIdKey in the fragment
 * arguments.
 */
class DramaRecommmendChildFragment : BaseFragment() {

    /**
     * Set only after the drama card loads successfully; once it is true, initDramaCard skips the
     * SDK request and re-adds the cached header view instead.
     */
    private var cardLoaded: Boolean = false
    /**
     * Guards onVisible so the automatic first refresh runs once per fragment instance, and only
     * after the SDK reports a successful start.
     */
    private var firstLoadDone: Boolean = false
    /**
     * Millisecond timestamp taken in onResume; onPause subtracts it to get how long the screen was
     * shown.
     */
    private var resumeTime: Long = 0L

    private val mediaHelper by lazy {
        ReaderMediaLoaderHelper(false)
    }

    /**
     * Card element from loadDramaCard; it supplies the drama opened from the header and is
     * destroyed in onDestroy.
     */
    private var djxElement: IDJXElement? = null
    /**
     * Inflated once in initView with no parent, so the same header root is kept across view
     * recreation and reused by initDramaCard.
     */
    private var headerBinding: HeaderDramaHomeRecommendCardBinding? = null

    /**
     * One-based page index sent to the SDK. refresh resets it to 1 and loadNextPage increments it
     * before requesting; several paths check page == 1 to choose between replacing and appending.
     */
    private var page = 1

    /**
     * Lazy and held by the fragment, not the view, so onCreateView returns the same root and views
     * every time.
     */
    private val binding by lazy { FragmentDramaHomeRecommondChildBinding.inflate(layoutInflater) }
    private val adapter by lazy { DramaMultiItemAdapter() }
    /**
     * Built in initView; it wraps adapter with the trailing load-more footer and any header
     * adapters, and its combined adapter is the one set on the RecyclerView.
     */
    private var quickAdapterHelper: QuickAdapterHelper? = null

    val classTarget = DramaRecommmendChildFragment::class.java.simpleName

    // 混合类型广告奖励上报
    private fun requestMediaReward(thirdPositionId: String, mediaExtra: YouthMediaExtra?) {
        // A reward dialog is shown only when data is present and its score converts to a float
        // above zero. For example, a score of "5" shows the dialog, while "0" or a missing score
        // shows the server message as a toast.
        ApiService.requestService.requestCommonMediaRewardFlowable(
            thirdPositionId,
            mediaExtra.toJsonOrEmpty()
        ).subscribeResultV5(
            success = {
                if (it.data != null && CtHelper.toFloat(it.data?.score) > 0f) {
                    // If the fragment lost its activity before the response arrived, nothing is
                    // shown.
                    activity?.let { host -> CommonRewardDialog.show(host, it.data!!) }
                } else {
                    ToastUtil.showToast(it.msg ?: "请求失败~")
                }
            },
            error = {
                ToastUtil.showToast(it.message ?: "请求失败~")
            }
        )
    }

    /**
     * positionId selects the ad to load; thirdPositionId is only forwarded to the reward report
     * after the ad closes.
     */
    private fun loadRewardAd(positionId: String, thirdPositionId: String) {
        mediaHelper.markDone()
        mediaHelper.loadMedia(
            requireActivity(),
            "",
            positionId,
            true,
            onRewardFailed = { code, message ->
                YouthLogger.debug(classTarget, "示例应用混合类型广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
            },
            onRewardClosed = { isShow, mediaExtra ->
                if (isShow) {
                    // Only an ad reported as shown leads to the server report; otherwise the user
                    // gets a toast about watching in full.
                    requestMediaReward(thirdPositionId, mediaExtra)
                } else {
                    ToastUtil.showFullWatchToast()
                }
            }
        )
    }

    /**
     * 加载短剧卡片
     */
    private fun initDramaCard() {
        // Three cases. If the SDK has not started and there is no card, it returns silently. If a
        // card is already loaded, it re-attaches the cached header root and returns. Otherwise it
        // requests a new card.
        if (!DJXSdk.isStartSuccess() || cardLoaded) {
            if (cardLoaded) headerBinding?.root?.let { root ->
                quickAdapterHelper?.addBeforeAdapter(HeaderViewAdapter(object : RecyclerView.ViewHolder(root) {}))
            }
            return
        }

        val itemClickListener = View.OnClickListener { view ->
            openDramaFromCard(view)
        }

        // A tap on the header container and a tap on the card cover both open the same detail
        // screen with the DRAMA_CARD entry source.
        headerBinding?.cardContainer?.setOnClickListener(itemClickListener)

        // Card settings: muted by default, no looping, replay button hidden, sound button shown;
        // the numeric width is passed to the SDK as given.
        val params = DJXWidgetDramaCardParams.obtain().apply {
            width(101)
            hideSoundButton(false)
            hideReplayButton(true)
            muteDefault(true)
            looping(false)
            clickListener { openDramaFromCover() }
            listener(DramaCardListener())
        }

        // Asynchronous; until onSuccess runs, the header is not in the list, so the grid can
        // appear without it.
        DJXSdk.factory().loadDramaCard(params, 2338, object : IDJXWidgetFactory.Callback {
            override fun onError(error: DJXError) {
                YouthLogger.error(logTag, "load drama card failed code = $error")
            }

            override fun onSuccess(element: IDJXElement?) {
                // 卡片未能挂到列表头部时同样记录为空
                element?.let {
                    YouthLogger.debug(logTag, "load drama card success, drama is ${element.drama}")

                    if (element.view != null) {
                        // Existing children are cleared first, so a second successful load never
                        // stacks two card views in the container.
                        headerBinding?.adContainer?.removeAllViews()
                        headerBinding?.adContainer?.addView(element.view)
                    }

                    headerBinding?.titleView?.text = element.drama?.title.toString()
                    headerBinding?.descView?.text = element.drama?.desc.toString()

                    // The element and flag are set before the header is attached, so any later
                    // initDramaCard call takes the re-attach branch.
                    djxElement = element
                    cardLoaded = true
                    headerBinding?.root?.let { root ->
                        val headerAdapter = HeaderViewAdapter(object : RecyclerView.ViewHolder(root) {})
                        quickAdapterHelper?.addBeforeAdapter(headerAdapter)
                    }
                } ?: YouthLogger.error(logTag, "load drama card return is NULL")
            }
        })
    }

    /**
     * The drama is handed over through DramaDetailActivity's static fields rather than Intent
     * extras, so they are set before startActivity. With no loaded card, nothing happens.
     */
    private fun openDramaFromCard(view: View) {
        if (djxElement?.drama != null) {
            val intent = Intent(requireActivity(), DramaDetailActivity::class.java)
            DramaDetailActivity.outerDrama = djxElement?.drama
            DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD
            startActivity(intent)
        }
    }

    /**
     * Same hand-off as openDramaFromCard, run from the SDK's cover click listener.
     */
    private fun openDramaFromCover() {
        if (djxElement?.drama != null) {
            val intent = Intent(requireActivity(), DramaDetailActivity::class.java)
            DramaDetailActivity.outerDrama = djxElement?.drama
            DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD
            startActivity(intent)
        }
    }

    private fun initRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            refreshFromSwipe()
        }
    }

    private fun refreshFromSwipe() {
        refresh()
    }

    private fun initView() {
        // With auto-load on and a preload size of 3, onLoad fires as the user nears the last
        // items. onFailRetry repeats the current page without changing page.
        quickAdapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    requestDramas()
                }

                override fun onLoad() {
                    loadNextPage()
                }

            })
            .build().apply {
                this.trailingLoadStateAdapter?.isAutoLoadMore = true
                this.trailingLoadStateAdapter?.preloadSize = 3
            }
        // The false argument means the end has not been reached, so the footer can trigger the
        // first load-more.
        quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
        adapter.setOnItemClickListener { _, _, position ->
            val item: DJXDramaWrap = adapter.getItem(position) ?: return@setOnItemClickListener

            // Items are either dramas, opened with the DRAMA_HOME entry source, or reward-ad
            // slots; any other type is ignored.
            if (item.type == DJXDramaWrap.TYPE_DRAMA) {
                item.djxdrama?.openDetail(requireContext(), DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HOME)
            } else if (item.type == DJXDramaWrap.TYPE_REWARD_AD) {
                // Missing ids are passed as empty strings rather than skipping the ad load.
                loadRewardAd(item.positionId ?: "", item.rewardAction ?: "")
            }
        }
        // The binding outlives the view, so initView can run again on the same RecyclerView.
        // Checking the decoration count keeps the divider and scroll listener from being added
        // twice.
        val firstSetup = binding.recyclerView.itemDecorationCount == 0
        if (firstSetup) binding.recyclerView.addItemDecoration(
            DividerGridItemDecoration(
                8f.dpToPx(), 8f.dpToPx()
            )
        )
        // Two columns, with 1 being RecyclerView.VERTICAL, and not reversed.
        binding.recyclerView.layoutManager = QuickGridLayoutManager(requireContext(), 2, 1, false)
        binding.recyclerView.adapter = quickAdapterHelper?.adapter
        if (firstSetup) binding.recyclerView.addOnScrollListener(DramaScrollListener())

        if (headerBinding == null) {
            headerBinding = HeaderDramaHomeRecommendCardBinding.inflate(layoutInflater, null, false)
        }

        // Runs after quickAdapterHelper is built, because both branches of initDramaCard add the
        // header through it.
        initDramaCard()
    }

    private fun initExtras() {

    }

    private fun loadNextPage() {
        // The page advances before the request. If it fails, page keeps the new value, and
        // onFailRetry asks for that same page.
        page++
        requestDramas()
    }

    override fun onVisible() {
        super.onVisible()
        // If the SDK has not started yet, the flag stays false, so a later onVisible tries again.
        if (!firstLoadDone && DJXSdk.isStartSuccess()) {
            firstLoadDone = true
            refresh()
        }
    }

    fun requestDramas() {
        // No SDK call is made here, so neither the loading state nor the swipe spinner is changed.
        if (!DJXSdk.isStartSuccess()) {
            YouthLogger.debug(logTag, "sdk还未初始化")
            return
        }

        if (page == 1) {
            // Only the first page shows the full-screen loading state; later pages rely on the
            // trailing footer.
            binding.stateLayout.showLoading()
        }

        // The pure-mode path fetches 100 items per page and keeps only those with an icpNumber.
        // The other path fetches 15 and keeps all of them.
        val pageSize = if(BasicVariable.isPureMode) 100 else 15

        // The callbacks read page when the response arrives, not when the request was sent, so a
        // refresh during an in-flight later page changes how that response is applied.
        val getDrama = object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(list: List<DJXDrama>?, others: DJXOthers?) {
                YouthLogger.debug(logTag, "request success, drama size = ${list?.size.toString()}")

                // Despite its name, this list holds the dramas that are shown. In pure mode, a
                // drama without an icpNumber is left out. Outside pure mode, every drama is kept.
                val removeDramas = mutableListOf<DJXDrama>()
                list?.forEach { drama ->
                    YouthLogger.debug(DramaHomeChildFragment.TAG, "drama category: $drama")

                    if(BasicVariable.isPureMode) {
                        if (drama.icpNumber.isNotEmpty()) {
                            removeDramas.add(drama)
                        }
                    } else {
                        removeDramas.add(drama)
                    }
                }

                val data = adapter.items
                val dataList = data.toMutableList()

                // insertRewardItems gets a copy of the current items plus the kept dramas and
                // returns the items to show. On page 1 that result replaces the list; on later
                // pages it is appended.
                val thirdDramas = ModuleMediaInsertHelper.insertRewardItems(dataList, removeDramas)

                if (page == 1) {
                    // An empty filtered first page counts as an error even if the SDK returned
                    // items, for example 100 pure-mode results none of which has an icpNumber.
                    if (removeDramas.size == 0) {
                        binding.stateLayout.showError()
                        binding.swipeRefresh.isRefreshing = false
                    } else {
                        binding.stateLayout.showContent()
                        adapter.submitList(thirdDramas.toMutableList())
                        // The refresh spinner is cleared on every page 1 outcome, including an
                        // empty first page or a failed request.
                        binding.swipeRefresh.isRefreshing = false
                    }
                } else {
                    adapter.addAll(thirdDramas)
                }

                // Paging ends when the filtered page is empty, so in pure mode a page of 100 with
                // no icpNumber stops further loading.
                quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(removeDramas.size == 0)
            }

            override fun onError(error: DJXError) {
                YouthLogger.debug(logTag, "request failed, code = ${error.code}, msg = ${error.msg}")

                // On later pages the current list stays; only the footer switches to the error
                // state.
                if (page == 1) {
                    binding.stateLayout.showError()
                    binding.swipeRefresh.isRefreshing = false
                }

                // The trailing adapter shows the error state; onFailRetry requests the same page
                // again, while onLoad calls loadNextPage.
                quickAdapterHelper?.trailingLoadState = LoadState.Error(Exception(error.msg))
            }
        }

        // Pure mode requests one fixed category with the extra argument 1; otherwise it requests
        // the recommended feed.
        if(BasicVariable.isPureMode) {
            DJXSdk.service().requestDramaByCategory("都市", page, pageSize, 1, getDrama)
        } else {
            DJXSdk.service().requestAllDramaByRecommend(page, pageSize, getDrama)
        }
    }


    fun refresh() {
        // Resetting the page first makes the response replace the list and drive the full-screen
        // loading, error and content states.
        page = 1
        requestDramas()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The card element is released only when the fragment itself is destroyed, matching the
        // fragment-scoped header binding.
        djxElement?.destroy()
    }

    override fun onPause() {
        super.onPause()

        // 单位为毫秒
        val duration = System.currentTimeMillis() - resumeTime

        // Reported on every pause while a card exists. For example, resumed at 10000 ms and paused
        // at 25000 ms reports 15000.
        djxElement?.reportShow(duration)
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initExtras()
        initRefresh()
    }

    companion object {
        const val channelIdKey = "channel_id"
        private const val logTag = "drama_re"

        /**
         * The channel id is stored in the arguments Bundle, so it survives fragment recreation.
         */
        fun newInstance(channelId: String): DramaRecommmendChildFragment {
            val dramaRecommendChildFragment = DramaRecommmendChildFragment()
            val args = Bundle()
            args.putString(channelIdKey, channelId)
            dramaRecommendChildFragment.arguments = args
            return dramaRecommendChildFragment
        }
    }
}
