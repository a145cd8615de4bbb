/*
 * Payload for the AiAgentEvent event; action is required and never null.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

@Keep
class SensorAiAgentParam(
    var action: String
) : SensorBaseParam(
    baseEventName = "AiAgentEvent",
    baseEventChName = "百度Ai智能体事件"
)
