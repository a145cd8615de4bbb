/*
 * Data holder for guideRiverActivate events with a single nullable source field.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorImportParam(
        //投放方式
        var source: String? = null
) : SensorBaseParam("guideRiverActivate", "投放导流")
