package com.torbebex.reader.module.home.child.drama

import androidx.recyclerview.widget.RecyclerView
import com.renrezo.base.utils.YouthLogger

/**
 * Logs the drama feed's scroll state and the last visible position when it settles.
 */
class DramaScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val last = recyclerView.getChildAt(recyclerView.childCount - 1)
                ?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
            YouthLogger.debug("drama_re", "feed settled, last visible position = $last")
        }
    }
}
