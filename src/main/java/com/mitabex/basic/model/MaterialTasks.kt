/*
 * Wraps the task list Gson reads from the list key; null when absent.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MaterialTasks(
    @SerializedName("list")
    val list: ArrayList<TaskCenterItem>? = null
)
