/*
 * Holds task action, label and coin count, all as strings, under fixed event names.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorMediaBrowseAwardParam(
    var task_action: String,
    var task_label: String,
    var coin_counts: String
) : SensorBaseParam("browseMediaRewardAction", "看看赚包装广告奖励发放")
