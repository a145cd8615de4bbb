/*
 * Shows WithdrawItemConfig options as rows of an optional label name and a title value. A tap
 * passes the row's config together with the adapter's drawType to onItemClick. items can be
 * reassigned, after which the adapter must be notified.
 */
package com.calmeno.novel.ui.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.basic.model.WithdrawItemConfig
import com.renrilio.ninenine.databinding.ItemWithdrawWechatBinding

class WithdrawWechatItemAdapter(
    cateList: List<WithdrawItemConfig>,
    val drawType: String,
    val onItemClick: (item: WithdrawItemConfig, drawType:String) -> Unit
) : RecyclerView.Adapter<WithdrawWechatItemAdapter.InnerItemHolder>() {

    var items: List<WithdrawItemConfig> = cateList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerItemHolder {
        return InnerItemHolder(
            ItemWithdrawWechatBinding.inflate(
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

    inner class InnerItemHolder(val binding: ItemWithdrawWechatBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemConfig: WithdrawItemConfig) {
            // The listener is set again on each bind so recycled rows report the config they
            // currently show.
            binding.root.setOnClickListener {
                onItemClick.invoke(itemConfig, drawType)
            }
            binding.run {
                nameText.text = "${itemConfig.label}"
                // Text is written before visibility, so a null or empty label still sets text, but
                // the name view is hidden.
                nameText.isVisible = itemConfig.label.isNullOrEmpty().not()
                valueText.text = "${itemConfig.title}"
            }
        }

    }
}
