/*
 * Reserves space between the items of a LinearLayoutManager list and fills it with color.
 * getItemOffsets gives each item a trailing gap of spacing, plus the edge spacings when topSpacing
 * or bottomSpacing is nonzero, and onDraw paints the gaps with a ColorDrawable built from
 * colorRes. The orientation is detected on first use and cached in orientation, which both paths
 * share. An item gets no gap when the view type at the next adapter position is in ignoreTypes,
 * and in vertical lists no divider is drawn below it either.
 */
package com.torbebex.reader.widget.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.R

/**
 * [spacing]为间距
 * [topSpacing]是距离顶部间距
 * [bottomSpacing]是距离底部间距
 * [startSpacing]是距离开始间距
 * [endSpacing]是距离末尾间距
 * [colorRes]是间距颜色
 */
class DividerListItemDecoration(
    /**
     * 间距
     */
    private val spacing: Int,
    /**
     * 顶部间距
     */
    private val topSpacing: Int,
    /**
     * 底部间距
     */
    private val bottomSpacing: Int,
    /**
     * 开始间距
     */
    private val startSpacing: Int,
    /**
     * 结束间距
     */
    private val endSpacing: Int,
    /**
     * 间距颜色
     */
    @ColorRes private val colorRes: Int,
    /**
     * 忽略哪些被添加分割线的ItemType
     */
    ignoreTypes: List<Int>
) : RecyclerView.ItemDecoration() {

    /**
     * -1 means not yet detected; detectOrientation also returns -1 for layout managers that are
     * not linear, so detection is tried again on the next call.
     */
    private var orientation = -1
    private var divider: ColorDrawable? = null
    /**
     * Item types 1000 and 1001 are always ignored, together with those passed to the constructor;
     * duplicates do no harm because only contains is used.
     */
    private val ignoreTypes = ArrayList<Int>().apply {
        add(1000)
        add(1001)
        addAll(ignoreTypes)
    }

    init {
        // With zero spacing no drawable is created, and onDraw then draws nothing.
        if (spacing != 0) {
            divider = ColorDrawable(ResUtils.getColor(colorRes))
        }
    }

    constructor(spacing: Int) : this(spacing, 0, 0, 0, 0, R.color.dr, emptyList())
    constructor(spacing: Int, @ColorRes colorRes: Int) : this(spacing, 0, 0, 0, 0, colorRes, emptyList())
    /**
     * includeEdge copies spacing into all four edge spacings; otherwise they are zero and hasEdge
     * is false.
     */
    constructor(spacing: Int, includeEdge: Boolean) : this(
        spacing,
        if (includeEdge) spacing else 0,
        if (includeEdge) spacing else 0,
        if (includeEdge) spacing else 0,
        if (includeEdge) spacing else 0,
        R.color.dr,
        emptyList()
    )

    constructor(spacing: Int, @ColorRes colorRes: Int, includeEdge: Boolean) : this(
        spacing,
        if (includeEdge) spacing else 0,
        if (includeEdge) spacing else 0,
        if (includeEdge) spacing else 0,
        if (includeEdge) spacing else 0,
        colorRes,
        emptyList()
    )

    constructor(spacing: Int, includeEdge: Boolean, edgeSpacing: Int) : this(
        spacing,
        if (includeEdge) edgeSpacing else 0,
        if (includeEdge) edgeSpacing else 0,
        if (includeEdge) edgeSpacing else 0,
        if (includeEdge) edgeSpacing else 0,
        R.color.dr,
        emptyList()
    )

    constructor(spacing: Int, topSpacing: Int, bottomSpacing: Int) : this(
        spacing,
        topSpacing,
        bottomSpacing,
        0,
        0,
        R.color.dr,
        emptyList()
    )

    constructor(spacing: Int, topSpacing: Int, bottomSpacing: Int, @ColorRes colorRes: Int) : this(
        spacing, topSpacing, bottomSpacing, 0, 0, colorRes, emptyList()
    )

    constructor(spacing: Int, topSpacing: Int, bottomSpacing: Int, startSpacing: Int, endSpacing: Int) : this(
        spacing, topSpacing, bottomSpacing, startSpacing, endSpacing, R.color.dr, emptyList()
    )

    private fun ensureOrientation(view: RecyclerView) {
        if (orientation == -1) {
            orientation = detectOrientation(view)
        }
    }

    private fun getHeaderCount(adapter: RecyclerView.Adapter<*>): Int {
        return 0
    }

    private fun detectOrientation(view: RecyclerView): Int {
        val layoutManager = view.layoutManager
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.orientation
        }
        return -1
    }

    private fun hasHeader(adapter: RecyclerView.Adapter<*>): Boolean {
        return getHeaderCount(adapter) > 0
    }

    private fun hasFooter(adapter: RecyclerView.Adapter<*>): Boolean {
        return getFooterCount(adapter) > 0
    }

    private fun getFooterCount(adapter: RecyclerView.Adapter<*>): Int {
        return 0
    }

    /**
     * Edge spacings apply only when topSpacing or bottomSpacing is nonzero; startSpacing and
     * endSpacing alone do not turn them on.
     */
    private val hasEdge = topSpacing != 0 || bottomSpacing != 0

    private fun isLastItem(adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
        return position == adapter.itemCount - 1
    }

    /**
     * Fills a strip spacing wide to the right of each attached child, across the parent's padded
     * height; unlike drawVertical, it does not check ignoreTypes.
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        val top = parent.paddingTop
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: return
            val params = child.layoutParams as RecyclerView.LayoutParams
            val bottom = parent.height - parent.paddingBottom
            val left = child.right + params.rightMargin
            val right = left + spacing
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }

    /**
     * Fills a strip spacing tall below each attached child, across the padded width, and skips a
     * child whose next adapter position has an ignored view type, matching the skip in
     * getItemOffsets.
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val adapter = parent.adapter ?: return
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue
            val nextViewType =
                adapter.getItemViewType(parent.getChildAdapterPosition(child) + 1)
            YouthLogger.debug(
                TAG,
                "drawVertical-> child: ${child.javaClass.simpleName}; itemType: $nextViewType; contains: ${
                    ignoreTypes.contains(
                        nextViewType
                    )
                }"
            )
            if (ignoreTypes.contains(nextViewType)) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + spacing
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        ensureOrientation(parent)
        val adapter = parent.adapter ?: return
        var itemPosition = parent.getChildAdapterPosition(view)

        // 最后一项的position
        val mLast = adapter.itemCount - 1
        val header = hasHeader(adapter)
        val hcount = getHeaderCount(adapter)
        val hfoot = hasFooter(adapter)
        val mfoot = getFooterCount(adapter)

        // 下一项的ItemType被忽略时不添加间距
        val nextViewType = adapter.getItemViewType(itemPosition + 1)
        if (ignoreTypes.contains(nextViewType)) {
            return
        }

        if (hfoot) {
            if (itemPosition < mfoot) {
                return
            } else {
                itemPosition -= mfoot
            }
        }

        if (header) {
            if (itemPosition >= mLast - hcount) {
                return
            }
        }
        // outRect[a, b, c] = d is Kotlin's set operator, calling Rect.set(left = a, top = b, right
        // = c, bottom = d). For example, spacing 10, topSpacing 16 and bottomSpacing 24 give the
        // first item top 16 and bottom 10, and the last item bottom 24.
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (hasEdge) {
                outRect[startSpacing, if (itemPosition == 0) topSpacing else 0, endSpacing] =
                    if (isLastItem(adapter, itemPosition)) bottomSpacing else spacing
            } else {
                outRect[0, 0, 0] = if (isLastItem(adapter, itemPosition)) 0 else spacing
            }
        } else {
            // In horizontal lists the same values move to the sides: topSpacing goes before the
            // first item and bottomSpacing after the last.
            if (hasEdge) {
                outRect[if (itemPosition == 0) topSpacing else 0, 0, if (isLastItem(adapter, itemPosition)) bottomSpacing else spacing] =
                    0
            } else {
                // Without edges every horizontal item, the last one included, gets spacing on its
                // right, while in the vertical case the last item gets 0.
                outRect[0, 0, spacing] = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (divider == null) return
        // Orientation is detected here too, in case drawing runs before getItemOffsets has set it;
        // any value other than vertical, including -1, goes to drawHorizontal.
        if (orientation == -1) {
            orientation = detectOrientation(parent)
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    companion object {
        private val TAG = DividerListItemDecoration::class.java.simpleName
    }
}
