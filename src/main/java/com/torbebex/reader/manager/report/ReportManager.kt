/*
 * Sends user behaviour events to the server through ApiService, and does not wait for them. Each
 * call starts its request on a new IO coroutine. Most helpers put a few fields in a map, turn it
 * into JSON, and pass it to reportEventCollect as the extra under a fixed event name. Book clicks
 * and bookshelf adds call their own endpoints instead. Callers get no result back, and failures
 * are only printed or dropped.
 */
package com.torbebex.reader.manager.report

import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ReportManager {

    /**
     * Resolves to the simple name of this object and is used to tag every Logger line from here.
     */
    private val TAG = this::class.java.simpleName

    fun reportBookClick(bookId: String?) {
        // A null or empty id sends nothing at all.
        if (!bookId.isNullOrEmpty()) {
            // Each call makes a fresh scope that is not tied to any caller lifecycle, so the
            // request keeps going after the caller is gone.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    val result = ApiService.requestService.reportBookClick(bookId)
                    if (result?.checkRequestSuccess() == true) {
                        result.data
                    } else {
                        null
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }

    // 用户行为进行上报和收集接口: 上报书籍点击详情
    fun reportBookClickDetail(bookId: String, place: String) {
        // The map is turned into a JSON string by toJsonOrEmpty and sent as the extra of a
        // "book_click" event.
        val map = hashMapOf(
            "book_id" to bookId,
            "place" to place,
        )
        reportEventCollect("book_click", map.toJsonOrEmpty())
    }

    // 用户行为进行上报和收集接口: 上报自有开屏广告
    fun reportOwnSplashAd(action: String, mediaName: String) {
        val map = hashMapOf(
            "action" to action,
            "ad_name" to mediaName,
        )
        reportEventCollect("own_splash_ad", map.toJsonOrEmpty())
    }

    // 用户行为进行上报和收集接口: 上报 deeplink 跳转
    fun reportDeeplinkAction(path: String, query: String) {
        val map = hashMapOf(
            "path" to path,
            "query" to query,
        )
        reportEventCollect("deeplink_action", map.toJsonOrEmpty())
    }

    // 用户行为进行上报和收集接口: 上报各种 事件
    fun reportEventCollect(event: String, extra: String = "", mediaExtra: String = "") {
        // Logging happens before the launch, so the event is written to the log even if the
        // request later fails.
        Logger.t(TAG).i("ReportEventCollect: Event=${event}, Extra=${extra}, MediaExtra=$mediaExtra")
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching stops any exception from the request at this point; it is printed, and
            // nothing is thrown back to the caller.
            runCatching {
                val result = ApiService.requestService.reportEventCollect(event, extra, mediaExtra)
                if (result?.checkRequestSuccess() == true) {
                    result.data
                } else {
                    null
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    // 加书架行为上报
    fun reportInsertedBookShelf(bookId: String?) {
        if (!bookId.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    // There is no onFailure here, so an exception is dropped without a trace; the
                    // success line is logged only when checkRequestSuccess is true.
                    ApiService.requestService.reportInsertBookShelf(bookId)
                }.onSuccess { result ->
                    if (result?.checkRequestSuccess() == true) {
                        Logger.t(TAG).d("上报加入书架接口请求成功～")
                    }
                }
            }
        }

    }

    // 用戶行為進行上報和收集接口： 上報做任務的事件
    fun reportTaskEvent(
        action: String, taskFrom: String, taskType: String, mediaExtra: String = "", isOwnPkg: Boolean
    ) {
        val map = hashMapOf(
            "action" to action,
            "task_from" to taskFrom,
            "task_type" to taskType,
        )
        // Both branches send the same fields and mediaExtra; isOwnPkg only picks the event name,
        // "own_pkg_event" for true and "material_task_event" for false.
        if (isOwnPkg) {
            reportEventCollect("own_pkg_event", map.toJsonOrEmpty(), mediaExtra)
        } else {
            reportEventCollect("material_task_event", map.toJsonOrEmpty(), mediaExtra)
        }

    }


    // 激励视频上报点event_id = cvr_reward_video
    fun reportCvrRewardVideo(scene: String, action: String, mediaExtra: String = "") {
        val map = hashMapOf(
            "scene" to scene,
            "action" to action,
        )
        reportEventCollect("cvr_reward_video", map.toJsonOrEmpty(), mediaExtra)
    }

    // event_id = incentive_conversion
    fun reportIncentiveConversion(action: String, mediaExtra: String = "") {
        val map = hashMapOf(
            "action" to action,
        )
        reportEventCollect("incentive_conversion", map.toJsonOrEmpty(), mediaExtra)
    }

    // event_id = media_improve_event
    fun reportMediaImprove(action: String, mediaExtra: String = "") {
        val map = hashMapOf(
            "action" to action,
        )
        reportEventCollect("media_improve_event", map.toJsonOrEmpty(), mediaExtra)
    }


    const val CHAPTER_MIDDLE_READ_FREE_AD = "chapter_middle_read_free_ad"
    const val CHAPTER_INNER_VIDEO_AD = "chapter_inner_video_ad"
    const val CHAPTER_END_READ_FREE_AD = "chapter_end_read_free_ad"
    const val READ_LOCK_AD = "read_lock_ad"   //锁定阅读
    const val AUDIO_LOCK_AD = "audio_lock_ad" //锁定广播

    // 视频解锁统计
    // 用户看视频解锁章节 汇报
    fun reportVideoUnlock(bookId: String, unlockNum: Int, type: String) {
        // unlockNum goes into the map as an Int, not as text.
        val map = hashMapOf(
            "book_id" to bookId,
            "unlock_num" to unlockNum,
            "type" to type
        )
        reportEventCollect("video_unlock", map.toJsonOrEmpty())
    }

    // 激励视频 bi 汇报接口
    fun reportBiRewardVideo(scene: String, type: String, eCPM: String) {
        // The eCPM arrives as a String and is sent under the lower-case key "ecpm".
        val map = hashMapOf(
            "scene" to scene,
            "ecpm" to eCPM,
            "type" to type,
        )
        reportEventCollect("bi_reward_video", map.toJsonOrEmpty())
    }

    // wbl_ad 事件上报
    /**
     *
    taskId 非空时以下字段写入 extra
    ① task信息
    广告变现任务id：task_id
    完成任务次数：task_count
    任务预期ecpm：predict_eCPM
     */
    fun reportWblAd(action: String, mediaId: String, taskId: String = "", taskCount: Long = 0, predictECPM: Long = 0) {
        // The map is typed explicitly as String to Any so that the Long task values can be added
        // to it below.
        val map = hashMapOf<String, Any>(
            "action" to action,
            "media_id" to mediaId,
        )
        // Task fields are added only when taskId is not empty. For example, reportWblAd("show",
        // "m1") sends just action and media_id. With taskId "t1" it also sends task_id, task_count
        // and predict_eCPM, and the two numbers are 0 unless they are passed in.
        if (taskId.isNotEmpty()) {
            map["task_id"] = taskId
            map["task_count"] = taskCount
            map["predict_eCPM"] = predictECPM
        }
        reportEventCollect("wbl_ad", map.toJsonOrEmpty())
    }

    // 去广告上报
    fun reportAdFree(bookId: String, timeNum: Int, type: String) {
        // timeNum is stored as an Int next to the book id and type, and the map is sent as an
        // "ad_free" event.
        val map = hashMapOf(
            "book_id" to bookId,
            "time_num" to timeNum,
            "type" to type
        )
        reportEventCollect("ad_free", map.toJsonOrEmpty())
    }

}
