/*
 * Draws one page of chapter text: insertContent stores a ChapterPager and asks for a redraw, and
 * onDraw passes the canvas and that pager to DrawTextHelper, drawing nothing while the pager is
 * null.
 */
package com.torbebex.reader.widget.reader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.reader.draw.DrawTextHelper
import com.orhanobut.logger.Logger

class ReaderContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var chapterPager : ChapterPager? = null
    private val classTarget = ReaderContentView::class.java.simpleName

    fun insertContent(chapterPager : ChapterPager?) {
        // Passing null clears the page. invalidate only schedules onDraw, so the new content
        // appears on the next frame rather than during this call.
        this.chapterPager = chapterPager
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        chapterPager?.apply {
            DrawTextHelper.drawChapterPagerContent(canvas, this)

            Logger.t(classTarget)
                .d("绘制章节内容: FirstLine=${pagerLineList.firstOrNull()}")
        }
    }
}
