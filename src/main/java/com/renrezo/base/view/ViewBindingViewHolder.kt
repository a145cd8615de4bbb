package com.renrezo.base.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list holder that keeps the binding of its row. */
class ViewBindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
