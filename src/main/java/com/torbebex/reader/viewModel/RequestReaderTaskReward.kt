/*
 * Requests a reward for the given action, sending the media extra as JSON when one is present.
 */
package com.torbebex.reader.viewModel

import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

internal suspend fun requestReaderTaskReward(
    rewardAction: String,
    mediaExtra: YouthMediaExtra?
): CommonReward? {
    return try {
        // A null response or one failing checkResultAvailable yields null rather than its data.
        ApiService.requestService.requestCommonReward(rewardAction, mediaExtra?.toJsonOrEmpty())
            ?.let { if (it.checkResultAvailable()) it.data else null }
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
