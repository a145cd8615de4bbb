/*
 * A horizontal ProgressBar that draws a centered text label over its progress drawable, and
 * repaints in white the part of the text that the filled bar covers. onDraw measures the text,
 * centers it, and compares the filled width with the text's horizontal span. When the fill lies
 * inside the text, it redraws the text into an offscreen bitmap and turns the covered part white
 * with an SRC_IN rectangle. Once the fill has passed the whole text, that bitmap and its canvas
 * are released. The actionText and textColor setters post a redraw only when the value actually
 * changes.
 */
package com.calmeno.novel.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.renrilio.ninenine.R

class DownloadProgressBar : ProgressBar {

    /**
     * View-sized offscreen buffer, used only while the fill edge is inside the text and recreated
     * when it is null or recycled.
     */
    private var bitmap: Bitmap? = null

    private var bitmapCanvas: Canvas? = null

    // 默认显示的文字
    var actionText: String = ""
        set(value) {
            if (field != value) {
                field = value
                postInvalidate()
            }
        }

    /**
     * Built on first access and reads textColor at that moment; the constructor body sets the
     * styled color on it again explicitly.
     */
    private val textPaint: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            color = textColor
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        }
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    // 文字边界
    private val textRect = Rect()

    // 文字颜色
    var textColor: Int = Color.parseColor("#FFFF5F2B")
        set(value) {
            if (field != value) {
                field = value
                textPaint.color = value
                postInvalidate()
            }
        }

    /**
     * XML attributes override the defaults: text size falls back to 20 px and color to the default
     * orange. The progress drawable is replaced only when the attribute supplies one.
     */
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isIndeterminate = false
        indeterminateDrawable = context?.let { ContextCompat.getDrawable(it, android.R.drawable.progress_indeterminate_horizontal) }
        progressDrawable = context?.let { ContextCompat.getDrawable(context, R.drawable.download_progress_bar) }
        if (attrs != null && context != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomDownloadProgress, 0, 0)
            actionText = typedArray.getString(R.styleable.CustomDownloadProgress_actionText) ?: ""//文字
            val textSize = typedArray.getDimensionPixelSize(R.styleable.CustomDownloadProgress_textSize, 20)//文字大小
            textPaint.textSize = textSize.toFloat()
            textColor = typedArray.getColor(R.styleable.CustomDownloadProgress_textColor, Color.parseColor("#FFFF5F2B"))//文字颜色
            textPaint.color = textColor
            val drawable =typedArray.getDrawable(R.styleable.CustomDownloadProgress_progressDrawable)
            if(drawable!=null){
                progressDrawable = drawable
            }
            typedArray.recycle()
        }
    }

    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private val rect = RectF()

    /**
     * Synchronized on this view; assigning actionText goes through its setter, which already posts
     * a redraw when the text differs.
     */
    @Synchronized
    fun updateActionText(prompt: String) {
        if (this.actionText != prompt) {
            this.actionText = prompt
            postInvalidate()
        }
    }

    fun getText(): String {
        return actionText
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bounds are relative to the baseline origin, so subtracting their center from the view's
        // center centers the glyphs. For example, bounds 2..82 (centerX 42) in a 400 px view give
        // textX 158.
        textPaint.getTextBounds(actionText, 0, actionText.length, textRect)
        val textX = width / 2 - textRect.centerX()
        val textY = height / 2 - textRect.centerY()
        // Treats progress as a percentage of the width, so 50 in a 400 px view gives 200. That
        // lies inside 158..238, so the text is drawn in split colors.
        val progressX = width * progress / 100

        // 进度落在文字范围内时，文字需要分段着色
        val isNeedDrawColor = progressX >= textX && progressX <= textX + textRect.width()
        // The whole text stays textColor while the fill has not passed its right edge. Once the
        // fill is past it, the text is drawn fully white and the buffer is released.
        if (isNeedDrawColor) {
            textPaint.color = textColor
        } else if (progressX < textX) {
            textPaint.color = textColor
        } else {
            textPaint.color = Color.WHITE
            recycle()
        }

        canvas.drawText(actionText, textX.toFloat(), textY.toFloat(), textPaint)

        if (isNeedDrawColor) {
            if (bitmap == null || bitmap?.isRecycled == true) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
            if (bitmapCanvas == null) {
                bitmapCanvas = Canvas()
            }
            bitmapCanvas?.setBitmap(bitmap)
            // Clears the previous frame's pixels before the text is drawn again.
            bitmapCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            bitmapCanvas?.drawText(actionText, textX.toFloat(), textY.toFloat(), textPaint)
            // With SRC_IN, the rectangle paints white only where text pixels already exist, from
            // textX to the fill edge.
            textPaint.xfermode = xfermode
            textPaint.color = Color.WHITE

            rect.left = textX.toFloat()
            rect.right = (width * progress / 100).toFloat()
            rect.top = 0f
            rect.bottom = height.toFloat()

            bitmapCanvas?.drawRect(rect, textPaint)

            bitmap?.let {
                canvas.drawBitmap(it, 0f, 0f, null)
            }
            //重置回文字颜色
            textPaint.color = textColor
            // Restores the normal paint so the next frame's plain text draw does not use SRC_IN.
            textPaint.xfermode = null
        }
    }

    /**
     * Frees the buffer and forgets the canvas; the next split frame allocates them again.
     */
    private fun recycle() {
        bitmap?.takeIf { !it.isRecycled }?.let {
            it.recycle()
            bitmap = null
        }
        if (!rect.isEmpty) {
            rect.setEmpty()
        }
        bitmapCanvas = null
    }
}
