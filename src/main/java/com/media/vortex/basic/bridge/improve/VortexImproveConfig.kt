/*
 * Holds the settings for a quality-improvement entry: trial time and reward fields are fixed at
 * construction, while icon and tips are set afterwards. checkParamsValidity tells callers whether
 * the required reward fields are filled in.
 */
package com.media.vortex.basic.bridge.improve

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * 描述：用于配置素材质量提升入口
 */
class VortexImproveConfig(
    trialTime: Int = 15, rewardAmount: String = "", rewardType: Int = 0, rewardUnit: String = "金币", rewardAction: String = ""
) : Serializable {

    /**
     * 广告视频最小试看时间，默认15s
     */
    val trialTime : Int = trialTime

    /**
     * 任务奖励类型
     */
    val rewardType : Int = rewardType

    /**
     * 任务奖励单位
     */
    val rewardUnit : String = rewardUnit

    /**
     * 任务奖励金额
     */
    val rewardAmount: String = rewardAmount

    /**
     * 任务目标文案
     */
    val rewardAction : String = rewardAction

    /**
     * 图标资源
     */
    @DrawableRes
    var icon : Int = -1

    /**
     * tips提示
     */
    var tips : String = ""

    /**
     * Both reward strings must be non-empty and trialTime positive, so VortexImproveConfig(15,
     * "10", 0, "金币", "watch") passes while VortexImproveConfig() fails on its empty defaults.
     */
    fun checkParamsValidity() : Boolean {
        return rewardAmount.isNotEmpty() && rewardAction.isNotEmpty() && trialTime > 0
    }

    /**
     * Includes the mutable icon and tips as well as the constructor values.
     */
    override fun toString(): String {
        return "VortexImproveConfig(trialTime=$trialTime, rewardType=$rewardType, rewardAmount='$rewardAmount', rewardUnit='$rewardUnit', rewardAction='$rewardAction', icon=$icon, tips='$tips')"
    }
}
