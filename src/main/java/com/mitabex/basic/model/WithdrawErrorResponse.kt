/*
 * Extends TaskCenterItem with withdrawal error details: a button, a description, a subtitle,
 * WithdrawStepItem progress steps, a non-null message that defaults to empty, and a dialog type
 * read from dialog_type.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class WithdrawErrorResponse : TaskCenterItem() {

    var button: TaskCenterItem? = null
    var description: String? = null
    var sub_title: String? = null
    var progress: List<WithdrawStepItem>? = null
    var message: String = ""

    @SerializedName("dialog_type")
    var dialogType: Int? = null
}
