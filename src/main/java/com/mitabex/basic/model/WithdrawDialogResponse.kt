/*
 * Content for a withdrawal dialog: texts, a dialog type code, an action string and a list of
 * TaskCenterItem conditions.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class WithdrawDialogResponse {

    /**
     * title, desc and but read back as null when the stored string is empty; for example, a stored
     * "" yields null. A single null check therefore covers both a missing value and an empty one.
     */
    var title: String? = null
        private set
        get() = field?.takeIf { it.isNotEmpty() }
    var desc: String? = null
        private set
        get() = field?.takeIf { it.isNotEmpty() }

    @SerializedName("dialog_type")
    var dialogType: Int? = null
        private set
    var but: String? = null
        private set
        get() = field?.takeIf { it.isNotEmpty() }
    var action: String? = null
        private set

    @SerializedName("condition_list")
    var conditionList: List<TaskCenterItem>? = null//任务列表
        private set

}
