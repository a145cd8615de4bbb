/*
 * Wraps an integer payment type code, where WX_PAY is 1 and ALI_PAY is 2.
 */
package com.mitabex.basic.model

data class PayType(
    val type: Int
) {
    companion object {
        const val WX_PAY = 1
        const val ALI_PAY = 2
    }
}
