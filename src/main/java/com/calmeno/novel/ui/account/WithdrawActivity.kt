/*
 * Shows the withdraw config that AccountViewModel loads: the balance text, a three-column grid of
 * amounts and a rules dialog. The adapter's selectedPosition is the only selection state.
 * loadConfig fills the grid and selects the first amount while selectedPosition is negative.
 * withdraw sends the selected item's type, shows the success dialog and then runs loadConfig
 * again. Pull-to-refresh also goes through loadConfig.
 */
package com.calmeno.novel.ui.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.calmeno.novel.dialog.WithdrawRuleDialog
import com.torbebex.reader.dialogFragment.WithdrawSuccessDialog
import com.calmeno.novel.ui.account.adapter.WithdrawAdapter
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.NewWithDrawItem
import com.mitabex.basic.model.WithdrawConfig
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.ActivityWithdrawBinding
import net.ralterio.kit.model.AccountViewModel

/**
 * Withdraw page: the balance, the amounts the server offers (one selected at a time) and the
 * withdraw button; a withdraw that goes through reloads the config to show the new balance.
 */
class WithdrawActivity : BaseActivity() {

    private val binding by lazy { ActivityWithdrawBinding.inflate(layoutInflater) }
    private val viewModel: AccountViewModel by viewModels()
    private val adapter = WithdrawAdapter()
    /**
     * The last config that loaded; it stays null until the first success, so the rules link does
     * nothing before then.
     */
    private var config: WithdrawConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.appCompatImageView1.setSafeClickListener { finish() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> select(position) }
        binding.rTextView.setSafeClickListener { withdraw() }
        binding.textView.setSafeClickListener {
            // Rules that are missing or empty open no dialog.
            config?.exchangeRule?.takeIf { it.isNotEmpty() }?.let { WithdrawRuleDialog(this, it, true).show() }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { loadConfig() }
        loadConfig()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun select(position: Int) {
        adapter.selectedPosition = position
        // Redraws every cell, so the old selection and the new one are both rebound.
        adapter.notifyDataSetChanged()
    }

    private fun loadConfig() {
        // Both onComplete and onError stop the refresh indicator, and onError also shows the
        // message. A selection made earlier is kept across reloads and is only set to 0 while it
        // is negative.
        viewModel.requestWithdrawConfig(onSuccess = {
            config = it
            binding.barlowTextView1.text = it.mini ?: "0"
            adapter.submitList(it.mini_payment ?: arrayListOf())
            if (adapter.selectedPosition < 0 && adapter.items.isNotEmpty()) select(0)
        }, onComplete = {
            binding.swipeRefreshLayout.isRefreshing = false
        }, onError = {
            binding.swipeRefreshLayout.isRefreshing = false
            ToastUtil.showCharSequence(it.message ?: "")
        })
    }

    private fun withdraw() {
        // getOrNull covers a negative selection and one past the end of a shorter reloaded list.
        // Either case shows the choose-an-amount toast and sends nothing.
        val item: NewWithDrawItem = adapter.items.getOrNull(adapter.selectedPosition) ?: run {
            ToastUtil.showCharSequence("请选择提现金额")
            return
        }
        // The request sends the item's type, not its index; money is used only as the dialog's
        // amount.
        viewModel.requestWithdraw(item.type, onSuccess = {
            WithdrawSuccessDialog().apply {
                selectedAmount = item.money
                setWithdrawResponseValue(it)
                // Either result of the dialog only dismisses it.
                resultCallback = { _, _ -> dismissSafely() }
            }.showSafely(supportFragmentManager, "WithdrawSuccessDialog")
            loadConfig()
        }, onError = {
            ToastUtil.showCharSequence(it.message ?: "")
        })
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WithdrawActivity::class.java).apply {
                // A context that is not an activity has no task to launch into, so NEW_TASK is
                // added.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
