/*
 * Draws a rounded-rectangle shadow behind a host view, using settings read once from XML
 * attributes that the ShadowMethods setters can change later. The host calls drawShadow from its
 * draw override, inside a canvas save/restore, before it draws its own content. drawShadow paints
 * the padded content rectangle and clips it out. It then paints a spread and offset rectangle in
 * innerColor and clips that out too. When borderWidth is positive, it adds a fading border made of
 * four radial corners and four linear edges. Each piece is clipped out after it is drawn, so later
 * pieces never paint over it, which is why the order of the steps matters.
 */
package net.ralterio.kit.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import com.renrilio.ninenine.R

import kotlin.math.min

/**
 * Holds the shadow settings for one view and draws them onto that view's canvas. Drawing leaves
 * clip-outs on the canvas, so the caller must wrap drawShadow in save and restore.
 */
class Shadow(private val view: View, attrs: AttributeSet?, defStyleAttr: Int) : ShadowMethods {

    /**
     * Used by fillPath to fill the padded content rectangle. innerColor is used for the spread
     * rectangle and the border gradients.
     */
    private var shadowColor = 0
    private var innerColor = 0
    private var cornerRadius = 0f
    private var paddingLeft = 0f
    private var paddingTop = 0f
    private var paddingRight = 0f
    private var paddingBottom = 0f
    private var borderWidth = 0f
    private var spread = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * -1 means unset. drawShadow then falls back to cornerRadius for the content rectangle.
     */
    private var radius = -1f

    /**
     * paint does the solid fills. gradientPaint gets a new shader for every corner and edge piece.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * Each read falls back to the field's current value, so an attribute that is absent keeps the
     * default or the value set by an earlier step.
     */
    init {
        val array = view.context.obtainStyledAttributes(attrs, R.styleable.aak)
        setShadowColor(array.getColor(R.styleable.aak_shadowColor, getShadowColor()))
        setRadius(array.getDimension(R.styleable.aak_shadowRadius, getRadius()))

        // When shadowPadding is the boolean true, each side defaults to the view's own padding
        // unless a per-side attribute overrides it.
        if (array.getBoolean(R.styleable.aak_shadowPadding, false)) {
            // Defaults come from the view's own padding.
            setPaddingLeft(array.getDimension(R.styleable.aak_shadowPaddingLeft, view.paddingLeft.toFloat()))
            setPaddingTop(array.getDimension(R.styleable.aak_shadowPaddingTop, view.paddingTop.toFloat()))
            setPaddingRight(array.getDimension(R.styleable.aak_shadowPaddingRight, view.paddingRight.toFloat()))
            setPaddingBottom(array.getDimension(R.styleable.aak_shadowPaddingBottom, view.paddingBottom.toFloat()))
        } else {
            // shadowPadding may hold a boolean or a dimension. A boolean (only false reaches here)
            // counts as absent (-1) instead of being read as a dimension.
            val padding = if (array.peekValue(R.styleable.aak_shadowPadding)?.type == TypedValue.TYPE_INT_BOOLEAN) -1f
                else array.getDimension(R.styleable.aak_shadowPadding, -1f)
            // Negative values mean unset. Uniform padding is applied first, then
            // horizontal/vertical, then per-side, so the more specific value wins. For example,
            // padding 8, horizontal 4 and left 2 give left 2, right 4, top 8 and bottom 8.
            if (padding >= 0f) {
                setPaddingLeft(padding)
                setPaddingTop(padding)
                setPaddingRight(padding)
                setPaddingBottom(padding)
            }
            val paddingH = array.getDimension(R.styleable.aak_shadowPaddingHorizontal, -1f)
            if (paddingH >= 0f) {
                setPaddingLeft(paddingH)
                setPaddingRight(paddingH)
            }
            val paddingV = array.getDimension(R.styleable.aak_shadowPaddingVertical, -1f)
            if (paddingV >= 0f) {
                setPaddingTop(paddingV)
                setPaddingBottom(paddingV)
            }
            setPaddingLeft(array.getDimension(R.styleable.aak_shadowPaddingLeft, getPaddingLeft()))
            setPaddingTop(array.getDimension(R.styleable.aak_shadowPaddingTop, getPaddingTop()))
            setPaddingRight(array.getDimension(R.styleable.aak_shadowPaddingRight, getPaddingRight()))
            setPaddingBottom(array.getDimension(R.styleable.aak_shadowPaddingBottom, getPaddingBottom()))
        }

        setInnerColor(array.getColor(R.styleable.aak_shadowInnerColor, getInnerColor()))
        setBorderWidth(array.getDimension(R.styleable.aak_shadowBorderWidth, getBorderWidth()))
        setSpread(array.getDimension(R.styleable.aak_shadowSpread, getSpread()))
        setCornerRadius(array.getDimension(R.styleable.aak_shadowCornerRadius, getCornerRadius()))
        setOffsetX(array.getDimension(R.styleable.aak_shadowOffsetX, getOffsetX()))
        setOffsetY(array.getDimension(R.styleable.aak_shadowOffsetY, getOffsetY()))

        // The TypedArray must be recycled after the last read and must not be used afterwards.
        array.recycle()
    }

    fun getView(): View = view

    /**
     * Setters only store the value. Nothing is redrawn until the host view draws again.
     */
    override fun setShadowColor(v: Int) { shadowColor = v }
    override fun getShadowColor(): Int = shadowColor
    override fun setInnerColor(v: Int) { innerColor = v }
    override fun getInnerColor(): Int = innerColor
    override fun setRadius(v: Float) { radius = v }
    override fun getRadius(): Float = radius
    override fun setCornerRadius(v: Float) { cornerRadius = v }
    override fun getCornerRadius(): Float = cornerRadius
    override fun setPaddingLeft(v: Float) { paddingLeft = v }
    override fun getPaddingLeft(): Float = paddingLeft
    override fun setPaddingRight(v: Float) { paddingRight = v }
    override fun getPaddingRight(): Float = paddingRight
    override fun setPaddingTop(v: Float) { paddingTop = v }
    override fun getPaddingTop(): Float = paddingTop
    override fun setPaddingBottom(v: Float) { paddingBottom = v }
    override fun getPaddingBottom(): Float = paddingBottom
    override fun setOffsetX(v: Float) { offsetX = v }
    override fun getOffsetX(): Float = offsetX
    override fun setOffsetY(v: Float) { offsetY = v }
    override fun getOffsetY(): Float = offsetY
    override fun setSpread(v: Float) { spread = v }
    override fun getSpread(): Float = spread
    override fun setBorderWidth(v: Float) { borderWidth = v }
    override fun getBorderWidth(): Float = borderWidth

    /**
     * Draws the shadow layers; the parent's clipping is turned off so the
     * shadow can extend beyond the view's bounds.
     */
    fun drawShadow(canvas: Canvas) {
        (view.parent as ViewGroup).clipChildren = false
        (view.parent as ViewGroup).clipToPadding = false

        // The view's local bounds inset by the shadow padding. This is the content area that the
        // shadow surrounds.
        val rect = RectF(
            getPaddingLeft(),
            getPaddingTop(),
            view.width - getPaddingRight(),
            view.height - getPaddingBottom()
        )

        // A negative radius falls back to cornerRadius, and the result is capped at half the
        // shorter side. For example, a 100×40 rect with radius 30 is capped to 20.
        val radius = if (getRadius() >= 0f) getRadius() else getCornerRadius()
        val maxRadius = min(rect.width() / 2f, rect.height() / 2f)
        val clippedRadius = radius.coerceAtMost(maxRadius)

        // Fill the content area and clip it out so the shadow isn't drawn beneath it.
        val path = Path()
        path.addRoundRect(rect, clippedRadius, clippedRadius, Path.Direction.CW)
        // fillPath paints this area in shadowColor and then clips it out, so the spread fill and
        // border drawn next only show outside the content area.
        fillPath(canvas, path)

        // Inner shadow rect (expand by spread, then offset).
        val innerRect = RectF(rect)
        // Spread grows every side, then the offset shifts the rectangle. For example, rect
        // (10,10,90,50) with spread 4 and offset (0,3) becomes (6,9,94,57).
        innerRect.left -= getSpread()
        innerRect.top -= getSpread()
        innerRect.right += getSpread()
        innerRect.bottom += getSpread()
        innerRect.offset(getOffsetX(), getOffsetY())

        // Clamps cornerRadius, not the radius used for the content rect, against the shadow
        // rectangle's own half-size.
        val corner = getCornerRadius().coerceAtMost(min(innerRect.width() / 2f, innerRect.height() / 2f))

        // Main shadow layer.
        val shadowPath = Path()
        shadowPath.addRoundRect(innerRect, clippedRadius, clippedRadius, Path.Direction.CW)
        // Because the content area is already clipped out, only the part of innerRect outside it
        // is painted. innerRect is then clipped out as well, so the border gradients fall only
        // outside it.
        fillRoundRect(canvas, innerRect, getInnerColor(), corner)

        // Optional border-blur shadow.
        if (getBorderWidth() > 0f) {
            drawBlur(canvas, innerRect, corner, getBorderWidth())
        }
    }

    /**
     * Draws a border that fades from innerColor to transparent over blurPx outside rect. It is
     * made of four corner pieces and four edge pieces, and each piece clips out its own box after
     * drawing so that no two pieces overlap.
     */
    private fun drawBlur(canvas: Canvas, rect: RectF, cornerRadiusPx: Float, blurPx: Float) {
        if (blurPx <= 0f) return

        // outer is the outer limit of the fade. rect grown by blurPx on each side.
        val outer = RectF(rect)
        outer.left -= blurPx
        outer.top -= blurPx
        outer.right += blurPx
        outer.bottom += blurPx

        // Corners.
        drawRadialCorner(
            canvas, outer.left, outer.top, rect.left + cornerRadiusPx, rect.top + cornerRadiusPx,
            rect.left + cornerRadiusPx, rect.top + cornerRadiusPx, cornerRadiusPx, blurPx
        )
        // Each corner box spans from the arc centre, inset cornerRadiusPx from the rect corner,
        // out to the matching corner of outer, and its gradient is centred on that arc centre.
        drawRadialCorner(
            canvas, rect.right - cornerRadiusPx, outer.top, outer.right, rect.top + cornerRadiusPx,
            rect.right - cornerRadiusPx, rect.top + cornerRadiusPx, cornerRadiusPx, blurPx
        )
        drawRadialCorner(
            canvas, outer.left, rect.bottom - cornerRadiusPx, rect.left + cornerRadiusPx, outer.bottom,
            rect.left + cornerRadiusPx, rect.bottom - cornerRadiusPx, cornerRadiusPx, blurPx
        )
        drawRadialCorner(
            canvas, rect.right - cornerRadiusPx, rect.bottom - cornerRadiusPx, outer.right, outer.bottom,
            rect.right - cornerRadiusPx, rect.bottom - cornerRadiusPx, cornerRadiusPx, blurPx
        )

        // Edges.
        drawLinearEdge(
            canvas, outer.left, rect.top + cornerRadiusPx, rect.left + cornerRadiusPx, rect.bottom - cornerRadiusPx,
            rect.left + cornerRadiusPx, 0f, outer.left, 0f, cornerRadiusPx, blurPx
        )
        // Edge boxes fill the strips between corner boxes. Each gradient runs from the arc-centre
        // line out to outer, so the colour stays solid up to rect's edge and then fades. The other
        // axis is 0 because the gradient varies along one axis only.
        drawLinearEdge(
            canvas, rect.left + cornerRadiusPx, outer.top, rect.right - cornerRadiusPx, rect.top + cornerRadiusPx,
            0f, rect.top + cornerRadiusPx, 0f, outer.top, cornerRadiusPx, blurPx
        )
        drawLinearEdge(
            canvas, rect.right - cornerRadiusPx, rect.top + cornerRadiusPx, outer.right, rect.bottom - cornerRadiusPx,
            rect.right - cornerRadiusPx, 0f, outer.right, 0f, cornerRadiusPx, blurPx
        )
        drawLinearEdge(
            canvas, rect.left + cornerRadiusPx, rect.bottom - cornerRadiusPx, rect.right - cornerRadiusPx, outer.bottom,
            0f, rect.bottom - cornerRadiusPx, 0f, outer.bottom, cornerRadiusPx, blurPx
        )
    }

    /**
     * Paints one corner of the blur as a radial gradient clipped to its box, then clips that box
     * out of the canvas.
     */
    private fun drawRadialCorner(
        canvas: Canvas,
        left: Float, top: Float, right: Float, bottom: Float,
        cx: Float, cy: Float,
        cornerRadiusPx: Float,
        blurPx: Float
    ) {
        val rect = RectF(left, top, right, bottom)
        // The clipRect confines the circle to this corner's box. Restoring before the clip-out
        // keeps the clip-out in effect for the later pieces.
        canvas.save()
        canvas.clipRect(rect)
        // The colour stays solid up to the arc and fades beyond it. For example, corner 10 and
        // blur 20 give r = 30, solid to 10/30 of the radius, then a fade over the last 20 px.
        val r = cornerRadiusPx + blurPx
        val shader = RadialGradient(
            cx, cy, r,
            intArrayOf(getInnerColor(), getInnerColor(), Color.TRANSPARENT),
            floatArrayOf(0f, cornerRadiusPx / r, 1f),
            Shader.TileMode.CLAMP
        )
        gradientPaint.shader = shader
        canvas.drawCircle(cx, cy, r, gradientPaint)
        canvas.restore()

        // Clip out the corner so later pieces don't overlap it.
        val clipPath = Path()
        clipPath.addRect(rect, Path.Direction.CW)
        // clipOutPath exists from API 26. Older versions get the same subtraction through clipPath
        // with DIFFERENCE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(clipPath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        }
    }

    /**
     * Paints one straight edge strip with a linear gradient, then clips the strip out.
     */
    private fun drawLinearEdge(
        canvas: Canvas,
        left: Float, top: Float, right: Float, bottom: Float,
        sx: Float, sy: Float, ex: Float, ey: Float,
        cornerRadiusPx: Float,
        blurPx: Float
    ) {
        val rect = RectF(left, top, right, bottom)
        // The gradient covers cornerRadiusPx plus blurPx from the start line. The colour is solid
        // for the first cornerRadiusPx, up to rect's edge, and fades over the remainder.
        val shader = LinearGradient(
            sx, sy, ex, ey,
            intArrayOf(getInnerColor(), getInnerColor(), Color.TRANSPARENT),
            floatArrayOf(0f, cornerRadiusPx / (cornerRadiusPx + blurPx), 1f),
            Shader.TileMode.CLAMP
        )
        gradientPaint.shader = shader
        // No save/clipRect is needed here because drawRect already stays inside the strip.
        canvas.drawRect(rect, gradientPaint)

        val clipPath = Path()
        clipPath.addRect(rect, Path.Direction.CW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(clipPath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        }
    }

    /**
     * Fills rect in the given colour and clips it out. A radius of zero or less draws a plain
     * rectangle.
     */
    private fun fillRoundRect(canvas: Canvas, rect: RectF, color: Int, radiusPx: Float) {
        paint.color = color
        val path = Path()
        if (radiusPx <= 0f) {
            path.addRect(rect, Path.Direction.CW)
        } else {
            path.addRoundRect(rect, radiusPx, radiusPx, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(path)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(path, Region.Op.DIFFERENCE)
        }
    }

    private fun fillPath(canvas: Canvas, path: Path) {
        // Fills with shadowColor and clips the path out, so every later layer skips the content
        // area.
        paint.color = getShadowColor()
        canvas.drawPath(path, paint)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(path)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(path, Region.Op.DIFFERENCE)
        }
    }
}
