/*
 * Fetches the BQT reward config from the API and returns null rather than throwing.
 */
package com.torbebex.reader.adapter.task

import com.torbebex.basic.bean.response.MediaRewardConfig
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

internal suspend fun requestTaskRewardConfigBqtJob(mediaExtra: YouthMediaExtra, downloadType: Boolean): MediaRewardConfig? {
    return try {
        val response = ApiService.requestService.requestTaskConfigBQT(mediaExtra.toJsonOrEmpty(),
            if (downloadType) 1 else 0)
        // A null response, or one that fails checkResultAvailable, yields null.
        if (null != response && response.checkResultAvailable()) {
            response.data
        } else {
            null
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
