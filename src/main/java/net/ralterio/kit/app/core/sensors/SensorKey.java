/*
 * Holds one flat set of public string constants, most of them in pairs where a camelCase,
 * PascalCase or snake_case key comes first and a Chinese label for the same action follows it. The
 * pairs cover content, video, ad, push, task, reward and app-lifecycle events. There are no
 * methods and no mutable state, so callers just read the fields. Each field is a compile-time
 * constant, so the Java compiler copies the literal into every class that reads it, and a changed
 * value only takes effect once those classes are recompiled. Only where a field sits ties a key to
 * its label, so add new pairs together and in the same order.
 */
package net.ralterio.kit.app.core.sensors;

/**
 * Only the implicit public no-argument constructor exists and it sets no fields, so an instance
 * adds nothing; read the fields through the class name.
 */
public class SensorKey {

    public static final String recommend = "recommend";
    /**
     * Label for the key above; its text names a bottom-of-detail-page recommendation spot instead
     * of repeating the key, so the two strings of a pair need not match word for word.
     */
    public static final String detailPageBottomRecommend = "详情页底部推荐";

    /** 结束视频播放 */
    public static final String endPlayVideo = "endPlayVideo";
    /**
     * The two field names differ only in word order (endPlayVideo, endVideoPlay); picking the
     * wrong one gives the label where the key was wanted, or the other way round, and the compiler
     * cannot tell.
     */
    public static final String endVideoPlay = "结束视频播放";

    /** 视频点赞，点赞事件 */
    public static final String awesome = "awesome";
    /**
     * Pairs with the key "awesome"; the likeVideo and like fields further down hold different
     * strings, so those two like pairs cannot stand in for each other.
     */
    public static final String videoLike = "视频点赞";

    /** 视频重播 */
    public static final String rePlay = "rePlay";
    public static final String videoReplay = "视频重播";

    /** 不感兴趣 */
    public static final String notInterested = "notInterested";
    public static final String disinterest = "不感兴趣";

    /** 内容展示 */
    public static final String contentShow = "contentShow";
    public static final String contentDisplay = "内容展示";

    /** 内容点击 */
    public static final String contentClick = "contentClick";
    /**
     * The key says click while this label says entering the content detail page, so one pair
     * serves both the click and the entry.
     */
    public static final String enterContentDetail = "进入内容详情页";

    /** 内容退出 */
    public static final String exitContentDetail = "exitContentDetail";
    public static final String leaveContentDetail = "退出内容详情页";

    /** 元素点击 */
    public static final String elementClick = "elementClick";
    public static final String elementTap = "元素点击";

    /** 蒙层点击 */
    public static final String monLayerClick = "MonLayerClick";
    /**
     * The key above starts with a capital M, and String.equals is case-sensitive, so
     * "monLayerClick" would be a different value; keep the literal exactly as written.
     */
    public static final String monLayerTap = "蒙层点击";

    /** 元素曝光 */
    public static final String elementShow = "elementShow";
    public static final String elementExposure = "元素曝光";

    /** 开启提醒 */
    public static final String openRemind = "openRemind";
    public static final String enableRemind = "开启提醒";

    /** 发布内容评论 */
    public static final String postContentComment = "postContentComment";
    public static final String publishContentComment = "发布内容评论";

    /** 评论举报 */
    public static final String commentReport = "commentReport";
    public static final String reportComment = "评论举报";

    /** 内容分享 */
    public static final String share = "share";
    public static final String contentShare = "内容分享";

    /** 点赞 */
    public static final String likeVideo = "likeVideo";
    public static final String like = "点赞";

    /** 收藏 */
    public static final String favorite = "favorite";
    public static final String collect = "收藏";

    /** 订阅/取订 */
    public static final String subscribe = "subscribe";
    public static final String subscribeToggle = "订阅/取订";

    /** 点击频道 */
    public static final String channelTap = "点击频道";
    public static final String secondChannel = "secondChannel";
    public static final String subChannelClick = "子频道点击";

    /** 广告错误信息 */
    public static final String adErrorMessage = "ad_error_message";
    /**
     * The key above uses snake_case, unlike most of its neighbours; a match on it must include the
     * underscores exactly.
     */
    public static final String adErrorInfo = "广告错误信息";

    /** 广告配置请求 */
    public static final String adConfigRequest = "adConfigRequest";
    public static final String adConfigFetch = "广告配置请求";

    /** 广告平台请求 */
    public static final String adPlatformRequest = "adPlatformRequest";
    public static final String adPlatformFetch = "广告平台请求";

    /** 广告展示 */
    public static final String adShow = "adShow";

    /** 搜索 */
    public static final String search = "search";
    public static final String searchTap = "搜索";

    /** APP页面浏览 */
    public static final String appView = "appView";
    public static final String appPageView = "APP页面浏览";

    /** 离开页面 */
    public static final String exitPage = "exitPage";
    public static final String leavePage = "离开页面";

    /** App启动 */
    public static final String appStart = "appStart";
    public static final String appLaunch = "App启动";

    /** App退出 */
    public static final String appEnd = "appEnd";
    public static final String appExit = "App退出";

    /** App激活 */
    public static final String appActivate = "appActivate";
    public static final String appActive = "App激活";

    /** 模块停留时长 */
    public static final String moduleDuration = "moduleDuration";
    public static final String moduleStayDuration = "模块停留时长";

    /** 登录 */
    public static final String login = "login";
    public static final String loginTap = "登录";

    /** 完成任务 */
    public static final String subTaskCommit = "sonTaskCommit";
    /**
     * The field name subTaskCommit differs from its value "sonTaskCommit". Renaming the field
     * leaves the value as it is, but editing the literal changes what every reader of the field
     * gets.
     */
    public static final String completeTask = "完成任务";

    /** 提现 */
    public static final String withdraw = "withdraw";
    public static final String withdrawTap = "提现";

    /** 绑定第三方账号 */
    public static final String binding = "binding";
    public static final String bindThirdParty = "绑定第三方账号";

    /** 邀请好友 */
    public static final String sendInvite = "sendInvite";
    public static final String inviteFriend = "邀请好友";

    /** 点击频道 */
    public static final String clickChannel = "clickChannel";

    /** 推送送达 */
    public static final String pushArrive = "pushArrive";
    /**
     * The push constants form two pairs in a row, delivery and then click, each key followed by
     * its own label.
     */
    public static final String pushDelivered = "推送送达";
    /** 推送点击 */
    public static final String pushClick = "pushClick";
    public static final String pushTap = "推送点击";

    public static final String attention = "attention";
    /**
     * The key "attention" is paired with a label that means follow; code that looks up the follow
     * action should use this pair.
     */
    public static final String follow = "关注";

    /**
     * The sign-in keys here and below are snake_case, while the fields that hold them are
     * camelCase.
     */
    public static final String signInSuccessPlayVideo = "sign_in_success_play_video";
    public static final String watchVideoReward = "看视频领奖励";

    public static final String signInSuccessClose = "sign_in_success_close";
    public static final String signInDoneClose = "签到完成关闭";

    /** 广告展示 */
    public static final String adDisplay = "广告展示";

    /** 广告点击 */
    public static final String adClick = "adClick";
    public static final String adTap = "广告点击";

    /** 弹窗 */
    public static final String popWindow = "pop_window";
    public static final String popupDialog = "弹窗";

    /** 蒙层曝光 */
    public static final String monLayerShow = "MonLayerShow";
    public static final String monLayerExposure = "蒙层曝光";

    /** 检查应用是否安装 */
    public static final String mediaCheckPackage = "media_check_package";
    public static final String checkAppInstalled = "检查应用是否安装";

    /** 视频页完成后面板分享 */
    public static final String videoCompleteDetailShare = "video_complete_detail_share";
    /** 视频详情分享面板 */
    public static final String videoDetailSharePanel = "video_detail_share_panel";
    /** 视频列表页 */
    public static final String videoListPage = "video_list_page";
    /** 视频详情底部 */
    public static final String videoDetailBottom = "video_detail_bottom";
    /** 文章详情分享面板 */
    public static final String articleDetailSharePanel = "article_detail_share_panel";
    /** 小视频分享按钮 */
    public static final String littleVideoShareIcon = "little_video_share_icon";
    /** 文章详情页底部分享按钮 */
    public static final String articleDetailBottom = "article_detail_bottom";
    /** 文章详情页底部菜单分享 */
    public static final String articleDetailBottomMenu = "article_detail_bottom_menu";
    /** 视频详情页底部菜单分享 */
    public static final String videoDetailBottomMenu = "video_detail_bottom_menu";

    /** 投放导流激活 */
    public static final String guideRiverActivate = "guideRiverActivate";

    /** 投放导流 */
    public static final String adDiversion = "投放导流";

    /** App是否有通知权限 */
    public static final String isOpenNotification = "isOpenNotification";
    /**
     * This pair is only a name for a notification-permission event; holding it does not check or
     * ask for the permission.
     */
    public static final String notificationPermission = "通知权限";

    /** 打开全文阅读页 */
    public static final String openFullDetail = "openFullDetail";
    /** 展开全文点击 */
    public static final String expandFullTextTap = "展开全文点击";

    /** 文章音频播放 */
    public static final String contentAudioPlay = "contentAudioPlay";
    public static final String articleAudioPlay = "文章音频播放";

    public static final String cancelAuthorization = "取消授权";
    public static final String popupClose = "弹窗关闭";

    public static final String claim100RedPacket = "只领取100红包";
    public static final String newCircleRedPacket = "new_circle_red_packet";
    public static final String newUserCircleRedPacket = "新人转圈红包";

    public static final String taskPageNewSignRedIcon = "task_page_new_sign_red_icon";
    /**
     * The pair is a snake_case key for a task-page icon with a label about a daily sign-in red
     * packet.
     */
    public static final String dailySignRedPacket = "天天签到领红包";

    public static final String pageTypeCallBack = "pageTypeCallBack";
    /**
     * The label names a page-type callback; its key above is camelCase.
     */
    public static final String earnPageTypeCallback = "看看赚页面类型回调";

    /**
     * A standalone key, with no label line after it.
     */
    public static final String refreshType = "refreshType";

    public static final String taskBrowseGuideButton = "task_browse_guide_button";
    public static final String emptyKey = "";

    public static final String taskSignInRedEnvelopeIcon = "task_sign_in_red_envelope_icon";

    public static final String specificSignRedPacket = "特定签到红包";

    public static final String taskBrowseGoNow = "task_browse_go_now";
    public static final String goNowTap = "立即前往";

    public static final String taskBrowseLater = "task_browse_later";
    public static final String laterTap = "稍后再去";

    public static final String newUsersTomorrowLater = "new_users_tomorrow_later";
    public static final String tomorrowAgainTap = "明天再来";

    /**
     * "send_invite" is a separate string from the earlier sendInvite field's "sendInvite"; equals
     * treats them as unequal, so choose the field by name, not by what it seems to mean.
     */
    public static final String sendInviteEvent = "send_invite";
    public static final String shareAndWithdraw = "分享并发起打款";

    public static final String shareGroupReceiveCoins = "share_group_receive_coins";
    public static final String shareGroupChat = "分享群聊";

    public static final String shareWaiverWithdraw = "share_waiver_withdraw";
    public static final String abandonWithdraw = "放弃提现";

    public static final String shareReceiveCoins = "share_receive_coins";
    /**
     * The share-related keys around here each pair with their own label, so they stay separate
     * events even though several of them mention coins or withdrawal.
     */
    public static final String shareClaimPrivilege = "分享领取特权";

    public static final String newEarnReadRedPacket = "new_earn_read_red_packet";
    public static final String readRedPacketTap = "阅读领红包";

    public static final String newUserOpenRedPacket = "new_user_open_rp";
    public static final String openRedPacketTap = "开红包";

    public static final String authorizationAgree = "authorization_agree";
    /**
     * Holds the agree half of the authorization choice; the cancelAuthorization label above and
     * the cancelAgree key below are separate fields.
     */
    public static final String agreeAuthorization = "同意授权";

    public static final String cancelAgree = "cancel_agree";

    public static final String earnPackageAdExit = "看看赚包装广告退出";

    public static final String browseViewDeviceInfo = "browseViewDeviceInfo";
    public static final String earnUserDeviceInfo = "看看赚用户设备信息";

    /**
     * The key mixes camelCase with an underscore and an uppercase suffix; the literal must be
     * matched as written, case included.
     */
    public static final String promoteMediaValueCvr = "promoteMediaValue_CVR";
    public static final String adCvrOptimizeEvent = "广告CVR优化事件";


    public static final String wapDisplayUrls = "wapDisplayUrls";
    public static final String wapSiteAdDisplayUrl = "Wap站广告展示Url";

    public static final String browseMediaBiddingResult = "browseMediaBiddingResult";
    public static final String browseAdBiddingResultEvent = "看看赚包装激励视频广告竞价结果";

    public static final String businessFeedCardAction = "businessFeedCardAction";
    public static final String refreshMode = "刷新方式";

    /**
     * This key is "keyModuleDuration", apart from the plain moduleDuration key earlier; the two
     * are different events with different labels.
     */
    public static final String keyModuleDuration = "keyModuleDuration";
    /** 关键模块停留时长 */
    public static final String keyModuleStayDuration = "关键模块停留时长";

    public static final String partnerTaskErrorStatistic = "partnerTaskErrorStatistic";
    public static final String partnerTaskErrorStats = "合作方任务异常统计";

    /** ad_mob_media_show_event */
    public static final String adMobMediaShowEvent = "ad_mob_media_show_event";
    /**
     * Label for the snake_case key above; the next two ad_mob_media_* keys each pair with a label
     * in the same way.
     */
    public static final String lehuoAdShowEvent = "乐活广告展示事件";

    /** ad_mob_media_click_event */
    public static final String adMobMediaClickEvent = "ad_mob_media_click_event";
    public static final String lehuoAdClickEvent = "乐活广告点击事件";

    /** ad_mob_media_log_cumulate_event */
    public static final String adMobMediaLogCumulateEvent = "ad_mob_media_log_cumulate_event";
    public static final String lehuoAdLogCumulateEvent = "乐活广告日志堆积事件";

    /**
     * The key starts with a capital A; since comparisons are case-sensitive, "adLandingPageExit"
     * would not match it.
     */
    public static final String adLandingPageExit = "AdLandingPageExit";
    public static final String landingPageExitTap = "广告落地页退出";


    public static final String adSceneShow = "adSceneShow";
    /**
     * Unlike the plain adShow key, this scene variant's label carries a bracketed note to tell it
     * apart.
     */
    public static final String adSceneDisplay = "广告展示(带场景)";

    public static final String adSceneClick = "adSceneClick";
    /**
     * Pairs with adSceneClick, a different string from adClick, so the plain and scene ad clicks
     * stay apart.
     */
    public static final String adSceneTap = "广告点击(带场景)";

    public static final String voiceMediaAction = "voiceMediaAction";
    public static final String voiceRedPacketActionEvent = "语音红包行为事件";

    public static final String browseMediaRewardAction = "browseMediaRewardAction";
    public static final String browseAdRewardGrant = "看看赚包装广告奖励发放";

    /**
     * PascalCase key, like MonLayerClick and AdLandingPageExit; keep the capital first letter.
     */
    public static final String marketTaskRequestCount = "MarketTaskRequestCount";
    public static final String pointsWallTaskCount = "积分墙接口请求任务数量";

    public static final String marketMediaRewardAction = "marketMediaRewardAction";
    public static final String pointsWallAdRewardGrant = "积分墙包装广告奖励发放";

    public static final String browseMediaExitAction = "browseMediaExitAction";

    public static final String commercialFeedCardEvent = "商业化Feed流卡片事件";

    public static final String adScenePreShow = "adScenePreShow";
    /**
     * The pre-scene show, pre-scene click and scene exception pairs follow the same key then label
     * order as the scene pairs above them.
     */
    public static final String adScenePreExposure = "广告前置场景曝光";

    public static final String adScenePreClick = "adScenePreClick";
    public static final String adScenePreTap = "广告前置场景点击";

    public static final String adSceneException = "adSceneException";
    public static final String adSceneConfigError = "广告场景配置异常";

    public static final String appPathMonitor = "appPathMonitor";
    /**
     * The key names path monitoring while its label says time monitoring; the two are joined only
     * by sitting next to each other.
     */
    public static final String timeMonitor = "时间监控";

    public static final String billingViewActionEvent = "billingViewActionEvent";
    /**
     * Two pairs in a row for the billing view, an action event and then a URL event; each key is
     * followed right away by its own label.
     */
    public static final String billingViewInteractionEvent = "计费View行为事件";
    public static final String billingViewUrlEvent = "billingViewUrlEvent";
    public static final String billingViewLinkStatEvent = "计费View链接统计事件";

    /**
     * PascalCase key paired with the label on the next line.
     */
    public static final String aiAgentEvent = "AiAgentEvent";
    public static final String baiduAiAgentEvent = "百度Ai智能体事件";
}
