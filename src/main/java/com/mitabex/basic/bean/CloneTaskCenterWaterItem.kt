/*
 * Entry of CloneTaskCenterWaterConfig.list; num, bean and status are nullable strings.
 */
package com.mitabex.basic.bean

data class CloneTaskCenterWaterItem(
    var num: String? = null,
    var bean: String? = null,
    var status: String? = null
)
