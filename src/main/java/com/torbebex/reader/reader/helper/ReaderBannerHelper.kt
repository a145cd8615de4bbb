package com.torbebex.reader.reader.helper

import com.torbebex.basic.BasicResource.dpToPx
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.extensions.removeCallbacks
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.widget.banner.ReaderBannerView
import net.ralterio.kit.model.AccountViewModel

object ReaderBannerHelper {

    //广告view是否处于进入状态
    var bannerEnter = false

    //广告view是否已经放在阅读页面内
    @Volatile
    var bannerShowed = false

    //开始请求广告时的章节序号
    private var startSequence = 2

    //刷新时间
    private var refreshInterval = 60000L

    //当前是否延迟请求
    var delayRequest = false

    var bannerHeight = 90.dpToPx()

    private var bannerView: ReaderBannerView? = null

    fun insertReaderBannerView(banner: ReaderBannerView) {

        // Re-inserting the same view instance is a no-op, so its state and pending refresh timer
        // are left as they are.
        if (bannerView != null && bannerView == banner) {
            return
        }

        // A new view starts hidden. The flag is reset before the gating checks, so it is cleared
        // even when the ad is suppressed.
        bannerShowed = false

        bannerView = banner

        // The close listener is attached before any early return, so closing works even if no
        // request is ever made.
        bannerView?.closeListener = {
            invokeBannerCloseAction()
        }

        if (CommonParamsUtil.getTeenModeStatus().value == 1) {
            return
        }

        //禁止广告
        if (BasicVariable.isPureMode) {
            return
        }

        if (ModuleMediaConfigHelper.isPromoteChannelEmpty()) {
            return
        }

        //有账户相关信息
        if (AccountViewModel.isVip()) {
            return
        }

        //获取配置
        ModuleMediaConfigHelper.let { configHelper ->
            startSequence = configHelper.getReaderBannerStartSequence()
            // These values overwrite the defaults (chapter 2, 60000 ms) only when every gate above
            // passes.
            refreshInterval = configHelper.getReaderBannerRefreshIntervalMs()
        }

        //检查请求广告
        checkBannerMediaRequest()
    }

    fun invokeBannerCloseAction() {
        //开启延迟请求
        this@ReaderBannerHelper.delayRequest = true

        //隐藏广告view
        handleBannerViewHide()

        // 重新开启请求任务
        delayRequestBannerMedia()
    }

    private fun checkBannerMediaRequest() {
        bannerView ?: return

        // chapterIndex is zero-based, so +1 gives a one-based sequence. For example, index 1 gives
        // 2, which meets the default start of 2.
        val currentSequence = ReaderStatus.position.group + 1
        if (currentSequence < startSequence) {
            return
        }

        //请求广告
        handleRequestBannerMedia()

        // 重新开启请求任务
        delayRequestBannerMedia()
    }

    /**
     * Each run reschedules itself, so requests repeat every refreshInterval until
     * handleReaderFinish removes the callback.
     */
    private val bannerRequestRunnable = Runnable {
        handleRequestBannerMedia()

        delayRequestBannerMedia()
    }

    private fun delayRequestBannerMedia() {
        // Removing first keeps at most one pending request, however many callers schedule it.
        removeCallbacks(bannerRequestRunnable)

        postDelayedRunnable(refreshInterval, bannerRequestRunnable)
    }

    /**
     * 隐藏 bannerView, 渐变动画
     */
    private fun handleBannerViewHide() {
        bannerView ?: return

        bannerEnter = false
        bannerShowed = false

        // Sent on hide and show so listeners can react to the height change.
        BasicVariable.eventCallback?.invoke("reader_font_size_changed", hashMapOf("position" to ReaderStatus.position))

        ValueAnimator.ofInt(90.dpToPx(), 0).apply {
            duration = 600L
            repeatCount = 0
            removeAllListeners()
            addUpdateListener {
                bannerView?.layoutParams?.let { layoutParams ->
                    layoutParams.height = it.animatedValue as Int
                }

                bannerView?.apply {
                    requestLayout()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    val layoutParams = bannerView?.layoutParams
                    layoutParams?.let {
                        // Pins the final height at exactly 0 after the animation.
                        // handleRequestBannerMedia only animates the view back in when its height
                        // is 0.
                        it.height = 0.dpToPx()
                    }
                    bannerView?.layoutParams = layoutParams
                }
            })
        }.start()
    }

    /**
     * 展示 bannerView 渐变动画
     */
    private fun handleBannerViewShow() {
        bannerView ?: return

        bannerEnter = true
        // bannerShowed stays true until the next hide. It blocks checkShowBannerView and gates the
        // enter/exit translations.
        bannerShowed = true

        BasicVariable.eventCallback?.invoke("reader_font_size_changed", hashMapOf("position" to ReaderStatus.position))

        ValueAnimator.ofInt(0, 90.dpToPx()).apply {
            duration = 600L
            repeatCount = 0
            removeAllListeners()
            addUpdateListener {
                bannerView?.layoutParams?.let { layoutParams ->
                    layoutParams.height = it.animatedValue as Int
                }

                bannerView?.apply {
                    requestLayout()
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    val layoutParams = bannerView?.layoutParams
                    layoutParams?.let {
                        // Pins the final height at the full 90dp after the animation ends.
                        it.height = 90.dpToPx()
                    }
                    bannerView?.layoutParams = layoutParams
                }
            })
        }.start()
    }

    private fun handleRequestBannerMedia() {
        // This checks the ad-free privilege at request time, including the runs triggered by the
        // repeating runnable.
        if (ReaderMediaManager.checkAdFreeValid()) {//去广告特权
            return
        }

        bannerView ?: return

        bannerView?.requestBanner {
            // delayRequest is cleared only here, once a banner request delivers data. A close
            // keeps later checkShowBannerView and forceRequestBannerMedia calls blocked until
            // then.
            delayRequest = false

            //广告数据存在且尚未显示
            if (bannerView?.height == 0) {
                handleBannerViewShow()
            }
        }
    }

    fun checkShowBannerView() {
        bannerView ?: return

        //已展示或存在延迟请求
        if (bannerShowed || delayRequest) {
            return
        }

        //有账户相关信息
        if (AccountViewModel.isVip()) {
            return
        }

        if (ReaderMediaManager.isAdFree()) {//去广告特权
            return
        }

        //青少年模式下不展示信息广告
        if (CommonParamsUtil.getTeenModeStatus().value == 1) {
            return
        }

        if ((ReaderStatus.position.group + 1) < startSequence) {
            return
        }

        //请求广告
        handleRequestBannerMedia()

        // 重新开启请求任务
        delayRequestBannerMedia()
    }

    fun forceRequestBannerMedia() {
        bannerView ?: return

        // Unlike checkShowBannerView, this ignores bannerShowed and requests even while a banner
        // is visible.
        if (delayRequest) {
            return
        }

        //有账户相关信息
        if (AccountViewModel.isVip()) {
            return
        }

        if (ReaderMediaManager.isAdFree()) {//去广告特权
            return
        }

        //青少年模式下不展示信息广告
        if (CommonParamsUtil.getTeenModeStatus().value == 1) {
            return
        }

        if ((ReaderStatus.position.group + 1) < startSequence) {
            return
        }

        //请求广告
        handleRequestBannerMedia()

        // 重新开启请求任务
        delayRequestBannerMedia()
    }

    fun handleBannerViewEnter() {
        bannerView ?: return

        if (!bannerShowed) {
            return
        }

        // The bannerEnter flag makes repeated calls start no second animation. The exit path
        // mirrors this check.
        if (bannerEnter) { // 已处于进入状态
            return
        }

        bannerEnter = true

        // This slides the view up from 90dp below its position to 0. handleBannerViewExit does the
        // reverse.
        ValueAnimator.ofFloat(90.dpToPx().toFloat(), 0f).apply {
            duration = 600L
            repeatCount = 0
            removeAllListeners()
            addUpdateListener {
                bannerView?.apply {
                    translationY = it.animatedValue as Float
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    bannerView?.apply {
                        translationY = 0f
                    }
                }
            })
        }.start()
    }

    fun handleBannerViewExit() {
        bannerView ?: return

        if (!bannerShowed) {
            return
        }

        if (!bannerEnter) {
            return
        }

        bannerEnter = false

        ValueAnimator.ofFloat(0f, 90.dpToPx().toFloat()).apply {
            duration = 600L
            repeatCount = 0
            removeAllListeners()
            addUpdateListener {
                bannerView?.apply {
                    translationY = it.animatedValue as Float
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    bannerView?.apply {
                        translationY = 90.dpToPx().toFloat()
                    }
                }
            })
        }.start()
    }

    fun handleReaderFinish() {
        // The timer is cancelled before release so a queued run cannot request on a released view.
        removeCallbacks(bannerRequestRunnable)

        bannerView?.release()

        bannerView = null
    }
}
