/*
 * Fetches the widget reward for a configured action, returning data only when checkRequestSuccess
 * passes.
 */
package com.torbebex.reader.viewModel

import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.api.service.ApiService

internal suspend fun requestReaderWidgetReward(): CommonReward? {
    return try {
        // Kept inside try, so a failure reading the config also yields null.
        val rewardAction = ModuleMediaConfigHelper.getReaderWidgetRewardAction()
        ApiService.requestService.requestCommonReward(rewardAction)
            ?.let { if (it.checkRequestSuccess()) it.data else null }
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
