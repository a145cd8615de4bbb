/*
 * Turns task-center items into app actions: screen launches, dialogs, reward videos, calendar
 * reminders and server calls. navigateByAction is the entry point and matches the item's action
 * string to a branch. Several branches make an Rx request first and navigate only when the
 * response holds usable data. openBrowseTask fetches a JSON string, and openBrowseProfitablePage
 * unpacks it into a Bundle for the browse screen. Both reward-video paths share one lazily created
 * media loader.
 */
package com.calmeno.novel.manager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.torbebex.basic.extensions.getStringOrNull
import com.torbebex.basic.extensions.parseJsonToMap
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.torbebex.reader.module.BaseMiddleActivity
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.calmeno.mob.SimpleMobRoi12Activity
import com.calmeno.novel.dialog.CommonRewardDialog
import com.calmeno.novel.dialog.HomeContinuousLoginRewardDialog
import com.calmeno.novel.dialog.NovelPreferencesSettingDialog
import com.calmeno.novel.task.dialog.CloneTaskDrinkWaterDialog
import com.calmeno.novel.task.dialog.DinnerTaskDialog
import com.calmeno.novel.ui.account.WithdrawActivity
import com.calmeno.novel.ui.wqReadTask.WQReadTaskActivity
import com.calmeno.novel.ui.xhReadTask.XHReadTaskActivity
import com.calmeno.profitable.BrowseProfitableActivity
import com.mitabex.basic.ext.findFragmentActivity
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.ext.logDebug
import com.mitabex.basic.model.MiniProgram
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.mitabex.basic.util.RxStickyBus
import com.mitabex.basic.util.sp.SPUtils
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.PackageUtils
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import net.ralterio.kit.bean.event.SelectBookStoreDramaChannelEvent
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.mob.ui.activity.MobWebViewActivity
import net.ralterio.kit.mob.ui.fragment.MobDYShopFragment
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.calendarutil.CommonCalendarManager
import net.ralterio.kit.utils.user.UserManager

/**
 * Apart from the lazy media loader, the object keeps no state, so each call works only with the
 * Activity or Context it is given.
 */
object NavHelper {
    private fun openXhReadTask(item: TaskCenterItem, activity: Activity) {
        // A type of 0 first fetches an article URL from the server. Any other type, for example 2,
        // opens the read-task screen straight away without a URL.
        if (item.type == 0) {
            (activity as? BaseActivity)?.showLoading()
            ApiService.requestService.xhwechatReadADNConfig(1)
                .compose(SchedulerHelper.observableHelper())
                .subscribeBy(onError = {
                    (activity as? BaseActivity)?.hideLoading()
                    ToastUtil.showCharSequence("文章准备中，请稍后重试")
                }, onNext = {
                    (activity as? BaseActivity)?.hideLoading()
                    if (it.checkResultAvailable() && !it.data?.url.isNullOrEmpty()) {
                        XHReadTaskActivity.start(activity, it.data?.url ?: "")

                    } else {
                        ToastUtil.showCharSequence("文章准备中，请稍后重试")
                    }
                })


        } else {
            XHReadTaskActivity.start(activity)
        }
    }

    /**
     * Actions are matched as exact strings. An action with no branch does nothing, and so does
     * "new_user_register_reward", whose branch is empty.
     */
    fun navigateByAction(activity: Activity, navInfo: TaskCenterItem) {
        when (navInfo.action) {
            "read_chapter" -> {
                openReadChapter(activity)
            }
            "play_reward_video" -> {
                // 激励视频播放成功后领取对应奖励
                mediaLoaderHelper.loadMedia(
                    activity,
                    navInfo.youthMediaConfig?.mediaSceneId ?: "",
                    ModuleMediaConfigHelper.getMixedPositionId()
                ) { isSuccess, extra ->
                    val rewardAction = navInfo.rewardAction
                    // The reward is claimed only when the ad finished and the item names a reward
                    // action. The ad's extra data is serialized to JSON and sent with the claim.
                    if (isSuccess && rewardAction.isNotEmpty()) {
                        requestCommonReward(activity, rewardAction, extra.toJsonOrEmpty())
                    }
                }
            }
            "setting_sign_calendar" -> {
                CommonCalendarManager.sendRemindersFromJson(
                    activity,
                    navInfo.params
                ) { isSuccess, isPermission ->

                    logDebug(
                        "sendCalendarRemind isSuccess = $isSuccess , isPermission = $isPermission"
                    )
                    // The outcome is stored whether or not it succeeded, so a failed attempt saves
                    // false.
                    SPUtils.signCalendarRemind.value = isSuccess
                    if (isSuccess) {
                        ToastUtil.showCharSequence("已开启签到提醒")
                        // The server is told about the reminder only after the calendar write
                        // succeeds. The home screen refreshes only after that report succeeds, and
                        // a report error is only printed.
                        InternetV2RequestRepository.getInstance().reportSignCalendar()
                            .subscribeBy(onError = { it.printStackTrace() }) {
                                HomeActivity.refreshHome()
                            }
                    }
                }
            }
            "request_sign" -> fetchSignDialog(activity)
            "audio_book" -> HomeActivity.startActivity(activity, HomeActivity.TAB_BOOKSTORE, 3)
            "audio_chapter" -> HomeActivity.startActivity(activity, HomeActivity.TAB_BOOKSTORE)
            "to_task_drink_water" -> {
                CloneTaskDrinkWaterDialog.show(activity)
            }
            "new_user_register_reward" -> {
                // 无操作
            }
            "new_user_login_reward" -> {
                // The safe call means no dismiss listener is attached when show returns null.
                HomeContinuousLoginRewardDialog.show(activity,navInfo,null)?.setOnDismissListener {
                    HomeActivity.refreshHome()
                }
            }
            "nav_to_task_center" -> {
                openTaskCenter(activity)
            }
            "nav_to_book_city" -> {
                HomeActivity.startActivity(activity, HomeActivity.TAB_BOOKSTORE)
            }
            "nav_to_book_shelf" -> {
                HomeActivity.startActivity(activity, HomeActivity.TAB_BOOKSTORE, 4)
            }
            "nav_to_drama" -> {
                HomeActivity.startActivity(activity, HomeActivity.TAB_BOOKSTORE)
                // The channel event is posted as sticky, so the home screen can read it even
                // though it starts after the post.
                RxStickyBus.getInstance().postSticky(SelectBookStoreDramaChannelEvent())
            }
            "novel_preferences_setting" -> {
                NovelPreferencesSettingDialog.show(activity, true)
            }
            "new_user_red_pack" -> {
                // This branch does something only for a user who is not logged in.
                if (!UserManager.isLoggedIn) {
                    openWxEntry(activity)
                }
            }
            "openXHReadTask" -> openXhReadTask(navInfo, activity)
            "openWQReadTask" -> WQReadTaskActivity.start(activity)
            "to_dinner_dialog" -> {
                DinnerTaskDialog.show(activity.findFragmentActivity(),null)
            }
            "open_mob_browse_scene" -> {
                // findFragmentActivity must resolve to a FragmentActivity here, or the !! throws.
                SimpleMobRoi12Activity.start(activity.findFragmentActivity()!!)
            }
            "open_browse_profitable_page" -> {
                // The browse-task configuration comes from the server inside openBrowseTask.
                openBrowseTask(activity, navInfo.params)
            }
            "open_withdraw" -> {
                openWithdraw(activity)
            }
            "openDouYinShop" -> {
                ContainerActivity.start(activity, MobDYShopFragment::class.java)
            }
        }
    }

    fun openWithdraw(context: Context) {
        WithdrawActivity.startActivity(context)
    }

    /**
     * 浏览赚 读文得金币
     */
    fun openBrowseProfitablePage(activity: Activity, params: String?) {
        // All three failure cases end in a toast: missing params, missing url, or sport_wechat
        // equal to "1".
        if (!params.isNullOrEmpty()) {
            val jsonMap = parseJsonToMap(params)
            val url = jsonMap.getStringOrNull("url")
            val taskId = jsonMap.getStringOrNull("task_id")
            val taskMode = jsonMap.getStringOrNull("task_mode")
            val userAgent = jsonMap.getStringOrNull("user_agent")
            val sportWechat = jsonMap.getStringOrNull("sport_wechat")
            if (!url.isNullOrEmpty()) {
                // The Bundle keys match the JSON keys. task_id, task_mode and user_agent may be
                // null.
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putString("task_id", taskId)
                bundle.putString("task_mode", taskMode)
                bundle.putString("user_agent", userAgent)
                // A value of exactly "1" blocks the launch. Any other value, including null, opens
                // the page.
                if ("1" == sportWechat) {
                    ToastUtil.showCharSequence("任务参数异常，暂时无法打开浏览赚页面！")
                } else {
                    BrowseProfitableActivity.start(activity, bundle)
                }

            } else {
                ToastUtil.showCharSequence("文章准备中，请稍后重试")
            }
        } else {
            ToastUtil.showCharSequence("文章准备中，请稍后重试")
        }
    }

    /**
     * Claims a reward by action name. On success it runs the optional callback first and then
     * shows the reward dialog. A response with null data falls back to a message toast.
     */
    private fun requestCommonReward(
        context: Context,
        rewardAction: String,
        extraJson: String,
        disposable: CompositeDisposable? = null,
        function: (() -> Unit)? = null
    ) {
        val subscription = InternetV2RequestRepository.getInstance()
            .requestCommonReward(rewardAction, extraJson)
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = {
                ToastUtil.showCharSequence(it.message ?: ResUtils.getString(R.string.bt))
            }, onNext = {
                val item = it.data
                if (item != null) {
                    function?.invoke()
                    CommonRewardDialog.show(
                        context.findFragmentActivity(),
                        item
                    )
                } else {
                    ToastUtil.showCharSequence(
                        it.msg ?: ResUtils.getString(R.string.bt)
                    )
                }
            })
        // The subscription is added only when the caller passes a container, which lets the caller
        // dispose it.
        disposable?.addAll(subscription)
    }

    fun openWebPage(activity: Context, url: String) {
        MobWebViewActivity.start(activity, url)
    }

    /**
     * Only a BaseMiddleActivity can fetch and show the sign dialog. For any other activity this
     * call does nothing.
     */
    private fun fetchSignDialog(activity: Activity) {
        if (activity is BaseMiddleActivity) {
            activity.fetchAndShowSignDialog()
        }
    }

    /**
     * The loader is built on first use and then shared by the reward branch in navigateByAction
     * and by playRewardVideo.
     */
    private val mediaLoaderHelper by lazy { ReaderMediaLoaderHelper(false) }

    /**
     * The callback runs only when the video succeeds and extra is non-null. On failure the
     * full-watch toast is shown. On success with a null extra nothing happens.
     */
    fun playRewardVideo(
        activity: Activity,
        navInfo: TaskCenterItem,
        function: ((YouthMediaExtra) -> Unit)? = null
    ) {
        mediaLoaderHelper.loadMedia(
            activity,
            navInfo.youthMediaConfig?.mediaSceneId ?: "",
            ModuleMediaConfigHelper.getMixedPositionId()
        ) { isSuccess, extra ->
            if (isSuccess) {
                extra?.let { function?.invoke(it) }
            } else {
                ToastUtil.showFullWatchToast()
            }
        }
    }

    fun openWxEntry(context: Context) {
        WXEntryActivity.start(context)
    }

    fun openHomeTab(context: Context) {
        HomeActivity.startActivity(context, HomeActivity.TAB_BOOKSTORE)
    }

    /**
     * This opens the same task tab as openTaskCenter.
     */
    fun openHomeTabSecond(context: Context) {
        HomeActivity.startActivity(context, HomeActivity.TAB_TASK)
    }

    /**
     * This opens the same bookstore tab as openHomeTab.
     */
    fun openReadChapter(context: Context) {
        HomeActivity.startActivity(context, HomeActivity.TAB_BOOKSTORE)
    }

    fun openTaskCenter(context: Context) {
        HomeActivity.startActivity(context, HomeActivity.TAB_TASK)
    }

    fun openWxMiNiProgram(context: Context, miniProgram: MiniProgram?) {
        // Any exception thrown while building or sending the request is caught and printed, so the
        // caller never sees it.
        try {
            // The WeChat package must be installed before a request is built. If it is missing, a
            // toast is shown and the method returns.
            if (!PackageUtils.isPackageInstalled("com.tencent.mm")) {
                ToastUtil.showCharSequence("请先安装微信")
                return
            }
            // A null miniProgram only logs an error.
            miniProgram?.let {
                if (it.appId.isEmpty()) {
                    // The default appId is written into the passed miniProgram object itself, so
                    // the caller's object changes too.
                    it.appId = "YOUR_WECHAT_APP_ID"
                }

                // WXEntryActivity is started before the launch request is sent.
                WXEntryActivity.start(context, false)
                val api = WXAPIFactory.createWXAPI(context, it.appId)

                val req = WXLaunchMiniProgram.Req()
                req.userName = it.miniprogramId // 填小程序原始id
                req.path = it.path                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = it.miniprogramType
                api.sendReq(req)
            } ?: Logger.e("", "openWxMiNiProgram miniProgram is null ")


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * The params argument is not read. The page parameters come from the response's data string,
     * and either failure path shows a retry toast on the main thread.
     */
    fun openBrowseTask(activity: Activity, params: String? = "") {
        ApiService.requestService.requestBrowseTask().compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(
                onNext = { it ->
                    if (it.checkResultAvailable()) {
                        openBrowseProfitablePage(activity, it.data)
                    } else {
                        ToastUtil.showToastOnMain("文章准备中，请稍后重试~")
                    }
                }, onError = {
                    ToastUtil.showToastOnMain("文章准备中，请稍后重试!")
                })
    }

}
