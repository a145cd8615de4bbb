/*
 * A vertical layout showing a title over a description that the arrow icon shows or hides.
 * expanded starts true and each tap on the arrow flips it. updateDescVisibility is the one place
 * that sets the description's visibility and arrow image from that flag. bind sets both texts and
 * reapplies the current state after a post.
 */
package com.calmeno.novel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrilio.ninenine.R

/**
 * 问答问题 View：标题 + 可展开/收起的说明文字。
 * 默认显示说明文字，点击三角图标可展开/收起标题下方的说明区域。
 */
class QAQuestionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** 是否显示说明文字 */
    private var expanded = true

    private val titleView: TextView
    private val descView: TextView
    private val arrowIcon: ImageView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_qa_question_text, this, true)
        titleView = findViewById(R.id.tv_title)
        descView = findViewById(R.id.tv_desc)
        arrowIcon = findViewById(R.id.iv_arrow)

        // 点击三角图标切换说明区域显隐
        arrowIcon.setOnClickListener {
            expanded = !expanded
            updateDescVisibility()
        }

        // Applies the initial state, so the view first appears with the description visible.
        updateDescVisibility()
    }

    /** 根据 [expanded] 状态切换说明区域的显隐 */
    private fun updateDescVisibility() {
        descView.visibility = if (expanded) View.VISIBLE else View.GONE
        arrowIcon.setImageResource(
            if (expanded) R.drawable.ic_qa_expanded else R.drawable.ic_qa_collapsed
        )
    }

    /** 设置标题与说明文字，随后刷新展开状态 */
    fun bind(title: CharSequence, desc: CharSequence) {
        titleView.text = title
        descView.text = desc
        // 布局完成后再刷新说明区域显隐
        titleView.post { updateDescVisibility() }
    }
}
