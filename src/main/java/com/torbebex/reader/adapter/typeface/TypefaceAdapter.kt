/*
 * Lists font entries, inflating a TypefaceHolder for every row and binding it with its position
 * and data. Row clicks are passed on to onItemClickListener.
 */
package com.torbebex.reader.adapter.typeface

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.reader.bean.TypefaceData
import com.renrilio.ninenine.databinding.ItemTypefaceBinding

class TypefaceAdapter(var items: ArrayList<TypefaceData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read at click time, so a listener set after binding still receives clicks, and a null
     * listener drops them.
     */
    var onItemClickListener: ((position: Int, data: TypefaceData) -> Unit)? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        when (holder) {
            is TypefaceHolder -> holder.bind(position, data) { i, t ->
                onItemClickListener?.invoke(i, t)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TypefaceHolder(ItemTypefaceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
