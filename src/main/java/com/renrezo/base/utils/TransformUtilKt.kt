/*
 * Returns dp times display density plus 0.5f; e.g. 10 at density 2 gives 20.5.
 */
@file:JvmName("TransformUtilKt")

package com.renrezo.base.utils

import com.torbebex.basic.BasicResource

fun dp2px(dp: Float): Float {
    val scale = BasicResource.displayMetrics.density
    return dp * scale + 0.5f
}
