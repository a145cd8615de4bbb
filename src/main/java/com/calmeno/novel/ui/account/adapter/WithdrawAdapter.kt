/*
 * Binds withdrawal amount options and styles the row at selectedPosition as chosen: the amount and
 * unit are highlighted, the indicator is selected, and the message keeps its own HTML colours. In
 * other rows, replaceFontColor rewrites the message's font colours to grey. bindItem also records
 * the root views bound at position 0 and at highlightPosition so callers can reach them. Both
 * positions are read only while binding, so callers must rebind rows after changing them.
 */
package com.calmeno.novel.ui.account.adapter

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.torbebex.basic.BasicResource
import com.mitabex.basic.model.NewWithDrawItem
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.StringUtils
import com.renrezo.base.view.BaseViewBindingAdapter
import com.renrezo.base.view.ViewBindingViewHolder
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemWithdrawBinding

class WithdrawAdapter :
    BaseViewBindingAdapter<NewWithDrawItem, ItemWithdrawBinding>(ItemWithdrawBinding::inflate) {

    var selectedPosition = -1
    /**
     * -1 turns off capturing highlightView, since bind positions start at 0.
     */
    var highlightPosition = -1

    var firstItemView: View? = null
    var highlightView: View? = null

    override fun bindItem(
        holder: ViewBindingViewHolder<ItemWithdrawBinding>, item: NewWithDrawItem
    ) {

        holder.binding.run {
            // Rows are recycled, so these fields hold the view last bound at that position, and
            // that view may later show a different item.
            if (holder.bindingAdapterPosition == 0) {
                firstItemView = root
            }
            if (highlightPosition > -1 && holder.bindingAdapterPosition == highlightPosition) {
                highlightView = root
            }

            val selected = selectedPosition == holder.bindingAdapterPosition
            moneyText.text = item.money
            unit.visibility = View.VISIBLE


            if (item.msg.isNullOrEmpty()) {
                msgText.visibility = View.GONE
            } else {
                msgText.visibility = View.VISIBLE
                if (selected) {
                    msgText.setTextColor(Color.parseColor("#FFFF5722"))
                    msgText.text = StringUtils.fromHtmlSafe(item.msg)
                } else {
                    // Unselected rows also recolour inline font tags, so coloured parts of the
                    // message turn grey instead of keeping their own colour.
                    val target = replaceFontColor(item.msg, "#999999")
                    msgText.text = StringUtils.fromHtmlSafe(target)
                    msgText.setTextColor(Color.parseColor("#999999"))
                }
            }

            labelText.text = item.leftTopLabel
            labelText.isVisible = item.leftTopLabel.isNullOrEmpty().not()
            // label_style 1 is the highlighted label style, and any other value gets the normal
            // colours.
            if (item.label_style == 1) {
                labelText.helper.setBackgroundColor(ResUtils.getColor(R.color.label_bg_highlight))
                labelText.setTextColor(ResUtils.getColor(R.color.text_highlight))
            } else {
                labelText.helper.setBackgroundColor(ResUtils.getColor(R.color.label_bg_normal))
                labelText.setTextColor(ResUtils.getColor(R.color.label_text_normal))
            }

            if (selected) {
                moneyText.setTextColor(ResUtils.getColor(R.color.text_highlight))
                unit.setTextColor(ResUtils.getColor(R.color.text_highlight))
            } else {
                moneyText.setTextColor(BasicResource.colorFF333333)
                unit.setTextColor(BasicResource.colorFF333333)
            }
            indicator.isSelected = selected
        }
    }

    /**
     * Replaces the colour of every `<font color="#RRGGBB">` tag in [input] with [newColor].
     */
    fun replaceFontColor(input: String?, newColor: String): String {
        // Both a null and an empty input give "", which fromHtmlSafe then renders.
        if (input.isNullOrEmpty()) {
            return ""
        }
        // Group 1 keeps the opening tag and its quote, and group 2 keeps the closing quote, so
        // only the six-digit hex is swapped: <font color='#FF0000'> becomes <font
        // color='#999999'>. Shorter or longer hex values, named colours and upper-case FONT tags
        // are left unchanged.
        val regex = Regex("""(<font\s+color\s*=\s*["'])#[0-9A-Fa-f]{6}(["'])""")
        return regex.replace(input) { matchResult ->
            "${matchResult.groupValues[1]}${newColor}${matchResult.groupValues[2]}"
        }
    }
}
