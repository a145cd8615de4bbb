/*
 * Carries login outcome fields, reported under the fixed names "login" and "登录" passed to
 * SensorBaseParam.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorLoginParam(
    var login_method: String? = null,
    var is_success: String? = null,
    var fail_reason: String? = null,
    var scene_id: String? = "",
    var login_position: String? = ""
) : SensorBaseParam("login", "登录")
