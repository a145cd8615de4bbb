/*
 * Binds each IncomeItem into a cash-record row with a title, a submission time, an arrival time, a
 * score, a return reason and a status badge. The item's status decides whether the arrival time
 * shows and which badge appears. Whether its type is zero decides the score colour. All of this
 * happens in bindItem, which the base adapter calls once per row.
 */
package com.calmeno.novel.ui.account.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.model.IncomeItem
import com.renrezo.base.view.BaseViewBindingAdapter
import com.renrezo.base.view.ViewBindingViewHolder
import com.renrilio.ninenine.databinding.ItemMiniCashRecordBinding

class AccountChangeItemAdapter :
    BaseViewBindingAdapter<IncomeItem, ItemMiniCashRecordBinding>(ItemMiniCashRecordBinding::inflate) {

    var selectedPosition = -1

    override fun bindItem(holder: ViewBindingViewHolder<ItemMiniCashRecordBinding>, item: IncomeItem) {
        holder.binding.run {
            statusText.text = "${item.title}"
            subtitleText.text = "提交时间：${item.time}"
            descText.text = "到账时间：${item.actualTime}"
            // The arrival time is written on every bind but only shown at status 1, the same
            // status that gives the badge its arrived label.
            descText.isVisible = (item.status == 1)

            // Both branches write the same score text, and only the colour differs. Every non-zero
            // type shares one colour.
            if (item.type != 0) {
                valueText.text = "${item.score}"
                valueText.setTextColor(Color.parseColor("#FFFFA45B"))
            } else {
                valueText.text = "${item.score}"
                valueText.setTextColor(Color.parseColor("#FFFF3B05"))
            }
            titleText.text = "退回原因：${item.failDescription}"
            // The reason text is always written, but the row is hidden when failDescription is
            // empty.
            titleText.isVisible = item.failDescription.isNotEmpty()

            // Status 0 (under review) and status 2 (returned) share colours. A status outside 0 to
            // 2 matches no branch, so the badge keeps whatever a recycled row last showed.
            when (item.status) {
                0 -> {
                    actionText.text = "审核中"
                    actionText.setTextColor(Color.parseColor("#FFFE413B"))
                    actionText.helper.setBackgroundColor(Color.parseColor("#FFFFEAEA"))
                }
                1 -> {
                    actionText.text = "已到账"
                    actionText.setTextColor(Color.parseColor("#FF00AC3C"))
                    actionText.helper.setBackgroundColor(Color.parseColor("#1F00CD28"))
                }

                2 -> {
                    actionText.text = "已退回"
                    actionText.setTextColor(Color.parseColor("#FFFE413B"))
                    actionText.helper.setBackgroundColor(Color.parseColor("#FFFFEAEA"))
                }
            }
        }
    }
}
