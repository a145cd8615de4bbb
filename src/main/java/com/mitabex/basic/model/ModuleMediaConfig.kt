package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * 广告场景配置
 */
class ModuleMediaConfig(
        @SerializedName("splash_full_screen") var splashFullScreen: Int = 0, //开屏广告是否全屏
        @SerializedName("splash_region_click") var splashRegionClick: Int = 1, //开屏广告是否区域点击

        @SerializedName("ad_splash_conf") val splashConfig: SplashConfigBean? = null, //开屏广告配置
        @SerializedName("splash_position_id") val splashPosition: String = "", //启动页广告位置ID
        @SerializedName("splash_request_timeout") val splashRequestTimeout: Long = 4000, //启动页请求超时时间，超过该时间自动跳转主页面  单位毫秒
        @SerializedName("splash_media_switch") val splashMediaSwitch: Int = 0, //启动页广告开关 0-广告关闭  1-广告打开

        @SerializedName("reader_banner_refresh_interval") val readerBannerRefreshInterval: Long = 6, //Banner 刷新间隔
        @SerializedName("reader_banner_start_sequence") val readerBannerStartSequence: Int = 2, //banner图 开始显示序号，0 表示从第1章就显示，2 表示从第3章显示，依此类推

        @SerializedName("reader_inner_media_rules") val readerInnerMediaRules: ArrayList<ReaderInnerMediaRule> = arrayListOf(), //正文内小广告规则
        @SerializedName("reader_inner_media_countdown") val readerInnerMediaCountdown: Int = 3, //正文内展示广告后，阅读付费章节要限制才探倒计时；0表示不进行限制；单位：分钟
        @SerializedName("reader_inner_media_vip_ratio") val readerInnerMediaVipRatio: Int = 50, //弹出正文内广告阅读界面，点击 VIP 成功率(百分比)

        @SerializedName("reader_without_media_status") val readerWithoutMediaStatus: Int = 1, //阅读界面无广告时状态；-1：弹出提示补广告，且不隐藏弹窗；0：不弹窗；1：弹窗，10秒后自动消失，其他值：弹窗，reader_without_media_time 秒后自动消失；单位：秒
        @SerializedName("reader_without_media_time") val readerWithoutMediaTime: Int = 10, //无广告时提示框自动关闭时长；单位 秒

        @SerializedName("reader_unlock_start_sequence") val readerUnlockStartSequence: Int = 20, //阅读界面开始展示解锁弹框的序号，从0开始 ，每解锁一个之后更新一次
        @SerializedName("reader_unlock_sequence_interval") val readerUnlockSequenceInterval: Int = 10, //阅读界面展示解锁弹框的序号的展示间隔
        @SerializedName("reader_unlock_reward_verify") val readerUnlockRewardVerify: Int = 1, //广告任务，是否发送广告验证 0不发送1发送S2S

        @SerializedName("reader_task_reward_count") val readerTaskRewardCount: Int = 3, //每天签到弹框剩余当天任务进度
        @SerializedName("reader_task_reward_interval") val readerTaskRewardInterval: Int = 10, //签到弹框剩余任务进度展示间隔，从阅读的第一次开始
        @SerializedName("reader_enter_start_sequence") val readerEnterStartSequence: Int = 3, //开始显示任务进度弹窗的播报章节数量

        @SerializedName("chapter_inner_video_media_interval") val chapterInnerVideoMediaInterval: Int = 0, //激励视频
        @SerializedName("chapter_inner_video_media_count") val chapterInnerVideoMediaCount: Int = 1,   //激励视频
        @SerializedName("chapter_inner_splash_interval") val chapterInnerSplashInterval: Int = 0, //插屏广告显示间隔
        @SerializedName("chapter_inner_splash_count") val chapterInnerSplashCount: Int = 1, //插屏广告显示数量
        @SerializedName("chapter_inner_splash_display_count") val chapterInnerSplashDisplayCount: Int = 3, //今日插屏广告每天展示数量

        @SerializedName("reader_list_flow_position") val readerListFlowPositionId: String = "", //阅读界面流列广告ID
        @SerializedName("banner_list_flow_position") val bannerListFlowPositionId: String = "", //banner图广告id
        @SerializedName("inner_list_flow_position") val innerListFlowPositionId: String = "", //章节内广告
        @SerializedName("reader_mixed_position") val readerMixedPositionId: String = "", //阅读界面混合广告ID
        @SerializedName("draw_feed_position") val drawFeedPositionId: String = "", //沉浸式解锁feed广告id
        @SerializedName("unlock_mixed_position") val unlockMixedPositionId: String = "", //解锁全屏广告ID
        @SerializedName("compliant_status") val compliantStatus: Int = 0, //0：全展示，1：不展示banner，2：不展示文内
        @SerializedName("compliant_list_flow_position") val compliantListFlowPosition: String = "", //可用广告的banner
        @SerializedName("compliant_mixed_position") val compliantMixedPosition: String = "", //可用广告的沉浸式的解锁
        @SerializedName("compliant_splash_position") val compliantSplashPosition: String = "", //可用开屏的广告

        @SerializedName("promote_channel") val promoteChannel: String = "", //推广渠道ID 没有可以为空

        @SerializedName("report_used_duration_interval") val reportUsedDurationInterval: Int = 30, //阅读时长上传时间间隔，默认30分钟
        @SerializedName("listener_free_duration") val listenerFreeDuration: Int = 15 * 60, //今日有声免费时长，单位：秒
        @SerializedName("listener_backstage_duration") val listenerBackstageDuration: Int = 3 * 60, //退到后台停止播放时间，单位：秒
        @SerializedName("listener_free_config_items") val listenerFreeTasks: ArrayList<AudioUnlockTask> = arrayListOf(), //有声免费时长配置

        @SerializedName("task_center_ylh_reward_task_config") val taskCenterRewardTaskConfigYLH: YLHRewardTaskConfig? = null, //任务中心，广点通（激励视频、插屏）视频任务配置
        @SerializedName("task_center_csj_reward_task_config") val taskCenterRewardTaskConfigCSJ: YLHRewardTaskConfig? = null, //任务中心，穿山甲（激励视频）视频任务配置
        @SerializedName("task_center_bd_reward_task_config") val taskCenterRewardTaskConfigBQT: YLHRewardTaskConfig? = null, //任务中心，百度（激励视频）视频任务配置
        @SerializedName("task_center_ylh_bd_reward_task_config") val taskCenterRewardTaskConfigMarge: YLHRewardTaskConfig? = null, //任务中心，广点通、百度（激励视频）视频任务配置
        @SerializedName("common_ylh_reward_task_config") val commonYLHRewardTaskConfig: YLHRewardTaskConfig? = null, //通用YLH全局激励视频配置
        @SerializedName("targeted_ylh_reward_task_config") val targetedYLHRewardTaskConfig: YLHRewardTaskConfig? = null, //定向YLH全局激励视频配置
        @SerializedName("reward_video_need_viewing_duration") val rewardVideoNeedViewingDuration: Int = 3, //看视频再拿多少时间，在观看广告场景，单位：分钟
        @SerializedName("reward_video_nonuse_callback_times") val rewardVideoNonuseCallbackTimes: Int = 10, //首页加载后X秒内激励视频未调用回调次数，单位：次数
        @SerializedName("common_dialog_max_double_limit") val commonDialogMaxDoubleLimit: Int = 3, //一个领奖页面最大的double特权次数

        @SerializedName("task_list_flow_show_interval") val taskListFlowShowInterval: Int = 60, //拉新每个多少分钟展示1个
        @SerializedName("task_list_flow_refresh_interval") val taskListFlowRefreshInterval: Int = 30, //任务列表流刷新间隔
        @SerializedName("ad_conversion_pkgs") val taskMaterialPackages: ArrayList<String> = arrayListOf(), //广告转化包名
        @SerializedName("chapter_splash_position") val chapterSplashPosition: String = "655",
        @SerializedName("task_list_flow_click_refresh_interval") val taskListFlowClickRefreshInterval: Int = 180, //列表页任务点击刷新时间间隔 单位s

        @SerializedName("little_video_reward_video_insert_interval") val littleVideoRewardVideoInsertInterval: Int?, // 每个视频开始计时，X秒后播放激励视频广告
        @SerializedName("little_video_reward_video_position_id") val littleVideoRewardVideoPositionId: String?, // 激励视频广告位ID
        @SerializedName("drama_unlock_mix_position_id") val dramaUnlockMixPositionId: String? = null, // 短剧解锁后穿插广告位
        @SerializedName("drama_feed_insert_index") val dramaFeedInsertIndex: Int?, // 第N个视频后插入
        @SerializedName("drama_feed_insert_interval") val dramaFeedInsertInterval: Int?, // 每隔M个视频再次插入
        @SerializedName("drama_feed_insert_position_id") val dramaFeedInsertPositionId: String?, // 信息流广告位ID
        @SerializedName("drama_feed_reward_video_action") val dramaFeedRewardVideoAction: String?, // 激励视频广告回调Action
        @SerializedName("drama_detail_draw_feed_position_id") val dramaDetailDrawFeedPositionId: String?,

        @SerializedName("reader_media_stay_times")  val readerMediaStayTimes: ArrayList<MediaStayTime> = arrayListOf(),
        @SerializedName("reader_widget_show_interval") val readerWidgetShowInterval: Int = 0,
        @SerializedName("reader_widget_reward_count") val readerWidgetRewardCount: Int = 0,
        @SerializedName("reader_widget_reward_interval") val readerWidgetRewardInterval: Int = 30,
        @SerializedName("reader_widget_reward_action") val readerWidgetRewardAction: String = "",

        //穿山甲定制配置参数
        @SerializedName("reward_video_auto_closeable") val rewardVideoAutoCloseable: Int = 0, //激励视频观看达到可领取奖励时间后自动关闭 0-不关闭  1-关闭
        @SerializedName("reward_video_require_click") val rewardVideoRequireClick: Int = 0, //激励视频观看达到可领取奖励时间后按钮是否需要点击才允许关闭  0-可直接关闭 1-点击关闭
        @SerializedName("clipboard_message") val clipboardMessage: String = "",

        @SerializedName("media_rebate_rate") val mediaRebateRate: Double = 0.0,   //广告打折月率
        @SerializedName("media_rebate_unit") val mediaRebateUnit: String = "金币",  //使用广告享受打折的金币单位
        @SerializedName("media_rebate_exrate") val mediaRebateExRate: Int = 10000,   //1K换算率

        @SerializedName("version") val version: Int = -1)  : Serializable
