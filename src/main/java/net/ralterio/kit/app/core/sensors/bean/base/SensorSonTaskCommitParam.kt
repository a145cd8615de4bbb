package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 * 完成任务埋点
 */
@Keep
class SensorSonTaskCommitParam(var taskAction: String? = null, var task_type: Boolean? = null, var task_name: String? = null, var task_origin_page: String? = null, var exist_coins_award: String? = null, var coin_counts: String? = null) : SensorBaseParam("sonTaskCommit", "完成任务")
