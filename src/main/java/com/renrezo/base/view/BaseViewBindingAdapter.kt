/*
 * List adapter that builds each row's binding with the given inflate function and wraps it in a
 * ViewBindingViewHolder. Subclasses fill the rows in bindItem.
 */
package com.renrezo.base.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter

/** A BRVAH list adapter whose rows are inflated through a binding's inflate function. */
abstract class BaseViewBindingAdapter<T : Any, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : BaseQuickAdapter<T, ViewBindingViewHolder<VB>>() {

    abstract fun bindItem(holder: ViewBindingViewHolder<VB>, item: T)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewBindingViewHolder(inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingViewHolder<VB>, position: Int, item: T?) {
        // Null items are skipped, so bindItem is only ever given a non-null item.
        if (item != null) bindItem(holder, item)
    }
}
