/*
 * Declares the Retrofit HTTP contract for the app's backend. Every call is a POST, and most calls
 * send form-encoded fields. Each response is wrapped in BasicResultV4 or BasicResultV5. Many
 * endpoints are declared twice on the same path: once returning an RxJava Flowable or Observable,
 * and once as a suspend function for coroutine callers. A change to one twin's fields usually
 * needs the same change in the other. The companion object lazily builds one shared implementation
 * from the configured server URL, and it exposes two debug switches, persisted through
 * DebugSpUtils, that the service config reads for request encryption and proxy use.
 */
package com.mitabex.basic.net.api.service

import com.torbebex.basic.bean.User
import com.torbebex.basic.bean.response.BookCoverResponse
import com.torbebex.basic.bean.response.BookDetailResponse
import com.torbebex.basic.bean.response.CommentDetailResponse
import com.torbebex.basic.bean.response.MediaImprove
import com.torbebex.basic.bean.response.MediaRewardConfig
import com.torbebex.basic.bean.response.TeenagerBooks
import com.torbebex.basic.bean.response.actual.BasalBookDetail
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.bean.response.actual.CatalogCache
import com.torbebex.basic.bean.response.actual.CatalogData
import com.torbebex.basic.bean.response.actual.CategoryConfig
import com.torbebex.basic.bean.response.actual.SignConfig
import com.mitabex.basic.AppCons
import com.mitabex.basic.bean.ApplicationUpdate
import com.mitabex.basic.bean.CloneTaskCenterWaterConfigWrap
import com.mitabex.basic.bean.DinnerTaskItem
import com.mitabex.basic.bean.ExchangeResult
import com.mitabex.basic.bean.HttpDialogRewardInfo
import com.mitabex.basic.bean.MobDyShopConfig
import com.mitabex.basic.bean.Record
import com.mitabex.basic.bean.SplashMediaConfig
import com.mitabex.basic.bean.ZhuiShuCatalog
import com.mitabex.basic.bean.browse.BrowseTaskAward
import com.mitabex.basic.bean.browse.BrowseTaskDetail
import com.mitabex.basic.bean.browse.BrowseTaskList
import com.mitabex.basic.bean.browse.BrowseTaskStatus
import com.mitabex.basic.bean.user.BasicResultV4
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.model.AliPayPlaceOrder
import com.mitabex.basic.model.AppConfig
import com.mitabex.basic.model.BonusComplete
import com.mitabex.basic.model.BookCateItemConfig
import com.mitabex.basic.model.BookCityListItem
import com.mitabex.basic.model.BookDetailInfo
import com.mitabex.basic.model.BookList
import com.mitabex.basic.model.BookRankConfig
import com.mitabex.basic.model.BookReadPreferenceConfig
import com.mitabex.basic.model.BookShelfConfig
import com.mitabex.basic.model.BookTaskInfo
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.DeviceInt
import com.mitabex.basic.model.DeviceMode
import com.mitabex.basic.model.IncomeDetail
import com.mitabex.basic.model.MaterialTasks
import com.mitabex.basic.model.ModuleMediaConfig
import com.mitabex.basic.model.QAHelpConfig
import com.mitabex.basic.model.ReadTaskReport
import com.mitabex.basic.model.SearchPageConfig
import com.mitabex.basic.model.SimpleMobRoi10Config
import com.mitabex.basic.model.SimpleMobRoi12Config
import com.mitabex.basic.model.TFDeviceInt
import com.mitabex.basic.model.TaskCenter
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.model.UserAccount
import com.mitabex.basic.model.VipCenterConfig
import com.mitabex.basic.model.WQReadTaskADNConfig
import com.mitabex.basic.model.WQReadTaskConfig
import com.mitabex.basic.model.WXPayPlaceOrder
import com.mitabex.basic.model.WalleResponse
import com.mitabex.basic.model.WithdrawConfig
import com.mitabex.basic.model.WithdrawResponse
import com.mitabex.basic.net.Config
import com.mitabex.basic.network.YouthApiServiceConfig
import com.mitabex.basic.network.YouthApiServiceHelper
import com.mitabex.basic.util.sp.DebugSpUtils

import io.reactivex.Flowable
import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit resolves a path that begins with '/' from the host root and drops any path segment in
 * the base URL. A path without it, such as v1/dy/shop/data, is appended to the base URL's own
 * path. With a host-only base URL both forms reach the same place, but they diverge if the base
 * URL ever gains a path.
 */
interface ApiService {

    @FormUrlEncoded
    @POST("/v1/user/wechat/login")
    fun loginThird(
               @Field("type") type: Int?,
                @Field("appid") appid: String?,
                @Field("code") code: String?): Flowable<BasicResultV4<User>>

    /**
     * Coroutine twin of loginThird on the same path with the same fields, but it decodes into
     * BasicResultV5. As a suspend call it returns the parsed body and throws on network or non-2xx
     * HTTP failure, instead of emitting an error to a subscriber.
     */
    @FormUrlEncoded
    @POST("/v1/user/wechat/login")
    suspend fun requestWeChartLogin(@Field("type") type: Int?,
                @Field("appid") appId: String?,
                @Field("code") code: String?): BasicResultV5<User>
    @POST("/v1/device/config")
    fun appConfig(): Flowable<BasicResultV5<AppConfig>>

    @POST("/v1/device/init")
    suspend fun requestDeviceInit(): BasicResultV5<DeviceInt>

    @POST("/v1/device/mode")
    suspend fun requestDeviceMode(): BasicResultV5<DeviceMode>

    /**
     * Shares /v1/device/collection with deviceCollect below. Both have the same empty body and the
     * same TFDeviceInt payload; they differ only in the calling style.
     */
    @POST("/v1/device/collection")
    suspend fun requestDeviceCollect(): BasicResultV5<TFDeviceInt>

    @POST("/v1/device/collection")
    fun deviceCollect(): Flowable<BasicResultV5<TFDeviceInt>>

    @POST("/v1/user/info/get")
    fun requestUserInfo(): Flowable<BasicResultV5<UserAccount>>

    /**
     * The payload is typed only as Any, so any caller that reads data from the wrapper must check
     * and cast it itself. The same applies to requestCleanUser and requestLogoff.
     */
    @POST("/v1/user/logout")
    fun requestLogout(): Flowable<BasicResultV5<Any>>

    @POST("/v1/device/exterminate")
    fun requestCleanUser(): Flowable<BasicResultV5<Any>>

    @POST("/v1/user/logoff")
    fun requestLogoff(): Flowable<BasicResultV5<Any>>

    /**
     * The money field is a String, so the caller formats the amount and the value is sent exactly
     * as given. requestWithdrawNew is the suspend twin of this call on /v1/order/exchange.
     */
    @FormUrlEncoded
    @POST("/v1/order/exchange")
    fun requestWithdraw(@Field("money") money: String?, @Field("draw_type") drawType: String?): Flowable<BasicResultV5<WithdrawResponse>>

    @FormUrlEncoded
    @POST("/v1/order/exchange")
    suspend fun requestWithdrawNew(@Field("money") money: String?,
                                    @Field("draw_type") drawType: String?): BasicResultV5<WithdrawResponse>

    /**
     * Same endpoint and payload as requestWithdrawConfigNew; it exists for RxJava callers.
     */
    @POST("/v1/order/config")
    fun requestWithdrawConfig(): Flowable<BasicResultV5<WithdrawConfig>>

    @POST("/v1/order/config")
    suspend fun requestWithdrawConfigNew(): BasicResultV5<WithdrawConfig>

    /**
     * Kotlin callers that omit the arguments get the interface defaults, so a bare requestWallet()
     * asks for page 1 with page_size "10". Paging is therefore one-based, and the page size
     * travels as a string.
     */
    @FormUrlEncoded
    @POST("/v1/order/wallet")
    fun requestWallet(@Field("page") page: Int = 1,
                                   @Field("page_size") pageSize: String = "10"): Flowable<BasicResultV5<WalleResponse>>

    /**
     * Uses the same one-based paging defaults as requestWallet: page 1 and page_size "10".
     */
    @FormUrlEncoded
    @POST("/v1/order/exchange/record")
    fun getWithdrawRecordList(@Field("page") page: Int = 1,
                                           @Field("page_size") pageSize: String = "10"): Flowable<BasicResultV5<Record>>

    @POST("/v1/sub/config")
    fun vipCenterConfig(): Flowable<BasicResultV5<VipCenterConfig>>

    @FormUrlEncoded
    @POST("/v1/sub/pay")
    fun rechargeAliPay(@FieldMap options: MutableMap<String, @JvmSuppressWildcards Any>)
    : Flowable<BasicResultV4<AliPayPlaceOrder>>

    /**
     * The path and encoding are identical to rechargeAliPay. Which response shape gets parsed,
     * WXPayPlaceOrder or AliPayPlaceOrder, depends only on which of the two methods the caller
     * invokes with its map.
     */
    @FormUrlEncoded
    @POST("/v1/sub/pay")
    fun rechargeWXPay(@FieldMap options: MutableMap<String, @JvmSuppressWildcards Any>)
    : Flowable<BasicResultV4<WXPayPlaceOrder>>

    /**
     * A call that passes only an action resolves to this overload, because Kotlin prefers the
     * candidate that needs no default values. The request then carries just the action field, with
     * no empty media_extra or extra.
     */
    @FormUrlEncoded
    @POST("/v1/task/reward")
    fun commonReward(@Field("action") action: String)
    : Flowable<BasicResultV5<CommonReward>>

    /**
     * When mediaExtra or extra is omitted, it defaults to an empty string, and the field is sent
     * present but empty. Passing an explicit null drops that field from the form body entirely.
     */
    @FormUrlEncoded
    @POST("/v1/task/reward")
    fun commonReward(@Field("action") action: String,
                     @Field("media_extra") mediaExtra: String? = "",
                     @Field("extra") extra: String? = "")
    : Flowable<BasicResultV5<CommonReward>>


    /**
     * Suspend twin of the three-argument commonReward, with the same defaults and the same
     * null-drops-field behaviour.
     */
    @FormUrlEncoded
    @POST("/v1/task/reward")
    suspend fun requestCommonReward(@Field("action") action: String,
                                            @Field("media_extra") mediaExtra: String? = "",
                                            @Field("extra") extra: String? = "")
            : BasicResultV5<CommonReward>



    /**
     * A relative path, resolved against the base URL's path rather than the host root.
     */
    @POST("v1/dy/shop/data")
    fun requestDyShopConfig(): Flowable<BasicResultV5<MobDyShopConfig>>

    @POST("v1/dy/shop/time")
    fun reportDyShopRecordTask(): Flowable<BasicResultV5<HttpDialogRewardInfo>>

    @POST("v1/task/unlock/show/reward")
    fun unlockDramaPreReward(): Flowable<BasicResultV5<CommonReward>>

    /**
     * The init field defaults to the string "0", not a number. A caller that omits it always sends
     * init=0.
     */
    @FormUrlEncoded
    @POST("v1/playlet/timer")
    fun dramaCircleComplete(@Field("init") init: String? = "0"): Flowable<BasicResultV5<BonusComplete>>

    /**
     * card defaults to an empty string, so a caller that supplies only name and mobile still sends
     * card as an empty field.
     */
    @FormUrlEncoded
    @POST("v1/user/bind/idcard")
    fun submitIdName(@Field("name") name: String?,
                     @Field("mobile") mobile: String?,
                     @Field("card") id: String? = "")
    : Flowable<BasicResultV5<HttpDialogRewardInfo>>

    /**
     * Shares /v1/task/ad/reward with the three calls below but never sends an extra field. Only
     * media_extra is optional here.
     */
    @FormUrlEncoded
    @POST("/v1/task/ad/reward")
    fun commonAdReward(@Field("action") action: String,
                       @Field("media_extra") mediaExtra: String? = ""
    ): Flowable<BasicResultV5<CommonReward>>

    /**
     * The overload below has no extra parameter. Choosing this one, even with extra left at its
     * default, sends extra as an empty field.
     */
    @FormUrlEncoded
    @POST("/v1/task/ad/reward")
    suspend fun requestCommonMediaReward(@Field("action") action: String,
                       @Field("media_extra") mediaExtra: String? = "",
                                 @Field("extra") extra: String? = ""
    ): BasicResultV5<CommonReward>

    @FormUrlEncoded
    @POST("/v1/task/ad/reward")
    suspend fun requestCommonMediaReward(@Field("action") action: String,
                       @Field("media_extra") mediaExtra: String? = ""
    ): BasicResultV5<CommonReward>


    /**
     * RxJava counterpart of the three-argument requestCommonMediaReward, with identical fields and
     * defaults.
     */
    @FormUrlEncoded
    @POST("/v1/task/ad/reward")
    fun requestCommonMediaRewardFlowable(
        @Field("action") action: String,
        @Field("media_extra") mediaExtra: String? = "",
        @Field("extra") extra: String? = ""
    ): Flowable<BasicResultV5<CommonReward>>


    @POST("/v1/task/sign/data")
    suspend fun requestSignData(): BasicResultV5<SignConfig>

    /**
     * Shares /v1/set/sign/calendar with reportSignRemind. The body is empty and the payload is
     * untyped.
     */
    @POST("/v1/set/sign/calendar")
    fun reportSignCalendarRemind(): Flowable<BasicResultV5<Any>>

    @POST("/v1/set/sign/calendar")
    suspend fun reportSignRemind(): BasicResultV5<Any>
    @POST("/v1/device/did")
    suspend fun requestDeviceTrackId(): BasicResultV5<TFDeviceInt>

    /**
     * Same empty request and TFDeviceInt payload as requestDeviceTrackId, for RxJava callers.
     */
    @POST("/v1/device/did")
    fun requestTfDidByServer(): Flowable<BasicResultV5<TFDeviceInt>>

    @POST("/v1/task/detail/three/meals")
    fun taskThreeMeals(): Flowable<BasicResultV5<List<DinnerTaskItem>>>


    @POST("/v1/task/detail/drink")
    fun taskDrink(): Flowable<BasicResultV5<CloneTaskCenterWaterConfigWrap>>

    /**
     * is_login is sent as an Int flag chosen by the caller; nothing here maps a Boolean to it.
     */
    @FormUrlEncoded
    @POST("/v1/task/list")
    suspend fun requestTaskCenterList(
        @Field("is_login") login: Int
    ): BasicResultV5<TaskCenter>

    @POST("/v1/task/surprise/pop")
    fun requestTaskCenterBubble(): Flowable<BasicResultV5<List<TaskCenterItem>>>




    /**
     * Shares /v1/task/exchange/money with requestCoinExchange. Both post an empty body and parse
     * ExchangeResult.
     */
    @POST("/v1/task/exchange/money")
    fun newTaskExchange(): Flowable<BasicResultV5<ExchangeResult>>

    @POST("/v1/task/exchange/money")
    suspend fun requestCoinExchange(): BasicResultV5<ExchangeResult>
    /**
     * page and type have no defaults, so every caller must supply both.
     */
    @FormUrlEncoded
    @POST("/v1/task/income")
    fun requestCoinList(@Field("page") page: Int, @Field("type") type: Int): Flowable<BasicResultV5<IncomeDetail>>

    @POST("/v1/media/config")
    suspend fun requestMediaConfig(): BasicResultV5<ModuleMediaConfig>

    @POST("/v1/device/start")
    suspend fun requestDeviceStart(): BasicResultV5<Any>

    /**
     * Returns the same CloneTaskCenterWaterConfigWrap type that taskDrink does, so the reward
     * response can be handled with the same model as the drink task detail.
     */
    @FormUrlEncoded
    @POST("/v1/task/reward/drink")
    fun drinkReward(@Field("action") action: String): Flowable<BasicResultV5<CloneTaskCenterWaterConfigWrap>>

    @FormUrlEncoded
    @POST("v1/audio/book/task")
    suspend fun requestListenerTasks(@Field("book_id") bookId: String): BasicResultV5<BookTaskInfo>

    @POST("/v1/device/first/start/book")
    suspend fun requestSplashBook(): BasicResultV5<BasalBookDetail>

    /**
     * All eight fields are required and non-null, so each one is always present in the body. A
     * filter the caller wants to leave open must be passed as an empty string.
     */
    @FormUrlEncoded
    @POST("/v1/category/search")
    fun requestCategorySearch(
        @Field("category_channel") categoryChannel: String,
        @Field("module_name") moduleName: String,
        @Field("first_category") firstCategory: String,
        @Field("second_category") secondCategory: String,
        @Field("serial_status") serialStatus: String,
        @Field("category_search_channel") categorySearchChannel: String,
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int,
    ): Flowable<BasicResultV5<List<BookList>>>

    /**
     * requestCategoryConfig posts to the same /v1/category/home path but parses the payload as
     * ArrayList<CategoryConfig> instead. A change to the server's response shape affects both.
     */
    @POST("/v1/category/home")
    fun homeCategoryConfig(): Flowable<BasicResultV5<List<BookCateItemConfig>>>

    @POST("/v1/category/home")
    suspend fun requestCategoryConfig(): BasicResultV5<ArrayList<CategoryConfig>>

    /**
     * media_extra is the only field. Omitting it sends an empty value.
     */
    @FormUrlEncoded
    @POST("v1/reward/video/crv")
    suspend fun requestMediaImproveConfig(
        @Field("media_extra") mediaExtra: String? = "",
        ): BasicResultV5<MediaImprove>

    @POST("v1/splash/ad/config")
    suspend fun requestSplashMediaConfig()
    : BasicResultV5<SplashMediaConfig>

    /**
     * The payload type is Void, so callers get only the wrapper's own fields and no data.
     * reportEventCollect on v1/bi/collect follows the same pattern.
     */
    @FormUrlEncoded
    @POST("/v1/bi/tf")
    suspend fun reportAppUsedDuration(
        @Field("event") event: String? = "",
        @Field("extra") extra: String? = ""
    ): BasicResultV5<Void>

    @FormUrlEncoded
    @POST("v1/bi/collect")
    suspend fun reportEventCollect(
        @Field("event") event: String? = "",
        @Field("extra") extra: String? = "",
        @Field("media_extra") mediaExtra: String? = "",
    ): BasicResultV5<Void>

    /**
     * Returns an Observable rather than a Flowable, unlike roi10Config just below.
     */
    @POST("v1/task/twelve/red/config")
    fun requestBrowseAd12Config(): Observable<BasicResultV5<SimpleMobRoi12Config>>

    @POST("/v1/task/detail/auto/score")
    fun roi10Config(): Flowable<BasicResultV5<SimpleMobRoi10Config>>

    /**
     * This call and requestTaskConfigCSJ and requestTaskConfigYLH send the same two fields to
     * three different paths and share the MediaRewardConfig payload. need_download defaults to 0
     * when omitted.
     */
    @FormUrlEncoded
    @POST("v1/task/bd/cpa")
    suspend fun requestTaskConfigBQT(
        @Field("media_extra") mediaExtra: String? = "",
        @Field("need_download") needDownload: Int = 0
    ): BasicResultV5<MediaRewardConfig>

    @FormUrlEncoded
    @POST("v1/task/csj/cpa")
    suspend fun requestTaskConfigCSJ(
        @Field("media_extra") mediaExtra: String? = "",
        @Field("need_download") needDownload: Int = 0
    ): BasicResultV5<MediaRewardConfig>

    @FormUrlEncoded
    @POST("v1/task/ylh/cpa")
    suspend fun requestTaskConfigYLH(
        @Field("media_extra") mediaExtra: String? = "",
        @Field("need_download") needDownload: Int = 0
    ): BasicResultV5<MediaRewardConfig>



    /**
     * The caller's category argument is sent under the form name tag, and paging is controlled by
     * the caller.
     */
    @FormUrlEncoded
    @POST("/v1/book/tag")
    suspend fun requestCategoryBooks(
        @Field("tag") category: String,
        @Field("page") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasicResultV5<ArrayList<BookDetail>>

    @FormUrlEncoded
    @POST("/v1/book/author")
    suspend fun requestAuthorBooks(
        @Field("author") author: String,
    ): BasicResultV5<ArrayList<BookDetail>>

    @FormUrlEncoded
    @POST("/v1/book/home")
    suspend fun requestBookDetail(@Field("book_id") bookId: String):
            BasicResultV5<BookDetailResponse>

    /**
     * The Int argument travels as is_get_book. Its meaning as a flag is set by the caller, not
     * converted here.
     */
    @FormUrlEncoded
    @POST("/v1/book/shelf/get")
    suspend fun requestBookshelfConfig(
        @Field("is_get_book") initialed: Int
    ): BasicResultV5<BookShelfConfig>

    @FormUrlEncoded
    @POST("/v1/book/shelf/add")
    suspend fun reportInsertBookShelf(@Field("book_id") bookId: String):
            BasicResultV5<CommonReward>

    /**
     * Shares /v1/book/task with requestBookTaskConfig. Both read the BookTaskInfo payload, but
     * this one requires a book id.
     */
    @FormUrlEncoded
    @POST("/v1/book/task")
    fun requestBookTask(@Field("book_id") bookId: String):
            Flowable<BasicResultV5<BookTaskInfo>>

    @FormUrlEncoded
    @POST("/v1/book/task")
    suspend fun requestBookTaskConfig(@Field("book_id") bookId: String? = null):
            BasicResultV5<BookTaskInfo>

    @FormUrlEncoded
    @POST("/v1/book/urge")
    suspend fun reportUrgeUpdate(@Field("book_id") bookId: String):
            BasicResultV5<Unit>

    @FormUrlEncoded
    @POST("v1/book/recommend")
    suspend fun requestBookRecommend(
        @Field("book_id") bookId: String
    ): BasicResultV5<BookCityListItem>

    @FormUrlEncoded
    @POST("/v2/book/last/chapter/recommend")
    suspend fun requestRecommendBook(
        @Field("book_id") bookId: String
    ): BasicResultV5<BookDetailResponse>

    @FormUrlEncoded
    @POST("v1/book/click")
    suspend fun reportBookClick(@Field("book_id") bookId: String):
            BasicResultV5<Void>

    @FormUrlEncoded
    @POST("/v1/book/audio")
    suspend fun reportBookListenerTime(@Field("book_id") bookId: String): BasicResultV5<ReadTaskReport>

    /**
     * type is a String chosen by the caller, which keeps this read-time report separate from the
     * audio report on /v1/book/audio.
     */
    @FormUrlEncoded
    @POST("/v1/book/read")
    suspend fun reportBookReaderTime(
        @Field("book_id") bookId: String,
        @Field("type") type: String
    ): BasicResultV5<ReadTaskReport>

    /**
     * Chapter order, status and duration are all sent as strings, so the caller formats the
     * numbers. The response is a book list rather than a task report.
     */
    @FormUrlEncoded
    @POST("/v1/book/read/report")
    suspend fun reportBookReadState(
        @Field("book_id") bookId: String,
        @Field("chapters_order") chapterOrder: String,
        @Field("read_status") status: String,
        @Field("read_duration") duration: String
    ): BasicResultV5<List<BookList>>

    @FormUrlEncoded
    @POST("/v1/book/info")
    fun requestBookInfo(@Field("book_id") bookId: String):
            Flowable<BasicResultV5<BookDetailInfo>>

    /**
     * The Int argument sequence is sent under the field name chapters, and catalogId is sent as
     * toc_id.
     */
    @FormUrlEncoded
    @POST("/v1/book/read/chapters/report")
    suspend fun reportBookReaderChapter(
        @Field("book_id") bookId: String,
        @Field("toc_id") catalogId: String,
        @Field("chapter_id") chapterId: String,
        @Field("chapters") sequence: Int
    ): BasicResultV5<ReadTaskReport>
    @POST("v2/book/chapter/end")
    suspend fun requestChapterEndTask(): BasicResultV5<ReadTaskReport>
    /**
     * The timer value is required. type defaults to 1 when the caller omits it.
     */
    @FormUrlEncoded
    @POST("v1/mini/task/timer")
    fun readWithdrawReport(@Field("timer") time: Int,
                            @Field("type") type: Int = 1)
    : Flowable<BasicResultV5<Any>>

    @POST("/v1/app/update")
    fun requestApplicationUpdate(): Flowable<BasicResultV5<ApplicationUpdate>>

    /**
     * toc_id defaults to an empty string, which is sent as an empty field rather than left out.
     * requestBookCatalogData posts the same fields to the same path but parses CatalogData instead
     * of ZhuiShuCatalog.
     */
    @FormUrlEncoded
    @POST("/v1/book/toc")
    fun requestBookCatalog(
        @Field("book_id") bookId: String,
        @Field("toc_id") tocId: String = "",
        @Field("toc_size") tocSize: Int
    ): Flowable<BasicResultV5<ZhuiShuCatalog>>

    @FormUrlEncoded
    @POST("/v1/book/toc")
    suspend fun requestBookCatalogData(
        @Field("book_id") bookId: String,
        @Field("toc_id") catalogId: String = "",
        @Field("toc_size") catalogSize: Int
    ): BasicResultV5<CatalogData>

    /**
     * toc_id defaults to an empty string here as well, so a call with only a book id still sends
     * the toc_id field.
     */
    @FormUrlEncoded
    @POST("/v1/book/chapter")
    suspend fun requestCatalogCacheUrl(@Field("book_id") bookId: String,
                                        @Field("toc_id") catalogId: String = "")
    : BasicResultV5<CatalogCache>

    @FormUrlEncoded
    @POST("/v1/book/mall/rank/page")
    fun requestBookRankCateConfig(@Field("rank_channel_name") rankChannelName: String)
    : Flowable<BasicResultV5<BookRankConfig>>

    /**
     * All four rank filters are required strings. Omitting a filter means passing an empty string.
     */
    @FormUrlEncoded
    @POST("/v2/book/mall/rank/detail")
    fun requestBookRankList(
        @Field("rank_channel_name") rankChannelName: String,
        @Field("primary_category") primaryCategory: String,
        @Field("subcategory") subcategory: String,
        @Field("place") place: String)
            : Flowable<BasicResultV5<List<BookList>>>

    @FormUrlEncoded
    @POST("/v1/book/mall/refresh")
    fun requestRefreshBookList(@Field("model_name") modelName: String): Flowable<BasicResultV5<List<BookList>>>


    @FormUrlEncoded
    @POST("/v1/book/mall/home/model/detail")
    fun requestBookModelList(@Field("model_name") modelName: String, @Field("channel_name") channelName: String): Flowable<BasicResultV5<List<BookList>>>

    @FormUrlEncoded
    @POST("/v1/book/mall/home/guess")
    fun requestBookCityGuessList(@Field("channel_name") channelName: String,
                                    @Field("page") page: Int,
                                    @Field("page_size") pageSize: Int): Flowable<BasicResultV5<List<BookList>>>

    @FormUrlEncoded
    @POST("/v1/book/mall/home")
    fun requestBookCityRecommend(@Field("channel_name") channelName: String): Flowable<BasicResultV5<List<BookCityListItem>>>

    /**
     * page, page_size and order are all Ints supplied by the caller; none has a default.
     */
    @FormUrlEncoded
    @POST("/v2/book/review/all")
    suspend fun requestBookComments(
        @Field("book_id") bookId: String,
        @Field("page") pageIndex: Int,
        @Field("page_size") pageSize: Int,
        @Field("order") order: Int
    ): BasicResultV5<CommentDetailResponse>

    @FormUrlEncoded
    @POST("/v1/book/review/page")
    suspend fun requestBookCoverRecommend(
        @Field("book_id") bookId: String
    ): BasicResultV5<BookCoverResponse>

    /**
     * review_id comes from the commentId argument, and like_type is a caller-chosen Int.
     */
    @FormUrlEncoded
    @POST("/v1/book/review/like")
    suspend fun reportCommentLike(@Field("review_id") commentId: String,
                      @Field("like_type") likeType: Int):
            BasicResultV5<Unit>

    /**
     * The payload is a bare String, so callers receive raw text inside the wrapper, not a typed
     * model.
     */
    @POST("v1/kankan/get/one/data")
    fun requestBrowseTask(): Flowable<BasicResultV5<String>>

    /**
     * Overloads requestBrowseTaskList by parameter type. A String argument selects this rid call
     * on v1/kankan/reward/list, while an Int selects the index call on v1/kankan/browse/task/list.
     */
    @FormUrlEncoded
    @POST("v1/kankan/reward/list")
    fun requestBrowseTaskList(@Field("rid") rid: String)
            : Flowable<BasicResultV5<BrowseTaskList>>

    /**
     * This call and the two below all carry task_id and index, with index defaulting to 1. A
     * caller following one task must pass the same pair to each of them.
     */
    @FormUrlEncoded
    @POST("v1/kankan/click/start")
    fun reportBrowseTaskStart(@Field("task_id") taskId: String?,
                               @Field("index") index: Int = 1,
    )
            : Observable<BasicResultV5<BrowseTaskDetail>>

    /**
     * The page_stay, page_click and page_slide counters default to 0, so any metric the caller
     * omits is reported as zero rather than left out.
     */
    @FormUrlEncoded
    @POST("v1/kankan/click/status")
    fun reportBrowseTaskPageComplete(@Field("task_id") taskId: String?,
                                        @Field("page_stay") pageStay: Int = 0,
                                        @Field("page_click") pageClick: Int = 0,
                                        @Field("page_slide") pageSlide: Int = 0,
                                        @Field("index") index: Int = 1
    ) : Observable<BasicResultV5<BrowseTaskStatus>>

    /**
     * task_click and task_click_num default to 0, and index defaults to 1, matching the start and
     * status calls.
     */
    @FormUrlEncoded
    @POST("v1/kankan/click/end")
    fun reportBrowseTaskCompleted(@Field("task_id") taskId: String?,
                                    @Field("task_click") click: Int = 0,
                                    @Field("task_click_num") clickCount: Int = 0,
                                    @Field("index") index: Int = 1
    ) : Observable<BasicResultV5<BrowseTaskAward>>

    /**
     * support_wechat defaults to 0, so it is sent as 0 unless the caller sets it.
     */
    @FormUrlEncoded
    @POST("v1/kankan/browse/task/list")
    fun requestBrowseTaskList(@Field("index") index: Int,
                              @Field("support_wechat") supportWeChat: Int = 0
    ): Observable<BasicResultV5<BrowseTaskList>>

    /**
     * did defaults to the string "0", so a caller with no id still sends the field.
     */
    @FormUrlEncoded
    @POST("v1/user/attribute")
    fun reportDramaSdkDid(@Field("did") did: String? = "0"): Flowable<BasicResultV5<Any>>



    @FormUrlEncoded
    @POST("/v1/user/read/preference/upd")
    fun updateReadPreference(@Field("user_read_preference") userReadPreference: String): Flowable<BasicResultV5<Any>>
    @POST("/v1//user/read/preference/get")
    fun requestReadPreference(): Flowable<BasicResultV5<List<BookReadPreferenceConfig>>>
    @POST("/v1/task/app/lists")
    @FormUrlEncoded
    suspend fun requestMaterialTasks(@Field("from") from: String): BasicResultV5<MaterialTasks>

    /**
     * The Int argument installed is sent as is_install, alongside the caller's extra string.
     */
    @FormUrlEncoded
    @POST("/v1/ad/conversion")
    suspend fun requestMaterialTask(@Field("is_install") installed: Int,
                                    @Field("extra") extra: String): BasicResultV5<TaskCenterItem>

    @POST("/v1/book/mall/search/word")
    fun requestHotSearchWords():
            Flowable<BasicResultV5<List<String>>>

    /**
     * The search word and paging are all required, so a paged search must resend the word with
     * each page.
     */
    @FormUrlEncoded
    @POST("/v1/book/mall/search/book")
    fun requestSearchBookList(
        @Field("search_word") searchWord: String,
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int):
            Flowable<BasicResultV5<List<BookList>>>
    @POST("/v1/book/mall/search/page")
    fun requestSearchPageConfig():
            Flowable<BasicResultV5<SearchPageConfig>>
    @POST("v1/book/teenager")
    suspend fun requestTeenModeBooks():
            BasicResultV5<TeenagerBooks>
    /**
     * tag, content and book_id are all required, non-null strings.
     */
    @FormUrlEncoded
    @POST("/v1/user/report")
    fun requestNovelReport(@Field("tag") tag: String,
                            @Field("content") content: String,
                            @Field("book_id") bookId: String,):
            Flowable<BasicResultV5<Any>>

    @POST("/v1/user/help")
    fun requestUserQAHelp(): Flowable<BasicResultV5<QAHelpConfig>>

    /**
     * xhwechatReadADNConfig posts the same need_url field to the sz path and parses the same
     * WQReadTaskADNConfig type.
     */
    @FormUrlEncoded
    @POST("v1/wechat/read/wq/url")
    fun wechatReadADNConfig(@Field("need_url") needUrl: Int): Observable<BasicResultV5<WQReadTaskADNConfig>>
    @FormUrlEncoded
    @POST("/v1/wechat/read/sz/url")
    fun xhwechatReadADNConfig(@Field("need_url") needUrl: Int): Observable<BasicResultV5<WQReadTaskADNConfig>>
    /**
     * Returns a Flowable, while its sz counterpart xhwechatReadConfig returns an Observable.
     * Callers of the two must subscribe differently.
     */
    @POST("v1/wechat/read/wq/data")
    fun wechatReadConfig(): Flowable<BasicResultV5<WQReadTaskConfig>>

    @POST("v1/wechat/read/sz/data")
    fun xhwechatReadConfig(): Observable<BasicResultV5<WQReadTaskConfig>>
    /**
     * The complete and report calls on the sz path both send ad_id and action, and neither field
     * has a default.
     */
    @FormUrlEncoded
    @POST("v1/wechat/read/sz/complete")
    fun xhWechatReadComplete(@Field("ad_id") adId:String,@Field("action") action:String):
            Observable<BasicResultV5<Any>>

    @FormUrlEncoded
    @POST("v1/wechat/read/sz/report")
    fun xhWechatReadReport(@Field("ad_id") adId:String,@Field("action") action:String):
            Observable<BasicResultV5<Any>>

    /**
     * order_id may be null, in which case Retrofit omits it. media_extra defaults to an empty
     * string.
     */
    @FormUrlEncoded
    @POST("v1/order/speed")
    fun withdrawSpeed(@Field("order_id") orderId: String?,
                      @Field("media_extra") mediaExtra: String? = "",
    ): Observable<BasicResultV5<HttpDialogRewardInfo>>

    companion object {
        // Defaults follow the build: encryption is skipped and the proxy is allowed only when
        // Config.Develop is true.
        private var requestSkipEncryptFlag: Boolean = Config.Develop
        private var requestDisableProxyFlag: Boolean = !Config.Develop
        // The getter reads DebugSpUtils on every access, so a value stored in an earlier run still
        // applies. The setter writes both the private flag and the persisted value.
        var requestDisableProxy: Boolean
            get() = DebugSpUtils.disableProxy.value
            set(value) {
                requestDisableProxyFlag = value
                DebugSpUtils.disableProxy.value = value
            }
        // Works the same way as requestDisableProxy: the getter reads the persisted
        // skipRequestEncrypt value, and the setter updates both the flag and the stored value.
        var requestSkipEncrypt: Boolean
            get() = DebugSpUtils.skipRequestEncrypt.value
            set(value) {
                requestSkipEncryptFlag = value
                DebugSpUtils.skipRequestEncrypt.value = value
            }
        @JvmStatic
        val requestService: ApiService by lazy {
            // Prefers the server URL from the app config and falls back to
            // AppCons.getFictionBaseUrl() when it is null. A config that arrives after the first
            // access does not change the service.
            val baseUrl: String = AppConfigHelper.appConfig.serverUrl ?: AppCons.getFictionBaseUrl()
            YouthApiServiceHelper.createServiceWithConfig(baseUrl, ApiService::class.java,
                object : YouthApiServiceConfig() {
                    // These overrides read the companion properties each time they are asked
                    // rather than copying them. Later toggles of either switch are therefore
                    // visible to whatever queries the config.
                    override val skipRequestEncrypt: Boolean
                        get() = requestSkipEncrypt
                    override val disableProxy: Boolean
                        get() = requestDisableProxy
                    // The list is built once from the chosen base URL, so it holds exactly that
                    // one URL.
                    override val needRequestEncryptUrl: List<String> = listOf(baseUrl)
                })
        }
    }
}
