/*
 * Reward item for the mediation SDK that carries only the verify flag; amount, name and custom
 * data are always zero or empty.
 */
package com.media.vortex.gromore.custom

import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem

class AwardRewardItem(private val awardVerify: Boolean) : MediationRewardItem {

    override fun getAmount(): Float = 0F

    override fun getRewardName(): String = ""

    override fun getCustomData(): Map<String, Any> =
        mutableMapOf<String, Any>()

    override fun rewardVerify(): Boolean = this.awardVerify
}
