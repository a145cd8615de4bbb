/*
 * Requests rewarded media and reports each outcome to callers and to two overridable hooks.
 * requestMediaReward asks the API for a reward tied to an action and passes the data, or null, to
 * a callback. requestMobMixedMedia reads the mixed position id, replaces the shared mediaLoader
 * through resetLoader, and then routes load failures and close events to toasts, optional
 * callbacks and onAdFinished. Because only one loader is kept, each new mixed request retires the
 * previous one.
 */
package com.torbebex.reader.dialog

import android.app.Activity
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

open class BasicMobMedia(val activity: Activity) {

    private val tag: String = BasicMobMedia::class.java.simpleName

    private var mediaLoader: ReaderMediaLoaderHelper? = null

    // Releases the previous loader and creates a fresh one for the next request
    private fun resetLoader(isInteraction: Boolean) {
        mediaLoader?.markDone()
        mediaLoader = null
        mediaLoader = ReaderMediaLoaderHelper(false).apply {
            setCallback {
                // With isInteraction set, the loader's own completion callback also calls
                // onAdFinished, in addition to the fail and close handlers below.
                if (isInteraction) onAdFinished()
            }
        }
    }

    /**
     * Hook for the end of an interaction request; it does nothing by default.
     */
    open fun onAdFinished() {}

    fun requestMediaReward(
        rewardAction: String,
        extra: YouthMediaExtra?,
        resultCallback: (CommonReward?) -> Unit
    ) {
        // The outer coroutine runs on Dispatchers.Main and the async block inherits that
        // dispatcher, so resultCallback is invoked on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            resultCallback.invoke(
                async {
                    try {
                        val result =
                            ApiService.requestService.requestCommonMediaReward(rewardAction, extra.toJsonOrEmpty())
                        // A null response and one failing checkRequestSuccess both yield null, the
                        // same value a thrown error produces.
                        if (result != null && result.checkRequestSuccess()) {
                            result.data
                        } else {
                            null
                        }
                    } catch (error: Throwable) {
                        // Any Throwable is caught here, so the callback still receives null and
                        // the user sees a retry toast.
                        error.printStackTrace()
                        ToastUtil.showToast("接口请求失败，请稍后重试~")
                        null
                    }
                }.await()
            )
        }
    }

    fun requestMobMixedMedia(
        isInteraction: Boolean,
        failCallback: ((Int, String) -> Unit)? = null,
        dismissCallback: ((Boolean, YouthMediaExtra?) -> Unit)? = null
    ) {
        val positionId = ModuleMediaConfigHelper.getMixedPositionId()

        // With no position id, nothing is loaded, the loader is not reset, and no callback or hook
        // runs.
        if (positionId.isEmpty()) {
            ToastUtil.showCharSequence("配置信息异常~")
            return
        }

        resetLoader(isInteraction)
        if (isInteraction) onRequestStart()

        // Both handlers log right away and move their toasts, callbacks and onAdFinished into
        // postToMainThread.
        mediaLoader?.loadMedia(activity, "", positionId,
            onRewardFailed = { code, message ->
                Logger.t(tag).i(
                    "混合类型广告请求失败: PositionId=${positionId}, Code=$code, Message=$message"
                )
                postToMainThread {
                    ToastUtil.showCharSequence(ResUtils.getString(R.string.media_request_failed))

                    if (failCallback != null) {
                        failCallback.invoke(code, message)
                    }

                    if (isInteraction) onAdFinished()
                }
            },
            onRewardClosed = { isReward, extra ->
                Logger.t(tag).i(
                    "混合类型广告关闭: PositionId=${positionId}, YouthMediaExtra=${extra}"
                )
                postToMainThread {
                    // A close without a reward shows the full-watch toast before dismissCallback
                    // receives isReward and extra.
                    if (!isReward) {
                        ToastUtil.showFullWatchToast()
                    }

                    if (dismissCallback != null) {
                        dismissCallback.invoke(isReward, extra)
                    }

                    if (isInteraction) onAdFinished()
                }
            }
        )
    }

    open fun onRequestStart() {}
}
