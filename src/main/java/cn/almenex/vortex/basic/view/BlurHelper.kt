/*
 * Blurs a bitmap with RenderScript's intrinsic blur. The source is first shrunk to 40% per side,
 * then blurred into a second bitmap that is returned at the reduced size. Any error is logged and
 * the untouched original bitmap is returned instead.
 */
package cn.almenex.vortex.basic.view

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.media.vortex.basic.helper.common.MediaCommonHelper

import kotlin.math.roundToInt

/**
 * 模糊辅助类
 */
object BlurHelper {
    /**
     * Both sides are scaled by this factor and rounded, so a 1000x500 source is blurred at
     * 400x200.
     */
    const val SCALE = 0.4f

    @Suppress("DEPRECATION")
    fun blurBitmap(
        context: Context?,
        originalBitmap: Bitmap,
        radius: Float,
    ): Bitmap? =
        try {
            val scaledBitmap =
                Bitmap.createScaledBitmap(
                    originalBitmap,
                    (originalBitmap.width * SCALE).roundToInt(),
                    (originalBitmap.height * SCALE).roundToInt(),
                    false,
                )
            // Gives the blur a separate output bitmap to write into, so that the input and output
            // allocations are built from different bitmaps.
            val blurred = Bitmap.createBitmap(scaledBitmap)
            val renderScript = RenderScript.create(context)
            val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            val allocationInput = Allocation.createFromBitmap(renderScript, scaledBitmap)
            val allocationOutput = Allocation.createFromBitmap(renderScript, blurred)
            // ScriptIntrinsicBlur only accepts radii above 0 and up to 25; an out-of-range value
            // throws here and the catch returns the original.
            blurScript.setRadius(radius)
            blurScript.setInput(allocationInput)
            blurScript.forEach(allocationOutput)
            // Copies the blurred pixels from the output allocation back into the bitmap that is
            // returned.
            allocationOutput.copyTo(blurred)
            blurred
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            originalBitmap
        }
}
