/*
 * Shows WithdrawItemConfig options as rows of top title and title. A tap passes the row's config
 * and the adapter's fixed drawType to onItemClick. items can be reassigned, but the adapter must
 * then be notified before the list redraws.
 */
package com.calmeno.novel.ui.account.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.basic.model.WithdrawItemConfig
import com.renrilio.ninenine.databinding.ItemWithdrawVipTimeBinding

class WithdrawVipTimeItemAdapter(
    cateList: List<WithdrawItemConfig>,
    val drawType: String,
    val onItemClick: (item: WithdrawItemConfig, drawType:String) -> Unit
) : RecyclerView.Adapter<WithdrawVipTimeItemAdapter.InnerItemHolder>() {

    var items: List<WithdrawItemConfig> = cateList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerItemHolder {
        return InnerItemHolder(
            ItemWithdrawVipTimeBinding.inflate(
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

    inner class InnerItemHolder(val binding: ItemWithdrawVipTimeBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(itemConfig: WithdrawItemConfig) {
            // The listener is set again on every bind so a recycled row reports the config it
            // shows now, not one from an earlier position.
            binding.root.setOnClickListener {
                onItemClick.invoke(itemConfig, drawType)
            }
            binding.run {
                topTitleText.text = "${itemConfig.topTitle}"
                titleText.text = "${itemConfig.title}"
            }
        }

    }
}
