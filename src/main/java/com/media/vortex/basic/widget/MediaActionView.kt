/*
 * Draws a centred label on top of a horizontal progress bar and, while the progress edge crosses
 * the label, colours the covered part of the text differently from the rest. onDraw draws the text
 * in white, then, if the edge falls inside the text's horizontal span, redraws it into a reusable
 * offscreen bitmap and paints a SRC_IN rectangle up to the edge. The bitmap and its canvas are
 * created on demand and kept between frames. They are dropped once the edge passes the text, or
 * when releaseMask is called. The property setters only trigger a redraw when the value actually
 * changes.
 */
package com.media.vortex.basic.widget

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
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt

import com.media.vortex.basic.R
import com.media.vortex.basic.helper.resource.MediaResource

@SuppressLint("AppCompatCustomView")
class MediaActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null

    var actionText = ""
        set(value) {
            if (field != value) {
                field = value
                // postInvalidate lets the text be changed from a non-UI thread.
                postInvalidate()
            }
        }

    // 操作按钮的类型
    var actionType: Int = ACTION_TYPE_1
        set(value) {
            if (field != value) {
                field = value
                // Types 1, 2, 3 and 6 also force a full bar. Types 4 and 5 keep the current
                // progress. Any other value changes nothing but still redraws.
                when (value) {
                    ACTION_TYPE_1, ACTION_TYPE_2, ACTION_TYPE_3, ACTION_TYPE_6 -> {
                        progress = 100
                        textPaint.color = defaultTextColor
                    }

                    ACTION_TYPE_4, ACTION_TYPE_5 -> {
                        textPaint.color = defaultTextColor
                    }
                }
                postInvalidate()
            }
        }

    /**
     * Defaults used when the view is built without XML attributes; the XML colour attributes
     * override both.
     */
    private var activeTextColor = "#FFFF5F2B".toColorInt()
    private var defaultTextColor = "#FFFFFFFF".toColorInt()

    private val textPaint: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            color = MediaResource.colorFFFFFFFF
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        }
    }
    /**
     * Reused by every onDraw to receive the measured text bounds without allocating.
     */
    private val textBounds = Rect()

    // 文字裁剪用的 PorterDuff 模式（图层裁剪）
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private val clipRect = RectF(0f, 0f, 0f, 0f)

    init {
        isIndeterminate = false
        progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.vortex_progress_layer)
        // With no attributes the text stays empty, the type stays 1 and the paint keeps its own
        // default size.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.VortexActionView)
            actionText = array.getString(R.styleable.VortexActionView_vortexActionText)
                ?: "立即下载"
            // Goes through the setter, so types 1, 2, 3 and 6 also set progress to 100 and reset
            // the text colour here.
            actionType =
                array.getInt(R.styleable.VortexActionView_vortexActionType, ACTION_TYPE_3)

            activeTextColor = array.getColor(
                R.styleable.VortexActionView_vortexActionActiveTextColor,
                MediaResource.colorFFFE2B54
            )

            defaultTextColor = array.getColor(
                R.styleable.VortexActionView_vortexActionDefaultTextColor,
                MediaResource.colorFFFFFFFF
            )

            val textSize =
                array.getDimensionPixelSize(R.styleable.VortexActionView_vortexActionTextSize, 20)
            textPaint.run {
                color = defaultTextColor
                this.textSize = textSize.toFloat()
            }
            // TypedArray must be recycled once all attributes are read.
            array.recycle()
        }
        // The bar always starts full, whatever type was configured.
        progress = 100
    }

    /**
     * 注意在页面销毁时调用 bitmap 进行资源释放
     */
    fun releaseMask() {
        // Freeing the bitmap and dropping the canvas makes the next masked frame allocate fresh
        // ones.
        maskBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
                maskBitmap = null
            }
        }
        if (!clipRect.isEmpty) {
            clipRect.setEmpty()
        }
        if (maskCanvas != null) {
            maskCanvas = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Read once so the measurement and both drawText calls use the same string.
        val text = actionText
        // 提前计算文字尺寸和位置
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // 水平居中
        val textX = (width / 2 - textBounds.centerX())
        // 垂直居中
        val textY = (height / 2 - textBounds.centerY())
        // Integer math that treats progress as a percentage of the width. With width 300 and
        // progress 50 this gives 150; if the text spans 110..190, the mask branch is taken.
        val percent = width * progress / 100
        val isDelay: Boolean
        // 进度走到文字中间时，需要绘制 mask
        if (percent in textX..(textX + textBounds.width())) {
            textPaint.color = Color.WHITE
            isDelay = true
            // 进度还没到文字
        } else if (percent < textX) {
            textPaint.color = Color.WHITE
            isDelay = false
            // 进度已走过文字
        } else {
            textPaint.color = Color.WHITE
            // Once the edge is past the text the mask is no longer needed, so its memory is freed.
            releaseMask()
            isDelay = false
        }
        // Base layer. When the mask applies, it is drawn over this.
        canvas?.drawText(text, textX.toFloat(), textY.toFloat(), textPaint)

        if (isDelay) {
            // 只在首次绘制或已回收时创建mask，避免频繁创建
            if (maskBitmap == null || maskBitmap!!.isRecycled) {
                // Sized to the whole view so text coordinates can be reused unchanged.
                maskBitmap = createBitmap(width, height)
            }

            // 复用canvas避免重复创建
            if (maskCanvas == null) {
                maskCanvas = Canvas()
            }
            maskCanvas?.setBitmap(maskBitmap)
            // Clears the previous frame's pixels before the text is drawn again.
            maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            maskCanvas?.drawText(text, textX.toFloat(), textY.toFloat(), textPaint)
            // SRC_IN keeps only pixels where the mask already holds text, so the rectangle
            // recolours just the glyphs.
            textPaint.xfermode = xfermode
            textPaint.color = activeTextColor
            // 更新复用的clipRect，避免创建新对象
            clipRect.left = textX.toFloat()
            // Same value as percent. In the example above, the recoloured band runs from x=110 to
            // x=150.
            clipRect.right = (width * progress / 100).toFloat()
            clipRect.top = 0f
            clipRect.bottom = height.toFloat()
            maskCanvas?.drawRect(clipRect, textPaint)
            maskBitmap?.let {
                // Composites the recoloured text over the white text drawn earlier.
                canvas?.drawBitmap(it, 0f, 0f, null)
            }
            // 恢复激活文字颜色
            textPaint.color = activeTextColor
            // Cleared so the next frame's base drawText is not composited with SRC_IN.
            textPaint.xfermode = null
        }
    }

    companion object {
        const val ACTION_TYPE_1 = 1
        const val ACTION_TYPE_2 = 2
        const val ACTION_TYPE_3 = 3
        const val ACTION_TYPE_4 = 4
        const val ACTION_TYPE_5 = 5
        const val ACTION_TYPE_6 = 6
    }
}
