/*
 * Sends analytics events for page views and for list items scrolled into view. trackPage and
 * registerTrack add a lifecycle observer that sends a view event on each resume and an exit event
 * with the elapsed milliseconds on each pause. registerExposureTrack hooks adapter data changes
 * and scroll-idle moments to reportVisibleItems. That method walks the visible position range,
 * measures how much of each item view is on screen and passes items reaching the threshold to the
 * callback. Items implementing SensorsRecycleShowData are marked once reported and are skipped
 * afterwards.
 */
package cn.callerio.news.service.point.sensors

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.renrezo.base.utils.YouthLogger
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.app.core.sensors.bean.base.SensorBaseAppViewParam
import net.ralterio.kit.app.core.sensors.bean.base.SensorBaseExitPageParam

object SensorsUtilsExt {
    fun trackPage(lifecycle: Lifecycle, pageName: String, pageTitle: String, page_request_params: String? = null) {
        registerTrack(lifecycle, SensorBaseAppViewParam(pageName, pageTitle, page_request_params))
    }

    // Reports a page view on resume and the time spent on the page on pause
    fun registerTrack(lifecycle: Lifecycle, appViewParam: SensorBaseAppViewParam) {
        lifecycle.addObserver(
                object : LifecycleEventObserver {
                    // Reset on every resume, so each pause reports only the latest resumed
                    // interval, e.g. resumed at 10000 ms and paused at 13500 ms gives "3500".
                    var startTime: Long = 0
                    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> {
                                startTime = System.currentTimeMillis()
                                SensorsUtils.trackParam(appViewParam)
                            }
                            Lifecycle.Event.ON_PAUSE -> {
                                SensorsUtils.trackParam(
                                        SensorBaseExitPageParam(
                                                appViewParam.page_name,
                                                appViewParam.page_title,
                                                (System.currentTimeMillis() - startTime).toString()
                                        )
                                )
                            }
                            else -> {}
                        }
                    }
                }
        )
    }

    // Reports visible items whenever the data changes or scrolling stops
    fun <T : Any, VH : RecyclerView.ViewHolder> registerExposureTrack(recyclerView: RecyclerView, adapter: BaseQuickAdapter<T, VH>, scale: Float = 1f, function: (T) -> Unit) {
        // If the list is scrolling when the delayed check runs, it reports nothing and leaves the
        // report to the scroll listener's idle callback.
        fun RecyclerView.trackIfIdle() {
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) return
            reportVisibleItems(this, adapter, scale, function)
        }

        // Only whole-data changes (onChanged) trigger a report; range inserts, removals and moves
        // do not.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // The delay lets the layout pass for the new data run first; read at once, the
                // visible positions could still describe the old layout.
                recyclerView.postDelayed({ recyclerView.trackIfIdle() }, 500L)
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the change to idle reports, so a fling reports once after it settles rather
                // than on every scroll step.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                reportVisibleItems(recyclerView, adapter, scale, function)
            }
        })
    }

    fun <T : Any, VH : RecyclerView.ViewHolder> reportVisibleItems(recyclerView: RecyclerView, adapter: BaseQuickAdapter<T, VH>, scale: Float = 1f, function: (T) -> Unit) {
        // With no layout manager, or one that is neither linear nor staggered, nothing is
        // reported.
        val manager = recyclerView.layoutManager ?: return
        var firstVisible = RecyclerView.NO_POSITION
        var lastVisible = RecyclerView.NO_POSITION
        when (manager) {
            is LinearLayoutManager -> {
                // With no visible item both are NO_POSITION, so the loop sees only -1, which the
                // null check or the catch below passes over.
                firstVisible = manager.findFirstVisibleItemPosition()
                lastVisible = manager.findLastVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                // A staggered grid returns one position per span, so the smallest first and
                // largest last cover all spans, e.g. firsts [4, 3] and lasts [9, 10] give 3..10.
                firstVisible = manager.findFirstVisibleItemPositions(null).minOrNull() ?: return
                lastVisible = manager.findLastVisibleItemPositions(null).maxOrNull() ?: return
            }

            else -> {
                return
            }
        }
        YouthLogger.debug("SensorsUtilsExt", "area:$firstVisible-$lastVisible")
        for (position in firstVisible..lastVisible) {
            try {
                val item = adapter.getItem(position) ?: continue
                // Marked items reach the callback at most once, while items not implementing the
                // interface are reported again on every pass while visible.
                if (item is SensorsRecycleShowData && item.isExposed()) continue
                if (manager.findViewByPosition(position) == null) {
                    continue
                }
                val view = manager.findViewByPosition(position) ?: continue
                val offset = view.visibleRatio()
                YouthLogger.debug("SensorsUtilsExt", "position:$position--offset:$offset")
                // With the default scale 1f only fully visible items count; e.g. a 200 px item
                // with 150 px on screen gives 0.75 and passes only when scale is at most 0.75.
                if (offset >= scale) {
                    // The item is marked before the callback runs, so it stays marked even if the
                    // callback throws; the catch then swallows the exception and the loop goes on.
                    if (item is SensorsRecycleShowData) item.setExposed(true)
                    function(item)
                }
            } catch (_: Exception) {
            }
        }
    }

    // Fraction of the view's height that is visible on screen
    private fun View.visibleRatio(): Float {
        val rect = Rect()
        // The drawing rect gives the view's full height, while the global visible rect keeps only
        // the part not clipped by its ancestors.
        getDrawingRect(rect)
        val rootRect = Rect()
        val height = rect.height()
        val visible = getGlobalVisibleRect(rootRect, Point())
        // A view that is off screen or has no height counts as 0.
        return if (!visible || height <= 0) 0f else (rootRect.height().toFloat() / height)
    }
}
