/*
 * Checks that an expression's value is non-null, then returns a StringBuilder seeded with the
 * initial text.
 */
package cn.almenex.vortex.baiQingTeng.text

import kotlin.jvm.internal.Intrinsics

/**
 * 校验表达式结果非空后，创建以给定内容开头的 StringBuilder
 */
fun createBuilder(
    text: String?,
    expression: String,
    initial: String
): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(text, expression)
    return StringBuilder(initial)
}
