/*
 * Shows a list of ListenerVoiceData rows, creating one ListenerVoiceHolder per row and binding the
 * item at each position. Clicks from a holder are forwarded to onItemClick, which the owner sets
 * after construction. The list is read on every bind, so replacing or changing it needs the usual
 * adapter notify call.
 */
package com.torbebex.reader.adapter.voice

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torbebex.reader.bean.ListenerVoiceData
import com.renrilio.ninenine.databinding.ItemListenerVoiceBinding

class ListenerVoiceAdapter(
    var list: ArrayList<ListenerVoiceData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null drops clicks silently; receives the position captured at bind time.
     */
    var onItemClick: ((Int, ListenerVoiceData) -> Unit)? = null

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // onCreateViewHolder returns a ListenerVoiceHolder for every viewType, so this check
        // always passes here.
        if (holder is ListenerVoiceHolder) {
            holder.bind(position, item) { pos, data ->
                onItemClick?.invoke(pos, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vb = ItemListenerVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListenerVoiceHolder(vb)
    }
}
