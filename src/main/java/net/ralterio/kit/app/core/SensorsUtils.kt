/*
 * Collects reading, listening, task and click analytics and hands them to the Sensors Data SDK.
 * Every public track method builds a property object, turns it into a JSON string and passes it to
 * trackEventWithJson, which parses it back into an org.json JSONObject and calls
 * SensorsDataAPI.track. initSensors is meant to run once before tracking. It starts the SDK,
 * registers fixed device properties, installs a callback that adds per-event properties, and
 * reports appStart and, on the first launch, appActivate. State shared across calls is the
 * initialized flag, the process-wide sessionId and the persisted SPUtils.isFirstAppStart flag.
 */
package net.ralterio.kit.app.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.config.BaseParamConfig
import com.mitabex.basic.ext.logDebug
import com.mitabex.basic.ext.logError
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.util.YouthJsonUtils
import com.mitabex.basic.util.toJsonOrNull
import com.mitabex.basic.util.sp.SPUtils
import com.renrezo.base.utils.DeviceIdProvider
import com.google.gson.JsonObject
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import net.ralterio.kit.app.core.sensors.bean.base.SensorBaseParam
import net.ralterio.kit.app.core.sensors.bean.base.SensorElementClickParam
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * 神策Utils---数据分析KPI
 */

object SensorsUtils {
    private const val TAG = "SensorsUtils"

    var sendLevel = 1

    /**
     * Set to true at the very start of initSensors, before any SDK call, so later calls return at
     * once even when the first call's try blocks caught an exception.
     */
    @Volatile
    private var initialized = false

    /**
     * Created once when the object is first loaded, so every event in the same process carries the
     * same session_id through buildSuperProperties.
     */
    val sessionId: UUID = UUID.randomUUID()

    /**
     * source_type is always the empty string here; use trackElementClickWithSource when the
     * calling module must be recorded.
     */
    fun trackElementClick(pageName: String, elementName: String, elementTitle: String) {
        val param = SensorElementClickParam(
            page_name = pageName,
            element_name = elementName,
            element_title = elementTitle,
            source_type = ""
        )
        trackParam(param)
    }

    /**
     * All four arguments may be null and are put into the SensorElementClickParam unchanged before
     * serialization in trackParam.
     */
    fun trackElementClickWithSource(pageName: String?, elementName: String?, elementTitle: String?, fromModule: String?) {
        val param = SensorElementClickParam(
            page_name = pageName,
            element_name = elementName,
            element_title = elementTitle,
            source_type = fromModule
        )
        trackParam(param)
    }

    /**
     * reqId defaults to "", so the req_id key is sent even when the caller has no request id.
     */
    fun trackListenerAction(bookId: String, action: String, chapterIndex: String, source: String, reqId: String = "") {
        val jsonObject = JsonObject().apply {
            addProperty("book_id", bookId)
            addProperty("action", action)
            addProperty("chapter_index", chapterIndex)
            addProperty("source", source)
            addProperty("req_id", reqId)
        }
        trackEventWithJson("ListenerAction", jsonObject.toJsonOrNull())
    }

    /**
     * 埋点: 任务中心Item点击
     */
    fun trackTaskCenterItemClick(task: TaskCenterItem) {
        val jsonObject = JsonObject().apply {
            addProperty("task_name", task.title)
            // Takes the first non-null of but, but1 and but2; if all three are null, Kotlin's
            // Any?.toString() yields the text "null", which is what gets reported.
            addProperty("task_btn", (task.but ?: task.but1 ?: task.but2).toString())
            addProperty("task_state", task.status)
            addProperty("task_action", task.action)
        }
        trackEventWithJson("TaskCenterItemClick", jsonObject.toJsonOrNull())
    }

    /**
     * Shared sink for every event in this object: a null key drops the event silently, and only
     * JSONException is caught, so any other exception from parsing or from the SDK reaches the
     * caller.
     */
    private fun trackEventWithJson(key: String?, jsonString: String?) {
        if (key == null) return
        try {
            // A null payload becomes "{}", so the event is still tracked, just with no custom
            // properties.
            var string = jsonString ?: "{}"
            // Strips a leading byte order mark so that JSONObject parsing starts at the opening
            // brace.
            if (string.startsWith("\uFEFF")) {
                string = string.substring(1)
            }
            val jsonObject = JSONObject(string)
            SensorsDataAPI.sharedInstance().track(key, jsonObject)
            logDebug(this, "TAG = $TAG, key=$key, json=$jsonObject\n\t")
        } catch (e: JSONException) {
            logError(this, "TAG = $TAG , error = ${e.message ?: ""}")
        }
    }

    /**
     * 添加动态公共属性
     */
    private fun buildSuperProperties(): JSONObject? {
        // Returned from the callback registered in initSensors, so these values are rebuilt at
        // call time instead of being frozen at startup; any exception yields null after the stack
        // trace is printed.
        try {
            val dynamicProperties = JSONObject()
            dynamicProperties.put("app_device_id", DeviceIdProvider.tfDeviceId)
            dynamicProperties.put("uid", SPUtils.deviceUid.value)
            // The same uid value is sent under two keys, plain "uid" and "$uid".
            dynamicProperties.put("\$uid", SPUtils.deviceUid.value)
            dynamicProperties.put("session_id", sessionId.toString())
            dynamicProperties.put("is_foreground", isAppForeground())
            // Records the time this object was built, in epoch milliseconds, not a time passed in
            // by the caller.
            dynamicProperties.put("event_time",System.currentTimeMillis())
            // abExpId and algId go through toString(), so the reported values are always strings.
            dynamicProperties.put("ab_exp_id", AppConfigHelper.appConfig.abExpId.toString())
            dynamicProperties.put("alg_id", AppConfigHelper.appConfig.algId.toString())
            return dynamicProperties
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun isAppForeground(): Boolean = AppUtils.isAppForeground()

    /**
     * 初始化用户埋点
     *
     * @param context 上下文
     */
    @SuppressLint("DefaultLocale")
    fun initSensors(context: Context?) {
        // Only this guard prevents a second initialization; it is not paired with a lock.
        if (initialized) return
        initialized = true
        val sensorsUrl = AppConfigHelper.appConfig.sensorsUrl

        try {
            // SDK start-up failures are printed and swallowed; the steps below still run against
            // SensorsDataAPI.sharedInstance().
            val options: SAConfigOptions = SAConfigOptions(sensorsUrl)
            options.setAutoTrackEventType(2)
            options.enableLog(true)
            options.setFlushBulkSize(50)
            SensorsDataAPI.startWithConfigOptions(context, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            //设置APP全局属性, 设备属性
            val progressInfo = JSONObject()
            progressInfo.put("device_brand", Build.BRAND)
            // Build.MODEL is trimmed of leading and trailing spaces and control characters; for
            // example "  ABC-1 " becomes "ABC-1", and an empty or null model is reported as
            // "UNKNOWN".
            var model = Build.MODEL
            if (!TextUtils.isEmpty(model)) {
                model = model.trim { it <= ' ' }
            } else {
                model = "UNKNOWN"
            }
            progressInfo.put("device_model", model)
            progressInfo.put("device_type", "Android")
            progressInfo.put("android_id", DeviceIdProvider.androidId)
            progressInfo.put("oaid", DeviceIdProvider.oaid)
            // Formats width and height as "width*height", for example 1080 and 2340 give
            // "1080*2340".
            val resolution = String.format("%d*%d", ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())
            progressInfo.put("resolution", resolution)
            progressInfo.put("version_code", BaseParamConfig.appVersionCode.toString())
            progressInfo.put("rom_version", Build.DISPLAY)
            SensorsDataAPI.sharedInstance().registerSuperProperties(progressInfo)
        } catch (e: Exception) {
            logDebug(this,TAG,  "exception -->"+e.message)
            e.printStackTrace()
        }

        try {
            // The SDK gets properties from this lambda rather than from a fixed object, which is
            // how uid, foreground state and the A/B ids stay current per event.
            SensorsDataAPI.sharedInstance().registerDynamicSuperProperties {
                buildSuperProperties()
            }
            SensorsDataAPI.sharedInstance().setFlushNetworkPolicy(31)
            SensorsDataAPI.sharedInstance().setFlushBulkSize(50)
            // 32 * 1024 * 1024 gives 33554432, passed as a Long.
            SensorsDataAPI.sharedInstance().setMaxCacheSize(32 * 1024 * 1024L)
            // 60 * 1000 gives 60000 for the flush interval.
            SensorsDataAPI.sharedInstance().setFlushInterval(60 * 1000)

            // A true flag means an earlier launch already ran activation. On a fresh install the
            // flag is false, so appStart carries is_first_time "1", the flag is then stored as
            // true and appActivate is sent; later launches send "0" and skip appActivate.
            val hasVisited = SPUtils.isFirstAppStart.value
            val data = JSONObject().apply {
                put("is_first_time", if (hasVisited) "0" else "1")
            }
            trackEvent("appStart", data.toJsonOrNull())
            // 触发应用激活
            if (!(SPUtils.isFirstAppStart.value)) {
                SPUtils.isFirstAppStart.value = true
                trackEvent("appActivate", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public entry for callers that already hold a JSON string; a null string is sent as an empty
     * property set by trackEventWithJson.
     */
    fun trackEvent(key: String?, jsonString: String?) {
        if (key == null) return
        trackEventWithJson(key, jsonString)
    }

    /**
     * The event name comes from param.event and the body from serializing the whole param with
     * YouthJsonUtils; a null param, or a null event name, means nothing is tracked.
     */
    fun trackParam(param: SensorBaseParam?) {
        if (param == null) return
        trackEventWithJson(param.event, YouthJsonUtils.toJsonOrNull(param))
    }

    /**
     * 阅读器内-章末上报
     */
    fun trackBookChapterComplete(
        bookId: String,
        readMode: String,
        fromPage: String,
        finishedChapterIndex: String,
        chapterReadDuration: String,
        reqId: String = "",
        page: String = "",
        module: String = ""
    ) {
        // is_free_chapter is fixed at 1, and from_page and from_module come from page and module;
        // fromPage is not written into the payload.
        val jsonObject = JsonObject()
        jsonObject.addProperty("book_id", bookId)
        jsonObject.addProperty("read_mode", readMode)
        jsonObject.addProperty("finished_chapter_index", finishedChapterIndex)
        jsonObject.addProperty("chapter_read_duration", chapterReadDuration)
        jsonObject.addProperty("is_free_chapter", 1)
        jsonObject.addProperty("req_id", reqId)
        jsonObject.addProperty("from_page", page)
        jsonObject.addProperty("from_module", module)
        trackEventWithJson("BookChapterComplete", jsonObject.toJsonOrNull())
    }

    /**
     * 图书点击
     */
    fun trackBookClick(
        bookId: String,
        index: String,
        fromPage: String,
        fromModule: String,
        reqId: String,
        exposeDuration: Int
    ) {
        // The index argument is reported under click_rank, and exposeDuration is the only numeric
        // property of this event.
        val jsonObject = JsonObject()
        jsonObject.addProperty("book_id", bookId)
        jsonObject.addProperty("click_rank", index)
        jsonObject.addProperty("from_page", fromPage)
        jsonObject.addProperty("from_module", fromModule)
        jsonObject.addProperty("req_id", reqId)
        jsonObject.addProperty("expose_duration", exposeDuration)
        trackEventWithJson("BookClick", jsonObject.toJsonOrNull())
    }

    /**
     * 阅读器内-进入阅读页
     */
    fun trackBookEnter(
        bookId: String,
        readMode: String,
        fromPage: String,
        chapterIndex: String,
        totalChapterCount: String,
        reqId: String = "",
        page: String = "",
        module: String = ""
    ) {
        // fromPage is sent as enter_source, while the optional page and module fill from_page and
        // from_module; is_free_chapter is fixed at 1.
        val jsonObject = JsonObject()
        jsonObject.addProperty("book_id", bookId)
        jsonObject.addProperty("read_mode", readMode)
        jsonObject.addProperty("enter_source", fromPage)
        jsonObject.addProperty("chapter_index", chapterIndex)
        jsonObject.addProperty("total_chapter_count", totalChapterCount)
        jsonObject.addProperty("is_free_chapter", 1)
        jsonObject.addProperty("req_id", reqId)
        jsonObject.addProperty("from_page", page)
        jsonObject.addProperty("from_module", module)
        trackEventWithJson("BookEnter", jsonObject.toJsonOrNull())
    }

    /**
     * 阅读器内-退出阅读/切换模式/切换图书
     */
    fun trackBookExit(
        bookId: String,
        enterSource: String,
        finalChapterIndex: String,
        finalBookProgress: String,
        sessionTotalDuration: String,
        sessionReadChapters: String,
        reqId: String = "",
        fromPage: String = "",
        fromModule: String = "",
        sessionAdExposeCount: String = "0",
        sessionAdClickCount: String = "0",
        sessionValidDuration: String = "0"
    ) {
        // Ad counts and valid duration default to the string "0", so these keys are always present
        // even when the caller omits them.
        val jsonObject = JsonObject()
        jsonObject.addProperty("book_id", bookId)
        jsonObject.addProperty("enter_source", enterSource)
        jsonObject.addProperty("final_chapter_index", finalChapterIndex)
        jsonObject.addProperty("final_book_progress", finalBookProgress)
        jsonObject.addProperty("session_total_duration", sessionTotalDuration)
        jsonObject.addProperty("session_valid_duration", sessionValidDuration)
        jsonObject.addProperty("session_read_chapters", sessionReadChapters)
        // hit_paywall is always reported as the number 0.
        jsonObject.addProperty("hit_paywall", 0)
        jsonObject.addProperty("req_id", reqId)
        jsonObject.addProperty("from_page", fromPage)
        jsonObject.addProperty("from_module", fromModule)
        jsonObject.addProperty("session_ad_expose_count", sessionAdExposeCount)
        jsonObject.addProperty("session_ad_click_count", sessionAdClickCount)
        trackEventWithJson("BookExit", jsonObject.toJsonOrNull())
    }

    /**
     * 图书曝光
     */
    fun trackBookExpose(
        bookId: String,
        index: String,
        fromPage: String,
        fromModule: String,
        reqId: String
    ) {
        // Uses the same click_rank, from_page, from_module and req_id keys as trackBookClick, so
        // clicks and exposures can be joined on them.
        val jsonObject = JsonObject()
        jsonObject.addProperty("book_id", bookId)
        jsonObject.addProperty("click_rank", index)
        jsonObject.addProperty("from_page", fromPage)
        jsonObject.addProperty("from_module", fromModule)
        jsonObject.addProperty("req_id", reqId)
        trackEventWithJson("BookExpose", jsonObject.toJsonOrNull())
    }

    /**
     * 阅读器内-阅读心跳
     */
    fun trackBookHeartbeat(
        bookId: String,
        readMode: String,
        chapterId: String,
        chapterIndex: String,
        chapterProgress: String,
        bookTotalProgress: String,
        validReadDuration: String,
        accumulateReadChapters: String,
        scrollSpeed: String,
        fontSize: String,
        reqId: String = "",
        fromPage: String = "",
        fromModule: String = ""
    ) {
        // Every property in this event is a string; numeric progress and durations must be
        // formatted by the caller.
        val jsonObject = JsonObject()
        jsonObject.addProperty("book_id", bookId)
        jsonObject.addProperty("read_mode", readMode)
        jsonObject.addProperty("chapter_id", chapterId)
        jsonObject.addProperty("chapter_index", chapterIndex)
        jsonObject.addProperty("chapter_progress", chapterProgress)
        jsonObject.addProperty("book_total_progress", bookTotalProgress)
        jsonObject.addProperty("valid_read_duration", validReadDuration)
        jsonObject.addProperty("accumulate_read_chapters", accumulateReadChapters)
        jsonObject.addProperty("scroll_speed", scrollSpeed)
        jsonObject.addProperty("font_size", fontSize)
        jsonObject.addProperty("req_id", reqId)
        jsonObject.addProperty("from_page", fromPage)
        jsonObject.addProperty("from_module", fromModule)
        trackEventWithJson("BookHeartbeat", jsonObject.toJsonOrNull())
    }


    /**
     * 图书互动行为上报
     */
    fun trackBookInteract(
        bookId: String,
        actionType: String,
        reqId: String = "",
        isManual: Int = 1
    ) {
        // isManual defaults to the number 1, so a call with only bookId and actionType is reported
        // as manual.
        val jsonObject = JsonObject().apply {
            addProperty("book_id", bookId)
            addProperty("is_manual", isManual)
            addProperty("action_type", actionType)
            addProperty("req_id", reqId)
        }

        trackEventWithJson("BookInteract", jsonObject.toJsonOrNull())
    }

    /**
     * 负反馈行为
     */
    fun trackBookNegative(
        bookId: String,
        actionType: String,
        reqId: String = ""
    ) {
        // Carries only the book, the action type and an optional request id, which defaults to "".
        val jsonObject = JsonObject().apply {
            addProperty("book_id", bookId)
            addProperty("action_type", actionType)
            addProperty("req_id", reqId)
        }

        trackEventWithJson("BookNegative", jsonObject.toJsonOrNull())
    }

    /**
     * 检索类型上报
     */
    fun trackBookSearch(
        bookId: String,
        searchResultCount: String,
        reqId: String = ""
    ) {
        // The bookId argument is sent under the key search_keyword.
        val jsonObject = JsonObject().apply {
            addProperty("search_keyword", bookId)
            addProperty("search_result_count", searchResultCount)
            addProperty("req_id", reqId)
        }
        trackEventWithJson("BookSearch", jsonObject.toJsonOrNull())
    }

    /**
     * 详情页类型上报
     */
    fun trackBookView(
        bookId: String,
        actionType: String,
        fromPage: String,
        fromModule: String,
        hasViewIntro: Int,
        hasViewCatalog: Int,
        hasTryRead: Int,
        stayDuration: Int,
        reqId: String = ""
    ) {
        // The three has_* flags and stayDuration are sent as numbers, unlike most other book
        // events where values are strings.
        val jsonObject = JsonObject().apply {
            addProperty("book_id", bookId)
            addProperty("action_type", actionType)
            addProperty("from_page", fromPage)
            addProperty("from_module", fromModule)
            addProperty("stay_duration", stayDuration)
            addProperty("has_view_intro", hasViewIntro)
            addProperty("has_view_catalog", hasViewCatalog)
            addProperty("has_try_read", hasTryRead)
            addProperty("req_id", reqId)
        }
        trackEventWithJson("BookView", jsonObject.toJsonOrNull())
    }

    /**
     * 听书进度上报: each argument is sent under its own name.
     */
    fun trackListenProgress(
        book_id: String, type: String, chapter_id: String, chapter_num: String, period_progress: String,
        chapter_progress: String, listen_time: String, load_count: String, isbatch: String,
        is_automatic_speech: String, req_id: String, referrer: String, referrer_detail: String
    ) {
        // Argument names match the payload keys one to one, so renaming a parameter does not
        // change the key sent.
        val jsonObject = JsonObject().apply {
            addProperty("book_id", book_id)
            addProperty("type", type)
            addProperty("chapter_id", chapter_id)
            addProperty("chapter_num", chapter_num)
            addProperty("period_progress", period_progress)
            addProperty("chapter_progress", chapter_progress)
            addProperty("listen_time", listen_time)
            addProperty("load_count", load_count)
            addProperty("isbatch", isbatch)
            addProperty("is_automatic_speech", is_automatic_speech)
            addProperty("req_id", req_id)
            addProperty("referrer", referrer)
            addProperty("referrer_detail", referrer_detail)
        }
        trackEventWithJson("ListenProgress", jsonObject.toJsonOrNull())
    }
}
