/*
 * Lays tab titles out as equal-width TextViews in a horizontal row, keeps them in step with a
 * bound ViewPager2, and draws a short line under the selected title. A click on a title only sets
 * the pager's current item. The pager's page-selected callback then calls select, which recolours
 * every title and redraws the line, so once a pager is bound the highlight follows the pager. The
 * colour setters reapply select with the stored index.
 */
package com.torbebex.basic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of tab titles bound to a ViewPager2: a click on a title shows its page, the selected
 * title takes the select colour and a strip line is drawn under it.
 */
class NavigationStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager2? = null
    /**
     * Index of the highlighted child, which onDraw reads; if no child has this index, the line is
     * not drawn.
     */
    private var selected = 0
    private var textNormalColor = Color.GRAY
    private var textSelectColor = Color.BLACK
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    /**
     * The sizes 2dp and 16dp are converted to pixels with the screen density, e.g. 4px and 32px at
     * density 2.
     */
    private val lineHeight = resources.displayMetrics.density * 2
    private val lineWidth = resources.displayMetrics.density * 16

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    init {
        orientation = HORIZONTAL
        // A LinearLayout skips onDraw by default; without this call the strip line would never be
        // drawn.
        setWillNotDraw(false)
    }

    fun bindViewPager(viewPager: ViewPager2) {
        // Unregisters from the previously bound pager, so after a rebind the old pager no longer
        // moves this strip.
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageCallback)
    }

    fun addTab(title: String) {
        // The new tab's index is the child count before it is added, and its click listener
        // captures that index.
        val index = childCount
        val tab = TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setOnClickListener { viewPager?.currentItem = index }
        }
        addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        // Recolours all tabs so the new one starts in the right colour; when a pager is bound, its
        // current page wins over the stored index.
        select(viewPager?.currentItem ?: selected)
    }

    fun setTitleAt(index: Int, title: String) {
        (getChildAt(index) as? TextView)?.text = title
    }

    fun clearTabs() {
        removeAllViews()
        selected = 0
    }

    fun setTextNormalColor(color: Int) {
        textNormalColor = color
        select(selected)
    }

    fun setTextSelectColor(color: Int) {
        textSelectColor = color
        select(selected)
    }

    fun setLineStripColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    private fun select(position: Int) {
        selected = position
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.setTextColor(if (i == position) textSelectColor else textNormalColor)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = getChildAt(selected) ?: return
        val centre = (tab.left + tab.right) / 2f
        canvas.drawRect(centre - lineWidth / 2, height - lineHeight, centre + lineWidth / 2, height.toFloat(), linePaint)
    }
}
