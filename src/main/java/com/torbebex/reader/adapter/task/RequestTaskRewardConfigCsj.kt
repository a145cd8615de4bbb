/*
 * Fetches a MediaRewardConfig through ApiService's requestTaskConfigCSJ call inside the given
 * scope and passes it to resultCallback, which receives null when the response is missing, fails
 * checkResultAvailable, or the call throws.
 */
package com.torbebex.reader.adapter.task

import com.torbebex.basic.bean.response.MediaRewardConfig
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

suspend fun requestTaskRewardConfigCSJ(
    scope: CoroutineScope,
    resultCallback: (MediaRewardConfig?) -> Unit,
    mediaExtra: YouthMediaExtra,
    downloadType: Boolean) {
    val job = scope.async {
        fetchTaskRewardConfigCSJ(mediaExtra, downloadType)
    }
    // Awaiting right after launching suspends the caller until the fetch completes, so the
    // callback runs once, after the request, in the calling coroutine.
    resultCallback.invoke(job.await())
}

private suspend fun fetchTaskRewardConfigCSJ(
    mediaExtra: YouthMediaExtra,
    downloadType: Boolean): MediaRewardConfig? {
    return try {
        // The Boolean flag is sent as an integer: true becomes 1 and false becomes 0.
        val result = ApiService.requestService.requestTaskConfigCSJ(mediaExtra.toJsonOrEmpty(), if (downloadType) 1 else 0)
        if (result != null && result.checkResultAvailable()) {
            result.data
        } else {
            null
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        return null
    }
}
