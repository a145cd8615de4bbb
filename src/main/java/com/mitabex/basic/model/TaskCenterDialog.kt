/*
 * Gson-mapped new-user login and sign tasks, each null when absent.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class TaskCenterDialog {

    @SerializedName("new_user_login")
    var newUserLogin: TaskCenterItem? = null
        private set

    var sign: TaskCenterItem? = null
        private set
}
