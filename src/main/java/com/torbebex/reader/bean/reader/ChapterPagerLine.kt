/*
 * One text line on a page, storing its content, measured width, line state and the x position of
 * each character. The text constructors set the fields and then spread the leftover width across
 * the characters. The media constructor makes an empty line that only holds a height.
 */
package com.torbebex.reader.bean.reader

import android.graphics.Rect
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.reader.separate.SeparateUtils
import java.io.Serializable

class ChapterPagerLine : Serializable {
    var content = ""
    var lineWidth: Float = 0f
    var completeLine = -1   //0:非完整的，1:完整的，2:结束的
    var finishWithMarks = false // 是否包含标点符号（标点符号会占用字位）
    /**
     * Filled only by resetDrawPositionX, with one entry per character of content.
     */
    var charPositions = ArrayList<Float>()
    var indexY:Float = 0.0f
    var mediaHeight = 0f
    var offset:Int = 0

    var widget: ChapterWidget? = null

    constructor()

    /**
     * The fields are assigned before resetDrawPositionX because it reads content, lineWidth and
     * finishWithMarks.
     */
    constructor(content: String, lineWidth: Float, completeLine: Int, finishWithMarks: Boolean, charPositions: ArrayList<Float>?, offset:Int = 0) {
        this.content = content
        this.lineWidth = lineWidth
        this.completeLine = completeLine
        this.finishWithMarks = finishWithMarks
        this.offset = offset
        resetDrawPositionX(charPositions)
    }

    /**
     * Content is empty, so resetDrawPositionX returns early and charPositions stays empty.
     */
    constructor(
        mediaHeight:Float
    ): this("", 0f, 1, false, null) {
        this.mediaHeight = mediaHeight
    }
    /**
     * Justifies the line by spreading (contentWidth - lineWidth) evenly over the gaps between
     * characters. The given list must have at least content.length entries. For example, with 5
     * characters and no marks there are 4 gaps; with contentWidth 300 and lineWidth 280,
     * averageWidth is 5, and character i lands at contentLineStart + charPositions[i] + 5i.
     */
    private fun resetDrawPositionX(charPositions:ArrayList<Float>?) {
        if (charPositions == null || charPositions.isEmpty() || content.isBlank()) {
            return
        }
        // 标点符号也算在整个位置里面
        var length = content.length
        // 最后的标点符号不算
        length = if (finishWithMarks) length - 2 else length - 1
        // A single character, or two when finishWithMarks is set, leaves no gap, so nothing is
        // spread.
        val averageWidth = if (length > 0) (ReaderConstants.contentWidth - lineWidth) / length else 0f
        // Clearing first keeps a second call from appending a duplicate set of positions.
        if (this.charPositions.isNotEmpty()) {
            this.charPositions.clear()
        }
        for (i in content.indices) {
            // 分配剩余的空间
            var xPosition = ReaderConstants.contentLineStart + charPositions[i] + i * averageWidth

            //标点控制再校准
            val temp = content[i]
            // A closing punctuation mark at the end is pulled back one averageWidth and centred
            // within half a Chinese character width. For example, a glyph 4 wide with chineseWidth
            // 20 is placed (10-4)/2 = 3 past the start.
            if (i == content.length - 1 && checkEndPunctuateMark(temp)) {
                val bound = Rect()
                ReaderConstants.textPaint.getTextBounds(temp.toString(), 0, 1, bound)
                // 左距离
                val start = xPosition - averageWidth - bound.left
                val nextX = start + (ReaderConstants.chineseWidth / 2f - bound.width()) / 2f
                xPosition = nextX
            }
            this.charPositions.add(xPosition)
        }
    }
    /**
     * Linear scan of SeparateUtils.endPunctuates.
     */
    private fun checkEndPunctuateMark(s: Char): Boolean {
        for (ss in SeparateUtils.endPunctuates) {
            if (s == ss) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        return "ChapterPagerLine(content='$content', lineWidth=$lineWidth, completeLine=$completeLine, finishWithMarks=$finishWithMarks, charPositions=$charPositions, indexY=$indexY, mediaHeight=$mediaHeight, offset=$offset)"
    }


}
