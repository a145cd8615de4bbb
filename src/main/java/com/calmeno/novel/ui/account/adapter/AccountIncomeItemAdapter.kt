/*
 * Lists IncomeItem records as rows of title, time and a signed score. The adapter-level type picks
 * the unit, and each item's own type picks the sign and colour. The adapter reads items by
 * reference, so a caller that changes or replaces the list must notify the adapter for rows to
 * update.
 */
package com.calmeno.novel.ui.account.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.basic.model.IncomeItem
import com.renrilio.ninenine.databinding.ItemAccountIncomeBinding

/**
 * A type of 0 shows amounts in 币 (coins), and any other value shows them in 元 (yuan).
 */
class AccountIncomeItemAdapter(var items: MutableList<IncomeItem>, val type: Int) :
    RecyclerView.Adapter<AccountIncomeItemAdapter.InnerItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerItemHolder {
        return InnerItemHolder(
            ItemAccountIncomeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: InnerItemHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * This is an inner class so bind can read the adapter's type. Inside bind, bare type is the
     * adapter's and item.type is the record's.
     */
    inner class InnerItemHolder(val binding: ItemAccountIncomeBinding) :
        RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("SetTextI18n")
        fun bind(item: IncomeItem) {
            binding.run {
                titleText.text = "${item.title}"    //title
                timeText.text = "${item.time}"
                if (type == 0) {
                    // A non-zero item type means a deduction. For example, an adapter type of 1,
                    // item type 0 and score 5 show +5元, while item type 2 shows -5元.
                    if ((item.type != 0)) {
                        scoreText.text = "-" + item.score + "币"
                        scoreText.setTextColor(Color.parseColor("#FFFFA45B"))
                    } else {
                        scoreText.text = "+" + item.score + "币"
                        scoreText.setTextColor(Color.parseColor("#FFFF3B05"))
                    }
                } else {
                    if ((item.type != 0)) {
                        scoreText.text = "-" + item.score + "元"
                        scoreText.setTextColor(Color.parseColor("#FFFFA45B"))
                    } else {
                        scoreText.text = "+" + item.score + "元"
                        scoreText.setTextColor(Color.parseColor("#FFFF3B05"))
                    }
                }
            }
        }
    }
}
