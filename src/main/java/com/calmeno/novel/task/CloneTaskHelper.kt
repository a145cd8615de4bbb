/*
 * Requests rewards from the network repository and shows the outcome, using a shared
 * CompositeDisposable to track requests still in flight. Two request methods hit different
 * repository endpoints but handle results the same way: a non-null CommonReward may open
 * CommonRewardDialog and is then passed to the caller, while a missing reward or an error shows a
 * toast. For rewards earned by watching media, requestRewardForPid loads the media first and calls
 * requestCommonReward only after a full watch.
 */
package com.calmeno.novel.task

import android.app.Activity

import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.calmeno.novel.dialog.CommonRewardDialog
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.ext.findFragmentActivity
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import net.ralterio.kit.mob.common.bean.YouthMediaExtra

object CloneTaskHelper {

    /**
     * Every reward request adds its subscription here. Each one is removed again once it
     * terminates or is disposed.
     */
    var disposables = CompositeDisposable()
    /**
     * Holds only the most recent media load, and a new load replaces it.
     */
    var mediaLoader: ReaderMediaLoaderHelper? = null

    fun requestCommonReward(
        context: Activity,
        rewardAction: String,
        mediaExtra: String,
        showDialog: Boolean = true,
        taskDetailId: String? = null,
        callback: (CommonReward) -> Unit
    ) {
        // This is declared before assignment so the doFinally lambda can refer to it. If the
        // stream terminates synchronously during subscribeBy, the variable is still null there, so
        // nothing is deleted.
        var disposable: Disposable? = null
        disposable = InternetV2RequestRepository.getInstance()
            .requestCommonMediaRewardSDK(rewardAction, mediaExtra, taskDetailId)
            .compose(SchedulerHelper.schedulerHelper())
            .doFinally { disposable?.let { disposables.delete(it) } }
            .subscribeBy(onError = {
                onRewardError(it)
            }, onNext = {
                onRewardResult(showDialog, context, callback, it)
            })

        // Skipping an already disposed subscription keeps a request that finished synchronously
        // from staying in the set, because its doFinally ran before this point.
        if (!disposable.isDisposed) disposables.add(disposable)
    }

    fun requestMediaReward(
        context: Activity,
        rewardAction: String,
        mediaExtra: String,
        showDialog: Boolean = true,
        taskDetailId: String? = null,
        callback: (CommonReward) -> Unit
    ) {
        var disposable: Disposable? = null
        // This is the same flow as requestCommonReward, but it calls the repository's
        // requestCommonReward endpoint and reports through the media-reward handlers.
        disposable = InternetV2RequestRepository.getInstance()
            .requestCommonReward(rewardAction, mediaExtra, taskDetailId)
            .compose(SchedulerHelper.schedulerHelper())
            .doFinally { disposable?.let { disposables.delete(it) } }
            .subscribeBy(onError = {
                onMediaRewardError(it)
            }, onNext = {
                onMediaRewardResult(showDialog, context, callback, it)
            })

        if (!disposable.isDisposed) disposables.add(disposable)
    }
    fun requestRewardForPid(
        activity: Activity,
        pid: String,
        rewardAction: String,
        callback: (CommonReward) -> Unit
    ) {
        // The previous loader is marked done and dropped before a new one starts, so only one load
        // reports back at a time.
        mediaLoader?.markDone()
        mediaLoader = null
        mediaLoader = ReaderMediaLoaderHelper(false)
        mediaLoader?.loadMedia(
            activity,
            "",
            pid,
            true
        ) { watchAll, media ->
            onYouthRewardResult(activity, rewardAction, callback, watchAll, media)
        }
    }

    private fun onRewardError(throwable: Throwable) {
        ToastUtil.showCharSequence(throwable.message ?: ResUtils.getString(R.string.bt))
    }
    private fun onRewardResult(
        showDialog: Boolean, activity: Activity,
        callback: (CommonReward) -> Unit, result: BasicResultV5<*>
    ) {
        // This is an unchecked cast. A null data value falls to the else branch and shows the
        // server message, or the R.string.bt text if there is none.
        val data: CommonReward? = result.data as CommonReward?
        if (data != null) {
            if (showDialog) {
                // The dialog is shown before the callback runs, so callers see the reward after
                // the dialog is opened.
                CommonRewardDialog.show(activity.findFragmentActivity(), data)
            }
            callback.invoke(data)
        } else {
            ToastUtil.showCharSequence(result.msg ?: ResUtils.getString(R.string.bt))
        }
    }
    private fun onMediaRewardError(throwable: Throwable) {
        ToastUtil.showCharSequence(throwable.message ?: ResUtils.getString(R.string.bt))
    }
    private fun onMediaRewardResult(
        showDialog: Boolean, activity: Activity,
        callback: (CommonReward) -> Unit, result: BasicResultV5<*>
    ) {
        val data: CommonReward? = result.data as CommonReward?
        if (data != null) {
            if (showDialog) {
                CommonRewardDialog.show(activity.findFragmentActivity(), data)
            }
            callback.invoke(data)
        } else {
            ToastUtil.showCharSequence(result.msg ?: ResUtils.getString(R.string.bt))
        }
    }
    private fun onYouthRewardResult(
        activity: Activity,
        rewardAction: String,
        callback: (CommonReward) -> Unit,
        watchAll: Boolean,
        media: YouthMediaExtra?
    ) {
        if (watchAll) {
            // A full watch always requests with the dialog shown and no task detail id. The media
            // extra is serialized to JSON, or to an empty form when it is null.
            requestCommonReward(activity, rewardAction, media.toJsonOrEmpty(), true, null, callback)
        } else {
            // If the media was not watched in full, no request is made and a fixed toast message
            // is shown on the main thread.
            ToastUtil.showToastOnMain("完整观看视频即可获得奖励哦~")
        }
    }


}
