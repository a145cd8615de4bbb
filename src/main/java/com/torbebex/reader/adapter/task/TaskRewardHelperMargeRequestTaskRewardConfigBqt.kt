/*
 * Runs the BQT reward config request in a child coroutine, waits for it, and passes the result to
 * resultCallback, which receives null on failure.
 */
package com.torbebex.reader.adapter.task

import com.torbebex.basic.bean.response.MediaRewardConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

/**
 * 请求BQT任务奖励配置并回调结果
 */
internal suspend fun CoroutineScope.requestTaskRewardConfigBqt(
    resultCallback: (MediaRewardConfig?) -> Unit,
    mediaExtra: YouthMediaExtra,
    downloadType: Boolean
) {
    resultCallback.invoke(async { requestTaskRewardConfigBqtJob(mediaExtra, downloadType) }.await())
}
