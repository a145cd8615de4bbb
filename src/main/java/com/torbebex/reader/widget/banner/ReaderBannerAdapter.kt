package com.torbebex.reader.widget.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.renrilio.ninenine.databinding.ItemReaderBannerBinding

/**
 * Pages of the reader's banner: one flow ad per page, bound by ReaderBannerHolder; closing an ad
 * runs the listener set through setOnCloseListener.
 */
class ReaderBannerAdapter(private val mediaList: List<VortexFlowMedia>) : RecyclerView.Adapter<ReaderBannerHolder>() {

    private var closeListener: (() -> Unit)? = null

    fun setOnCloseListener(listener: (() -> Unit)?) {
        closeListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderBannerHolder =
        ReaderBannerHolder(ItemReaderBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReaderBannerHolder, position: Int) {
        holder.bind(mediaList[position], closeListener)
    }

    override fun getItemCount(): Int = mediaList.size
}
