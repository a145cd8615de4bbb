/*
 * Describes the reward shown on a quality-improvement entry and its dialog. Title, amount, type
 * and unit are fixed at construction, while the dialog icon and header, account name and avatar,
 * and entry icon are set afterwards; drawable fields hold -1 until assigned.
 */
package com.media.vortex.basic.bridge.improve

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * 描述：用于配置素材质量提升入口激励信息
 */
class VortexImproveReward(
    title: String = "",
    rewardAmount: String = "",
    rewardType: Int = 0,
    rewardUnit: String = "金币",
) : Serializable {
    /**
     * 弹窗图标
     */
    @DrawableRes
    var dialogIcon : Int = -1

    /**
     * 弹窗头部
     */
    @DrawableRes
    var dialogHeader : Int = -1

    /**
     * 账号名称
     */
    var accountName : String = ""

    /**
     * 账号头像
     */
    var accountAvatar : String = ""

    /**
     * 入口图标
     */
    @DrawableRes
    var icon : Int = -1

    /**
     * 单位
     */
    val rewardUnit : String = rewardUnit

    /**
     * 类型
     */
    val rewardType: Int = rewardType

    /**
     * 奖励金额
     */
    val rewardAmount : String = rewardAmount

    /**
     * 入口标题
     */
    val title : String = title

    /**
     * Only rewardAmount is required, so VortexImproveReward(rewardAmount = "5") passes with every
     * other field at its default.
     */
    fun checkParamsValidity() : Boolean {
        return rewardAmount.isNotEmpty()
    }

    /**
     * Omits the dialog and account fields.
     */
    override fun toString(): String {
        return "VortexImproveReward(icon=$icon, unit='$rewardUnit', type=$rewardType, amount='$rewardAmount', title='$title')"
    }
}
