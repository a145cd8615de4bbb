/*
 * A lazily created singleton that callers use for network requests. Most methods hand their
 * arguments unchanged to ApiService.requestService and return its Flowable as is. Two methods
 * adapt results instead. Chapter text comes from OpenAPIGenerator's callback API, which is bridged
 * into a Flowable. The catalog response is rebuilt from BasicResultV5<ZhuiShuCatalog> into
 * BasicResult<Catalog>. Apart from the instance field, the class keeps no state, so its methods
 * can be called in any order. Nothing runs until the returned Flowable is subscribed to.
 */
package com.mitabex.basic.net.repository

import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.User
import com.mitabex.basic.bean.ApplicationUpdate
import com.mitabex.basic.bean.BasicResult
import com.mitabex.basic.bean.Catalog
import com.mitabex.basic.bean.CloneTaskCenterWaterConfigWrap
import com.mitabex.basic.bean.DinnerTaskItem
import com.mitabex.basic.bean.ZhuiShuCatalog
import com.mitabex.basic.bean.user.BasicResultV4
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.db.repository.LocalRequestRepository
import com.mitabex.basic.ext.zhuiShuChapterToChapter
import com.mitabex.basic.model.AliPayPlaceOrder
import com.mitabex.basic.model.AppConfig
import com.mitabex.basic.model.BookCateItemConfig
import com.mitabex.basic.model.BookCityListItem
import com.mitabex.basic.model.BookList
import com.mitabex.basic.model.BookRankConfig
import com.mitabex.basic.model.BookReadPreferenceConfig
import com.mitabex.basic.model.BookTaskInfo
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.IncomeDetail
import com.mitabex.basic.model.SearchPageConfig
import com.mitabex.basic.model.SimpleMobRoi10Config
import com.mitabex.basic.model.TFDeviceInt
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.model.UserAccount
import com.mitabex.basic.model.VipCenterConfig
import com.mitabex.basic.model.WXPayPlaceOrder
import com.mitabex.basic.model.WithdrawConfig
import com.mitabex.basic.model.WithdrawResponse
import com.mitabex.basic.net.api.service.ApiService
import com.almevio.openapi.OpenAPICallback
import com.almevio.openapi.OpenAPIGenerator
import com.almevio.openapi.model.OpenAPIError
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.net.URLEncoder

class InternetV2RequestRepository private constructor() {

    companion object {

        /**
         * Stays null until the first getInstance call, and from then on holds the single shared
         * repository.
         */
        private var instance: InternetV2RequestRepository? = null

        /**
         * Double-checked creation. The unlocked check skips the lock once an instance exists. The
         * lock is taken on LocalRequestRepository's class object, so it is shared with any other
         * code that synchronizes on that same class.
         */
        fun getInstance(): InternetV2RequestRepository {
            if (null == instance) {
                synchronized(LocalRequestRepository::class) {
                    // This second check runs inside the lock, so two threads that both saw null
                    // build only one instance.
                    if (null == instance) {
                        instance = InternetV2RequestRepository()
                    }
                }
            }
            return instance!!
        }
    }

    fun getBookModelList(modelName: String, channelName: String): Flowable<BasicResultV5<List<BookList>>> {
        return ApiService.requestService.requestBookModelList(modelName, channelName)
    }

    fun getBookRankConfig(rankChannelName: String): Flowable<BasicResultV5<BookRankConfig>> {
        return ApiService.requestService.requestBookRankCateConfig(rankChannelName)
    }

    fun getBookRankList(rankChannelName: String, primaryCategory: String, subcategory: String, place: String): Flowable<BasicResultV5<List<BookList>>> {
        return ApiService.requestService.requestBookRankList(rankChannelName, primaryCategory, subcategory, place)
    }

    fun getBookTask(bookId: String): Flowable<BasicResultV5<BookTaskInfo>> {
        return ApiService.requestService.requestBookTask(bookId)
    }

    /**
     * When page and count are omitted they default to 1 and 10, and they are sent after the six
     * filter strings in this order.
     */
    fun getCategorySearch(categoryChannel: String, moduleName: String, firstCategory: String, secondCategory: String, serialStatus: String, categorySearchChannel: String, page: Int = 1, count: Int = 10): Flowable<BasicResultV5<List<BookList>>> {
        return ApiService.requestService.requestCategorySearch(categoryChannel, moduleName, firstCategory, secondCategory, serialStatus, categorySearchChannel, page, count)
    }

    fun requestChapterContent(dtChapter: Chapter): Flowable<BasicResult<Chapter>> {
        // The condition is true both when url is null (null != false) and when it is empty. For
        // example, a chapter whose url is "" takes the first branch and never reaches the network.
        return if (dtChapter.url?.isEmpty() != false) {
            Flowable.create(
                { emitter: FlowableEmitter<BasicResult<Chapter>> ->
                    val emitValue = BasicResult<Chapter>()
                    // Emits a single result with code -1 that carries the untouched input chapter,
                    // then completes, so subscribers get a failure status instead of an error.
                    emitValue.code = -1
                    emitValue.msg = "catalog error"
                    emitValue.data = dtChapter
                    emitter.onNext(emitValue)
                    emitter.onComplete()
                }, BackpressureStrategy.BUFFER
            )
        } else {
            Flowable.create(
                { emitter: FlowableEmitter<BasicResult<Chapter>> ->
                    val url = URLEncoder.encode(dtChapter.url)

                    // The Flowable emits only when this callback fires. Until then the subscriber
                    // waits, and the lambda itself returns at once.
                    OpenAPIGenerator.getInstance().getChapter(url, object :
                        OpenAPICallback<com.almevio.openapi.model.Chapter> {
                        override fun onResult(result: com.almevio.openapi.model.Chapter?) {
                            // Checking isCancelled first keeps a late callback from emitting to a
                            // subscriber that has already disposed.
                            if (result != null && !emitter.isCancelled) {
                                // Writes the fetched text into the caller's own Chapter object, so
                                // that object is changed as well as being wrapped in the result
                                // with code 0.
                                dtChapter.content = result.content
                                val emitValue = BasicResult<Chapter>()
                                emitValue.code = 0
                                emitValue.data = dtChapter
                                emitter.onNext(emitValue)
                                emitter.onComplete()
                            } else if (!emitter.isCancelled) {
                                // A null result is turned into an error, not an empty completion,
                                // so subscribers always see either one value or a failure.
                                emitter.onError(NullPointerException("Chapter is null"))
                            }
                        }

                        override fun onError(error: OpenAPIError?) {
                            if (!emitter.isCancelled) {
                                // The library error's message is used when present; if the error
                                // or its message is null, the text becomes "Unknown error".
                                emitter.onError(Throwable(error?.message ?: "Unknown error"))
                            }
                        }
                    })
                }, BackpressureStrategy.BUFFER
            )
        }
    }

    fun getCoinList(page: Int, type: Int): Flowable<BasicResultV5<IncomeDetail>> {
        return ApiService.requestService.requestCoinList(page, type)
    }

    fun getAppConfig(): Flowable<BasicResultV5<AppConfig>> {
        return ApiService.requestService.appConfig()
    }

    fun loginThirdParty(type: Int?, openid: String?, accessToken: String?): Flowable<BasicResultV4<User>> {
        return ApiService.requestService.loginThird(type, openid, accessToken)
    }

    fun collectDeviceInfo(): Flowable<BasicResultV5<TFDeviceInt>> {
        return ApiService.requestService.deviceCollect()
    }

    /**
     * extParams defaults to "" but also accepts null, which is passed through to commonAdReward
     * unchanged.
     */
    fun requestCommonRewardSDK(action: String, extParams: String? = ""): Flowable<BasicResultV5<CommonReward>> {
        return ApiService.requestService.commonAdReward(action, extParams)
    }


    fun requestCommonReward(action: String, extParams: String? = ""): Flowable<BasicResultV5<CommonReward>> {
        return ApiService.requestService.commonReward(action, extParams)
    }

    /**
     * This overload adds complete, which defaults to null, and forwards all three values to
     * commonReward.
     */
    fun requestCommonReward(action: String, extParams: String? = "", complete: String? = null): Flowable<BasicResultV5<CommonReward>> {
        return ApiService.requestService.commonReward(action, extParams, complete)
    }

    /**
     * Takes the same three arguments as requestCommonReward but calls the media reward endpoint.
     */
    fun requestCommonMediaRewardSDK(action: String, extParams: String? = "", complete: String? = null): Flowable<BasicResultV5<CommonReward>> {
        return ApiService.requestService.requestCommonMediaRewardFlowable(action, extParams, complete)
    }

    /**
     * 第三方登录
     */
    fun loginThirdPartyV2(type: Int?, openid: String?, accessToken: String?): Flowable<BasicResultV4<User>> {
        // Sends the same loginThird request with the same arguments as loginThirdParty.
        return ApiService.requestService.loginThird(type, openid, accessToken)
    }

    fun rechargeAliPayOrder(goodsId: String, ext: Int): Flowable<BasicResultV4<AliPayPlaceOrder>> {
        // LinkedHashMap keeps the keys in insertion order. pay_type is stored as an Int, while ext
        // is turned into a String under is_sign.
        val map = LinkedHashMap<String, Any>()
        map["pay_type"] = 1
        map["goods_id"] = goodsId
        map["is_sign"] = ext.toString()
        return ApiService.requestService.rechargeAliPay(map)
    }

    fun rechargeWXPayOrder(goodsId: String, ext: Int): Flowable<BasicResultV4<WXPayPlaceOrder>> {
        val map = LinkedHashMap<String, Any>()
        // Builds the same three keys as rechargeAliPayOrder, except that pay_type is 2 here
        // instead of 1.
        map["pay_type"] = 2
        map["goods_id"] = goodsId
        map["is_sign"] = ext.toString()
        return ApiService.requestService.rechargeWXPay(map)
    }

    fun reportSignCalendar(): Flowable<BasicResultV5<Any>> {
        return ApiService.requestService.reportSignCalendarRemind()
    }

    fun checkApplicationUpdate(): Flowable<BasicResultV5<ApplicationUpdate>> {
        return ApiService.requestService.requestApplicationUpdate()
    }

    fun getBookCatalog(bookId: String, catalogId: String, tocSize: Int): Flowable<BasicResult<Catalog>> {
        // Each server response is mapped into a new BasicResult, so subscribers never see the
        // BasicResultV5 wrapper itself.
        return ApiService.requestService.requestBookCatalog(bookId, catalogId, tocSize)
            .map { zhuiShuCatalog: BasicResultV5<ZhuiShuCatalog> ->
                val result = BasicResult<Catalog>()
                // Code 0 and this message are set whatever status the server response carried;
                // only its data field is read.
                result.code = 0
                result.msg = "catalog from net"
                val catalog = Catalog()
                catalog.bookId = bookId
                catalog.catalogId = catalogId
                // The index comes from the position in the server list, including null entries
                // that are dropped. For example, [a, null, c] yields two chapters built with
                // indices 0 and 2. A missing data or chapter list gives an empty list.
                catalog.chapters = (zhuiShuCatalog.data?.chapters?.mapIndexedNotNull { index, zhuiShuChapter ->
                    zhuiShuChapter?.zhuiShuChapterToChapter(bookId, catalogId, index)
                }?.toMutableList() ?: ArrayList()) as java.util.ArrayList<Chapter>
                // The list is never null after the fallback above, so the count is the server's
                // chaptersCount, or 0 when data or that field is missing. For example, 3 chapters
                // returned with chaptersCount 120 gives chapterCount 120.
                catalog.chapterCount = if (catalog.chapters == null) {
                    0
                } else {
                    zhuiShuCatalog.data?.chaptersCount ?: 0
                }
                result.data = catalog
                result
            }
    }

    fun getBookCityRecommend(channelName: String): Flowable<BasicResultV5<List<BookCityListItem>>> {
        return ApiService.requestService.requestBookCityRecommend(channelName)
    }

    fun getHomeCategoryConfig(): Flowable<BasicResultV5<List<BookCateItemConfig>>> {
        return ApiService.requestService.homeCategoryConfig()
    }

    fun logoff(): Flowable<BasicResultV5<Any>> {
        return ApiService.requestService.requestLogoff()
    }

    fun logout(): Flowable<BasicResultV5<Any>> {
        return ApiService.requestService.requestLogout()
    }

    /**
     * All three strings are forwarded as given, in the order tag, content, bookId.
     */
    fun reportNovelIssue(tag: String, content: String, bookId: String): Flowable<BasicResultV5<Any>> {
        return ApiService.requestService.requestNovelReport(tag, content, bookId)
    }

    fun getReadPreference(): Flowable<BasicResultV5<List<BookReadPreferenceConfig>>> {
        return ApiService.requestService.requestReadPreference()
    }

    fun refreshBookList(channelName: String): Flowable<BasicResultV5<List<BookList>>> {
        return ApiService.requestService.requestRefreshBookList(channelName)
    }

    /**
     * page and count default to 1 and 10, the same as in getCategorySearch.
     */
    fun searchBookList(searchWord: String, page: Int = 1, count: Int = 10): Flowable<BasicResultV5<List<BookList>>> {
        return ApiService.requestService.requestSearchBookList(searchWord, page, count)
    }

    fun getSearchPageConfig(): Flowable<BasicResultV5<SearchPageConfig>> {
        return ApiService.requestService.requestSearchPageConfig()
    }

    fun getTaskCenterBubble(): Flowable<BasicResultV5<List<TaskCenterItem>>> {
        return ApiService.requestService.requestTaskCenterBubble()
    }

    fun getTfDeviceByServer(): Flowable<BasicResultV5<TFDeviceInt>> {
        return ApiService.requestService.requestTfDidByServer()
    }

    fun getUserInfo(): Flowable<BasicResultV5<UserAccount>> {
        return ApiService.requestService.requestUserInfo()
    }

    /**
     * Both arguments may be null and are passed to requestWithdraw unchanged.
     */
    fun withdraw(money: String?, drawType: String?): Flowable<BasicResultV5<WithdrawResponse>> {
        return ApiService.requestService.requestWithdraw(money, drawType)
    }

    fun getWithdrawConfig(): Flowable<BasicResultV5<WithdrawConfig>> {
        return ApiService.requestService.requestWithdrawConfig()
    }

    fun getRoi10Config(): Flowable<BasicResultV5<SimpleMobRoi10Config>> {
        return ApiService.requestService.roi10Config()
    }

    fun getTaskDrink(): Flowable<BasicResultV5<CloneTaskCenterWaterConfigWrap>> {
        return ApiService.requestService.taskDrink()
    }

    fun getTaskThreeMeals(): Flowable<BasicResultV5<List<DinnerTaskItem>>> {
        return ApiService.requestService.taskThreeMeals()
    }

    /**
     * The preference configuration is sent as a single JSON string that the caller has already
     * built.
     */
    fun updateReadPreference(prefConfigJson: String): Flowable<BasicResultV5<Any>> {
        return ApiService.requestService.updateReadPreference(prefConfigJson)
    }

    fun getVipCenterConfig(): Flowable<BasicResultV5<VipCenterConfig>> {
        return ApiService.requestService.vipCenterConfig()
    }
}
