/*
 * Hands the reward request's result straight to the callback, which gets null when the request
 * throws or its response fails the availability check.
 */
package com.torbebex.reader.viewModel

import com.mitabex.basic.model.CommonReward
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

/**
 * 请求阅读任务奖励
 * @param rewardAction 奖励行为
 * @param resultCallback 回调函数
 */
suspend fun ReaderViewModel.handleReaderTaskReward(
    resultCallback: (result: CommonReward?) -> Unit,
    rewardAction: String,
    mediaExtra: YouthMediaExtra?
) {
    val result = requestReaderTaskReward(rewardAction, mediaExtra)

    // 调用回调函数，返回结果
    resultCallback(result)
}
