package com.torbebex.reader.viewModel

import com.mitabex.basic.model.CommonReward

/**
 * 请求阅读挂件奖励
 * @param resultCallback 回调函数
 */
suspend fun ReaderViewModel.handleReaderWidgetRewardTask(resultCallback: (CommonReward?) -> Unit) {
    // 请求服务器，获取阅读挂件奖励
    val result = requestReaderWidgetReward()

    // 调用回调函数，返回结果
    resultCallback(result)
}
