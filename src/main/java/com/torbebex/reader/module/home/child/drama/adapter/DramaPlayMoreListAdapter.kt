/*
 * Lists a drama's episodes, starting from an empty list. Each row gets a DramaPlayMoreItemHolder
 * built with the adapter's current drama and playIndex, and binding is handed to that holder.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.renrilio.ninenine.databinding.ItemDramaSeriesBinding
import net.ralterio.kit.view.adapter.QuickAdapter
import net.ralterio.kit.view.adapter.QuickViewHolder

class DramaPlayMoreListAdapter(context: Context,var drama:DJXDrama,var playIndex:Int) :
    QuickAdapter<DJXEpisodeStatus>(context, arrayListOf()) {

    override fun createHolder(viewType: Int, parent: ViewGroup?): QuickViewHolder {
        // The drama and playIndex are copied into the holder here, so changing them on the adapter
        // later only reaches holders created after the change.
        return DramaPlayMoreItemHolder(ItemDramaSeriesBinding.inflate(LayoutInflater.from(context)),drama,playIndex)
    }

    override fun onBindItem(holder: QuickViewHolder, item: DJXEpisodeStatus, position: Int) {
        // The cast holds because createHolder only ever returns this holder type.
        val dramaHolder = holder as DramaPlayMoreItemHolder
        dramaHolder.bind(item)
    }

}
