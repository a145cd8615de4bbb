/*
 * Shows one prebuilt header holder; onCreateViewHolder hands back that same instance each time,
 * and binding does nothing, so the header view keeps whatever its creator set up.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter

class HeaderViewAdapter(private val headerView:RecyclerView.ViewHolder) :BaseSingleItemAdapter<Any,RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return headerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
    }


}
