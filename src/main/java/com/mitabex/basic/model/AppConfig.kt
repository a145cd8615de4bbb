/*
 * Holds app configuration deserialized by Gson. Because the class has a no-argument constructor,
 * Gson calls it before filling fields, so each property initializer serves as the default when the
 * JSON lacks that key. Annotated properties read snake_case keys, while unannotated ones are
 * matched under their own Kotlin names. Several URLs default to AppCons values, and the load*Url
 * helpers add the app package and channel read from BaseParamConfig at call time. Private integer
 * flags are exposed only through boolean accessors.
 */
package com.mitabex.basic.model

import com.mitabex.basic.AppCons
import com.mitabex.basic.config.BaseParamConfig
import com.mitabex.basic.net.Config
import com.google.gson.annotations.SerializedName

class AppConfig {

    @SerializedName("agree_privacy")
    val agreePrivacy: Int = 0

    @SerializedName("server_url")
    val serverUrl: String = AppCons.getFictionBaseUrl()

    @SerializedName("recommend_url")
    val sensorsUrl: String = "http://r.reader.example:8788/android"

    @SerializedName("plugin_config")
    val pluginConfig: String? = null

    @SerializedName("ab_exp_id")
    val abExpId: Int = 0

    @SerializedName("alg_id")
    val algId: Int = 0

    val zdxffuxy_url: String = AppCons.getAutoRenewAgreementUrl()

    val vip_hyfw_url: String = AppCons.getVipServiceUrl()

    val yszc_url: String = AppCons.getPrivacyPolicyUrl()

    /**
     * Each load*Url appends the app package and channel as query parameters, so the base URL must
     * not already contain a query string.
     */
    fun loadPolicyUrl() = "$yszc_url?app_pkg=${BaseParamConfig.appPackage}&channel=${BaseParamConfig.channel}"

    val yhxy_url: String = AppCons.getUserAgreementUrl()

    fun loadPrivacyUrl() = "$yhxy_url?app_pkg=${BaseParamConfig.appPackage}&channel=${BaseParamConfig.channel}"

    fun loadVipRenewUrl() = "$zdxffuxy_url?app_pkg=${BaseParamConfig.appPackage}&channel=${BaseParamConfig.channel}"

    fun loadVipServiceUrl() = "$vip_hyfw_url?app_pkg=${BaseParamConfig.appPackage}&channel=${BaseParamConfig.channel}"

    val gxqd_url: String = AppCons.getContentListUrl()

    val xxsjqd_url: String = AppCons.getInfoCollectionUrl()

    val qxsm_url: String = AppCons.getPermissionDescUrl()

    @SerializedName("teenager_usage_note_url")
    val teenagerUsageUrl: String = AppCons.getTeenagerModeUrl()

    fun loadTeenagerUsageUrl() = "$teenagerUsageUrl?app_pkg=${BaseParamConfig.appPackage}&channel=${BaseParamConfig.channel}"

    val help_report_ul: String = AppCons.getSupportUrl()

    val wechat_kf_ul: String = AppCons.getCustomerServiceUrl()

    val coin_exchange_rule_url = AppCons.getBasicGuideUrl()

    val withdraw_rule_url = AppCons.getCashRulesUrl()

    /**
     * A list in the JSON replaces this default wholesale rather than merging with it.
     */
    @SerializedName("bookmall_home_channel")
    val bookMallHomeChannel: List<String> = mutableListOf("推荐", "男生", "女生", "听书")

    @SerializedName("rank_channel_config")
    val rankChannelConfig: List<RankChannelItem> = RankChannelItem.defaultConfig()

    val bookCategorySerials: List<String> = mutableListOf("全部", "完结", "连载")

    val categorySearchChannel: List<String> = mutableListOf("推荐", "人气", "留存", "评分", "字数")

    @SerializedName("report_tags")
    val bookReportTypes: List<String> = mutableListOf(
            "低俗色情",
            "政治敏感",
            "血腥暴力",
            "涉黑涉赌",
            "侵权抄袭",
            "章节错乱",
            "未成年人",
            "错字别字",
            "其他问题"
    )

    val new_user_circle_time: Long = 5_000L

    @SerializedName("channel_feed_double_column")
    val channelFeedDoubleColumn: Int = 0

    val home_billing_view_state: Int = 0

    /**
     * The font tags only colour the text if the string is parsed as HTML before display.
     */
    val read_task_pop_hint: String = "阅读 <font color=\"#F7DA00\">赚金币</font> ，<font color=\"#F7DA00\">换现金</font> "

    @SerializedName("privilege")
    val vipExplainList: ArrayList<VipExplainItem> = arrayListOf()

    val show_bookstore_quick_access = 0

    val show_bookstore_category = 0

    val limit_wifi_proxy = 1

    val home_billing_view_count = 1

    @SerializedName("free_drama_size")
    val freeDramaSize = 3

    @SerializedName("once_unlock_size")
    val onceUnlockSize = 3

    val sign_calendar: String? = null

    @SerializedName("login_red_pack")
    val loginRedPack: LoginRedPack? = null

    /**
     * Private, so callers go through isShowDramaTab, which adds the develop override.
     */
    @SerializedName("show_drama_tab")
    private val showDramaTab: Int = 0

    /**
     * Config.Develop forces the tab on; otherwise only the exact value 1 shows it, so 0 or 2 hide
     * it.
     */
    fun isShowDramaTab() = Config.Develop || showDramaTab == 1

    /**
     * Defaults to 1, so the new reader view stays on unless the server sends a different number.
     */
    @SerializedName("use_new_reader_view")
    private val useNewReaderView: Int = 1

    fun isUseNewReaderView() = useNewReaderView == 1

    /**
     * Validity rests only on serverUrl; no other field is checked.
     */
    fun checkValid() = serverUrl.isNotEmpty()
}
