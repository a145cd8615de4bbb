/*
 * Wraps two repository calls for task screens in a view model that registers each subscription
 * through addDisposable. Both calls run through the shared scheduler transformer, and each emitted
 * BasicResultV5 is sorted into success or failure by checkResultAvailable. The success, fail and
 * complete callbacks are all optional. Null handlers are replaced by empty lambdas, so errors are
 * then swallowed silently.
 */
package com.calmeno.novel.task

import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.DisposableAndroidViewModel
import com.mitabex.basic.model.SimpleMobRoi10Config
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R

import io.reactivex.rxkotlin.subscribeBy

class TaskCommonViewModel: DisposableAndroidViewModel() {

    fun requestReward(
        rewardAction: String, mediaExtra: String,
        success: ((CommonReward) -> Unit)?, fail: ((Throwable) -> Unit)?
    ) {
         InternetV2RequestRepository.getInstance().requestCommonRewardSDK(rewardAction, mediaExtra)
             .compose(SchedulerHelper.schedulerHelper())
             .subscribeBy(onError = fail ?: {  }, onNext = {
                 onResultCallback(success, fail, it)
             }).also(::addDisposable)
    }

    fun requestRoi10Config( success: ((SimpleMobRoi10Config) -> Unit)?,
                            complete: (() -> Unit)?,
                            fail: ((Throwable) -> Unit)?) {
        InternetV2RequestRepository.getInstance().getRoi10Config()
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = fail ?: {  }, onComplete = complete ?: { }, onNext = {
                onConfigResult(success, fail, it)
            }).also(::addDisposable)
    }

    /**
     * T is inferred from the success callback's type, and data is cast to it unchecked. A result
     * that fails checkResultAvailable reaches fail as a Throwable carrying the server message, or
     * the R.string.bt text when the message is null.
     */
    private fun <T> onResultCallback(
        success: ((T) -> Unit)?,
        fail: ((Throwable) -> Unit)?,
        result: BasicResultV5<*>
    ) {
        if (result.checkResultAvailable()) {
            success?.invoke(result.data!! as T)
        } else {
            fail?.invoke(Throwable(result.msg ?: ResUtils.getString(R.string.bt)))
        }
    }

    /**
     * This has the same logic as onResultCallback and is kept separate for the config request.
     */
    private fun <T> onConfigResult(
        success: ((T) -> Unit)?,
        fail: ((Throwable) -> Unit)?,
        result: BasicResultV5<*>
    ) {
        if (result.checkResultAvailable()) {
            success?.invoke(result.data!! as T)
        } else {
            fail?.invoke(Throwable(result.msg ?: ResUtils.getString(R.string.bt)))
        }
    }

}
