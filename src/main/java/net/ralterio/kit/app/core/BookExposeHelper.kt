/*
 * Reports book exposure events for a RecyclerView, once per book id per helper, when an item is at
 * least half visible after scrolling has been idle for one second. A scroll listener tracks idle
 * state and arms or cancels a delayed runnable on the main thread. When the runnable fires, it
 * walks the visible positions and asks the caller's extractor for book details. Callers must pair
 * construction with release, and can use pause and resume to stop and restart checks. The
 * companion map of first-seen times is shared by all instances.
 */
package net.ralterio.kit.app.core

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class BookExposeHelper(
    private val recyclerView: RecyclerView,
    private val fromPage: String,
    private val fromModule: String = "",
    private val bookIdExtractor: (RecyclerView.ViewHolder) -> List<ExposeInfo>
) {

    companion object {
        private val lastExposeTimes = HashMap<String, Long>()

        /**
         * Stores a start time only when none exists, so repeated calls keep the earliest one.
         */
        fun recordExposeStart(bookId: String) {
            if (!lastExposeTimes.containsKey(bookId)) {
                lastExposeTimes[bookId] = System.currentTimeMillis()
            }
        }

        /**
         * Returns the milliseconds since the stored time for the book, or 0 if none is stored.
         */
        fun getStayDuration(bookId: String): Int {
            val startTime = lastExposeTimes[bookId] ?: return 0
            return (System.currentTimeMillis() - startTime).toInt()
        }
    }

    /**
     * Holds the book ids already reported by this helper, so each id is tracked at most once until
     * release clears the set.
     */
    private val exposedIds = HashSet<String>()
    private val handler = Handler(Looper.getMainLooper())
    private var idle = true
    private var paused = false

    private val exposeRunnable = Runnable { exposeVisibleItems() }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Any non-idle state, whether dragging or settling, cancels a pending check, so exposure
        // is measured only once scrolling has stopped.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                idle = true
                if (!paused) scheduleExpose()
            } else {
                idle = false
                handler.removeCallbacks(exposeRunnable)
            }
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
        // Schedules a first check for items visible before any scroll happens.
        scheduleExpose()
    }

    private fun exposeVisibleItems() {
        // Checks the flags again because state may have changed after the runnable was posted.
        if (paused || !idle) return
        val range = getVisibleRange() ?: return
        for (position in range) {
            // Positions in range whose holder is not laid out yet yield null and are skipped.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) ?: continue
            if (!isItemHalfVisible(viewHolder)) continue
            // One holder may produce several entries, such as a row showing more than one book.
            val infos = bookIdExtractor(viewHolder)
            for (info in infos) {
                val bookId = info.bookId
                val pos = info.position
                val reqId = info.reqId
                // The per-entry module takes priority, and the helper's own module is used only
                // when the entry's is empty.
                val itemFromModule = info.fromModule.ifEmpty { fromModule }
                if (bookId.isEmpty()) continue
                if (exposedIds.contains(bookId)) continue
                exposedIds.add(bookId)
                // Unlike recordExposeStart, this overwrites any earlier time for the book.
                lastExposeTimes[bookId] = System.currentTimeMillis()
                SensorsUtils.trackBookExpose(
                    bookId,
                    pos.toString(),
                    fromPage,
                    itemFromModule,
                    reqId
                )
            }
        }
    }

    private fun getVisibleRange(): IntRange? {
        val layoutManager = recyclerView.layoutManager
        // Each span reports its own first and last positions, with -1 for an empty span. For
        // example, first positions [4, -1, 5] give a start of 4.
        if (layoutManager is StaggeredGridLayoutManager) {
            val positions = IntArray(layoutManager.spanCount)
            layoutManager.findFirstVisibleItemPositions(positions)
            val start = positions.filter { it != -1 }.minOrNull() ?: return null
            layoutManager.findLastVisibleItemPositions(positions)
            val end = positions.filter { it != -1 }.maxOrNull() ?: return null
            return IntRange(start, end)
        }
        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch; any other
        // layout manager yields null and no check runs.
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION &&
                lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                return IntRange(firstVisibleItemPosition, lastVisibleItemPosition)
            }
        }
        return null
    }

    private fun isItemHalfVisible(holder: RecyclerView.ViewHolder): Boolean {
        val itemView = holder.itemView
        val rvGlobalRect = Rect()
        if (!recyclerView.getGlobalVisibleRect(rvGlobalRect)) return false
        val itemGlobalRect = Rect()
        if (!itemView.getGlobalVisibleRect(itemGlobalRect)) return false
        val intersection = Rect()
        if (!intersection.setIntersect(rvGlobalRect, itemGlobalRect)) return false
        // Long multiplication keeps large views from overflowing Int. For example, a 100×200 item
        // (20000) showing 100×120 (12000) gives a ratio of 0.6 and counts as visible.
        val visibleArea = intersection.width().toLong() * intersection.height().toLong()
        // The denominator is the item's full size, not its clipped size, so an item cut off by the
        // list edge has a lower ratio.
        val itemArea = itemView.width.toLong() * itemView.height.toLong()
        if (itemArea == 0L) return false
        return visibleArea.toFloat() / itemArea.toFloat() >= 0.5f
    }

    private fun scheduleExpose() {
        // Removing callbacks first leaves at most one check pending and restarts the one-second
        // wait on each call.
        handler.removeCallbacks(exposeRunnable)
        handler.postDelayed(exposeRunnable, 1000L)
    }

    /**
     * Lets callers request a check after content changes that involve no scrolling, such as new
     * data, without interrupting a scroll in progress.
     */
    fun scheduleIfIdle() {
        if (!paused && idle) {
            scheduleExpose()
        }
    }

    fun release() {
        handler.removeCallbacks(exposeRunnable)
        recyclerView.removeOnScrollListener(scrollListener)
        // Clearing the set means any later reuse of this instance would report the same books
        // again.
        exposedIds.clear()
    }

    fun pause() {
        paused = true
        handler.removeCallbacks(exposeRunnable)
    }

    fun resume() {
        paused = false
        if (idle) {
            scheduleExpose()
        }
    }
}
