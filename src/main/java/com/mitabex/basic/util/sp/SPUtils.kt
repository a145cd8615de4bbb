/*
 * Keeps the app's persistent settings as fields of one singleton container over the store
 * "SP2Util", which YouthStorageMMKVRepository.open backs with MMKV or, where MMKV's native library
 * cannot load, SharedPreferences. Each field is built from a storage key and, for some, a default
 * value. Three counters are each paired with a date field: on initialization each counter is
 * cleared unless its date is today, and then the date is stamped with the current time.
 */
package com.mitabex.basic.util.sp

import cn.callerio.news.basic.storage.YouthStorageContainer

/**
 * Being an object, its field initializers, including the counter resets below, run once per
 * process on first access, in declaration order.
 */
object SPUtils : YouthStorageContainer(YouthStorageMMKVRepository.open("SP2Util")) {

    val deviceId = YouthSpString("DEVICE_ID")

    val deviceUid = YouthSpString("DEVICE_UID")

    val deviceAppTrackId = YouthSpString("DEVICE_APP_TRACK_ID")

    val deviceOaid = YouthSpString("DEVICE_OAID")

    val deviceAndroidId = YouthSpString("DEVICE_ANDROID_ID")

    val deviceImei = YouthSpString("DEVICE_IMEI")

    val isFirstAppStart = YouthSpBoolean("isFirstAppStart")

    val zhuShuChapterSdkLogin = YouthSpBoolean("zhuShuChapterSdkLogin")

    val appConfig = YouthSpString("APP_CONFIG")

    val permissionCount = YouthSpInt("PERMISSION_COUNT", 1)

    val personalizedRecommendationStatus = YouthSpBoolean("personalized_recommendation_status", true)

    val signCalendarRemind = YouthSpBoolean("sign_calendar_remind", false)

    val newUserCalendarRemind = YouthSpBoolean("new_user_calendar_remind", false)

    val simpleMobRoi10NewUserShowed = YouthSpBoolean("simple_mob_roi10_new_user_showed", false)

// ===== TaskHome (新手任务) 相关 =====

    /** TaskHome 签到日期记录 */
    val newTaskHomeCheckInDate = YouthSpDate("NEW_TASK_HOME_CHECK_IN_DATE")

    /** TaskHome 签到次数（随 date 重置） */
    val newTaskHomeCheckInCount: YouthSpInt = YouthSpInt("NEW_TASK_HOME_CHECK_IN_COUNT", 0).apply {
        // The date field must be declared above the counter, because properties initialize in
        // order. Example: a count of 3 left from yesterday is cleared on today's first access;
        // after a restart later today the date is already today, so the count is kept.
        if (!newTaskHomeCheckInDate.isToday()) clear()
        // Stamped on every initialization whether or not the count was cleared, so the next
        // comparison is against the last first access, not the last check-in.
        newTaskHomeCheckInDate.setToNow()
    }

    private val newTaskWithdrawTipDate = YouthSpDate("NEW_TASK_WITHDRAW_TIP_DATE")
    /**
     * Same clear-then-stamp step, with its own private date so each counter rolls over separately.
     */
    val newTaskWithdrawTipCount: YouthSpInt = YouthSpInt("NEW_TASK_WITHDRAW_TIP_COUNT", 0).apply {
        if (!newTaskWithdrawTipDate.isToday()) clear()
        newTaskWithdrawTipDate.setToNow()
    }

    private val newTaskMoneyTipDate = YouthSpDate("NEW_TASK_MONEY_TIP_DATE")
    val newTaskMoneyTipCount: YouthSpInt = YouthSpInt("NEW_TASK_MONEY_TIP_COUNT", 0).apply {
        if (!newTaskMoneyTipDate.isToday()) clear()
        newTaskMoneyTipDate.setToNow()
    }

    /** 提现倒计时 */
    val withdrawCountDownTimer = YouthSpFloat("withdraw_count_down_timer", 6000f)
    val rewardTimePercent = YouthSpFloat("REWARD_TIME_PERCENT")

    val dramaSpeed = YouthSpFloat("drama_speed", 1.0f)

    /** The task centre is hidden: the book city drops its task cards (view_type 5). */
    val taskCenterHidden = YouthSpBoolean("TASK_CENTER_HIDDEN")

    /** The book city shows its view_type 5 (video) cards in the plain card layout. */
    val hideVideoFlag = YouthSpBoolean("HIDE_VIDEO_FLAG")
    val completeRoi10TaskDate = YouthSpDate("complete_roi10_task_date")
    val isShowWithdrawGuide = YouthSpBoolean("IS_SHOW_WITHDRAW_GUIDE")
    val hasBeenPreferencesSet = YouthSpBoolean("has_been_preferences_set")
    val bookCitySelectChannel = YouthSpString("book_city_select_channel")
    val openRatingDialogShowed = YouthSpBoolean("open_rating_dialog_showed")

    // 打开书籍的转场效果
    val bookOpenTransitionEnabled = YouthSpBoolean("book_open_transition_enabled", true)
    val bookOpenTransitionStyle = YouthSpInt("book_open_transition_style", 0)

    val showBrowseProfitableGuide = YouthSpBoolean("show_browse_profitable_guide", true)

    val newUserGuideV177Showed = YouthSpBoolean("new_user_guide_v177_showed")

    val floatReadWithdrawWindowRoundStayTime = YouthSpInt("floatReadWithdrawWindowRoundStayTime", 0)

    // 清空当前存储中的全部数据
    fun clearAll(): Boolean {
        // Wipes every key in the SP2Util store, not only the fields declared here.
        return getRepository().clearAll()
    }

}
