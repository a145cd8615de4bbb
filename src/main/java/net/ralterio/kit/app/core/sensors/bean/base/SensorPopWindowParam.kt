package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

/**
 * 弹窗上浮层
 *
 * @property window_name 名称
 * @property window_type 弹窗类型
 * @property window_position 弹窗位置/模块
 * @property window_status 点击类型
 * @property source_type 来源
 */
@Keep
open class SensorPopWindowParam(
        var window_id: Int? = 0,
        var window_name: String? = null,
        var window_title: String? = null,
        var window_type: String? = null,
        var window_position: String? = null,
        var window_status: String? = null,
        var source_type: String? = null
) : SensorBaseParam("pop_window", "弹窗")
