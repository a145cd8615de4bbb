/*
 * Getters and setters for every shadow setting. Colours are ints and sizes are floats in pixels.
 * Shadow implements them as plain field storage, and drawShadow reads them when drawing. In
 * Shadow, a negative radius means corner radius is used instead.
 */
package net.ralterio.kit.view

interface ShadowMethods {
    fun setShadowColor(shadowColor: Int)
    fun getShadowColor(): Int

    fun setInnerColor(innerColor: Int)
    fun getInnerColor(): Int

    fun setRadius(radius: Float)
    fun getRadius(): Float

    fun setCornerRadius(cornerRadius: Float)
    fun getCornerRadius(): Float

    fun setPaddingLeft(paddingLeft: Float)
    fun getPaddingLeft(): Float

    fun setPaddingRight(paddingRight: Float)
    fun getPaddingRight(): Float

    fun setPaddingTop(paddingTop: Float)
    fun getPaddingTop(): Float

    fun setPaddingBottom(paddingBottom: Float)
    fun getPaddingBottom(): Float

    fun setOffsetX(offsetX: Float)
    fun getOffsetX(): Float

    fun setOffsetY(offsetY: Float)
    fun getOffsetY(): Float

    fun setSpread(spread: Float)
    fun getSpread(): Float

    fun setBorderWidth(borderWidth: Float)
    fun getBorderWidth(): Float
}
