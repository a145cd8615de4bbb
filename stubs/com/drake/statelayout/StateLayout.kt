// Stand-in for StateLayout (com.drake.statelayout, not served): a FrameLayout that shows either its
// content child or one of the loading/empty/error views (layouts given by the layout attributes
// loading_layout/empty_layout/error_layout or the properties), runs the onRefresh block when
// loading is shown (a showLoading() from within the block only shows loading: the block loads),
// and turns clicks on the retry ids into showLoading().
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Status { LOADING, EMPTY, ERROR, CONTENT }

    var loadingLayout: Int = View.NO_ID
    var emptyLayout: Int = View.NO_ID
    var errorLayout: Int = View.NO_ID

    var status: Status = Status.CONTENT
        private set

    private val stateViews = HashMap<Status, View>()
    private var retryIds: IntArray = IntArray(0)
    private var refreshBlock: (StateLayout.(tag: Any?) -> Unit)? = null
    private var refreshing = false

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                val id = attrs.getAttributeResourceValue(i, View.NO_ID)
                when (attrs.getAttributeName(i)) {
                    "loading_layout" -> loadingLayout = id
                    "empty_layout" -> emptyLayout = id
                    "error_layout" -> errorLayout = id
                }
            }
        }
    }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        refreshBlock = block
        return this
    }

    /** Clicks on these ids inside the empty and error views show loading again (and so refresh). */
    fun setRetryIds(vararg ids: Int): StateLayout {
        retryIds = ids
        stateViews.values.forEach(::bindRetry)
        return this
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING)
        if (!refresh || refreshing) return
        refreshing = true
        try { refreshBlock?.invoke(this, tag) } finally { refreshing = false }
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT)

    private fun show(target: Status) {
        if (Thread.currentThread() != context.mainLooper.thread) {
            post { show(target) }
            return
        }
        val stateView = stateView(target)
        // A state with no layout leaves the content in view.
        val shown = if (target != Status.CONTENT && stateView == null) Status.CONTENT else target
        status = shown
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = stateViews.containsValue(child)
            child.visibility = when {
                shown == Status.CONTENT -> if (isState) View.GONE else View.VISIBLE
                child === stateView -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun stateView(target: Status): View? {
        stateViews[target]?.let { return it }
        val layout = when (target) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.CONTENT -> View.NO_ID
        }
        if (layout == View.NO_ID) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        stateViews[target] = view
        addView(view)
        if (target != Status.LOADING) bindRetry(view)
        return view
    }

    private fun bindRetry(view: View) {
        if (view === stateViews[Status.LOADING]) return
        for (id in retryIds) {
            view.findViewById<View>(id)?.setOnClickListener { showLoading() }
        }
    }
}
