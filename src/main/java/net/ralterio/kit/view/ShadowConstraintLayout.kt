/*
 * A ConstraintLayout that draws a Shadow under its content. setWillNotDraw(false) makes its draw
 * override run, and the save/restore keeps the shadow's clip-outs away from children.
 */
package net.ralterio.kit.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class ShadowConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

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
