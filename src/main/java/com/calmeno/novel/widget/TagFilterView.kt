/*
 * Combines an "all" chip, a flexbox-wrapped tag list driven by TagAdapter, and an expand bar into
 * one vertical filter view that publishes its selection through selectedTagsLiveData. The "all"
 * option lives in allItem, outside the list. Tapping it clears every tag, and whenever the adapter
 * reports an empty selection, allItem becomes selected again. As a result, the published value is
 * either just allItem or the chosen tags. setSingleSelect and setMaxSelectedCount need to be
 * called before setTags, because setTags reads both to build the adapter and to decide whether the
 * first tag becomes the "all" label.
 */
package com.calmeno.novel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.mitabex.basic.model.TagItem
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renrilio.ninenine.R

class TagFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView
    private val toggleText: TextView
    private val arrowIcon: ImageView
    private val allTagView: TextView
    private val expandBar: LinearLayout
    private var tagAdapter: TagAdapter? = null
    private var singleSelect = false
    private var tags: List<TagItem> = emptyList()
    private var expanded = false
    private var collapsedRowCount = 2
    /**
     * It starts selected, so before any tap getSelectedTags returns only this item.
     */
    private val allItem = TagItem("全部", true)
    private var maxSelectedCount = 3

    /**
     * This is set only from taps, since setTags pushes no initial value, so observers receive
     * nothing until the user picks something.
     */
    private val selectedTagsData = MutableLiveData<List<TagItem>>()
    val selectedTagsLiveData: LiveData<List<TagItem>> = selectedTagsData

    val isSingleSelect: Boolean get() = singleSelect
    val MaxSelectedCount: Int get() = maxSelectedCount
    fun getSelectedTags(): List<TagItem> {
        return if (allItem.selected) listOf(allItem)
        else tagAdapter?.getSelectedTags() ?: emptyList()
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.aal, this, true)

        recyclerView = findViewById(R.id.kxh)
        expandBar = findViewById(R.id.L1)
        toggleText = findViewById(R.id.K1)
        arrowIcon = findViewById(R.id.F1)
        allTagView = findViewById(R.id.bb7)

        val layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        recyclerView.layoutManager = layoutManager

        allTagView.setOnClickListener {
            allItem.selected = true
            // This is the same list object the adapter holds, so the rebind below shows every chip
            // deselected.
            tags.forEach { it.selected = false }
            allTagView.isSelected = true
            tagAdapter?.notifyDataSetChanged()
            selectedTagsData.value = listOf(allItem)
        }

        expandBar.setOnClickListener {
            expanded = !expanded
            updateToggle()
        }
    }

    fun setMaxSelectedCount(count: Int) {
        maxSelectedCount = count
    }

    fun setSingleSelect(select: Boolean) {
        singleSelect = select
    }

    fun setTags(tags: MutableList<TagItem>) {
        expandBar.visibility = if (!singleSelect) VISIBLE else GONE
        if (singleSelect) {
            // 单选模式下，第一个标签作为 "全部" 项展示
            allItem.text = tags.removeFirstOrNull()?.text ?: ""
            allTagView.text = allItem.text
        }
        this.tags = tags

        allTagView.isSelected = allItem.selected

        tagAdapter = TagAdapter(tags, singleSelect, maxSelectedCount, {
            // An empty result falls back to the "all" item. For example, deselecting the last
            // chosen tag republishes listOf(allItem).
            allItem.selected = it.isEmpty()
            allTagView.isSelected = allItem.selected
            selectedTagsData.value = if (allItem.selected) listOf(allItem) else it
        }, { allItem.selected })

        recyclerView.adapter = tagAdapter

        updateToggle()
    }

    private fun dpToPx(dp: Int) = (dp * context.resources.displayMetrics.density).toInt()

    private fun updateToggle() {
        toggleText.text = if (expanded) "收起" else "展开"
        recyclerView.layoutParams = recyclerView.layoutParams.apply {
            height = if (expanded) {
                LayoutParams.WRAP_CONTENT
            } else {
                if (singleSelect) {
                    dpToPx(36)
                } else {
                    // The collapsed list is clipped to collapsedRowCount rows of 44dp each. With
                    // the default of 2, that is about 88dp, converted to pixels by screen density.
                    collapsedRowCount * dpToPx(44)
                }
            }
        }
        // The animation is posted to the view's message queue, so it starts after this call
        // returns and the new height has been requested.
        arrowIcon.post { animateArrow() }
    }

    private fun animateArrow() {
        arrowIcon.apply {
            // Collapsed ends at 180 degrees and expanded ends at 0. The start angle is forced
            // every time, so each toggle animates a full half turn even if an earlier animation
            // was cut off.
            val toRotation = if (expanded) 0f else 180f
            val fromRotation = if (expanded) 180f else 0f
            animate().cancel()
            rotation = fromRotation
            animate().rotation(toRotation).setDuration(200L).start()
        }
    }
}
