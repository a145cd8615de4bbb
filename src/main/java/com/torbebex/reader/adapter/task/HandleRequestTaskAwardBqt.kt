/*
 * Requests a task reward from the common reward endpoint and shows any reward returned in a
 * dialog. The public extension runs the private request in the caller's scope and waits for it. It
 * then picks a dialog by scoreType. Every failure in the request yields null, so no dialog
 * appears.
 */
package com.torbebex.reader.adapter.task

import android.app.Activity
import com.torbebex.reader.dialog.ReadWithdrawAwardDialog
import com.calmeno.novel.dialog.CommonRewardDialog
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

/**
 * BQT 任务奖励：请求奖励接口，成功后按 scoreType 弹出对应的奖励弹窗。
 */

suspend fun CoroutineScope.showBqtRewardAfterRequest(
    activity: Activity,
    action: String,
    mediaExtra: YouthMediaExtra,
    extraParams: HashMap<String, Any>
) {
    // The caller suspends here until the request returns its nullable reward.
    val rewardData = async {
        requestBqtReward(action, mediaExtra, extraParams)
    }.await()

    // The dialog is skipped when the activity is finishing or destroyed.
    rewardData?.takeIf { !activity.isFinishing && !activity.isDestroyed }?.let {
        // scoreType 0 opens the common dialog; any other value, such as 1, opens the withdraw
        // award dialog.
        if (it.scoreType == 0) {
            CommonRewardDialog.show(activity, rewardData)
        } else {
            ReadWithdrawAwardDialog(activity).showReward(rewardData)
        }
    }
}

private suspend fun requestBqtReward(
    action: String,
    mediaExtra: YouthMediaExtra,
    extraParams: HashMap<String, Any>
): CommonReward? {
    return try {
        val requestData = ApiService.requestService.requestCommonReward(action, mediaExtra.toJsonOrEmpty(), extraParams.toJsonOrEmpty())
        var rewardData: CommonReward? = null

        // A null response or a failed success check leaves rewardData null.
        requestData?.let {
            if (it.checkRequestSuccess()) {
                rewardData = it.data
            }
        }

        rewardData
    } catch (e: Throwable) {
        e.printStackTrace()
        ToastUtil.showCharSequence("接口请求失败，请稍后重试~")
        null
    }
}
