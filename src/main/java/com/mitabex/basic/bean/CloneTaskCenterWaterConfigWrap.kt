/*
 * Wraps a CloneTaskCenterWaterConfig under water_child beside a nullable Int status.
 */
package com.mitabex.basic.bean

data class CloneTaskCenterWaterConfigWrap(
    var water_child: CloneTaskCenterWaterConfig? = null,
    var status: Int? = null
)
