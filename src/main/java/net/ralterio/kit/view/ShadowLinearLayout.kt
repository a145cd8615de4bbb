/*
 * A LinearLayout that draws a Shadow under its content. It enables drawing and restores the canvas
 * so the shadow's clip-outs don't reach its children.
 */
package net.ralterio.kit.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

class ShadowLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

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
