/*
 * ViewHolder for one period line that switches a single text view between the dim default colour
 * with scrolling stopped and the highlight colour with scrolling started.
 */
package com.torbebex.reader.module.listener.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.reader.bean.reader.ListenerPeriod
import com.renrilio.ninenine.databinding.ItemListenerPeriodBinding

class ListenerPeriodHolder(private val binding: ItemListenerPeriodBinding) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(listenerPeriod : ListenerPeriod) {
        // Bind always resets to the dim, non-scrolling state, so a recycled holder does not keep
        // an old highlight; the adapter re-highlights it if it is the playing row.
        binding.periodView.text = listenerPeriod.content.trim()
        binding.periodView.setTextColor(BasicResource.color8FFFFFFF)
        binding.periodView.stopScroll()
    }

    fun highlight() {
        binding.periodView.setTextColor(BasicResource.getHighlightTextColor())
        binding.periodView.startScroll()
    }

    fun unhighlight() {
        binding.periodView.setTextColor(BasicResource.color8FFFFFFF)
        binding.periodView.stopScroll()
    }
}
