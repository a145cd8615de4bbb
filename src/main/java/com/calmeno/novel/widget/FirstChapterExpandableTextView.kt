/*
 * A vertical layout with a text body collapsed to collapsedLines lines and a toggle row that
 * animates it open and shut. setText sets the text and, after a post, shows the toggle only when
 * the text has more lines than the limit. Each tap flips expanded and measures the body's height
 * under the new line limit. It then animates the body's height from its current value to that
 * target, restoring wrap_content and the final maxLines at the end. The label and arrow rotation
 * switch at the same moment.
 */
package com.calmeno.novel.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrilio.ninenine.R

/**
 * 可展开/收起的文字 View（展开阅读第一章）。
 * 默认收起状态，折叠行为：maxLines = 3（具体值由 [collapsedLines] 控制）。
 */
class FirstChapterExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** 是否处于展开状态 */
    private var expanded = false

    /** 收起时显示的行数 */
    private var collapsedLines = 3

    private val animDuration = 300L

    private val contentView: TextView
    private val toggleLabel: TextView
    private val arrowIcon: ImageView
    private val toggleView: View

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_first_chapter_expandable_text, this, true)
        contentView = findViewById(R.id.tv_content)
        toggleLabel = findViewById(R.id.tv_expand)
        arrowIcon = findViewById(R.id.iv_arrow)
        toggleView = findViewById(R.id.ll_expand)

        toggleView.setOnClickListener {
            toggleExpansion()
        }
    }

    private fun toggleExpansion() {
        expanded = !expanded
        // Read before maxLines changes, so it is the height currently on screen.
        val startHeight = contentView.height
        val targetMaxLines = if (expanded) Int.MAX_VALUE else collapsedLines
        contentView.maxLines = targetMaxLines

        // 测量切换后的目标高度
        contentView.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.UNSPECIFIED
        )
        // Measured at the layout's exact width with unbounded height, so this is the full height
        // under the new limit, e.g. all lines when expanding from 3.
        val targetHeight = contentView.measuredHeight

        // 还原 maxLines 以便动画从当前高度起始
        contentView.maxLines = if (expanded) collapsedLines else Int.MAX_VALUE

        // While running, the old line limit stays in force and each frame pins the body to a fixed
        // pixel height. The new limit is applied only in onAnimationEnd.
        ValueAnimator.ofInt(startHeight, targetHeight).apply {
            addUpdateListener {
                val height = it.animatedValue as Int
                contentView.layoutParams.height = height
                contentView.requestLayout()
            }
            duration = animDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Back to wrap_content so later text changes resize the body normally.
                    contentView.layoutParams.height = LayoutParams.WRAP_CONTENT
                    contentView.maxLines = targetMaxLines
                    contentView.requestLayout()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }

        toggleLabel.text = if (expanded) "收起" else "展开阅读第一章"
        arrowIcon.animate()
            .rotation(if (expanded) 180f else 0f)
            .setDuration(animDuration)
            .start()
    }

    /** 根据文字行数决定是否显示展开按钮，并设置收起状态下的 maxLines */
    private fun updateCollapsedState() {
        // lineCount is only meaningful after layout, which is why setText runs this through post.
        val lines = contentView.lineCount
        if (lines > collapsedLines) {
            // 文字超过收起行数，显示展开按钮
            toggleView.visibility = View.VISIBLE
            contentView.maxLines = collapsedLines
            toggleLabel.text = "展开阅读第一章"
            arrowIcon.rotation = 0f
        } else {
            // 文字在收起行数内，不需要折叠，隐藏按钮
            toggleView.visibility = View.GONE
        }
    }

    fun setText(text: CharSequence) {
        contentView.text = text
        contentView.post {
            updateCollapsedState()
        }
    }
}
