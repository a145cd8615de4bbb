/*
 * Requests a YLH task reward and shows it in a dialog chosen by scoreType. The dialog appears only
 * when the request yields a reward and the activity is neither finishing nor destroyed.
 */
package com.torbebex.reader.adapter.task

import android.app.Activity
import com.torbebex.reader.dialog.ReadWithdrawAwardDialog
import com.calmeno.novel.dialog.CommonRewardDialog
import com.mitabex.basic.model.CommonReward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

/**
 * 请求YLH任务奖励并展示奖励弹窗
 */
internal suspend fun CoroutineScope.handleRequestTaskAwardYlhJob(
    activity: Activity,
    action: String,
    mediaExtra: YouthMediaExtra,
    extraParams: HashMap<String, Any>
) {
    val awardYlhJob = async {
        requestTaskAwardYlhJob(action, mediaExtra, extraParams)
    }
    awardYlhJob.await()?.takeIf { !activity.isFinishing && !activity.isDestroyed }?.let { rewards: CommonReward ->
        if (rewards.scoreType == 0) {
            CommonRewardDialog.show(activity, rewards)
        } else {
            ReadWithdrawAwardDialog(activity).showReward(rewards)
        }
    }
}
