/*
 * Bottom dialog with a three-column grid of all the drama's episodes; the playing one is passed to
 * the adapter as playIndex. The list is built from 1 to drama.total, so episode indices start at
 * 1. A tap closes the dialog and passes that index to the listener. updateIndex lets the same
 * dialog be shown again on a newer episode.
 */
package com.torbebex.reader.module.home.child.drama.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.torbebex.reader.module.home.child.drama.adapter.DramaPlayMoreListAdapter
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogDramaPlayMoreListBinding

/**
 * 选集：all episodes of the drama, the one playing marked; a tap plays that episode.
 */
class DramaPlayMoreListDialog(
    activity: Activity,
    private val drama: DJXDrama,
    private var playIndex: Int,
    private val listener: PlayClickItemDramaListener
) : BaseDialog(activity) {

    interface PlayClickItemDramaListener {
        fun onItemClick(index: Int)
    }

    private val binding by lazy { DialogDramaPlayMoreListBinding.inflate(layoutInflater) }
    private var adapter: DramaPlayMoreListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBottomLayout(binding.root)
        binding.textView.text = "《${drama.title ?: ""}》· 共${drama.total}集"
        binding.imageView.setSafeClickListener { dismiss() }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        buildAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun buildAdapter() {
        val adapter = DramaPlayMoreListAdapter(context, drama, playIndex)
        // The range 1..total yields no items when total is 0 or less.
        adapter.setItems((1..drama.total).map { DJXEpisodeStatus(it, false) })
        adapter.setOnItemClickListener { _, _, position ->
            val episode = adapter.getItem(position) ?: return@setOnItemClickListener
            // The dialog closes before the listener runs, so a listener that reopens it through
            // updateIndex finds it already dismissed.
            dismiss()
            listener.onItemClick(episode.index)
        }
        this.adapter = adapter
        binding.recyclerView.adapter = adapter
    }

    /** Marks the episode now playing and shows the list. */
    fun updateIndex(index: Int) {
        // Before the first show, onCreate hasn't run and adapter is null; the stored index is then
        // used when onCreate builds the list.
        playIndex = index
        // Holders take the index when created, so the list is built anew.
        if (adapter != null) buildAdapter()
        show()
    }
}
