/*
 * Carries a package name and an action for the promoteMediaValue_CVR event.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorPromoteMediaValueParam(
        val packageName: String,
        val action: String
) : SensorBaseParam("promoteMediaValue_CVR", "广告CVR优化事件")
