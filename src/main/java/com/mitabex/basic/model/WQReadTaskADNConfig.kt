/*
 * Serializable ad settings for a reading task. Only ecpm and user_status can be reassigned; the
 * other fields are read-only and keep their defaults.
 */
package com.mitabex.basic.model

import java.io.Serializable

class WQReadTaskADNConfig : Serializable {

    val ad_id = ""
    val url = ""
    val times = 3//激励广告观看次数
    val need_time = 8//计时处理事件
    val report_need_time = 3//报告首次广告展示事件
    var ecpm = 0.0
    var user_status = 1

}
