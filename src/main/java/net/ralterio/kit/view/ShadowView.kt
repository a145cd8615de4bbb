/*
 * A plain View that draws a Shadow first, then its own content after restoring the canvas, so the
 * shadow's clip-outs do not affect that drawing.
 */
package net.ralterio.kit.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class ShadowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    val shadow = Shadow(this, attrs, defStyleAttr)

    override fun draw(canvas: Canvas) {
        val count = canvas.save()
        shadow.drawShadow(canvas)
        canvas.restoreToCount(count)
        super.draw(canvas)
    }
}
