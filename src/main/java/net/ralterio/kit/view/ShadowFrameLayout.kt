/*
 * A FrameLayout that draws a Shadow under its content. It enables drawing and restores the canvas
 * before children draw, so the shadow's clip-outs don't cut them.
 */
package net.ralterio.kit.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val shadow = Shadow(this, attrs, defStyleAttr)

    init {
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        val count = canvas.save()
        shadow.drawShadow(canvas)
        canvas.restoreToCount(count)
        super.draw(canvas)
    }
}
