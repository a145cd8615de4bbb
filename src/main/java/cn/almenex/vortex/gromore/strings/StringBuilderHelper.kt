package cn.almenex.vortex.gromore.strings

import kotlin.jvm.internal.Intrinsics

/**
 * Null-checks a platform value, then starts a builder with the given text.
 */
object StringBuilderHelper {
    /**
     * Throws if checkedValue is null, naming expression in the error; otherwise returns a builder
     * seeded with value.
     */
    @JvmStatic
    fun newBuilder(checkedValue: String?, expression: String?, value: String): StringBuilder {
        Intrinsics.checkNotNullExpressionValue(checkedValue, expression)
        return StringBuilder(value)
    }
}
