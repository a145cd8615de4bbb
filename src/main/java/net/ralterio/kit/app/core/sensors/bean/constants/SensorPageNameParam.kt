/*
 * Holds compile-time string constants for pages, tabs and pop-ups. Most entries pair a snake_case
 * identifier with a field ending in Name that holds the Chinese label for the same screen, while
 * some have only one of the two. Every member is a const val in an object, so each value is
 * inlined where it is read at compile time, and a change reaches only code that is recompiled.
 * There is no state and no call order; callers only read the fields.
 */
package net.ralterio.kit.app.core.sensors.bean.constants

/**
 * 当前页面名称的参数
 */
object SensorPageNameParam {
    /** 一级选项卡 */
    const val homeTabName = "首页"
    /**
     * Like homeTabName above, the tab and splash entries hold only Chinese labels and have no
     * snake_case identifier partner.
     */
    const val videoTabName = "视频"
    const val taskTabName = "任务"
    const val mineTabName = "我的"
    const val splashName = "开屏"

    /**
     * These digits are String values, so they match only strings such as "0"; Kotlin rejects ==
     * between one of them and an Int such as 0, so callers must compare against the string form.
     */
    const val valueZero = "0"
    const val valueOne = "1"
    const val valueTwo = "2"
    const val valueThree = "3"
    const val valueFour = "4"

    /* 当前页面名称的参数 */
    /** 新人火爆转发引导弹窗 */
    const val newUserFireShareGuidePop = "new_user_fire_share_guide_pop"
    /**
     * Each ...Name field placed after an identifier holds the label for that same pop-up or page,
     * so renaming one side means checking its partner too.
     */
    const val newUserFireShareGuidePopName = "新人火爆转发引导弹窗"
    /** 签到完成弹窗 */
    const val signInSuccessPop = "sign_in_success_pop"
    const val signInSuccessPopName = "签到完成弹窗"
    /** 新用户任务页 */
    const val newUsersTaskPage = "task_new_users_page"
    const val newUsersTaskPageName = "新用户任务页"

    /** 浏览任务引导弹窗 */
    const val taskBrowseGuidePop = "task_browse_guide_pop"
    /** 隐私授权弹窗 */
    const val privacyAuthorizationPop = "privacy_authorization_pop"
    /**
     * taskBrowseGuidePop just above is an identifier with no label field.
     */
    const val privacyAuthorizationPopName = "隐私授权弹窗"
    /** 电话授权弹窗 */
    const val telephoneAuthorizationPop = "telephone_authorization_pop"
    const val telephoneAuthorizationPopName = "电话授权弹窗"
    /** 新用户红包弹窗 */
    const val newUserRedPop = "new_user_red_pop"
    const val newUserRedPopName = "新用户红包弹窗"
    /** 新人专享提现弹窗 */
    const val newUserWithdrawalPop = "new_user_withdrawal_pop"
    const val newUserWithdrawalPopName = "新人专享提现弹窗"
    /** 登录抽屉弹窗 */
    const val newUserLoginDrawerPop = "new_user_login_drawer_pop"
    const val newUserLoginDrawerPopName = "登录抽屉弹窗"
    /** 一键登录页 */
    const val taskPageOneClickLoginPage = "task_page_one_click_login_page"
    const val taskPageOneClickLoginPageName = "一键登录页"

    /** 新用户任务页 */
    const val newUsersTaskPageAlias = "task_new_users_page"
    /**
     * Holds exactly the same identifier and label strings as newUsersTaskPage and
     * newUsersTaskPageName, so no received value can tell the alias from the original.
     */
    const val newUsersTaskPageAliasName = "新用户任务页"

    /** 回归用户任务页 */
    const val returnUsersTaskPage = "task_return_users_page"
    const val returnUsersTaskPageName = "回归用户任务页"

    /** 一键登录隐私授权弹窗 */
    const val oneClickLoginAuthorizationPop = "one_click_login_authorization_pop"
    const val oneClickLoginAuthorizationPopName = "一键登录隐私授权弹窗"


    /** 新手用户弹窗 */
    const val newUserPopName = "新手用户弹窗"
    /** 登录成功领0.3元弹窗 */
    const val loginSuccessCashPopName = "登录成功领0.3元弹窗"
    /** 新人阅读引导弹窗 */
    const val newUserReadGuidePop = "new_user_read_guide_pop"
    /**
     * newUserPopName and loginSuccessCashPopName above are labels with no identifier field; from
     * here the identifier-and-label pairing resumes.
     */
    const val newUserReadGuidePopName = "新人阅读引导弹窗"
    /** 新人分享引导弹窗 */
    const val newUserShareGuidePop = "new_user_share_guide_pop"
    const val newUserShareGuidePopName = "新人分享引导弹窗"
    /** 新人分享群组引导弹窗 */
    const val newUserShareGroupGuidePop = "new_user_share_group_guide_pop"
    const val newUserShareGroupGuidePopName = "新人分享群组引导弹窗"
    /** 新人邀请好友弹窗 */
    const val newUserInviteFriendPop = "new_user_invite_friend_pop"
    const val newUserInviteFriendPopName = "新人邀请好友弹窗"
    /** 新人明日提现提醒弹窗 */
    const val newUsersTomorrowWithdrawRemindPop = "new_users_tomorrow_withdraw_remind_pop"
    const val newUsersTomorrowWithdrawRemindPopName = "新人明日提现提醒弹窗"
    /** 转圈金蛋奖励弹窗 */
    const val circleEggAwardPop = "circle_egg_award_pop"
    const val circleEggAwardPopName = "转圈金蛋奖励弹窗"

    /** 转圈红包奖励弹窗 */
    const val newCircleRedPop = "new_circle_red_pop"
    const val newCircleRedPopName = "转圈红包奖励弹窗"
    /** 现金红包支付宝页面 */
    const val myAlipayCashRedPage = "my_alipay_cash_red_page"
    const val myAlipayCashRedPageName = "现金红包支付宝页面"

    /* 当前页面名称的参数 */
    /** 小视频惊喜红包弹窗 */
    const val littleVideoSurpriseRedPop = "little_video_surprise_red_pop"
    /**
     * taskPage and the three article detail constants after it are identifiers with no label
     * partner.
     */
    const val taskPage = "task_page"
    const val articleDetailPage = "article_detial_page"
    const val articleDetailSharePanel = "article_detail_share_pannel"
    const val articleDetailShareSuccessPop = "article_detail_share_success_pop"

    /** 提现拦截弹窗 */
    const val withdrawInterceptPop = "withdraw_intercept_pop"


    /** 新手用户弹窗 */
    const val myAlipayNewUserPop = "my_alipay_new_user_pop"

    /** 新手任务完成弹窗 */
    const val newUserTaskCompletePopName = "新手任务完成弹窗"

    /** 新人登录红包弹窗 */
    const val newUserLoginPop = "new_user_login_pop"
    /**
     * The label field is named newUserLoginRedPopName, not newUserLoginPopName, so looking it up
     * as the identifier's name plus Name will not find it.
     */
    const val newUserLoginRedPopName = "新人登录红包弹窗"

    /** 新人一键登录弹窗 */
    const val newUserOneClickLoginPop = "new_user_one_click_login_pop"
    /**
     * Likewise, the partner of newUserOneClickLoginPop is named oneClickLoginPopName, and its
     * label leaves out the 新人 prefix found in the KDoc.
     */
    const val oneClickLoginPopName = "一键登录弹窗"

    /** 新人登录领取现金弹窗 */
    const val newUserLoginReceiveCashPop = "new_user_login_receive_cash_pop"

    /** 新人红包开启弹窗 */
    const val newUserRedOpenPop = "new_user_red_open_pop"

    /** 新人首次提现弹窗 */
    const val newUserFirstWithdrawPop = "new_user_first_withdraw_pop"

    /** 新人签到成功视频弹窗 */
    const val newUserSignSuccessVideoPop = "new_user_sign_success_video_pop"
    /** 新人定时红包弹窗 */
    const val newUserRedTimingPop = "new_user_red_timing_pop"

    /** 看看赚浏览红包弹窗 */
    const val kkzBrowsePop = "kkz_browse_pop"
    /**
     * This label is paired with kkzBrowsePop even though the two names differ by Red.
     */
    const val kkzBrowseRedPopName = "看看赚浏览红包弹窗"

    /** 被阅读奖励到账弹窗 */
    const val beReadAwardGetPop = "be_read_award_get_pop"
    const val beReadAwardGetPopName = "被阅读奖励到账弹窗"

    /** 通用奖励到账弹窗 */
    const val generalAwardGetPop = "general_award_get_pop"
    const val generalAwardGetPopName = "通用奖励到账弹窗"

    /** 开启奖励通知弹窗 */
    const val openAwardInformPop = "open_award_inform_pop"
    const val openAwardInformPopName = "开启奖励通知弹窗"

    /** CVR转换插屏弹框 */
    const val mobPromoteCvrPop = "mob_promote_cvr_pop"
    const val mobPromoteCvrPopName = "CVR转换插屏弹框"

    /** 定时红包-待领取弹窗 */
    const val myAlipayTimingRedPop = "my_alipay_timing_red_pop"
    /**
     * The labels here and in the next entries drop the KDoc's hyphen and end in 弹窗 even where the
     * KDoc does not.
     */
    const val myAlipayTimingRedPopName = "定时红包待领取弹窗"

    /** 限时打款特权-弹窗 */
    const val myAlipayTimeLimitPop = "my_alipay_time_limit_pop"
    const val myAlipayTimeLimitPopName = "限时打款特权弹窗"

    /** 奖励升级-弹窗 */
    const val myAlipayAwardUpgradePop = "my_alipay_award_upgrade_pop"
    const val myAlipayAwardUpgradePopName = "奖励升级弹窗"

    /** 专属补贴-弹窗 */
    const val myAlipayExclusiveSubsidyPop = "my_alipay_exclusive_subsidy_pop"
    const val myAlipayExclusiveSubsidyPopName = "专属补贴弹窗"

    /** 好友红包-打款 */
    const val myAlipayFriendRedPop = "my_alipay_friend_red_pop"
    const val myAlipayFriendRedPopName = "好友红包打款弹窗"

    /** 打卡挽留 */
    const val myAlipayPunchDetentionPop = "my_alipay_punch_detention_pop"
    const val myAlipayPunchDetentionPopName = "打卡挽留弹窗"

    /** 累计打卡提现 */
    const val myAlipayPunchWithdrawPop = "my_alipay_punch_withdraw_pop"
    const val myAlipayPunchWithdrawPopName = "累计打卡提现弹窗"

    // 回归用户-专属弹窗
    const val returnUserExclusivePop = "return_user_exclusive_pop"
    /**
     * This pair and the next are described by line comments, not KDoc, so documentation tools show
     * no description for them.
     */
    const val returnUserExclusivePopName = "回归用户专属弹窗"

    // 提现任务引导弹窗
    const val withdrawTaskGuidePop = "withdraw_task_guide_pop"
    const val withdrawTaskGuidePopName = "提现任务引导弹窗"

    /**
     * This identifier-and-label pair has no description, and unlike most page labels here, its
     * label has no 页 ending.
     */
    const val littleVideoPage = "little_video_page"
    const val littleVideoPageName = "小视频"

    /** 看看赚完成弹窗 */
    const val kkzCompletePop = "kkz_complete_pop"
    const val kkzCompletePopName = "看看赚完成弹窗"

    /** 看看赚奖励发放弹窗 */
    const val kkzAwardGrantPop = "kkz_award_grant_pop"
    const val kkzAwardGrantPopName = "看看赚奖励发放弹窗"

    /** 看看赚挽留弹窗 */
    const val kkzDetentionPop = "kkz_detention_pop"
    const val kkzDetentionPopName = "看看赚挽留弹窗"

}
