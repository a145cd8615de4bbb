/*
 * Shows the footer row of a paged list through a TrailingLoadStateAdapter: one inflated layout
 * holds four child views, and binding makes exactly one of them visible for the current LoadState,
 * or none for LoadState.None. A tap on the error view retries the failed load, and a tap on the
 * idle view asks for the next page, through the base adapter's invokeFailRetry and invokeLoadMore.
 * In a staggered grid the footer is set to span every column when it attaches.
 */
package com.torbebex.reader.widget.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter4.R
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class MyTrailingLoadStateAdapter(isLoadEndDisplay: Boolean = true) :
    TrailingLoadStateAdapter<MyTrailingLoadStateAdapter.MyTrailingLoadStateVH>(isLoadEndDisplay) {

    /**
     * A NotLoading state at the end of the pages shows the end view, a Loading state the loading view.
     */
    override fun onBindViewHolder(holder: MyTrailingLoadStateVH, loadState: LoadState) {
        // NotLoading without endOfPaginationReached shows the idle view, which also works as a
        // manual load-more button through the listener set in onCreateViewHolder.
        when (loadState) {
            is LoadState.NotLoading -> if (loadState.endOfPaginationReached) {
                holder.notLoadingView.visibility = View.GONE
                holder.endView.visibility = View.VISIBLE
                holder.errorView.visibility = View.GONE
                holder.loadingView.visibility = View.GONE
            } else {
                holder.notLoadingView.visibility = View.VISIBLE
                holder.endView.visibility = View.GONE
                holder.errorView.visibility = View.GONE
                holder.loadingView.visibility = View.GONE
            }

            is LoadState.Loading -> {
                holder.notLoadingView.visibility = View.GONE
                holder.endView.visibility = View.GONE
                holder.errorView.visibility = View.GONE
                holder.loadingView.visibility = View.VISIBLE
            }

            is LoadState.Error -> {
                holder.notLoadingView.visibility = View.GONE
                holder.endView.visibility = View.GONE
                holder.errorView.visibility = View.VISIBLE
                holder.loadingView.visibility = View.GONE
            }

            is LoadState.None -> {
                // None hides all four views, leaving the footer row empty.
                holder.notLoadingView.visibility = View.GONE
                holder.endView.visibility = View.GONE
                holder.errorView.visibility = View.GONE
                holder.loadingView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): MyTrailingLoadStateVH {
        return MyTrailingLoadStateVH(parent).apply {
            // Tapping the error view retries and tapping the idle view loads more; both are set
            // when the holder is created, not at each bind.
            errorView.setOnClickListener { invokeFailRetry() }
            notLoadingView.setOnClickListener { invokeLoadMore() }
        }
    }

    /**
     * The same layout is returned for every state; visibility toggling in onBindViewHolder tells the states
     * apart.
     */
    override fun getStateViewType(loadState: LoadState): Int = R.layout.ab

    /**
     * By default the view is inflated against parent without being attached, so RecyclerView can
     * add it later; the four child lookups run once per holder.
     */
    class MyTrailingLoadStateVH(
        parent: ViewGroup,
        view: View = LayoutInflater.from(parent.context).inflate(R.layout.ab, parent, false)
    ) :
        RecyclerView.ViewHolder(view) {
        val notLoadingView: View = itemView.findViewById(R.id.ag)
        val endView: View = itemView.findViewById(R.id.aj)
        val errorView: View = itemView.findViewById(R.id.ai)
        val loadingView: View = itemView.findViewById(R.id.ah)
    }

    override fun onViewAttachedToWindow(holder: MyTrailingLoadStateVH) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only StaggeredGridLayoutManager params are changed; in linear or grid layouts the footer
        // keeps its params unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }
}
