/*
 * Adapter that lists ListenerPeriod lines and highlights the one being read. RecyclerView offers
 * no lookup from position to holder, so onBindViewHolder records each bound holder in holderMap.
 * startScrollAt uses that map to unhighlight neighbours and the previous line, highlight the new
 * one and prune far entries. playingPosition is also checked on bind, so a line scrolled back into
 * view keeps its highlight.
 */
package com.torbebex.reader.module.listener.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.reader.bean.reader.ListenerPeriod
import com.renrilio.ninenine.databinding.ItemListenerPeriodBinding
import com.orhanobut.logger.Logger

class ListenerPeriodAdapter(private val listenerPeriodList : ArrayList<ListenerPeriod>) : RecyclerView.Adapter<ListenerPeriodHolder>()  {

    private val holderMap = linkedMapOf<Int, ListenerPeriodHolder>()

    /**
     * -1 means nothing is playing; no holder is ever stored under -1, so the first startScrollAt
     * has no previous line to unhighlight.
     */
    private var playingPosition = -1

    override fun onBindViewHolder(viewHolder: ListenerPeriodHolder, position: Int) {
        // A recycled holder is dropped from its old position before it is stored under the new one;
        // the far-away entries are pruned in startScrollAt.
        holderMap.entries.removeAll { it.value === viewHolder }
        holderMap[position] = viewHolder
        viewHolder.bind(listenerPeriodList[position])
        if (position == playingPosition) viewHolder.highlight()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListenerPeriodHolder {
        val binding = ItemListenerPeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListenerPeriodHolder(binding)
    }

    fun startScrollAt(position : Int) {
        // For position 5 this unhighlights 3, 4 and 6; indexes outside the list are skipped.
        for (i in (position - 2)..(position + 1)) {
            if (i < 0 || i == position || i >= listenerPeriodList.size) continue
            Logger.t("ListenerPeriodAdapter").e("StopScroll: $i")
            holderMap[i]?.unhighlight()
        }

        // Covers jumps beyond the neighbour window, e.g. from 1 to 20.
        if (playingPosition != position) holderMap[playingPosition]?.unhighlight()
        playingPosition = position

        Logger.t("ListenerPeriodAdapter").e("StartScroll: $position")
        holderMap[position]?.highlight()

        // 移除距离当前位置较远的 holder
        val forRemove = holderMap.filter { it.key != position && (it.key > position + 3 || it.key < position - 3) }
        if (forRemove.isNotEmpty()) forRemove.keys.forEach { holderMap.remove(it) }
    }

    override fun getItemCount(): Int = listenerPeriodList.size
}
