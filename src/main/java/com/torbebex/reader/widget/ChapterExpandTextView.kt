/*
 * Shows chapter text cut to maxLines, with an expand/collapse control when the text is longer than
 * that. setContent sets the text and the limit and registers a layout listener. The first layout
 * after that decides, from the line count, whether the control is shown. Clicks on the control
 * then switch between full and limited lines and turn the arrow.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.databinding.ViewChapterExpandBinding
import kotlin.jvm.JvmOverloads

class ChapterExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ViewChapterExpandBinding = ViewChapterExpandBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * -2 means not yet decided, -1 means the text fits and there is no control, 0 means collapsed
     * with a control, and 1 means expanded.
     */
    var ellipseStatus = -2
    var maxLines: Int = 6
    var layoutChangedListener: View.OnLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (ellipseStatus == -2) {
                // For example, with maxLines 6, a line count of 9 shows the control, while a count
                // of 6 hides it.
                if (binding.lineCountText.contentLineCount > maxLines) {
                    /* 展示，展开文字布局 */
                    ellipseStatus = 0
                    binding.labelText.text = "展开阅读第一章"
                    binding.expandLayout.visibility = View.VISIBLE
                } else {
                    /* 不展示，展开文字布局 */
                    ellipseStatus = -1
                    binding.expandLayout.visibility = View.GONE
                }
            }
        }

    init {
        val chapterExpand = binding.expandLayout
        chapterExpand.setSafeClickListener {
            when (ellipseStatus) {
                -1 -> {
                    // Without a control there is nothing to toggle.
                    return@setSafeClickListener
                }
                0 -> {
                    ellipseStatus = 1
                    binding.labelText.text = "收起"
                    // Lifts the limit so that all lines show, and turns the arrow to 180° over 100
                    // ms.
                    binding.lineCountText.maxLines = Int.MAX_VALUE
                    binding.arrowIcon.animate().rotation(180f)
                        .setDuration(100L)
                        .start()
                }
                1 -> {
                    ellipseStatus = 0
                    binding.labelText.text = "展开阅读第一章"
                    binding.lineCountText.maxLines = maxLines
                    binding.arrowIcon.animate().rotation(0f)
                        .setDuration(100L)
                        .start()
                }
            }
        }
    }

    fun setContent(content: String, maxLines: Int) {
        this.maxLines = maxLines
        binding.lineCountText.text = content
        binding.lineCountText.maxLines = maxLines
        // Must be called for the control ever to appear, since the decision is made only in this
        // listener.
        binding.lineCountText.addOnLayoutChangeListener(layoutChangedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, the listener is gone; a new setContent call registers it again.
        binding.lineCountText.removeOnLayoutChangeListener(layoutChangedListener)
    }

}
