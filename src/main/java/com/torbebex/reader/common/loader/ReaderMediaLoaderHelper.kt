/*
 * Loads and shows mixed-type media for a scene and position, and connects the media object's
 * listeners to reporting, reward decisions and the caller's callbacks. showOrLoadMedia first takes
 * a preloaded item from ReaderPreloadManager and shows it directly. Otherwise loadMixedAd may open
 * the loading activity, requests the media and passes a successful result to showMixedMedia.
 * showMixedMedia attaches show, click, reward, close and status listeners, decides on close
 * whether the reward counts, destroys the media and asks for a new preload of the same position.
 * The done flag inherited from ReaderMediaLoaderBase lets results that arrive after the load has
 * ended be dropped.
 */
package com.torbebex.reader.common.loader

import android.app.Activity
import com.torbebex.basic.extensions.getStringOrNull
import com.torbebex.basic.extensions.parseJsonToMap
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.manager.ReaderPreloadManager
import com.torbebex.reader.manager.report.ReportManager
import com.mitabex.basic.util.toJsonOrEmpty
import com.mitabex.basic.util.toJsonOrNull
import com.renrezo.base.utils.ToastUtil
import com.google.gson.JsonObject
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.hub.type.mixed.VortexMixedMedia
import com.orhanobut.logger.Logger
import com.zalroro.ad.yzz.config.PageOptions
import net.ralterio.kit.mob.cache.helper.ModuleMediaRequestHelper
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.mob.extension.buildMixedExtra
import net.ralterio.kit.mob.extension.reportMixedAction
import net.ralterio.kit.mob.extension.reportMixedClick
import net.ralterio.kit.mob.extension.reportMixedRewardAction
import net.ralterio.kit.mob.extension.reportMixedShow
import kotlin.Lazy

/**
 * 混合类型广告加载帮助类
 */
class ReaderMediaLoaderHelper(
    fromReader: Boolean
) : ReaderMediaLoaderBase(
    fromReader
) {

    companion object {

        /**
         * Built on the first getInstance() call with fromReader = false, so it drives the task
         * loading activity; Kotlin's default lazy is synchronized, so concurrent first calls get
         * the same instance.
         */
        private val instanceLazy: Lazy<ReaderMediaLoaderHelper> =
            lazy { ReaderMediaLoaderHelper(false) }

        fun getInstance(): ReaderMediaLoaderHelper {
            return instanceLazy.value
        }
    }

    private val tag = ReaderMediaLoaderHelper::class.java.simpleName

    /**
     * 广告统一申请加载接口
     * @param [activity] 上下文
     * @param [sceneId] 场景ID
     * @param [positionId] 广告位ID
     * @param [mute] 是否展示加载页
     * @param [onRewardShow] 广告展示回调
     * @param [onRewardFailed] 广告加载失败回调
     * @param [onRewardClosed] 广告关闭（激励下发）回调
     */
    fun loadMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        mute: Boolean = true,
        onRewardShow: (() -> Unit)? = null,
        onRewardFailed: ((code: Int, message: String) -> Unit)? = null,
        onRewardClosed: ((verified: Boolean, params: YouthMediaExtra?) -> Unit)? = null,
    ) {
        // The lowercase label set here is overwritten with "Media" as soon as loadMixedAd runs.
        setMediaType("media")
        loadMixedAd(activity, sceneId, positionId, mute, onRewardShow, onRewardFailed, onRewardClosed)
    }

    /**
     * 广告统一申请加载接口
     * @param [activity] 上下文
     * @param [sceneId] 场景ID
     * @param [positionId] 广告位ID
     * @param [mute] 是否展示加载页
     * @param [onRewardShow] 广告展示回调
     * @param [onRewardFailed] 广告加载失败回调
     * @param [onRewardClosed] 广告关闭（激励下发）回调
     */
    fun showOrLoadMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        mute: Boolean = true,
        onRewardShow: (() -> Unit)? = null,
        onRewardFailed: ((code: Int, message: String) -> Unit)? = null,
        onRewardClosed: ((verified: Boolean, params: YouthMediaExtra?) -> Unit)? = null,
    ) {
        // 检查预加载缓存池
        val mixedMedia = ReaderPreloadManager.takeMixedMedia(positionId)
        // A preloaded item is shown at once: no loading page is opened, and mute and
        // onRewardFailed are not used on this path.
        if (mixedMedia != null) {
            showMixedMedia(mixedMedia, activity, sceneId, onRewardShow, onRewardClosed)
            return
        }
        // 加载广告
        loadMedia(activity, sceneId, positionId, mute, onRewardShow, onRewardFailed, onRewardClosed)
    }

    /**
     * 加载混合类型广告
     * @param [activity] 上下文
     * @param [sceneId] 场景ID
     * @param [positionId] 广告位ID
     * @param [mute] 是否展示加载页
     * @param [onRewardShow] 广告展示回调
     * @param [onRewardFailed] 广告加载失败回调
     * @param [onRewardClosed] 广告关闭（激励下发）回调
     */
    fun loadMixedAd(
        activity: Activity,
        sceneId: String,
        positionId: String,
        mute: Boolean,
        onRewardShow: (() -> Unit)? = null,
        onRewardFailed: ((code: Int, message: String) -> Unit)? = null,
        onRewardClosed: ((verified: Boolean, params: YouthMediaExtra?) -> Unit)? = null
    ) {
        // When mute is true, the loading activity stays up until the request succeeds or fails.
        if (mute) {
            showLoading(activity)
        }
        setMediaType("Media")
        // Each call makes a new media object. The failure listener and the late-success branch
        // destroy it, and after a show the close listener in showMixedMedia destroys it.
        val vortexMedia = VortexMixedMedia(positionId)
        vortexMedia.insertRequestFailedListener { errorCode, errorMsg ->
            val done = isDone()
            if (mute) {
                // finishLoadingActivity sets done, so the state is read before it.
                finishLoadingActivity()
            }
            // The failure is not reported when the load had already ended, for example when the
            // loading page's close hook had already run complete().
            if (!done) {
                setMediaType("")
                postToMainThread {
                    onRewardFailed?.invoke(errorCode, errorMsg)
                }
            }
            vortexMedia.destroy()
        }
        vortexMedia.insertRequestSuccessListener {
            // A success that arrives after the load has ended throws the media away instead of
            // showing it.
            if (isDone()) {
                vortexMedia.destroy()
                return@insertRequestSuccessListener
            }
            showMixedMedia(vortexMedia, activity, sceneId, onRewardShow, onRewardClosed)
            // The media is shown before the loading page is closed and before the label is
            // cleared.
            if (mute) {
                finishLoadingActivity()
            }
            setMediaType("")
        }
        vortexMedia.insertMediaRewardListener { verified ->
            Logger.e(tag, "星海混合类型广告奖励下发: RewardVerify=$verified")
            // Reports biRewardVideoShow only for a verified reward on a RewardVideo item, with the
            // scene's extra serialized as media_extra.
            if (verified && vortexMedia.mediaType == "RewardVideo") {
                val jsonObject = JsonObject()
                jsonObject.addProperty("media_extra", vortexMedia.buildMixedExtra(sceneId).toString())
                jsonObject.addProperty("type", "show")
                ReportManager.reportEventCollect("biRewardVideoShow", jsonObject.toJsonOrEmpty())
            }
        }
        // 加载广告
        val params = ModuleMediaRequestHelper.buildCoinRequestParams()
        // Muted video playback is forced on whatever mute is, because mute only controls the
        // loading page.
        params.videoMutePlay = true
        vortexMedia.loadMixedMedia(activity, params)
    }

    /**
     * 展示广告
     * @param [activity] 上下文
     * @param [sceneId] 场景ID
     * @param [onRewardShow] 广告展示回调
     * @param [onRewardClosed] 广告关闭（激励下发）回调
     */
    private fun showMixedMedia(
        mixedMedia: VortexMixedMedia,
        activity: Activity,
        sceneId: String,
        onRewardShow: (() -> Unit)? = null,
        onRewardClosed: ((verified: Boolean, params: YouthMediaExtra?) -> Unit)? = null
    ) {
        // Set by the show listener and read on close to measure viewing time. If show never fires
        // it stays 0, so the elapsed time is the whole epoch time and passes any duration
        // threshold.
        var showTime = 0L
        ReaderMediaManager.checkMixedMediaResponse(mixedMedia)
        mixedMedia.insertMediaShowListener {
            showTime = System.currentTimeMillis()
            mixedMedia.reportMixedShow(sceneId)
            onRewardShow?.invoke()
        }
        // One click sends three reports: the click itself, a generic action and a reward action,
        // each tagged "click".
        mixedMedia.insertMediaClickListener {
            mixedMedia.reportMixedClick(sceneId)
            mixedMedia.reportMixedAction("click", sceneId)
            mixedMedia.reportMixedRewardAction("click", sceneId)
        }
        mixedMedia.insertMediaRewardListener { verified ->
            Logger.e(tag, "星海混合类型广告奖励下发: RewardVerify=$verified")
            if (verified && mixedMedia.mediaType == "RewardVideo") {
                val jsonObject = JsonObject()
                jsonObject.addProperty("media_extra", mixedMedia.buildMixedExtra(sceneId).toString())
                jsonObject.addProperty("type", "show")
                ReportManager.reportEventCollect("biRewardVideoShow", jsonObject.toJsonOrEmpty())
            }
        }
        mixedMedia.insertMediaCloseListener {
            postToMainThread {
                val youthMediaExtra = mixedMedia.buildMixedExtra(sceneId)
                if (mixedMedia.mediaType == "RewardVideo") {
                    // Starts from the SDK's own verification; the two fallbacks below can only
                    // turn it to true.
                    var verified = mixedMedia.rewardVerify
                    val commonParamsUtil = CommonParamsUtil
                    // 未达到配置的次数时，观看时长满足要求即视为获得奖励
                    if (commonParamsUtil.getRewardVideoNonuseCallbackTimes().value < ModuleMediaConfigHelper.getRewardVideoNonuseCallbackTimes()) {
                        // The counter goes up on every RewardVideo close below the limit, even
                        // when the duration check then fails. Example: limit 3, counter 0 becomes
                        // 1; with a 15 s requirement, a close 20000 ms after show beats 15000 ms
                        // and counts as verified.
                        commonParamsUtil.getRewardVideoNonuseCallbackTimes().value += 1
                        if (System.currentTimeMillis() - showTime > ModuleMediaConfigHelper.getRewardVideoNeedViewingDuration() * 1000) {
                            verified = true
                        }
                    }
                    if (!verified) {
                        // Second fallback: if the request extra is a PageOptions and the partner
                        // params hold a positive Long reward_times, the reward counts. A non-Long
                        // value casts to null and is treated as 0.
                        mixedMedia.requestExtraObject?.let {
                            if (it is PageOptions) {
                                mixedMedia.partnerParamsStorage?.let { storage ->
                                    if (storage.containsKey("reward_times")) {
                                        val rewardTimes = storage["reward_times"] as? Long
                                        if ((rewardTimes ?: 0L) > 0) {
                                            verified = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The caller gets the final verified flag together with the scene's extra,
                    // built before destroy().
                    onRewardClosed?.invoke(verified, youthMediaExtra)
                } else {
                    // 非激励视频类型默认均为下发回调
                    onRewardClosed?.invoke(true, youthMediaExtra)
                }
                // destroy() runs inside the posted block, after rewardVerify and the extra have
                // been read.
                mixedMedia.destroy()
            }
            // This runs right away on the listener's thread, before the posted block, to refill
            // the preload pool for this position.
            ReaderPreloadManager.requestPreload("Mixed", mixedMedia.positionId)
        }
        // 视频奖励价值提升逻辑处理
        mixedMedia.insertMediaStatusListener { params ->
            // 混合类型广告状态变化监听
            Logger.t(tag).i("混合类型广告状态变化监听: Params=${params.toJsonOrNull()}")
            // 解析结果
            if (params.containsKey("parse_result")) {
                val youthModuleConfigHelper = ModuleMediaConfigHelper
                // The auto-close and click-required settings are applied whenever a parse result
                // arrives, even when no improve params follow.
                mixedMedia.insertMediaAutoCloseable(
                    youthModuleConfigHelper.isRewardVideoAutoCloseable(),
                    youthModuleConfigHelper.isRewardVideoRequireClick()
                )
                // 存在提升参数时才继续处理
                val improveParams = params.get("parse_params") as? VortexImproveParams ?: return@insertMediaStatusListener
                // The config request below is asynchronous; its result is applied to this same
                // media object.
                Logger.t(tag).i("混合类型广告解析成功: ImproveParams=${improveParams.toJsonOrNull()}")
                // 请求价值提升配置
                ReaderMediaManager.requestMediaImproveConfig(mixedMedia) { improveConfig ->
                    if (improveConfig != null) {
                        Logger.t(tag).v("混合类型广告的价值提升配置请求成功～")
                        // A scoreType of 2 gets the unit 元 and the tip 至少打款; any other value gets
                        // 金币 and 至少得.
                        val vortexImproveConfig = VortexImproveConfig(
                            improveConfig.trialTime,
                            improveConfig.score,
                            improveConfig.scoreType,
                            if (improveConfig.scoreType == 2) {
                                "元"
                            } else {
                                "金币"
                            },
                            improveConfig.rewardAction
                        )
                        vortexImproveConfig.tips = if (improveConfig.scoreType == 2) {
                            "至少打款"
                        } else {
                            "至少得"
                        }
                        // 更新配置
                        mixedMedia.insertMediaImproveConfig(vortexImproveConfig)
                        // The reward-action show report fires only after a config has been
                        // installed. The generic show report below fires as soon as parsing
                        // finishes, usually before this callback.
                        mixedMedia.reportMixedRewardAction("show", sceneId)
                    }
                }
                mixedMedia.reportMixedAction("show", sceneId)
            }
            // 结果回调，用于接收体验广告下发奖励结果
            else if (params.containsKey("improve_result")) {
                // A reward is requested only when improve_result is true, improve_amount is
                // non-empty and the media already holds an improve config.
                val improveResult = params.get("improve_result") as Boolean
                if (improveResult) {
                    val improveAmount = params.get("improve_amount") as String?
                    if (improveAmount.isNullOrEmpty()) {
                        return@insertMediaStatusListener
                    }
                    val improveConfig = mixedMedia.mediaImproveConfig
                    if (improveConfig != null) {
                        ReaderMediaManager.requestMediaImproveReward(mixedMedia, improveConfig, improveAmount) { improveReward ->
                            if (improveReward != null) {
                                // The unit mapping here is keyed differently from the config's:
                                // only scoreType 0 gives 金币, and every other value gives 元.
                                val vortexImproveReward = VortexImproveReward(
                                    improveReward.title ?: "恭喜获得体验广告内APP额外奖",
                                    improveReward.score,
                                    improveReward.scoreType,
                                    if (improveReward.scoreType == 0) {
                                        "金币"
                                    } else {
                                        "元"
                                    },
                                )
                                try {
                                    // The nickname and avatar come from the reward's params JSON.
                                    // A missing key gives an empty string, and any parse error is
                                    // swallowed, leaving both fields unset.
                                    val paramsMap = parseJsonToMap(improveReward.params)
                                    vortexImproveReward.accountName = paramsMap?.getStringOrNull("nickname") ?: ""
                                    vortexImproveReward.accountAvatar = paramsMap?.getStringOrNull("avatar") ?: ""
                                } catch (ignore: Throwable) {
                                }
                                mixedMedia.insertMediaImproveReward(vortexImproveReward)
                            } else {
                                // When the reward request fails, a toast shows the config's
                                // rewardAction.
                                ToastUtil.showCharSequence("奖励领取失败\nMessage=${improveConfig.rewardAction}")
                            }
                        }
                    }
                }
            }
        }
        // All listeners are attached before show, so the show, close and status events reach them.
        mixedMedia.show(activity)
    }
}
