/*
 * Immutable step entry: a title, an optional description, an integer status and an optional
 * NavInfo button.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.mitabex.basic.router.NavInfo

@Keep
data class WithdrawStepItem(
    val title:String,
    val desc:String?=null,
    val status:Int,
    val button:NavInfo?=null
)
