/*
 * Dims everything beneath it, cuts rounded-rectangle holes through the dimming and reports
 * dismissal through clickCallback. Each highlight setter ends in updateHighlights. That method
 * replaces highlightRectFs, redraws and restarts a five-second countdown whose finish calls
 * clickCallback. Any touch cancels that countdown first, so a tap does not also set off the
 * timeout.
 */
package com.torbebex.reader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class GuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var clickCallback: (() -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Public and mutable, but editing it directly neither redraws nor restarts the countdown;
     * updateHighlights does both.
     */
    val highlightRectFs: MutableList<HighlightRect> = mutableListOf()
    private val mPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }
    private var autoDismiss = true

    init {
        // A software layer gives this view its own bitmap, so the CLEAR paint erases the dim color
        // to transparency and the views beneath show through the holes.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // ViewGroups skip onDraw by default; without this neither the dimming nor the holes would
        // be drawn.
        setWillNotDraw(false)
    }

    private fun drawHighlights(canvas: Canvas) {
        if (highlightRectFs.isEmpty()) {
            return
        }
        for (rect in highlightRectFs) {
            canvas.drawRoundRect(rect.rectF, rect.cornerRadiusPx, rect.cornerRadiusPx, mPaint)
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun startTimer() {
        // Cancelling first keeps a single countdown alive, so repeated updates push the timeout
        // back instead of stacking callbacks.
        cancelTimer()
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                clickCallback?.invoke()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
            }
        }
        countDownTimer!!.start()
    }

    fun setHighlightRectFs(vararg rectFs: RectF) {
        val rects = rectFs.map { HighlightRect(it) }
        updateHighlights(rects)
    }

    fun setHighlightRectFList(rectFs: List<RectF>) {
        // Convert raw rects to HighlightRect with default radius
        val rects = rectFs.map { HighlightRect(it) }
        updateHighlights(rects)
    }

    fun updateHighlights(rects: List<HighlightRect>) {
        highlightRectFs.clear()
        highlightRectFs.addAll(rects)
        invalidate()
        if (autoDismiss) {
            startTimer()
        }
    }

    fun setHighlights(vararg rects: HighlightRect) {
        updateHighlights(rects.toList())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Children are drawn after onDraw, so they sit above this layer, and the holes erase only
        // the dimming.
        canvas.drawColor(Color.parseColor("#D9000000"))
        drawHighlights(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        cancelTimer()
        if (event.action == MotionEvent.ACTION_UP) {
            clickCallback?.invoke()
        }
        // Returning true claims every gesture that reaches this view, so touches do not pass
        // through the overlay to views behind it.
        return true
    }
}
