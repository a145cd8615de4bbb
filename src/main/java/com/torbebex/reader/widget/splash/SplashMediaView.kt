/*
 * Displays a splash image with a skip caption and a countdown, and reports progress through
 * statusCallback as Show, Click, Skip or Close. Attaching starts the countdown and checks
 * visibility on a 500 ms poll; the first check that finds the container mostly on screen and
 * unfaded sends Show once. A click on the container pauses the countdown and opens the configured
 * page; when the activity resumes, the countdown continues from the milliseconds left.
 */
package com.torbebex.reader.widget.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.basic.BasicActivityLifecycle
import com.torbebex.basic.BasicAnimations
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.reader.extensions.loadImage
import com.mitabex.basic.bean.SplashMediaConfig
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.databinding.ViewSplashMediaBinding
import com.media.vortex.hub.R
import com.orhanobut.logger.Logger
import net.ralterio.kit.mob.ui.activity.SimpleBrowseActivity

class SplashMediaView : RelativeLayout {

    private val classTarget = this::class.java.simpleName
    private var countDownTimer: CountDownTimer? = null
    var statusCallback: ((status: String) -> Unit)? = null
    private var isVisibleOnScreen: Boolean = false
    private var showReported: Boolean = false
    private var isAttached: Boolean = false
    private val bindingLazy = lazy {
        ViewSplashMediaBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    private val binding: ViewSplashMediaBinding by bindingLazy
    private var lifecycleCallback: BasicActivityLifecycle? = null
    private var isClicked = false
    /**
     * Holds -1 before the first tick, 0 while counting down and 1 once finished; the caption
     * reports Skip for any value but 1.
     */
    private var closeState: Int = -1


    /**
     * Must stay below bindingLazy, since initializers and init blocks run in source order;
     * touching binding here inflates the layout and attaches it as this view's child.
     */
    init {
        binding.caption.setSafeClickListener {
            if (closeState != 1) {
                statusCallback?.invoke("Skip")
                Logger.t(classTarget).v("开屏广告跳过～")
            } else {
                statusCallback?.invoke("Close")
                Logger.t(classTarget).v("开屏广告关闭～")
            }
        }
    }


    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * 释放资源
     */
    fun release() {
        // With the callbacks cleared after the timer is cancelled, later taps report no status.
        removeAllViews()
        cancelCountdown()

        statusCallback = null
        lifecycleCallback = null
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun insertMediaConfig(config: SplashMediaConfig) {
        binding.labelIcon.loadImage(config.cover, false)
        val layoutParams = binding.caption.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin =
            BasicResource.getStatusBarHeight() + with(BasicResource) { 16.dpToPx() }
        binding.caption.layoutParams = layoutParams
        BasicAnimations.handAnimation(
            binding.logo,
            12f,
            1000L,
            0,
            null
        )

        // startCountdown reads this on attach, so insertMediaConfig must run before attachment for
        // the configured time to apply.
        this.remainingMillis = config.displayTime

        binding.container.setSafeClickListener {
            isClicked = true
            cancelCountdown()
            Logger.t(classTarget).v("开屏广告点击～")
            SimpleBrowseActivity.start(
                context, config.browseUrl
            )
            statusCallback?.invoke("Click")
        }

        binding.badge.setImageResource(R.drawable.vortex_platform_adx)
        (context as? Activity)?.let {
            lifecycleCallback = object : BasicActivityLifecycle(it) {
                override fun onResumed() {
                    super.onResumed()
                    YouthLogger.info(classTarget, "自定义开屏广告Activity页面Resume: ClickStatus=$isClicked")
                    // isClicked stays true after the first click, so every later resume restarts
                    // the countdown from remainingMillis.
                    if (isClicked) {
                        startCountdown()
                    }
                }
            }
        }
    }

    private var remainingMillis: Long = 5000L
    private val visibleRect = Rect()

    private fun isAlphaVisible(): Boolean {
        // Walks from the container up through each View ancestor; any alpha below 0.6 counts as
        // hidden, and the walk ends at a null or non-View parent such as the window root.
        var view: View? = binding.container
        do {
            if (view!!.alpha < 0.6f) {
                return false
            }

            var parent: ViewParent? = view.parent ?: break
            if (parent !is View) break

            view = parent
        } while (true)
        return true
    }

    private fun isSufficientlyVisible(): Boolean {
        // Needs more than half the container's area on screen: a 1080 by 1920 container needs a
        // visible rect above 1,036,800 px.
        return binding.container.isShown
                && isAlphaVisible()
                && binding.container.getLocalVisibleRect(visibleRect)
                && (binding.container.width * binding.container.height / 2) < (visibleRect.width() * visibleRect.height())
    }

    private fun checkVisibility() {
        if (!isAttached) return
        isVisibleOnScreen = isSufficientlyVisible()
        // showReported limits Show to one report per instance, posted to the main thread.
        if (isVisibleOnScreen && !showReported) {
            showReported = true
            postToMainThread {
                Logger.t(classTarget).v("开屏广告展示～")
                statusCallback?.invoke("Show")
            }
        }
    }

    private fun startCountdown() {
        cancelCountdown()
        countDownTimer =
            object : CountDownTimer(remainingMillis, 1000L) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    closeState = 0
                    // Tracks the time left for a restart: after two ticks from 5000 it holds 3000,
                    // and a resume after a click counts down from 3000.
                    remainingMillis -= 1000L
                    Logger.t(classTarget).v(
                        "开屏广告倒计时中: $remainingMillis"
                    )
                    // millisUntilFinished is usually just under a whole second, so 4999 gives i =
                    // 4 and the caption shows 5s.
                    val i = (millisUntilFinished / 1000).toInt()
                    binding.caption.text =
                        "${i + 1}s | 跳过"
                }

                override fun onFinish() {
                    Logger.t(classTarget).v("开屏广告倒计时完成～")
                    closeState = 1
                    binding.caption.text = "跳过"
                    postToMainThread {
                        statusCallback?.invoke("Close")
                    }
                }
            }.start()
    }

    fun recheckVisibility() {
        if (!isAttached) return
        checkVisibility()
        if (!isVisibleOnScreen) {
            // Starts the poll only when the first check still finds the view hidden.
            scheduleVisibilityCheck()
        }
    }

    private fun scheduleVisibilityCheck() {
        if (isAttached) {
            postDelayedRunnable(500L, visibilityCheckRunnable)
        }
    }

    /**
     * Reschedules itself after each check while the view stays attached, so polling continues
     * after Show has been sent.
     */
    private val visibilityCheckRunnable = Runnable {
        checkVisibility()
        scheduleVisibilityCheck()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The countdown restarts on every attach; isAttached must be set before recheckVisibility,
        // which returns early otherwise.
        startCountdown()
        isAttached = true
        if (!isVisibleOnScreen) {
            recheckVisibility()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With the flag cleared, the pending check does not reschedule, because
        // scheduleVisibilityCheck only posts while attached.
        isAttached = false
    }

}
