/*
 * Data holder that hands "binding" and a label to SensorBaseParam; every field defaults to null,
 * so callers fill only what applies.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorBindingParam(
        //绑定方式
        var bound_way: String? = null,
        //绑定是否成功
        var is_success: Boolean? = null,
        //绑定失败原因
        var fail_reason: String? = null,
        //来源权重
        var source_type: String? = null
) : SensorBaseParam("binding", "绑定第三方账号")
