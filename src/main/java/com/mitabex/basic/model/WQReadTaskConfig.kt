/*
 * Read-only settings for a reading-task screen: texts, images, counters held as strings, and
 * timing defaults. It also holds red entries and one button, both reusing TaskCenterItem.
 */
package com.mitabex.basic.model

class WQReadTaskConfig {

    val title = ""
    val url = ""
    val ad_id = ""
    val need_time = 8//计时出发时间
    val report_need_time = 3//报告首次广告展示事件
    val bottom_msg = ""
    val bottom_image = ""
    val every_reward = ""
    val remain_times = ""
    val read_times = ""
    val total_score = ""
    var red: List<TaskCenterItem>? = null
        private set
    var button: TaskCenterItem? = null
        private set
}
