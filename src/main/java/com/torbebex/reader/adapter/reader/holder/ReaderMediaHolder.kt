/*
 * Shows one in-feed ad page inside the reader's page list and holds the reader on it for a timed
 * countdown before "next page" works again. bindData resets state, asks ReaderMediaManager for the
 * highest-eCPM ad, and in its callback posts bindMedia, which picks a draw-feed, flow-material or
 * flow-template layout. Two flags gate the countdown: mediaReady is set once the load callback
 * returns, and exposureReady is set once the ad reports exposure, or straight away when no ad came
 * back. A startCountDownTimer call made before both flags are true is parked in pendingCallback,
 * and checkPendingCountDown replays it when the last flag arrives. release cancels the timer and
 * destroys the ad.
 */
package com.torbebex.reader.adapter.reader.holder

import com.renrezo.base.utils.YouthAppLifecycleUtils
import net.ralterio.kit.utils.user.UserManager
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.utils.ReaderSettingUtils
import com.mitabex.basic.ext.ifNullOrEmpty
import com.renrilio.ninenine.databinding.ItemReaderMediaBinding
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.hub.R
import com.media.vortex.hub.type.drawFeed.VortexDrawFeedMedia
import com.media.vortex.hub.type.flow.VortexFlowMedia
import net.ralterio.kit.mob.ui.activity.MobWebViewActivity
import net.ralterio.kit.model.AccountViewModel

class ReaderMediaHolder(val binding: ItemReaderMediaBinding) : RecyclerView.ViewHolder(binding.root) {

    private val tag = this::class.java.simpleName

    /**
     * Set in the load callback whether or not an ad was returned; release does not clear it, only
     * the next bindData does.
     */
    var mediaReady: Boolean = false
        private set

    /**
     * True once the ad has fired its show listener, or at once when the load returned no ad, since
     * there is then nothing to wait for.
     */
    var exposureReady: Boolean = false
        private set

    /**
     * Holds only the latest countdown callback requested before both ready flags were set; a later
     * call overwrites an earlier one.
     */
    private var pendingCallback: ((Int) -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * True while a countdown is running; the actionRow click listener reads it to block "next
     * page".
     */
    private var countdownStatus = false

    // 当前广告数据
    private var currentAd: Any? = null

    // 广告加载结束回调
    var loadedCallback: (() -> Unit)? = null

    /**
     * Must be called on each rebind because it clears both ready flags and the pending callback,
     * so nothing from a previous ad can start a countdown for this one.
     */
    fun bindData(function: ((action: String) -> Unit)?) {
        LogUtils.e("AdSkip", "ReaderMediaHolder.bindData()开始, 线程=${Thread.currentThread().name}")
        ReaderSettingUtils.applyBackdrop(binding.touchView)

        LogUtils.e("AdData", "ReaderMediaHolder.bindData开始, root=${binding.root.width}×${binding.root.height}, result=${binding.controlLayout.width}×${binding.controlLayout.height}")

        LogUtils.e("AdData", "绑定广告数据~")

        mediaReady = false
        exposureReady = false
        pendingCallback = null
        // Controls stay hidden until the load callback makes them visible, so the page cannot be
        // tapped through before an ad has been looked up.
        binding.controlLayout.visibility = View.INVISIBLE
        binding.actionRow.visibility = View.INVISIBLE

        val t0 = System.currentTimeMillis()
        LogUtils.e("AdSkip", "调用loadChapterInnerMedia（异步）")
        // The request is asynchronous, so bindData returns before an ad exists; the theme and
        // click listeners below are set up at once regardless.
        ReaderMediaManager.getHighestEcpmMedia { mediaResult ->
            val t1 = System.currentTimeMillis()
            LogUtils.e("AdSkip", "loadChapterInnerMedia回调（延迟${t1 - t0}ms）, mediaResult=${mediaResult?.javaClass?.simpleName}, 线程=${Thread.currentThread().name}")
            if (mediaResult != null) {
                LogUtils.e("AdData", "获取到广告数据, 类型=${mediaResult.javaClass.simpleName}, 开始渲染")
                currentAd = mediaResult
                // bindMedia is posted before the visibility block below, so a queued main-thread
                // post renders the ad before the controls appear.
                postToMainThread { bindMedia(mediaResult) }
                LogUtils.e("AdData", "handleRefreshMediaView完成, material={vis=${binding.bottomLayout.visibility}, child=${binding.bottomLayout.childCount}}, template={vis=${binding.overlay.visibility}, child=${binding.overlay.childCount}}")
            } else {
                LogUtils.e("AdData", "广告数据为null")
                exposureReady = true
            }
            // This is set in the callback itself, not inside a posted block, so it is already true
            // when the posted checkPendingCountDown runs.
            mediaReady = true
            postToMainThread {
                if (mediaResult != null) {
                    binding.controlLayout.visibility = View.VISIBLE
                }
                binding.actionRow.visibility = View.VISIBLE
                // If the ad load failed, exposureReady is already true here, so a parked countdown
                // starts now with the no-ad duration rules.
                checkPendingCountDown()
                loadedCallback?.invoke()
            }
        }
        LogUtils.e("AdSkip", "loadChapterInnerMedia已调用（等待异步回调）")

        // The card background, subtitle colour and icon follow the dark or light backdrop;
        // hintText and pageNumber get the same colours in both modes.
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.card.setBackgroundResource(com.renrilio.ninenine.R.drawable.reader_media_card_bg_night)
            binding.hintText.setTextColor(BasicResource.titleTextColor)
            binding.pageNumber.setTextColor(Color.parseColor("#99FFFFFF"))
            binding.subtitle.setTextColor(Color.parseColor("#FF575757"))
            binding.icon.setImageResource(com.renrilio.ninenine.R.drawable.reader_media_icon_night)
        } else {
            binding.card.setBackgroundResource(com.renrilio.ninenine.R.drawable.reader_media_card_bg)
            binding.hintText.setTextColor(BasicResource.titleTextColor)
            binding.pageNumber.setTextColor(Color.parseColor("#99FFFFFF"))
            binding.subtitle.setTextColor(BasicResource.color66000000)
            binding.icon.setImageResource(com.renrilio.ninenine.R.drawable.reader_media_icon)
        }
        // Touch actions from the backdrop are forwarded to the same function that receives
        // "reader_next_pager".
        binding.touchView.insertActionCallback { action -> function?.invoke(action) }

        // 点击免广告入口
        binding.progressText.setOnClickListener {
            ReaderMediaManager.showAdFreeMixedMedia("chapter_middle_read_free_ad")
        }

        // 点击"下一页"按钮（倒计时期间禁用）
        binding.actionRow.setOnClickListener {
            LogUtils.e("AdSkip", "next按钮点击, countdownStatus=$countdownStatus")
            if (!countdownStatus) {
                function?.invoke("reader_next_pager")
            } else {
                LogUtils.e("AdSkip", "倒计时中, 点击被阻止")
            }
        }

        LogUtils.e("AdSkip", "bindData()同步部分完成（异步回调可能还未执行）")
    }

    /**
     * Either starts at once or defers. For example, called right after bindData, both flags are
     * still false, so the callback waits for the load and exposure events.
     */
    fun startCountDownTimer(function: Function1<Int, Unit>?) {
        LogUtils.e("AdSkip", "startCountDownTimer()开始, mobMedia类型=${currentAd?.javaClass?.simpleName}, mediaReady=$mediaReady, exposureReady=$exposureReady")
        if (mediaReady && exposureReady) {
            startCountDownTimerInternal(function)
        } else {
            LogUtils.e("AdSkip", "倒计时条件未满足（mediaReady=$mediaReady, exposureReady=$exposureReady），暂存回调")
            pendingCallback = function
        }
    }

    // 实际执行倒计时的方法
    private fun startCountDownTimerInternal(function: Function1<Int, Unit>?) {
        LogUtils.e("AdSkip", "startCountDownTimerInternal()开始, mobMedia类型=${currentAd?.javaClass?.simpleName}")
        // Cancels any running timer first, so a replayed pending start never runs two timers
        // driving the same subtitle.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }

        // 根据展示次数和媒体ECPM设置倒计时时长
        val displayCount = CommonParamsUtil.getChapterMediaDisplayCount().value

        // 前3次展示跳过倒计时
        val duration: Long = if (displayCount <= 3) {
            LogUtils.e("AdSkip", "displayCount=$displayCount (<=3), duration=0 跳过倒计时")
            0L
        } else {
            // 按ECPM获取停留秒数
            val ecpm = when (currentAd) {
                is VortexDrawFeedMedia -> (currentAd as VortexDrawFeedMedia).eCPM
                is VortexFlowMedia -> (currentAd as VortexFlowMedia).ECPM
                else -> 0
            }
            val durationSec = ModuleMediaConfigHelper.getReaderMediaStayTime(ecpm)
            // Seconds from config become milliseconds. For example, a stay time of 5 gives a 5000
            // ms timer.
            durationSec * 1000L
        }
        LogUtils.e("AdSkip", "倒计时时长=${duration}ms")

        // The timer ticks every 1000 ms. With duration 0, Android's CountDownTimer calls onFinish
        // straight from start(), so function receives 0 at once and countdownStatus stays false.
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onFinish() {
                // Clearing the flag re-enables the actionRow click, and function(0) tells the
                // caller the wait is over.
                countdownStatus = false
                LogUtils.e("AdSkip", "倒计时结束, countdownStatus=false")
                binding.subtitle.text = "继续阅读下一页"
                function?.invoke(0)
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                countdownStatus = true
                // Adds 1 so the display rounds up. For example, 4998 ms left gives 4 + 1 = 5
                // seconds, not 4.
                val second = (millisUntilFinished / 1000).toInt() + 1
                LogUtils.e("AdSkip", "倒计时中: ${second}秒, countdownStatus=true")
                binding.subtitle.text = "${second}秒后，继续阅读下一页"
                function?.invoke(second)
            }
        }

        countDownTimer?.start()

        // 立即显示初始倒计时文案并回调
        if (duration > 0) {
            countdownStatus = true
            val second = (duration / 1000).toInt()
            binding.subtitle.text = "${second}秒后，继续阅读下一页"
            function?.invoke(second)
        }
        LogUtils.e("AdSkip", "倒计时已启动")

        LogUtils.e("AdSkip", "开启倒计时: MobMedia=${currentAd?.javaClass?.simpleName}")
    }

    private fun checkPendingCountDown() {
        // Runs after both the load callback and each exposure callback, whichever comes last. The
        // callback is cleared before it is run, so it fires only once.
        if (mediaReady && exposureReady && pendingCallback != null) {
            val ecpm = when (currentAd) {
                is VortexDrawFeedMedia -> (currentAd as VortexDrawFeedMedia).eCPM
                is VortexFlowMedia -> (currentAd as VortexFlowMedia).ECPM
                else -> 0
            }
            LogUtils.e("AdSkip", "条件满足（mediaReady=$mediaReady, exposureReady=$exposureReady, ecpm=$ecpm），启动 pending 倒计时")
            val callback = pendingCallback
            pendingCallback = null
            startCountDownTimerInternal(callback)
        }
    }

    fun release() {
        // runCatching swallows any exception from destroy or the view calls, so a failing ad
        // object cannot crash teardown.
        kotlin.runCatching {
            pendingCallback = null
            exposureReady = false
            loadedCallback = null
            countDownTimer?.cancel()
            countDownTimer = null
            countdownStatus = false

            // 销毁广告对象
            when (val mobMedia = currentAd) {
                is VortexDrawFeedMedia -> mobMedia.destroy()
                is VortexFlowMedia -> mobMedia.destroy()
            }

            currentAd = null
            binding.overlay.removeAllViews()
        }
    }

    private fun bindMedia(mobMedia: Any) {
        // This counter feeds the <=3 skip rule in startCountDownTimerInternal, and it is bumped on
        // render, before exposure.
        CommonParamsUtil.getChapterMediaDisplayCount().apply {
            value++
        }

        when (mobMedia) {
            // Draw信息流广告
            is VortexDrawFeedMedia -> {
                // Draw-feed ads render as a template into overlay, so the material layout is
                // hidden and any old template views are cleared.
                binding.bottomLayout.visibility = View.GONE
                binding.overlay.visibility = View.VISIBLE
                binding.overlay.removeAllViews()

                LogUtils.e("AdData", "展示Draw信息流广告: ${mobMedia.mediaId}, eCPM=${mobMedia.eCPM}")
                // Exposure is the signal that unblocks the countdown. The flag change and the
                // check are posted so they run together with the rest of the view work.
                mobMedia.insertMediaShowListener(listener = {
                    ReaderStatus.sessionAdExposeCount++
                    LogUtils.e("AdSkip", "DrawFeed曝光回调触发, eCPM=${mobMedia.eCPM}")
                    postToMainThread {
                        exposureReady = true
                        checkPendingCountDown()
                        kotlin.runCatching {
                            // Wrapped in runCatching so a failure in the icon lookup cannot stop
                            // the exposure handling that ran before it.
                            updatePlatformIcon()
                        }
                    }
                })

                mobMedia.insertMediaClickListener(listener = {
                    ReaderStatus.sessionAdClickCount++
                })

                mobMedia.registerTemplateInteraction(binding.overlay)
                return
            }

            // 信息流广告
            is VortexFlowMedia -> {
                showFlowMedia(mobMedia)
            }
        }
    }

    /**
     * 显示信息流广告 - 只根据 mediaReadType 切换样式
     */
    private fun showFlowMedia(mobMedia: VortexFlowMedia) {
        LogUtils.e("AdData", "展示信息流广告: ${mobMedia.mediaId}, eCPM=${mobMedia.ECPM}")
        // A flow ad with no mediaReadType returns here, so no layout is shown and no show listener
        // is registered.
        val adType = mobMedia.mediaReadType ?: return

        // 根据 mediaReadType 切换样式
        when (adType) {
            VortexMediaReadType.TYPE_MATERIAL -> {
                // 素材样式
                showFlowMaterial(mobMedia)
            }
            VortexMediaReadType.TYPE_TEMPLATE -> {
                // 模板样式
                showFlowTemplate(mobMedia)
            }
            else -> {}
        }
    }

    /**
     * 根据广告实际平台更新平台标识图标
     */
    private fun updatePlatformIcon() {
        if (currentAd == null) return
        // Prefers the platform reported in mediaParams under "actual_slot_platform" and falls back
        // to ad.platform when that entry is null or empty.
        val platformCode = when (val ad = currentAd) {
            is VortexFlowMedia -> {
                ad.mediaParams?.get("actual_slot_platform").ifNullOrEmpty { ad.platform }
            }
            is VortexDrawFeedMedia -> {
                ad.mediaParams?.get("actual_slot_platform").ifNullOrEmpty { ad.platform }
            }
            else -> ""
        }

        // Any code not listed, including an empty one, maps to the adx icon.
        val imgPath = when (platformCode) {
            "KS" -> R.drawable.vortex_platform_ks
            "CSJ" -> R.drawable.vortex_platform_csj
            "YLH" -> R.drawable.vortex_platform_ylh
            "BQT" -> R.drawable.vortex_platform_bqt
            else -> R.drawable.vortex_platform_adx
        }

        // The platform icon is drawn into nextButton. It is called only from the draw-feed and
        // material exposure callbacks, not for templates.
        binding.nextButton.setImageResource(imgPath)
    }

    /**
     * 显示信息流素材样式
     */
    @SuppressLint("SetTextI18n")
    private fun showFlowMaterial(mobMedia: VortexFlowMedia) {

        // Material style uses bottomLayout, so the template overlay is hidden and emptied in case
        // this holder last showed a template.
        binding.bottomLayout.visibility = View.VISIBLE
        binding.overlay.visibility = View.GONE
        binding.overlay.removeAllViews()

        // 清空之前的广告视图
        binding.mediaFrame.removeAllViews()

        // 设置图片
        if (mobMedia.image.isNotEmpty()) {
            binding.playButton.loadRoundedCornersInt(mobMedia.image, 10)
        }

        val hintTextStr = mobMedia.title
        // An empty title or description is replaced by fixed fallback text, so these rows are
        // never blank.
        binding.hintText.text = if(hintTextStr.isEmpty()) "广告推广" else hintTextStr

        val timeTextStr = mobMedia.description
        binding.pageNumber.text = if(timeTextStr.isEmpty()) "追书阅读为您推荐" else timeTextStr

        binding.label.text = mobMedia.actionText

        val appName: String? = mobMedia.appName
        val share: String? = mobMedia.publisher
        val authority: String? = mobMedia.privacyLink
        val spec: String? = mobMedia.permissionLink
        // isNone becomes true if any one of app name, publisher, privacy link or permission link
        // is null or empty. versionName is not checked.
        var isNone = false

        if (appName == null || appName.isEmpty()) {
            isNone = true
        }
        if (share == null || share.isEmpty()) {
            isNone = true
        }
        if (authority == null || authority.isEmpty()) {
            isNone = true
        }
        if (spec == null || spec.isEmpty()) {
            isNone = true
        }

        // Only the label button is passed as a click view to registerMaterialInteraction.
        val clickViewList = arrayListOf<View>(binding.label)

        if (isNone) {
            binding.contentLayout.visibility = View.GONE
        } else {
            // 显示应用信息
            binding.contentLayout.visibility = View.VISIBLE

            binding.timeText.text = mobMedia.publisher
            binding.errorText.text = mobMedia.versionName


            // 隐私政策链接
            if (!mobMedia.privacyLink.isNullOrEmpty()) {
                binding.durationText.visibility = View.VISIBLE
                binding.durationText.setOnClickListener { view ->
                    val currentActivity = YouthAppLifecycleUtils.getTopResumedActivity()
                    // The link is checked again at click time, and the page opens only if a
                    // resumed activity exists; otherwise the tap does nothing.
                    if (!mobMedia.privacyLink.isNullOrEmpty() && currentActivity != null) {
                        MobWebViewActivity.start(currentActivity, mobMedia.privacyLink ?: "")
                    }
                }
            } else {
                binding.durationText.visibility = View.GONE
            }

            // 权限说明链接
            if (!mobMedia.permissionLink.isNullOrEmpty()) {
                binding.speedText.visibility = View.VISIBLE
                binding.speedText.setOnClickListener { view ->
                    val currentActivity = YouthAppLifecycleUtils.getTopResumedActivity()
                    if (!mobMedia.permissionLink.isNullOrEmpty() && currentActivity != null) {
                        MobWebViewActivity.start(currentActivity, mobMedia.permissionLink ?: "")
                    }
                }
            } else {
                binding.speedText.visibility = View.GONE
            }

            // 功能介绍链接
            if (!mobMedia.functionDescLink.isNullOrEmpty()) {
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.setOnClickListener { view ->
                    val currentActivity = YouthAppLifecycleUtils.getTopResumedActivity()
                    if (!mobMedia.functionDescLink.isNullOrEmpty() && currentActivity != null) {
                        MobWebViewActivity.start(currentActivity, mobMedia.functionDescLink ?: "")
                    }
                }
            } else {
                binding.statusText.visibility = View.GONE
            }
        }

        // 未登录且未免广告时显示免广告入口
        if (!UserManager.isLoggedIn && !ReaderMediaManager.isAdFree()) {
            binding.progressText.visibility = View.VISIBLE
        } else {
            binding.progressText.visibility = View.GONE
        }

        // 聚合页直跳且有广告视图时，隐藏其余素材
        val params = mobMedia.mediaExtraParams
        val originalObj = mobMedia.originalObject
        // The text rows are hidden only when all of these hold: the flag is exactly true and the
        // original object is a TTFeedAd with a non-null adView.
        if (params != null
            && params.containsKey("traffic_agg_page_direct")
            && params["traffic_agg_page_direct"] == true
            && originalObj is TTFeedAd
            && originalObj.adView != null
        ) {
            binding.hintText.visibility = View.GONE
            binding.pageNumber.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.label.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            // contentLayout is not set here, so it keeps whatever the isNone check decided above.
            binding.hintText.visibility = View.VISIBLE
            binding.pageNumber.visibility = View.VISIBLE
            binding.label.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }

        // 注册曝光回调，曝光后才显示倒计时
        mobMedia.insertMediaShowListener(listener = {
            ReaderStatus.sessionAdExposeCount++
            LogUtils.e("AdSkip", "ListFlow Material曝光回调触发, eCPM=${mobMedia.ECPM}")
            postToMainThread {
                // Same unblock path as the draw-feed ad: mark exposure, replay any parked
                // countdown, then refresh the platform icon.
                exposureReady = true
                checkPendingCountDown()
                kotlin.runCatching {
                    updatePlatformIcon()
                }
            }
        })

        mobMedia.insertMediaClickListener(listener = {
            ReaderStatus.sessionAdClickCount++
        })

        // 注册点击交互
        mobMedia.registerMaterialInteraction(
            binding.card,
            binding.mediaFrame,
            binding.bottomLayout,
            clickViewList
        )
    }

    /**
     * 显示信息流模板样式
     */
    private fun showFlowTemplate(mobMedia: VortexFlowMedia) {
        // Template style is the reverse of material: bottomLayout is hidden and overlay is cleared
        // before registerTemplateInteraction fills it.
        binding.bottomLayout.visibility = View.GONE
        binding.overlay.visibility = View.VISIBLE
        binding.overlay.removeAllViews()

        // 注册模板广告监听器
        mobMedia.insertMediaShowListener(listener = {
            ReaderStatus.sessionAdExposeCount++
            LogUtils.e("AdSkip", "ListFlow Template曝光回调触发, eCPM=${mobMedia.ECPM}")
            postToMainThread {
                // Unlike the other two paths, template exposure does not update the platform icon.
                exposureReady = true
                checkPendingCountDown()
            }
        })

        mobMedia.insertMediaClickListener(listener = {
            ReaderStatus.sessionAdClickCount++
        })

        mobMedia.registerTemplateInteraction(binding.overlay)
    }

}
