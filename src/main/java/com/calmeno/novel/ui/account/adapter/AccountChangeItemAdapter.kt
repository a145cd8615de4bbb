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

    /**
     * Status 0, 1 and 2 each set the button's text and colours. Any other status sets nothing, so
     * a recycled row keeps the button it last showed.
     */
    override fun bindItem(holder: ViewBindingViewHolder<ItemMiniCashRecordBinding>, item: IncomeItem) {
        holder.binding.run {
            // A string template turns a null title into the text "null".
            statusText.text = "${item.title}"
            amountText.text = "提交时间：${item.time}"
            actualTimeText.text = "到账时间：${item.actualTime}"
            // The arrival time is filled for every row but shown only when the status is 1.
            actualTimeText.isVisible = (item.status == 1)

            // Both branches show the same score. Only the colour depends on whether type is zero.
            if (item.type != 0) {
                dateText.text = "${item.score}"
                dateText.setTextColor(Color.parseColor("#FFFFA45B"))
            } else {
                dateText.text = "${item.score}"
                dateText.setTextColor(Color.parseColor("#FFFF3B05"))
            }
            failDescription.text = "退回原因：${item.failDescription}"
            // The text is always set, but the line is hidden when there is no reason to show.
            failDescription.isVisible = item.failDescription.isNotEmpty()

            when (item.status) {
                0 -> {
                    cancelButton.text = "审核中"
                    cancelButton.setTextColor(Color.parseColor("#FFFE413B"))
                    cancelButton.helper.setBackgroundColor(Color.parseColor("#FFFFEAEA"))
                }
                1 -> {
                    cancelButton.text = "已到账"
                    cancelButton.setTextColor(Color.parseColor("#FF00AC3C"))
                    cancelButton.helper.setBackgroundColor(Color.parseColor("#1F00CD28"))
                }

                2 -> {
                    cancelButton.text = "已退回"
                    cancelButton.setTextColor(Color.parseColor("#FFFE413B"))
                    cancelButton.helper.setBackgroundColor(Color.parseColor("#FFFFEAEA"))
                }
            }
        }
    }
}
