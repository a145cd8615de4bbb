/*
 * Shows a coin balance and a list of income rows fetched through AccountViewModel, with a
 * pull-to-refresh that reloads from scratch and a load-more that appends pages. The first loadData
 * runs from the base class's onLazyLoad, and onViewCreated must already have set up the recycler
 * and listeners by then. loadData and the refresh callbacks share the loadFinished flag, so a
 * delayed check can skip the loading view when a response has already arrived. Refresh success
 * replaces the rows and the score. Load-more success appends rows and uses is_next to stop further
 * paging.
 */
package com.calmeno.novel.ui.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbebex.basic.extensions.postDelayedRunnable
import com.calmeno.novel.ui.account.adapter.AccountIncomeItemAdapter
import com.mitabex.basic.model.IncomeDetail
import com.renrezo.base.BaseLazyFragment
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.FragmentUserCoinDetailBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.ralterio.kit.model.AccountViewModel

class CoinDetailFragment : BaseLazyFragment() {
    /**
     * Built lazily on first access, so onCreateContentView and every later use share the one
     * inflated binding.
     */
    private val binding by lazy { createBinding() }
    private val viewModel: AccountViewModel by viewModels()
    /**
     * Read from the arguments that newInstance sets, and null when the fragment was created
     * without them.
     */
    private val type by lazy { readTypeArgument() }
    private val adapter by lazy { createAdapter() }
    /**
     * Set false at the start of each loadData and true in both refresh callbacks. The load-more
     * callbacks never touch it.
     */
    private var loadFinished = false

    private fun createAdapter(): AccountIncomeItemAdapter {
        // The callbacks change adapter.items in place and then call notifyDataSetChanged
        // themselves.
        return AccountIncomeItemAdapter(ArrayList(), 0)
    }

    private fun createBinding(): FragmentUserCoinDetailBinding {
        return FragmentUserCoinDetailBinding.inflate(layoutInflater)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CoinDetailFragment.adapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupListeners() {
        // A refresh gesture runs loadData, which clears and refills the list. It does not add a
        // page.
        binding.refreshLayout.setOnRefreshListener { refreshIncome(it) }
        // Asks for the next income page. Success appends through onLoadMoreSuccess, and failure
        // goes to toastError.
        binding.refreshLayout.setOnLoadMoreListener { loadMoreIncome(it) }
    }

    private fun loadMoreIncome(refreshLayout: RefreshLayout) {
        viewModel.loadNextIncomePage(0, { onLoadMoreSuccess(it) }, { toastError(it) })
    }

    private fun toastError(error: Throwable) {
        // Ends the load-more footer in its failed state. Refresh failures go through
        // onRefreshError instead.
        binding.refreshLayout.finishLoadMore(false)
        ToastUtil.showToastOnMain(error.message.orEmpty())
    }

    private fun onLoadMoreSuccess(detail: IncomeDetail) {
        binding.refreshLayout.finishLoadMore()
        if (!detail.list.isNullOrEmpty()) {
            adapter.items.addAll(detail.list.orEmpty())
            adapter.notifyDataSetChanged()
        }
        // This runs even when the page came back empty. For example, is_next 1 keeps load-more
        // available and is_next 0 marks the end.
        binding.refreshLayout.setNoMoreData(detail.is_next == 0)
    }

    private fun refreshIncome(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun loadData() {
        // Only show the loading view if nothing is displayed after a short delay
        loadFinished = false
        // If the response lands at 150 ms, loadFinished is already true and no loading view shows.
        // At 300 ms with an empty list the loading view appears, and the callback's hideLoading
        // removes it.
        postDelayedRunnable(200) {
            if (!loadFinished && adapter.items.isEmpty()) {
                showLoading()
            }
        }
        viewModel.refreshIncome(0, { onRefreshSuccess(it) }, { onRefreshError(it) })
    }

    private fun onRefreshSuccess(detail: IncomeDetail) {
        loadFinished = true
        hideLoading()
        binding.coinCount.text = detail.score.toString()
        binding.refreshLayout.finishRefresh()
        binding.stateLayout.showContent()
        // Clearing comes before the null check, so an empty or null list still wipes the old rows.
        // The notify call below then updates the view either way.
        adapter.items.clear()
        if (!detail.list.isNullOrEmpty()) {
            adapter.items.addAll(detail.list.orEmpty())
        }
        adapter.notifyDataSetChanged()
    }

    private fun onRefreshError(error: Throwable) {
        loadFinished = true
        hideLoading()
        binding.refreshLayout.finishRefresh(false)
        // When rows are already shown, they stay on screen and only the refresh header reports
        // failure.
        if (adapter.items.isEmpty()) {
            binding.stateLayout.showError()
        }
        ToastUtil.showToastOnMain("")
    }

    private fun onWithdrawClick(view: View) {
        WithdrawActivity.startActivity(requireActivity())
    }

    private fun readTypeArgument(): String? {
        return arguments?.getString(ARG_PARAM_TYPE)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun onLazyLoad() {
        loadData()
    }

    fun doNothing() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.coinCount.paint.isFakeBoldText = true
        binding.withdraw.setOnClickListener(this::onWithdrawClick)
        setupRecyclerView()
        setupListeners()
        // Stays in the loading state until a refresh callback switches it to content or error.
        binding.stateLayout.showLoading()
    }

    companion object {
        private const val ARG_PARAM_TYPE = "param_type"

        @JvmStatic
        fun newInstance(type: String): CoinDetailFragment {
            return CoinDetailFragment()
                    .also {
                        it.arguments = Bundle().also { it.putString(ARG_PARAM_TYPE, type) }
                    }
        }
    }
}
