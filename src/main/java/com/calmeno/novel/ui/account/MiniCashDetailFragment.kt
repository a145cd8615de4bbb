/*
 * Wallet detail screen that shows balance figures and a paged list of account changes from
 * requestWallet. The refresh gesture is turned off, so paging only moves forward through
 * load-more. Shared page state drives everything: loadNextPage advances it before loadData, and
 * onLoadError rolls it back after a failed later page. Page 1 responses fill the header figures
 * and rule text and replace the list. Later pages append rows, or turn off load-more when they
 * come back empty. The first request comes from the base class's lazy-load hook.
 */
package com.calmeno.novel.ui.account

import android.annotation.SuppressLint
import com.torbebex.basic.BasicResource.dpToPx
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbebex.basic.BasicResource
import com.calmeno.novel.dialog.WithdrawRuleDialog
import com.calmeno.novel.ui.account.adapter.AccountChangeItemAdapter
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.model.IncomeItem
import com.mitabex.basic.model.WalleResponse
import com.mitabex.basic.util.CtHelper
import com.renrezo.base.BaseLazyFragment
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.view.statusbar.ImmersiveBarInfo
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentUserMiniCashDetailBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.ralterio.kit.mob.ui.activity.MobWebViewActivity
import net.ralterio.kit.model.AccountViewModel

class MiniCashDetailFragment : BaseLazyFragment() {

    private val binding by lazy { createBinding() }
    override fun getImmersiveBarInfo(): ImmersiveBarInfo? = ImmersiveBarInfo(
        makeFitWindow = true
    )
    private val viewModel: AccountViewModel by viewModels()
    private val adapter by lazy { createAdapter() }

    /**
     * Page is 1-based. It moves forward before each request and steps back when a later page
     * fails, so the next pull asks for that page again.
     */
    private var page = 1
    /**
     * Holds the withdraw rule text from the first page. It stays empty until then, so onRuleClick
     * does nothing before the first success.
     */
    private var rule = ""

    private fun createAdapter(): AccountChangeItemAdapter {
        return AccountChangeItemAdapter()
    }

    private fun createBinding(): FragmentUserMiniCashDetailBinding {
        return FragmentUserMiniCashDetailBinding.inflate(layoutInflater)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MiniCashDetailFragment.adapter
        }
        // Adds a 10 dp divider in the dr color between rows.
        binding.recyclerView.context.dividerBuilder().size(10.dpToPx())
            .color(ResUtils.getColor(R.color.dr))
            .build().addTo(binding.recyclerView)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRefreshLayout() {
        // With refresh off, page never returns to 1 by gesture, so the header figures are only set
        // by the first successful load.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage(it)
        }
    }

    private fun loadNextPage(refreshLayout: RefreshLayout) {
        // For example, after page 1 has loaded, a pull asks for page 2. If that fails, onLoadError
        // sets page back to 1, so the next pull asks for page 2 again.
        page += 1
        loadData()
    }

    private fun loadData() {
        // The full loading view appears only while the list is empty. Later pages rely on the
        // load-more footer.
        if (adapter.items.isEmpty()) {
            showLoading()
        }
        viewModel.requestWallet(page, { onLoadSuccess(it) }, { onLoadError(it) })
    }

    private fun onLoadSuccess(response: WalleResponse) {
        // lazyLoaded belongs to the base class. It is reset here on success only, not in
        // onLoadError.
        lazyLoaded = false
        hideLoading()
        if (page == 1) {
            rule = response.rule.orEmpty()
            // Each figure falls back to "0.00" when its field is null.
            binding.money.text = response.money ?: "0.00"
            binding.balance.text = response.mini ?: "0.00"
            binding.totalMoney.text = response.total_money ?: "0.00"
            binding.totalWithdraw.text = response.total_withdraw ?: "0.00"
            // This default tip text is shown when the response has no withdraw_tips.
            binding.withdrawTips.text = response.withdraw_tips ?: "提现需审核，若满足条件，将在72小时内转入微信零钱～"
            // The mini value is parsed as a float. A value above zero shows the balance, increase
            // and unit views, while "0.00" hides all three.
            val isWithdrawableBalanceMoreThanZero = CtHelper.toFloat(response.mini) > 0
            binding.balance.visibility =
                if (isWithdrawableBalanceMoreThanZero) View.VISIBLE else View.GONE
            binding.increase.visibility =
                if (isWithdrawableBalanceMoreThanZero) View.VISIBLE else View.GONE
            binding.balanceUnit.visibility =
                if (isWithdrawableBalanceMoreThanZero) View.VISIBLE else View.GONE
        }
        binding.refreshLayout.finishLoadMore()
        // A null list is treated the same as an empty one.
        val list: List<IncomeItem> = response.list ?: ArrayList()
        if (page == 1) {
            if (list.isNotEmpty()) {
                binding.stateLayout.showContent()
                // Page 1 hands over response.list and not the defaulted list, which is safe here
                // because list being non-empty means response.list is not null.
                adapter.submitList(response.list)
            } else {
                // An empty first page shows the empty state, and load-more stays enabled.
                binding.stateLayout.showEmpty()
            }
        } else {
            binding.stateLayout.showContent()
            if (list.isNotEmpty()) {
                adapter.addAll(list)
            } else {
                // Nothing in this class turns load-more back on, so paging ends here for this
                // fragment instance.
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    private fun onLoadError(error: Throwable) {
        hideLoading()
        // A page above 1 means a load-more failed, so it steps back one page. A first-page failure
        // shows the error state, and page stays at 1.
        if (page > 1) {
            page -= 1
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.stateLayout.showError()
        }
        ToastUtil.showToastOnMain("")
    }

    private fun onRuleClick(view: View) {
        if (rule.isNotEmpty()) {
            WithdrawRuleDialog(requireActivity(), rule, true).show()
        }
    }

    private fun onBackClick(view: View) {
        finishActivity()
    }

    private fun onCustomerServiceClick(view: View) {
        // Opens a web view at the wechat_kf_ul address from the app config.
        MobWebViewActivity.start(
            requireActivity(), AppConfigHelper.appConfig.wechat_kf_ul, 2
        )
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * The first call runs with page still 1, so it fills the header and replaces the list.
     */
    override fun onLazyLoad() {
        loadData()
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.withdrawRule.setOnClickListener(this::onRuleClick)
        binding.back.setOnClickListener(this::onBackClick)
        binding.customerService.setOnClickListener(this::onCustomerServiceClick)
        setupRecyclerView()
        setupRefreshLayout()
        binding.stateLayout.showLoading()
    }
}
