/*
 * Keeps one shared ParamsHelper named "DT_CommonParams" and builds one typed holder per setting
 * from it, each with a key string and a default, when the object is first touched. Getters return
 * the holder objects themselves rather than their values, so callers read and change a setting
 * through the holder, as incrementDramaFavorLastOperate does with value. Setters swap in a whole
 * new holder, and the matching getter returns that one from then on. All holders are created in
 * declaration order during object initialization, which is why the lazy helper is declared first.
 */
package com.torbebex.basic.utils.params

import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.helper.ParamsHelper

/**
 * 功能描述：公共参数工具类 (常用存取参数)
 */
object CommonParamsUtil {

    /**
     * This must stay above every holder field. A Kotlin object initializes its properties top to
     * bottom, so if this property came after a field that calls getParamsHelper, it would still be
     * null when that call ran, and the call would throw a NullPointerException. The default lazy
     * mode is synchronized, so concurrent first calls build only one helper.
     */
    private val paramsHelperLazy = lazy {
        createParamsHelper()
    }

    //闪屏推荐位展示状态
    private var splashRecommendStatus = getParamsHelper().ParamsInt("splash_recommend_status", 0)

    //闪屏推荐位计数
    private var splashConfigShowCount = getParamsHelper().ParamsTodayInt("splash_config_show_count", 0)

    //标识书架是否已初始化
    private var initialedBookshelf = getParamsHelper().ParamsInt("initialed_bookshelf", 0)

    //书架列表展示模式
    private var bookshelfListModeStatus = getParamsHelper().ParamsInt("bookshelf_list_mode_status", 0)

    //追剧列表展示模式
    private var dramaFavorListModeStatus = getParamsHelper().ParamsInt("drama_favor_list_mode_status", 0)

    //历史列表展示模式
    private var historyListModeStatus = getParamsHelper().ParamsInt("history_list_mode_status", 0)

    //上次收藏夹操作
    private var dramaFavorLastOperate = getParamsHelper().ParamsInt("drama_favor_last_operate", 0)


    //是否同意隐私协议
    private var agreePrivacyAgreement = getParamsHelper().ParamsInt("agree_privacy_agreement", 0)


    //阅读器指导页展示标识
    private var readerShowedGuideView = getParamsHelper().ParamsInt("reader_showed_guide_view", 0)

    //阅读器提示展示标识
    private var readerShowedTaskPrompt = getParamsHelper().ParamsInt("reader_showed_task_prompt", 0)

    //阅读器时间奖励已领取数量
    private var readerTaskRewardCount = getParamsHelper().ParamsTodayInt("reader_task_reward_count", 0)

    //阅读器时间奖励领取时间
    private var readerTaskRewardTime = getParamsHelper().ParamsLong("reader_task_reward_time", 0)

    //阅读器时间奖励补贴进度
    private var readerTaskStorageProgress = getParamsHelper().ParamsTodayInt("reader_task_storage_progress", 0)

    //阅读器悬浮框关闭次数
    private var readerFloatWindowCloseCount = getParamsHelper().ParamsTodayInt("reader_float_window_close_count", 0)

    //听书器悬浮框关闭次数
    private var listenerFloatWindowCloseCount = getParamsHelper().ParamsTodayInt("listener_float_window_close_count", 0)

    //标识是否展示提现页引导
    private val showedWithdrawGuide = getParamsHelper().ParamsInt("showed_withdraw_guide", 0)


    //签到提醒是否展示
    private val signRemindStatus = getParamsHelper().ParamsInt("sign_remind_status", 0)

    //签到状态
    private var taskCenterSignStatus = getParamsHelper().ParamsTodayInt("task_center_sign_status", 0)

    //签到弹框展示次数
    private var taskCenterSignShowCount = getParamsHelper().ParamsTodayInt("task_center_sign_show_count", 0)

    //提示现金操作次数
    private var taskCenterCashActionTipCount = getParamsHelper().ParamsTodayInt("task_center_cash_action_tip_count", 0)

    //提示金币操作次数
    private var taskCenterCoinActionTipCount = getParamsHelper().ParamsTodayInt("task_center_coin_action_tip_count", 0)

    //任务中心引导进度
    private var taskCenterGuideCount = getParamsHelper().ParamsInt("task_center_guide_count", 0)

    //书城登录提示弹框展示次数
    private var bookStoreLoginPromptShowCount = getParamsHelper().ParamsTodayInt("book_store_login_prompt_show_count", 0)

    //任务悬浮框账号弹框显示次数
    private val floatTaskWindowAccountShowCount = getParamsHelper().ParamsTodayInt("float_task_window_account_show_count", 0)


    //特色模式-纯净
    private val featurePureMode = getParamsHelper().ParamsInt("feature_pure_mode", 0)

    //特色模式-审核
    private val featureReviewMode = getParamsHelper().ParamsInt("feature_review_mode", 0)

    //模块媒体配置
    private val moduleMediaConfig = getParamsHelper().ParamsString("module_media_config", "")

    //引擎朗读语速倍数
    private val engineVoiceSpeedRatio = getParamsHelper().ParamsFloat("engine_voice_speed_ratio", 1f)

    //引擎朗读音源名称
    private val engineVoiceStreamName = getParamsHelper().ParamsString("engine_voice_stream_name", "BV102_24k_streaming")

    //听书器时间奖励补贴进度
    private var listenerTaskStorageProgress = getParamsHelper().ParamsInt("listener_task_storage_progress", 0)

    //听书器免费时长
    private var listenerFreeDuration = getParamsHelper().ParamsTodayInt("listener_free_duration", ModuleMediaConfigHelper.getListenerFreeDuration())

    //听书器免费完成次数
    private var listenerFreeCompleteCount = getParamsHelper().ParamsTodayInt("listener_free_complete_count", 0)


    //通用优量汇激励任务弹框展示次数
    private var commonYlhRewardTaskDialogCount = getParamsHelper().ParamsTodayInt("common_ylh_reward_task_dialog_count", 0)

    //通用优量汇激励任务弹框展示上次的时间
    private var commonYlhRewardTaskLastShowTime = getParamsHelper().ParamsLong("common_ylh_reward_task_last_show_time", 0)


    //定向优量汇激励任务弹框展示次数
    private var targetedYlhRewardTaskDialogCount = getParamsHelper().ParamsTodayInt("targeted_ylh_reward_task_dialog_count", 0)

    //定向优量汇激励任务弹框展示上次的时间
    private var targetedYlhRewardTaskLastShowTime = getParamsHelper().ParamsLong("targeted_ylh_reward_task_last_show_time", 0)

    //激励视频广告未使用回调次数
    private var rewardVideoNonuseCallbackTimes = getParamsHelper().ParamsInt("reward_video_nonuse_callback_times", 0)


    //今日任务中心列表信息流展示次数(优量汇)
    private var taskCenterListFlowShowTimeYlh = getParamsHelper().ParamsTodayInt("task_center_list_flow_show_time_ylh", 0)

    //今日任务中心列表信息流展示次数(穿山甲)
    private var taskCenterListFlowShowTimeCsj = getParamsHelper().ParamsTodayInt("task_center_list_flow_show_time_CSJ", 0)

    //今日任务中心列表信息流展示次数(百青藤)
    private var taskCenterListFlowShowTimeBqt = getParamsHelper().ParamsTodayInt("task_center_list_flow_show_time_BQT", 0)

    //今日任务中心列表信息流融合展示次数
    private var taskCenterListFlowShowTimeMarge = getParamsHelper().ParamsTodayInt("task_center_list_flow_show_time_marge", 0)

    //青少年模式状态
    private var teenModeStatus = getParamsHelper().ParamsInt("teen_mode_status", 0)

    //青少年模式密码
    private var teenModePassword = getParamsHelper().ParamsString("teen_mode_password", "")

    //抖音商品奖励时长比例
    private var dyShopRewardTimePercent = getParamsHelper().ParamsFloat("DY_SHOP_REWARD_TIME_PERCENT", 0f)

    //章节内插屏展示计数
    private var chapterInnerSplashDisplayCount = getParamsHelper().ParamsTodayInt("chapter_inner_splash_display_count", 0)

    //章节内媒体展示计数
    private var chapterMediaDisplayCount = getParamsHelper().ParamsTodayInt("chapter_media_display_count", 0)


    //短剧奖励时长比例
    private val dramaRewardTimePercent = getParamsHelper().ParamsFloat("DRAMA_REWARD_TIME_PERCENT", 0f)


    //阅读器小组件领取奖励次数
    private var readerWidgetRewardCount = getParamsHelper().ParamsTodayInt("reader_widget_reward_count", 0)


    /**
     * This holder is built like the others, from the same helper, with its key and a default of 0.
     * It has both a getter and a setter, and its key string is the only hint of what it counts.
     */
    private var globalWithdrawFloatWindowCloseCount = getParamsHelper().ParamsTodayInt("global_withdraw_float_window_close_count", 0)


    /**
     * Only the lazy block calls this, so the object has a single helper. Every key below goes to
     * that one helper, so two fields given the same key would reach the same helper under the same
     * key.
     */
    private fun createParamsHelper() = ParamsHelper("DT_CommonParams")

    /**
     * This is public, so other code can build its own holders on the same helper. The first call
     * runs the lazy block, and every later call returns that same instance.
     */
    fun getParamsHelper() = paramsHelperLazy.value


    /**
     * Like every getter below, this returns the holder object, not the number. Reading the current
     * setting needs the holder's value property. A setter call in between changes which holder
     * this returns.
     */
    fun getSplashRecommendStatus() = splashRecommendStatus

    fun getSplashConfigShowCount() = splashConfigShowCount

    fun getInitialedBookshelf() = initialedBookshelf

    fun getBookshelfListModeStatus() = bookshelfListModeStatus

    fun getDramaFavorListModeStatus() = dramaFavorListModeStatus

    fun getHistoryListModeStatus() = historyListModeStatus

    fun getDramaFavorLastOperate() = dramaFavorLastOperate

    fun getAgreePrivacyAgreement() = agreePrivacyAgreement

    fun getReaderShowedGuideView() = readerShowedGuideView

    fun getReaderShowedTaskPrompt() = readerShowedTaskPrompt

    fun getReaderTaskRewardCount() = readerTaskRewardCount

    fun getReaderTaskRewardTime() = readerTaskRewardTime

    fun getReaderTaskStorageProgress() = readerTaskStorageProgress

    fun getReaderFloatWindowCloseCount() = readerFloatWindowCloseCount

    fun getListenerFloatWindowCloseCount() = listenerFloatWindowCloseCount

    /**
     * showedWithdrawGuide is a val with no setter, as are signRemindStatus,
     * floatTaskWindowAccountShowCount and the feature mode, module media, engine voice and drama
     * percent holders. Their settings can change only through the value of the holder that the
     * getter returns.
     */
    fun getShowedWithdrawGuide() = showedWithdrawGuide

    fun getSignRemindStatus() = signRemindStatus

    fun getTaskCenterSignStatus() = taskCenterSignStatus

    fun getTaskCenterSignShowCount() = taskCenterSignShowCount

    fun getTaskCenterCashActionTipCount() = taskCenterCashActionTipCount

    fun getTaskCenterCoinActionTipCount() = taskCenterCoinActionTipCount

    /**
     * The guide progress is a plain ParamsInt, while the sign and tip counters above it are
     * ParamsTodayInt. The two kinds are not interchangeable when these holders are passed to the
     * setters.
     */
    fun getTaskCenterGuideCount() = taskCenterGuideCount

    fun getBookStoreLoginPromptShowCount() = bookStoreLoginPromptShowCount

    fun getFloatTaskWindowAccountShowCount() = floatTaskWindowAccountShowCount

    fun getFeaturePureMode() = featurePureMode

    fun getFeatureReviewMode() = featureReviewMode

    /**
     * The holder was created with an empty string as its default. Any parsing of this config
     * happens in the caller, not here.
     */
    fun getModuleMediaConfig() = moduleMediaConfig

    /**
     * This is the only float holder whose default is 1f rather than 0f. The stream name holder
     * returned by the next getter defaults to a fixed non-empty literal.
     */
    fun getEngineVoiceSpeedRatio() = engineVoiceSpeedRatio

    fun getEngineVoiceStreamName() = engineVoiceStreamName

    fun getListenerTaskStorageProgress() = listenerTaskStorageProgress

    /**
     * The default handed to this holder is whatever
     * ModuleMediaConfigHelper.getListenerFreeDuration() returned during object initialization.
     * Later changes in that config are never passed in again.
     */
    fun getListenerFreeDuration() = listenerFreeDuration

    fun getListenerFreeCompleteCount() = listenerFreeCompleteCount

    /**
     * This count pairs with the last-show-time getter below. The count is a ParamsTodayInt and the
     * time is a ParamsLong, so they are kept by different holder kinds, and any rule combining
     * them lives in the caller. The targeted pair after it follows the same split.
     */
    fun getCommonYlhRewardTaskDialogCount() = commonYlhRewardTaskDialogCount

    fun getCommonYlhRewardTaskLastShowTime() = commonYlhRewardTaskLastShowTime

    fun getTargetedYlhRewardTaskDialogCount() = targetedYlhRewardTaskDialogCount

    fun getTargetedYlhRewardTaskLastShowTime() = targetedYlhRewardTaskLastShowTime

    fun getRewardVideoNonuseCallbackTimes() = rewardVideoNonuseCallbackTimes

    /**
     * There are four separate counters, one per key suffix: ylh, CSJ, BQT and marge. The keys keep
     * their mixed case exactly as written. The key string is what identifies a holder to the
     * helper, so a change of case makes it a different key.
     */
    fun getTaskCenterListFlowShowTimeYlh() = taskCenterListFlowShowTimeYlh

    fun getTaskCenterListFlowShowTimeCsj() = taskCenterListFlowShowTimeCsj

    fun getTaskCenterListFlowShowTimeBqt() = taskCenterListFlowShowTimeBqt

    fun getTaskCenterListFlowShowTimeMarge() = taskCenterListFlowShowTimeMarge

    fun getTeenModeStatus() = teenModeStatus

    fun getTeenModePassword() = teenModePassword

    /**
     * Unlike most keys, this key is upper case, and the holder defaults to 0f. The drama percent
     * holder uses the same style but is a val with no setter.
     */
    fun getDyShopRewardTimePercent() = dyShopRewardTimePercent

    fun getChapterInnerSplashDisplayCount() = chapterInnerSplashDisplayCount

    fun getChapterMediaDisplayCount() = chapterMediaDisplayCount

    fun getDramaRewardTimePercent() = dramaRewardTimePercent

    fun getReaderWidgetRewardCount() = readerWidgetRewardCount

    fun getGlobalWithdrawFloatWindowCloseCount() = globalWithdrawFloatWindowCloseCount



    /**
     * This replaces the stored holder reference and does not write into the old holder. Code that
     * kept the old holder from the getter keeps seeing the old one. This object does not save the
     * new holder under the key, so that happens only if the holder does it itself.
     */
    fun setSplashRecommendStatus(value: ParamsHelper.ParamsInt) {
        splashRecommendStatus = value
    }

    fun setSplashConfigShowCount(value: ParamsHelper.ParamsTodayInt) {
        splashConfigShowCount = value
    }

    fun setInitialedBookshelf(value: ParamsHelper.ParamsInt) {
        initialedBookshelf = value
    }

    fun setBookshelfListModeStatus(value: ParamsHelper.ParamsInt) {
        bookshelfListModeStatus = value
    }

    fun setDramaFavorListModeStatus(value: ParamsHelper.ParamsInt) {
        dramaFavorListModeStatus = value
    }

    fun setHistoryListModeStatus(value: ParamsHelper.ParamsInt) {
        historyListModeStatus = value
    }

    /**
     * This reads the holder's value and writes it back one higher, so 3 becomes 4. At
     * Int.MAX_VALUE, Kotlin Int arithmetic wraps to Int.MIN_VALUE. It acts on whichever holder is
     * current, so it depends on the last setDramaFavorLastOperate call.
     */
    fun incrementDramaFavorLastOperate() {
        dramaFavorLastOperate.value++
    }

    /**
     * After a swap here, later increments act on the new holder's value. The count in the replaced
     * holder is not carried over by this object.
     */
    fun setDramaFavorLastOperate(value: ParamsHelper.ParamsInt) {
        dramaFavorLastOperate = value
    }

    fun setAgreePrivacyAgreement(value: ParamsHelper.ParamsInt) {
        agreePrivacyAgreement = value
    }

    fun setReaderShowedGuideView(value: ParamsHelper.ParamsInt) {
        readerShowedGuideView = value
    }

    fun setReaderShowedTaskPrompt(value: ParamsHelper.ParamsInt) {
        readerShowedTaskPrompt = value
    }

    fun setReaderTaskRewardCount(value: ParamsHelper.ParamsTodayInt) {
        readerTaskRewardCount = value
    }

    fun setReaderTaskRewardTime(value: ParamsHelper.ParamsLong) {
        readerTaskRewardTime = value
    }

    fun setReaderTaskStorageProgress(value: ParamsHelper.ParamsTodayInt) {
        readerTaskStorageProgress = value
    }

    fun setReaderFloatWindowCloseCount(value: ParamsHelper.ParamsTodayInt) {
        readerFloatWindowCloseCount = value
    }

    fun setListenerFloatWindowCloseCount(value: ParamsHelper.ParamsTodayInt) {
        listenerFloatWindowCloseCount = value
    }

    fun setTaskCenterSignStatus(value: ParamsHelper.ParamsTodayInt) {
        taskCenterSignStatus = value
    }

    fun setTaskCenterSignShowCount(value: ParamsHelper.ParamsTodayInt) {
        taskCenterSignShowCount = value
    }

    fun setTaskCenterCashActionTipCount(value: ParamsHelper.ParamsTodayInt) {
        taskCenterCashActionTipCount = value
    }

    fun setTaskCenterCoinActionTipCount(value: ParamsHelper.ParamsTodayInt) {
        taskCenterCoinActionTipCount = value
    }

    fun setTaskCenterGuideCount(value: ParamsHelper.ParamsInt) {
        taskCenterGuideCount = value
    }

    fun setBookStoreLoginPromptShowCount(value: ParamsHelper.ParamsTodayInt) {
        bookStoreLoginPromptShowCount = value
    }

    /**
     * This takes a ParamsInt, unlike setReaderTaskStorageProgress, which takes a ParamsTodayInt.
     * Passing a holder of the other kind does not compile.
     */
    fun setListenerTaskStorageProgress(value: ParamsHelper.ParamsInt) {
        listenerTaskStorageProgress = value
    }

    /**
     * A new holder here replaces the one whose default came from ModuleMediaConfigHelper. The
     * replacement carries whatever default its creator chose.
     */
    fun setListenerFreeDuration(value: ParamsHelper.ParamsTodayInt) {
        listenerFreeDuration = value
    }

    fun setListenerFreeCompleteCount(value: ParamsHelper.ParamsTodayInt) {
        listenerFreeCompleteCount = value
    }

    fun setCommonYlhRewardTaskDialogCount(value: ParamsHelper.ParamsTodayInt) {
        commonYlhRewardTaskDialogCount = value
    }

    fun setCommonYlhRewardTaskLastShowTime(value: ParamsHelper.ParamsLong) {
        commonYlhRewardTaskLastShowTime = value
    }

    fun setTargetedYlhRewardTaskDialogCount(value: ParamsHelper.ParamsTodayInt) {
        targetedYlhRewardTaskDialogCount = value
    }

    fun setTargetedYlhRewardTaskLastShowTime(value: ParamsHelper.ParamsLong) {
        targetedYlhRewardTaskLastShowTime = value
    }

    fun setRewardVideoNonuseCallbackTimes(value: ParamsHelper.ParamsInt) {
        rewardVideoNonuseCallbackTimes = value
    }

    fun setTaskCenterListFlowShowTimeYlh(value: ParamsHelper.ParamsTodayInt) {
        taskCenterListFlowShowTimeYlh = value
    }

    fun setTaskCenterListFlowShowTimeCsj(value: ParamsHelper.ParamsTodayInt) {
        taskCenterListFlowShowTimeCsj = value
    }

    fun setTaskCenterListFlowShowTimeBqt(value: ParamsHelper.ParamsTodayInt) {
        taskCenterListFlowShowTimeBqt = value
    }

    fun setTaskCenterListFlowShowTimeMarge(value: ParamsHelper.ParamsTodayInt) {
        taskCenterListFlowShowTimeMarge = value
    }

    fun setTeenModeStatus(value: ParamsHelper.ParamsInt) {
        teenModeStatus = value
    }

    /**
     * The password is stored as a ParamsString holder reference, like any other field. This object
     * does not check, transform or compare the password.
     */
    fun setTeenModePassword(value: ParamsHelper.ParamsString) {
        teenModePassword = value
    }

    fun setDyShopRewardTimePercent(value: ParamsHelper.ParamsFloat) {
        dyShopRewardTimePercent = value
    }

    fun setChapterInnerSplashDisplayCount(value: ParamsHelper.ParamsTodayInt) {
        chapterInnerSplashDisplayCount = value
    }

    fun setChapterMediaDisplayCount(value: ParamsHelper.ParamsTodayInt) {
        chapterMediaDisplayCount = value
    }

    fun setReaderWidgetRewardCount(value: ParamsHelper.ParamsTodayInt) {
        readerWidgetRewardCount = value
    }

    /**
     * This is the last setter, and every var holder follows the same pattern. A new setting needs
     * a field built from getParamsHelper below paramsHelperLazy, a getter, and a setter if the
     * field is a var.
     */
    fun setGlobalWithdrawFloatWindowCloseCount(value: ParamsHelper.ParamsTodayInt) {
        globalWithdrawFloatWindowCloseCount = value
    }

}
