/*
 * Builds the VIP centre from the account and from the config PayViewModel loads. The name and VIP
 * subtitle come from AccountViewModel, then show adds one TextView per goods item to listLayout,
 * in order. selected is an index into both goods and listLayout's children, which stay aligned
 * because show rebuilds them together. markSelected recolours the children and purchase buys the
 * goods at the same index.
 */
package com.calmeno.novel.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.viewModels
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.VipCenterConfig
import com.mitabex.basic.model.VipCenterItemConfig
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.ActivityVipCenterBinding
import net.ralterio.kit.model.AccountViewModel

/**
 * VIP centre: the VIP goods from the server, one selected; the button orders it through
 * [PayViewModel] with WeChat Pay when the goods allow it (pay type 2), else Alipay. The VIP state
 * is only what the account reports after the order is paid.
 */
class VipCenterActivity : BaseActivity() {

    private val binding by lazy { ActivityVipCenterBinding.inflate(layoutInflater) }
    private val payViewModel: PayViewModel by viewModels()
    private var goods: List<VipCenterItemConfig> = emptyList()
    /**
     * Starts at 0, so the first item is marked and bought unless the user picks another. show does
     * not reset it.
     */
    private var selected = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backImage.setSafeClickListener { finish() }
        binding.titleText.text = "会员中心"
        val account = AccountViewModel.getAccount()
        binding.nameText.text = account?.nickname ?: ""
        // Read once at creation; nothing on this screen rewrites it after a purchase.
        binding.subtitleText.text = if (AccountViewModel.isVip()) "会员生效中" else ""
        binding.confirmButton.setSafeClickListener { purchase() }
        payViewModel.loadVipCenterConfig(onComplete = { show(it) }, onError = { ToastUtil.showCharSequence(it.message ?: "") })
    }

    private fun show(config: VipCenterConfig) {
        // A null list gives an empty screen, and purchase then returns at once.
        goods = config.vipCenterItemConfigs.orEmpty()
        // For members the tips text is left as the layout has it.
        if (!AccountViewModel.isVip()) binding.tipsText.text = config.no_vip_word ?: ""
        binding.listLayout.removeAllViews()
        goods.forEachIndexed { index, item ->
            binding.listLayout.addView(TextView(this).apply {
                text = "${item.vip_name ?: ""}  ¥${item.price ?: ""}"
                gravity = Gravity.CENTER
                // Padding is in raw pixels, not dp.
                setPadding(0, 24, 0, 24)
                setOnClickListener { selected = index; markSelected() }
            })
        }
        markSelected()
    }

    private fun markSelected() {
        for (i in 0 until binding.listLayout.childCount) {
            (binding.listLayout.getChildAt(i) as TextView).setTextColor(if (i == selected) Color.parseColor("#FFFF5722") else Color.DKGRAY)
        }
    }

    private fun purchase() {
        // With no goods at that index, or a missing goods_id, the button does nothing.
        val item = goods.getOrNull(selected) ?: return
        val goodsId = item.goods_id ?: return
        val onError: (Throwable) -> Unit = { ToastUtil.showCharSequence(it.message ?: "支付失败") }
        // A pay_type of [1, 2] takes the WeChat path; [1], an empty list or null take Alipay.
        if (item.pay_type?.contains(2) == true) {
            // Completion is ignored here; only failures surface, as a toast with a fallback text.
            payViewModel.purchaseWithWxPay(this, goodsId, 1, onComplete = {}, onError = onError)
        } else {
            payViewModel.purchaseWithAliPay(this, goodsId, 1, onComplete = {}, onError = onError)
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, VipCenterActivity::class.java).apply {
                // A context that is not an activity needs NEW_TASK to launch.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
