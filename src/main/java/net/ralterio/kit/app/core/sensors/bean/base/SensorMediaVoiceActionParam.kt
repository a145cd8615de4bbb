/*
 * Builds the voiceMediaAction event from an action and an optional SpecialMediaExtra, copying the
 * extra's ids and price into its own fields.
 */
package net.ralterio.kit.app.core.sensors.bean.base

import androidx.annotation.Keep

import net.ralterio.kit.mob.common.bean.SpecialMediaExtra

@Keep
class SensorMediaVoiceActionParam(
        var action: String,
        @Transient var voiceMediaExtra: SpecialMediaExtra?
) : SensorBaseParam("voiceMediaAction", "语音红包行为事件") {

    /**
     * These values are read once, when the object is built, so reassigning voiceMediaExtra later
     * does not change them; a null extra gives empty strings and a zero price.
     */
    val resource_id = voiceMediaExtra?.resourceId ?: ""

    val scene_id = voiceMediaExtra?.sceneId ?: ""

    val position_id = voiceMediaExtra?.positionId ?: ""

    val policy_id = voiceMediaExtra?.policyId ?: ""

    val slot_price = voiceMediaExtra?.slotPrice ?: 0

    override fun toString(): String {
        return "SensorMediaVoiceActionParam(action='$action', resource_id='$resource_id', scene_id='$scene_id', position_id='$position_id', policy_id='$policy_id', slot_price=$slot_price)"
    }

}
