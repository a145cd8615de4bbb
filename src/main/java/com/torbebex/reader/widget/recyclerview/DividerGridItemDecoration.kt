/*
 * Spaces the items of a GridLayoutManager so that every column keeps the same content width, while
 * the outer edges and the column gaps can differ. For each item, getItemOffsets reads its span
 * index, span size and span group from the layout manager's SpanSizeLookup. Full-span items get
 * leftEdge and rightEdge directly; other items get left and right insets worked out from the
 * parent's inner width. Only the first span group gets topEdge, and the last span group, found by
 * isLastRow, gets bottomEdge instead of rowSpacing.
 */
package com.torbebex.reader.widget.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

/**
 * [leftEdge]是距离左边间距(px)
 * [rightEdge]是距离右边间距(px)
 * [topEdge]是距离顶部间距(px)
 * [bottomEdge]是距离底部间距(px)
 *
 * 适用于Grid的间距方案，该方案会根据宽度来均分子view的间距（横向和纵向），且会在首行的上方
 * 和第一个子view的左边、以及末行的下方和最后一个子view的右边预留间距
 */
class DividerGridItemDecoration(
    /**
     * 行间距（px）
     */
    private val rowSpacing: Int,
    /**
     * 列间距（px）
     */
    private val columnSpacing: Int,
    /**
     * 左边间距（px）
     */
    private val leftEdge: Int = 0,
    /**
     * 顶部间距（px）
     */
    private val topEdge: Int = 0,
    /**
     * 右边间距（px）
     */
    private val rightEdge: Int = 0,
    /**
     * 底部间距（px）
     */
    private val bottomEdge: Int = 0,
    /**
     * 不添加间距的ItemType
     */
    private val mIgnoreTypes: List<Int> = ArrayList(),
) : RecyclerView.ItemDecoration() {

    /**
     * True when the child is in the same span group as the adapter's last item; with no items it
     * returns false, so no row counts as last.
     */
    private fun isLastRow(lookup: GridLayoutManager.SpanSizeLookup, childPos: Int, spanCount: Int, itemCount: Int): Boolean {
        return if (itemCount <= 0) {
            false
        } else lookup.getSpanGroupIndex(childPos, spanCount) == lookup.getSpanGroupIndex(itemCount - 1, spanCount)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager
        val gridLayoutManager = lm as? GridLayoutManager ?: return
        val childPosition = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position, so its offsets are left
        // as RecyclerView passed them in.
        if (childPosition == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter ?: return
        val itemType = adapter.getItemViewType(childPosition)
        if (mIgnoreTypes.contains(itemType)) return

        // 计算一行中共有多少列
        val spanCount = gridLayoutManager.spanCount
        if (spanCount == 0) return
        val lookup = gridLayoutManager.spanSizeLookup
        val childSpanSize = lookup.getSpanSize(childPosition)
        // An item spanning the whole row takes the outer edges directly, as there are no column
        // gaps for it to share.
        if (childSpanSize == spanCount) {
            outRect.left = leftEdge
            outRect.right = rightEdge
            val isFirstRow = lookup.getSpanGroupIndex(childPosition, spanCount) == 0
            val isLastRow: Boolean = isLastRow(lookup, childPosition, spanCount, state.itemCount)
            outRect.top = if (isFirstRow) topEdge else 0
            outRect.bottom = if (isLastRow) bottomEdge else rowSpacing
        } else {
            // 获取用于平分列间距的宽度总和
            val width = parent.width - parent.paddingLeft - parent.paddingRight
            if (width <= 0) {
                return
            }

            // 计算出自身当前列号
            val spanIndex = lookup.getSpanIndex(childPosition, spanCount)
            // 每个itemView扣除占用的columnSpacing以及两边的间距后的等宽区域，用于计算绘制左右间距的location
            val childFixedWidth = (width - leftEdge - rightEdge - (spanCount - 1) * columnSpacing) / spanCount.toFloat()
            // 每个item进行等分后的最左和最右位置点
            val left = width / spanCount.toFloat() * spanIndex
            // Example with width 1000, spanCount 4, both edges 20 and columnSpacing 20:
            // childFixedWidth is 225; for spanIndex 1, left is 250, right 500, itemLeft 265 and
            // itemRight 490, giving insets 15 and 10; column 0 gets 20 and 5, so each neighbouring
            // pair adds up to the 20 px gap.
            val right = width / spanCount.toFloat() * childSpanSize + left
            // 每个item的实际左边点和右边点
            val itemLeft = leftEdge + spanIndex * (childFixedWidth + columnSpacing)
            val itemRight = itemLeft + childFixedWidth * childSpanSize + (childSpanSize - 1) * columnSpacing


            // 得到左边间距
            outRect.left = (itemLeft - left).roundToInt()
            // 得到右边间距
            outRect.right = (right - itemRight).roundToInt()

            // 判断是否是第一行，第一行使用顶部间距
            val isFirstRow = lookup.getSpanGroupIndex(childPosition, spanCount) == 0
            // 判断是否是最后一行
            val isLastRow: Boolean = isLastRow(lookup, childPosition, spanCount, state.itemCount)

            outRect.top = if (isFirstRow) topEdge else 0
            outRect.bottom = if (isLastRow) bottomEdge else rowSpacing
        }
    }
}
