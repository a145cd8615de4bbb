/*
 * Runs a timed "browse a web page for a reward" task inside a WebView, and reports the result both
 * to a completion callback and to a reward-video loader as if an ad had been shown. The flow
 * starts in onCreate: the view model's task list, current task and current rule arrive through
 * LiveData observers, and startTaskTimer loads the task URL and starts two RxJava countdowns. The
 * stay countdown (countdownTime) decides when the reward is granted. The leave countdown
 * (taskClickCountTime, plus taskTime in treasure mode) decides when page completion is reported.
 * Between them, an action widget (layout2) periodically invites a tap or a run of WebView slides,
 * and each completed step cuts both countdowns by clickReduceTime. Every exit path goes through
 * handleActivityFinishReward or handleActivityFinish.
 */
package com.calmeno.mob.module.browse

import android.animation.Animator
import com.calmeno.webview.game.X5WebView
import io.reactivex.disposables.CompositeDisposable
import com.torbebex.basic.BasicResource.dpToPx
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.core.view.updateLayoutParams

import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.reader.helper.RiskDevicesChecker
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.calmeno.mob.module.browse.manager.BrowseMediaManager
import com.calmeno.webview.WebViewUtils
import com.calmeno.webview.game.IFileChooserParams
import com.calmeno.webview.game.IJsResult
import com.calmeno.webview.game.IValueCallback
import com.calmeno.webview.game.IWebChromeClient
import com.calmeno.webview.game.IWebView
import com.calmeno.webview.game.IWebViewClient
import com.calmeno.webview.game.WebResourceResponseProxy
import com.calmeno.webview.game.WebViewFactory
import com.mitabex.basic.bean.browse.BrowseTaskList
import com.mitabex.basic.bean.browse.BrowseTaskRule
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.net.rx.SchedulerHelper
import com.mitabex.basic.util.BreatheInterpolator
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthThreadUtils
import com.renrezo.base.view.statusbar.ImmersiveBarInfo
import com.renrilio.ninenine.databinding.ActivityBrowseMediaBinding
import com.talrovan.reader.util.YouthCatchHelper
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.WebView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.io.ByteArrayInputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.app.core.sensors.IActivitySensorsTrackerListener
import net.ralterio.kit.app.core.sensors.bean.base.SensorMediaBrowseExitParam

class BrowseMediaActivity : BaseActivity(), IActivitySensorsTrackerListener{

    override fun getPageName(): String {
        return "browse_media"
    }

    override fun getPageTitle(): String {
        return "看看赚激励视频"
    }

    /**
     * Subscription for the stay countdown started by startStayCountdown. It is cleared through
     * disposeStayCountTimer whenever the timer is paused or restarted.
     */
    private var stayDisposable: Disposable? = null
    /**
     * Subscription for the leave countdown started by startLeaveCountDown. It is cleared through
     * disposeTaskTimer.
     */
    private var countdownDisposable: Disposable? = null
    private var browseTaskFrom: String? = null
    private var webView: IWebView? = null
    private var pageLoaded = false
    private var isShowRetainDialog = false
    /**
     * Number of action steps the user has completed. It is compared against the view model's
     * clickCount to decide whether more steps are offered, and against forceRefreshChance to
     * schedule a page reload. resetTask sets it back to 0 when a new task arrives.
     */
    private var actionClickCount = 0
    /**
     * Set while a fade-out animation is running and cleared in that animation's end listener.
     * onTapped and onTreasureTapped return early while it is true, so repeated touches cannot
     * stack animations.
     */
    @Volatile
    private var isAnimIng = false
    /**
     * Vertical start and end offsets for the flying reward icon. flipOutWithReduceAnimation
     * computes them before createReduceTimeAnimation reads them.
     */
    private var endTranslationY = 0f
    private var startTranslationY = 0f
    /**
     * Set when actionClickCount reaches forceRefreshChance. The next fade-out end listener clears
     * it and reloads the current task URL.
     */
    private var rewardAdShow = false
    private var tapCount: Int = 0
    /**
     * True while a slide step is on screen. checkSlideDone only counts slides toward a step while
     * this flag is set.
     */
    private var isShowSlideGuide = false
    /**
     * Step counter shared by the tap and slide modes. isClickAction uses it modulo
     * (extraSlideNeedCount + 1) to choose between a tap step and a slide step.
     */
    private var seqPlay = 0
    /**
     * Mirrors the resumed state. tryStartTaskTimer refuses to start timers while the activity is
     * paused.
     */
    private var isResume = false
    /**
     * Set once by startPageLoadTimer per task and cleared by resetTask. It stops a repeated rule
     * delivery from starting a second set of timers.
     */
    private var taskStart = false
    private var breatheAnimator: ObjectAnimator? = null
    /**
     * Treasure-mode length of the current leave-countdown segment, decremented on each tick. It is
     * recomputed only when it is 0, so a paused and resumed segment keeps its remaining seconds
     * instead of starting over.
     */
    private var taskTime = 0
    /**
     * Records that the treasure hint was already shown once. startPageLoadTimer then re-shows it
     * directly instead of waiting out exciteDelay again.
     */
    private var isShowHint = false
    /**
     * True while the dimmed first-round guide mask is visible. onResume skips restarting timers in
     * that state, because hideMaskRunnable restarts them itself.
     */
    private var isShowClickGuide = false
    private var interactionDisposable: Disposable? = null
    private val tag: String = BrowseMediaActivity::class.java.simpleName
    /**
     * System touch slop in pixels. The WebView touch listener uses it to tell a tap (movement
     * within slop) from a vertical slide (movement over three times slop).
     */
    private val sTouchSlop by lazy { ViewConfiguration.get(BasicApplication.getApplication()).scaledTouchSlop }
    private var firstLoad = true
    private val mViewBinding by lazy { ActivityBrowseMediaBinding.inflate(layoutInflater) }
    private val mBrowseViewModel: BrowseMediaViewModel by viewModels()
    /**
     * Screen rectangles, filled through getGlobalVisibleRect, that position the flying icon.
     * containerRect and targetRect are measured once while empty; actionRect is measured again on
     * every tap because the action widget moves between corners.
     */
    private val targetRect by lazy { Rect() }
    private val actionRect by lazy { Rect() }
    private val containerRect by lazy { Rect() }
    /**
     * Posted with a delay of exciteGuideShowTime seconds when the first-round guide mask appears.
     * It hides the mask and resumes the timers that updateMaskGuide paused. onTapped removes it
     * when the user taps before it fires.
     */
    private var hideMaskRunnable = Runnable {
        isShowClickGuide = false
        mViewBinding.layout4.visibility = View.GONE
        tryStartTaskTimer()
    }
    private val mLoadingStatusView by lazy { LoadingStatusView(this, mViewBinding.layout3) }
    /**
     * Remaining stay time in seconds that gates the reward. It is overwritten by the task list's
     * totalTime (45 when that value is not positive), decremented by each stay tick, and cut by
     * clickReduceTime after each completed step. It is 0 once the reward is granted.
     */
    private var countdownTime = 30
    /**
     * Remaining seconds of the leave countdown. It starts from the rule's stayTime, drops by one
     * per tick and by clickReduceTime per completed step, and is set to 0 when the countdown
     * finishes outside treasure mode.
     */
    private var taskClickCountTime = 15
    /**
     * Count of action-widget rounds, starting at -1 so the first tipTapStartAnim call yields round
     * 0. The value modulo 4 picks the widget's corner, and round 0 alone may show the dimmed guide
     * mask.
     */
    private var tabIndex = -1

    override fun checkSupportSlideBack(): Boolean {
        return false
    }

    override fun getImmersiveBarInfo(): ImmersiveBarInfo {
        return ImmersiveBarInfo(statusBarDarkFont = false, statusBarColor = com.renrilio.ninenine.R.color.dr)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made translucent, and layout1 is then padded by the status bar height
        // so its content sits below the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(mViewBinding.root)
        mViewBinding.layout1.setPadding(0, BasicResource.getStatusBarHeight(), 0, 0)
        // The top-right button either asks the user to stay while reward time remains on a real
        // task, or exits and reports the reward.
        mViewBinding.text1.setOnClickListener {
            if (countdownTime > 0 && mBrowseViewModel.hasBrowseTask) {
                showDlgRetain()
            } else {
                handleActivityFinishReward()
            }
        }
        // A loading state is shown until onProgressChanged first reports at least 90 percent
        // progress.
        mLoadingStatusView.showLoadingDelayed(false)
        mViewBinding.text4.text = "浏览页面即可获得大额金币"
        initWebView()
        // A null task list ends the page as a failure. Otherwise the list's total time becomes the
        // stay countdown; for example, totalTime 0 falls back to 45 seconds.
        mBrowseViewModel.taskListData.observe(this@BrowseMediaActivity, { list ->
            if (list == null) {
                ToastUtil.showCharSequence("获取浏览任务列表失败~")
                handleActivityFinish("获取浏览任务列表失败~")
                return@observe
            }
            countdownTime = list.totalTime
            if (countdownTime <= 0) {
                countdownTime = 45
            }
        })

        // Each valid new task clears the started flag and the step count, so the later rule
        // delivery can start fresh timers for that task.
        mBrowseViewModel.currentIntel.observe(this@BrowseMediaActivity, { intel ->
            if (intel != null && intel.checkParamsValidity()) {
                resetTask()
            }
        })

        // Handles the end of a completion report. Once loading stops after the stay countdown has
        // reached 0, the page either closes with the reward or relabels the button as a close
        // button, depending on completeAutoClose.
        mBrowseViewModel.loading.observe(this@BrowseMediaActivity, { loading ->
            if (!loading && countdownTime == 0) {
                hideLoading()
                if (mBrowseViewModel.completeAutoClose == 1) {
                    handleActivityFinishReward()
                } else {
                    mViewBinding.text1.text = "关闭"
                }
            }
        })

        // An invalid or missing rule ends the page with the task id shown in a toast. A valid rule
        // loads the task URL and starts the timers through startTaskTimer.
        mBrowseViewModel.currentRule.observe(this@BrowseMediaActivity, { rule ->
            if (rule == null || !rule.checkParamsValidity()) {
                val taskIntel = mBrowseViewModel.currentIntel.value
                ToastUtil.showCharSequence("浏览任务规则配置异常，暂时无法完成任务~\nTaskId=${taskIntel?.id}")
                handleActivityFinish("浏览任务规则配置异常，暂时无法完成任务~")
                return@observe
            }

            Logger.t(tag).i("获取到任务规则: ${rule.toJsonOrEmpty()}")

            startTaskTimer(rule)
        })
        // When the config limits proxies and a proxy is detected, the page shows its error state
        // and stops before reading the intent. No task list is ever loaded in that case.
        if (AppConfigHelper.limitWebViewProxy() && RiskDevicesChecker.isUsingProxy()) {
            resetLoading()
            return
        }
        browseTaskFrom = intent.getStringExtra(BROWSE_TASK_FROM)
        // The task list is read from the intent as a Serializable extra, the same way start()
        // stores it. A missing or invalid list closes the page as a failure.
        val browseTaskList = intent.getSerializableExtra(BROWSE_TASK_LIST) as BrowseTaskList?
        if (browseTaskList == null || !browseTaskList.checkParamsValidity()) {
            handleActivityFinish("任务数据异常导致的页面自动关闭")
            return
        }

        // Every ACTION_DOWN on the action widget counts as a step in treasure mode and re-runs
        // tryStartTaskTimer. In other modes a touch only counts during a tap step. The listener
        // returns false so the touch still reaches the widget's own handling.
        mViewBinding.layout2.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                if (mBrowseViewModel.extraClickMode == 3) {
                    actionClickCount++
                    tryStartTaskTimer()
                } else if (isClickAction()) {
                    onTapped()
                }
            }
            return@setOnTouchListener false
        }

        // Starts the load that drives the observers above. The show callback is posted so the
        // reward-video loader hears about the show on the main thread after onCreate returns.
        mBrowseViewModel.loadTaskList(browseTaskList)
        postToMainThread {
            BrowseMediaManager.rewardVideoLoader?.callRewardVideoAdShow()
        }
        Logger.t(tag).e("show proxyADNRewardAd =${BrowseMediaManager.rewardVideoLoader}")
    }

    /**
     * Success exit. It posts a verified reward whose amount is the view model's totalAmount, with
     * sessionAmount and totalAmount added as custom data, followed by an ad-closed call. It also
     * invokes completeCallback synchronously with the plan ids, success = true and both amounts,
     * then finishes.
     */
    private fun handleActivityFinishReward() {
        postToMainThread {
            BrowseMediaManager.rewardVideoLoader?.callRewardVideoRewardVerify(object : MediationRewardItem {
                override fun getAmount(): Float {
                    return mBrowseViewModel.totalAmount.toFloat()
                }

                override fun getRewardName(): String {
                    return "金币"
                }

                override fun rewardVerify(): Boolean {
                    return true
                }

                override fun getCustomData(): MutableMap<String, Any> {
                    return mutableMapOf<String, Any>().apply {
                        put("extraAmount", mBrowseViewModel.sessionAmount.toString())
                        put("totalAmount", mBrowseViewModel.totalAmount.toString())
                    }
                }

            })

            BrowseMediaManager.rewardVideoLoader?.callRewardVideoAdClosed()
        }
        BrowseMediaManager.completeCallback
                ?.invoke(mBrowseViewModel.browsePlanIds, true,
                        mBrowseViewModel.sessionAmount, mBrowseViewModel.totalAmount)
        finish()
    }

    /**
     * 设置任务点击上报数据
     */
    private fun setTaskActionClicks(actionClickCount: Int) {
        // Reports page completion with the number of action steps taken. Both ends of the leave
        // countdown call this.
        mBrowseViewModel.reportPageComplete(actionClickCount)
    }

    /**
     * 检查是否需要展示Action组件
     */
    private fun checkActionLayoutGone() {
        // Treasure mode always re-shows the action widget, with a hint of the form "tap the chest
        // and browse N seconds". The second span highlights the number: for countdownTime 30 the
        // text is "点击宝箱并浏览30秒领奖励" and the span runs from 7 to 9.
        if (mBrowseViewModel.extraClickMode == 3) {
            isShowHint = true
            tipTapStartAnim()
            val time = countdownTime.toString()
            val ssb = SpannableString("点击宝箱并浏览" + time + "秒领奖励")
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF4355")), 1, 3,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF4355")), 7, time.length + 7,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            mViewBinding.text4.text = ssb
        } else {
            Logger.t(tag).i("检查点击减少时间任务的展示条件: taskRemainStayTime=$taskClickCountTime, taskActionClickCount=$actionClickCount, taskClickTotalCount=${mBrowseViewModel.clickCount}")
            // Outside treasure mode, the widget appears again only while more than 5 leave seconds
            // remain and steps are still available. For example, with taskClickCountTime 4 no
            // further step is offered.
            if (taskClickCountTime > 5 && actionClickCount < mBrowseViewModel.clickCount) {
                tipTapStartAnim()
            }
        }
    }

    /**
     * 当前是否可通过点击Action组件完成
     */
    private fun isClickAction(): Boolean {
        // Mode 1 is always a tap step. Otherwise the steps cycle: with extraSlideNeedCount 2,
        // seqPlay 0 is a tap, 1 and 2 are slides, 3 is a tap again, and so on.
        return mBrowseViewModel.extraClickMode == 1 || seqPlay % (mBrowseViewModel.extraSlideNeedCount + 1) == 0
    }

    /**
     * 检查滑动是否完成
     */
    @SuppressLint("SetTextI18n")
    private fun checkSlideDone() {
        Logger.t(tag).i("检查减时间滑动是否完成: SlideCount=$seqPlay, TotalSlideCount=${mBrowseViewModel.extraSlideNeedCount}, SlideMode=$isShowSlideGuide, ClickMode=${mBrowseViewModel.extraClickMode}, Animation=$isAnimIng")
        // Counts only while a slide step is shown, no fade-out is running and the mode is the
        // slide mode (2).
        if (isShowSlideGuide && !isAnimIng && mBrowseViewModel.extraClickMode == 2) {
            // With extraSlideNeedCount 2, a slide step starts at seqPlay 1 showing "滑动2次". It
            // shows "滑动1次" at seqPlay 2. At seqPlay 3 the step completes through onTapped, and
            // seqPlay is then reset to 0 for the next round.
            if (seqPlay > mBrowseViewModel.extraSlideNeedCount) {
                onTapped()
                seqPlay = 0
            } else {
                mViewBinding.text2.text = "滑动${mBrowseViewModel.extraSlideNeedCount - seqPlay + 1}次"
            }
        }
    }

    /**
     * 更新引导蒙层
     */
    private fun updateMaskGuide() {
        // Treasure mode keeps the mask transparent and pauses both countdowns until the chest is
        // tapped, which resumes them through tryStartTaskTimer.
        if (mBrowseViewModel.extraClickMode == 3) {
            mViewBinding.layout4.setBackgroundColor(Color.parseColor("#00000000"))
            disposeTaskTimer()
            disposeStayCountTimer()
        } else if (tabIndex == 0 && mBrowseViewModel.exciteGuideShowTime > 0) {
            isShowClickGuide = true
            mViewBinding.layout4.setBackgroundColor(Color.parseColor("#CC000000"))
            disposeStayCountTimer()
            disposeTaskTimer()
            val ssb = SpannableString("点击红包即可提前" + mBrowseViewModel.clickReduceTime + "s拿奖励")
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF4355")), 8,
                    mBrowseViewModel.clickReduceTime.toString().length + 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            mViewBinding.text4.text = ssb
            YouthThreadUtils.postDelayed(hideMaskRunnable, mBrowseViewModel.exciteGuideShowTime * 1000L)
        } else {
            isShowClickGuide = false
            mViewBinding.layout4.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    private fun showDlgRetain() {
        // Both countdowns pause while the retain dialog is open. Choosing to leave reports a
        // skipped video and a failed finish; choosing to stay resumes the timers.
        disposeTaskTimer()
        disposeStayCountTimer()
        isShowRetainDialog = true
        BrowseMediaPromptDialog
                .create(this@BrowseMediaActivity)
                .show("Retain", countdownTime, mBrowseViewModel.browseTaskDetail.taskClickRewardAmount) {
                    isShowRetainDialog = false
                    if (it) {
                        postToMainThread {
                            BrowseMediaManager.rewardVideoLoader?.callRewardVideoSkippedVideo()
                        }
                        handleActivityFinish("已展示挽留弹窗，用户选择强制退出页面")
                    } else {
                        tryStartTaskTimer()
                    }
                }
    }

    /**
     * 奖励图标飞向计时区域的缩小动画
     */
    private fun createReduceTimeAnimation(view: View): Animator {
        // Shrinks the icon to 20 percent while moving it from startTranslationY to
        // endTranslationY. Horizontally it travels by the gap between the target image's left edge
        // and the action widget's left edge, shifted by 24dp minus 18dp. The icon removes itself
        // from layout3 when the animation ends.
        return ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.2f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startTranslationY, endTranslationY),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f,
                        (targetRect.left - actionRect.left - 24.dpToPx() + 18.dpToPx()).toFloat())
        ).apply {
            addListener(onEnd = {
                view.clearAnimation()
                mViewBinding.layout3.removeView(view)
            })
        }
    }

    /**
     * 展示减少时间的浮动文字，结束后扣减剩余时间
     */
    @SuppressLint("SetTextI18n")
    private fun showReduceTimeFloatAnim() {
        // Shows a floating "-N" label over the timer area that grows in and fades out over 800 ms.
        // When it ends, both countdowns are cut by clickReduceTime with a floor of 1 and
        // restarted. For example, countdownTime 30 with clickReduceTime 5 becomes 25, while
        // countdownTime 3 becomes 1.
        YouthCatchHelper.tryCatch {
            val view = TextView(mViewBinding.layout3.context)
            view.setTextColor(Color.parseColor("#FFFE4232"))
            view.text = "-" + mBrowseViewModel.clickReduceTime
            view.textSize = 21.0f
            view.paint.isFakeBoldText = true
            val params = ConstraintLayout.LayoutParams(44.dpToPx(), 44.dpToPx())
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.marginStart = 71.dpToPx()
            params.topMargin = 58.dpToPx()
            mViewBinding.layout3.addView(view, params)
            val animatorSet = AnimatorSet()
            animatorSet.play(ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f))
                    .with(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0f, 1.0f))
                    .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0f, 1.0f))
            animatorSet.addListener(onEnd = {
                mViewBinding.layout3.removeView(view)
                taskClickCountTime = 1.coerceAtLeast(taskClickCountTime - mBrowseViewModel.clickReduceTime)
                countdownTime = 1.coerceAtLeast(countdownTime - mBrowseViewModel.clickReduceTime)
                tryStartTaskTimer()
            })
            animatorSet.interpolator = LinearInterpolator()
            animatorSet.duration = 800
            animatorSet.start()
            // Tracked in animators, which onDestroy cancels.
            animators.add(animatorSet)
        }
    }

    private fun resetLoading() {
        // Runs on the UI thread because it is also called from shouldInterceptRequest, which
        // Android WebView may invoke off the main thread. It shows the error state and stops both
        // countdowns.
        runOnUiThread {
            mLoadingStatusView.showError()
            disposeTaskTimer()
            disposeStayCountTimer()
        }
    }

    /**
     * A pulse from scale 1.0 to 1.12 and back every 2 seconds, repeating until the caller cancels
     * the returned animator. The fade-out end listeners do that through breatheAnimator.
     */
    private fun startBreatheAnimation(target: View): ObjectAnimator {
        val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat(FrameLayout.SCALE_X, 1.0f, 1.12f, 1.0f),
                PropertyValuesHolder.ofFloat(FrameLayout.SCALE_Y, 1.0f, 1.12f, 1.0f))
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = BreatheInterpolator()
        animator.start()
        return animator
    }

    /**
     * Action组件展示倒计时
     */
    private fun startShowInteractionTimer() {
        // Delay before the action widget is shown. interval(0, 1) emits immediately, so
        // take(exciteDelay) completes after exciteDelay - 1 seconds; for example, 3 gives
        // emissions at 0, 1 and 2 seconds and completion at 2 seconds. An exciteDelay of 0
        // completes at once.
        disposeInteractionTimer()
        val interaction = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(mBrowseViewModel.exciteDelay.toLong())
                .compose(SchedulerHelper.observableHelper())

        interactionDisposable = interaction.subscribeBy(
                onComplete = {
                    Logger.t(tag).i("Action组件展示倒计时完成~")
                    checkActionLayoutGone()
                })
        interactionDisposable?.let { mBrowseViewModel.compositeDisposable.add(it) }
    }

    /**
     * 浏览任务倒计时 单位: s
     */
    private fun startLeaveCountDown(durationSeconds: Long) {
        // Any running leave countdown is replaced, not stacked, because disposeTaskTimer runs
        // first.
        var countdownInterval = durationSeconds
        disposeTaskTimer()
        // In treasure mode the countdown runs in segments. While steps remain, a segment lasts
        // clickReduceTime seconds capped by the remaining time; after that, the whole remainder.
        // For example, with 15 seconds left and clickReduceTime 5 the segment is 5 seconds.
        if (mBrowseViewModel.extraClickMode == 3) {
            if (taskTime == 0) {
                taskTime = if (actionClickCount < mBrowseViewModel.clickCount) {
                    mBrowseViewModel.clickReduceTime.coerceAtMost(countdownInterval.toInt())
                } else {
                    countdownInterval.toInt()
                }
            }
            countdownInterval = taskTime.toLong()
        }
        Logger.t(tag).i("浏览任务倒计时时长: countdownInterval=${countdownInterval}, TaskActionClickCount=$actionClickCount, TaskActionClickTotalCount=${mBrowseViewModel.clickCount}")

        // interval(1, 1) with take(n) ticks once per second and completes after n seconds. A
        // duration of 0 completes immediately.
        val seconds = Observable
                .interval(1, 1, TimeUnit.SECONDS)
                .take(countdownInterval)
                .compose(SchedulerHelper.observableHelper())

        countdownDisposable = seconds.subscribeBy(
                onError = {
                    Logger.t(tag).i("浏览任务倒计时异常: Message=${it.message}")
                    it.printStackTrace()
                },
                onComplete = {
                    Logger.t(tag).i("浏览任务倒计时完成: TaskRemainStayTime=$taskClickCountTime")
                    if (mBrowseViewModel.extraClickMode != 3) {
                        taskClickCountTime = 0
                        setTaskActionClicks(actionClickCount)
                        disposeTaskTimer()
                    } else if (taskClickCountTime > 0) {
                        checkActionLayoutGone()
                    } else {
                        setTaskActionClicks(actionClickCount)
                    }
                },
                onNext = {
                    taskTime--
                    taskClickCountTime--
                    Logger.t(tag).i("浏览任务倒计时: TaskRemainStayTime=$taskClickCountTime, ClickModeStayTime=$taskTime")
                })
        countdownDisposable?.let { mBrowseViewModel.compositeDisposable.add(it) }
    }

    private fun startTaskTimer(rule: BrowseTaskRule) {
        // The rule's stayTime seeds the leave countdown before the page loads. The stay countdown
        // was already set from the task list.
        taskClickCountTime = rule.stayTime

        val item = mBrowseViewModel.currentIntel.value
        if (item != null) {
            webView?.loadUrl(item.url)
            Logger.t(tag).i("开始加载网页地址: ${item.url}")
        }

        // Timers start right after loadUrl is issued, not when the page finishes loading.
        startPageLoadTimer()
    }

    /**
     * 宝箱模式下点击Action组件
     */
    @Synchronized
    private fun onTreasureTapped() {
        // Treasure-mode tap. It plays only the fade-out; that mode has no flying icon and no time
        // cut.
        if (isAnimIng) {
            return
        }
        isAnimIng = true
        mViewBinding.image2.clearAnimation()
        flipOutAnimation()
    }

    /**
     * 开始执行翻页效果
     */
    @Synchronized
    private fun onTapped() {
        if (isAnimIng) {
            return
        }
        isAnimIng = true
        // A tap during the first-round guide cancels the pending hide, and the timers it paused
        // are restarted here.
        YouthThreadUtils.removeCallbacks(hideMaskRunnable)
        if (tabIndex == 0 && taskStart) {
            if (taskClickCountTime > 0) {
                startLeaveCountDown(taskClickCountTime.toLong())
            }
            if (countdownTime > 0) {
                startStayCountdown(countdownTime.toLong())
            }
        }
        // A step counts only while fewer than clickCount steps have been taken. Reaching
        // forceRefreshChance schedules a reload of the task page when the fade-out ends.
        if (actionClickCount < mBrowseViewModel.clickCount) {
            ++actionClickCount
            seqPlay++
            if (actionClickCount == mBrowseViewModel.forceRefreshChance) {
                rewardAdShow = true
            }
            mViewBinding.image2.clearAnimation()
            flipOutWithReduceAnimation()
        }
    }

    private fun startPageLoadTimer() {
        // Starts both countdowns once per task. Treasure mode first waits exciteDelay before
        // showing the chest; once the hint has been shown, it re-shows it directly. Other modes
        // start the widget delay only when the guide mask is hidden.
        if (!taskStart) {
            taskStart = true
            if (taskClickCountTime > 0) {
                startLeaveCountDown(taskClickCountTime.toLong())
            }
            if (countdownTime > 0) {
                startStayCountdown(countdownTime.toLong())
            }
            if (mBrowseViewModel.extraClickMode == 3) {
                if (!isShowHint) {
                    disposeTaskTimer()
                    startShowInteractionTimer()
                } else {
                    checkActionLayoutGone()
                }
            } else {
                if (mViewBinding.layout4.visibility == View.GONE) {
                    startShowInteractionTimer()
                }
            }
        }
    }

    /**
     * 展示引导闪烁点击，按轮次切换Action组件的位置
     */
    @SuppressLint("SetTextI18n")
    private fun tipTapStartAnim() {
        // Pre-increment, so rounds cycle 0, 1, 2, 3 starting from tabIndex -1. The rounds place
        // the widget at the top-start, top-end, bottom-start and bottom-end of the area split by
        // the guideline.
        when (++tabIndex % 4) {
            0 -> mViewBinding.layout2.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomToTop = mViewBinding.guideline.id
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            1 -> mViewBinding.layout2.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomToTop = mViewBinding.guideline.id
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.UNSET
            }
            2 -> mViewBinding.layout2.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = mViewBinding.guideline.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            3 -> mViewBinding.layout2.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = mViewBinding.guideline.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.UNSET
            }
        }
        if (mBrowseViewModel.extraClickMode == 3) {
            setClickModeText()
        } else {
            setSlideModeText()
        }
        // The mask is updated before it is made visible. In round 0 that can pause the timers and
        // schedule hideMaskRunnable.
        updateMaskGuide()
        mViewBinding.layout4.visibility = View.VISIBLE
        breatheAnimator = startBreatheAnimation(mViewBinding.image2)
    }

    private fun resetTask() {
        // Clears per-task state so the next rule delivery can start timers again through
        // startPageLoadTimer.
        pageLoaded = false
        taskStart = false
        actionClickCount = 0
    }

    private fun disposeTaskTimer() {
        // Disposes only a live subscription, then drops the reference. Calling it twice, or with
        // no timer running, does nothing.
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
        }
        countdownDisposable = null
    }

    private fun disposeInteractionTimer() {
        if (interactionDisposable != null && !interactionDisposable!!.isDisposed) {
            interactionDisposable!!.dispose()
        }
        interactionDisposable = null
    }

    private fun disposeStayCountTimer() {
        if (stayDisposable != null && !stayDisposable!!.isDisposed) {
            stayDisposable!!.dispose()
        }
        stayDisposable = null
    }

    private fun setRewardHint(rewarded: String) {
        // Treasure mode shows "再浏览N秒领奖励" with N highlighted from 3. The other modes show
        // "浏览N秒后即可获得大量金币" with N highlighted from 2, plus the span from N's length + 8 to + 10,
        // which covers "大量". For example, for "25" these spans are 2 to 4 and 10 to 12.
        if (mBrowseViewModel.extraClickMode == 3) {
            val ssb = SpannableString("再浏览${rewarded}秒领奖励")
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF4355")), 3, rewarded.length + 3,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            mViewBinding.text4.text = ssb
        } else {
            val ssb = SpannableString("浏览${rewarded}秒后即可获得大量金币")
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF4355")), 2, rewarded.length + 2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF4355")), rewarded.length + 8,
                    rewarded.length + 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            mViewBinding.text4.text = ssb
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setClickModeText() {
        mViewBinding.text2.text = "点击"
        mViewBinding.text2.visibility = View.GONE
        mViewBinding.text3.text = "点击开始计时"
    }

    @SuppressLint("SetTextI18n")
    private fun setSlideModeText() {
        // A tap step shows "点击". A slide step turns on slide counting and shows how many slides
        // remain, using the same formula as checkSlideDone.
        tapCount = 0
        if (isClickAction()) {
            mViewBinding.text2.text = "点击"
        } else {
            isShowSlideGuide = true
            mViewBinding.text2.text = "滑动${mBrowseViewModel.extraSlideNeedCount - seqPlay + 1}次"
        }
        mViewBinding.text2.visibility = View.VISIBLE
        mViewBinding.text3.text = "提前${mBrowseViewModel.clickReduceTime}s拿奖励"
    }

    /**
     * 上报点击
     */
    @Synchronized
    private fun reportClick() {
        Logger.t(tag).i("上报浏览任务页面点击")
        if (mBrowseViewModel.hasBrowseTask) {
            mBrowseViewModel.addClickReward()
        }
        postToMainThread {
            BrowseMediaManager.rewardVideoLoader?.callRewardVideoAdClick()
        }
    }

    /**
     * 浏览任务停留倒计时 单位: s
     */
    private fun startStayCountdown(durationSeconds: Long) {
        // Each tick decrements countdownTime before updating the hint, so pausing keeps the
        // remaining seconds and a later restart resumes from them. On completion the reward is
        // marked as granted. If the view model reports isTaskLoaded, a loading state is shown and
        // the loading observer in onCreate finishes the page later.
        disposeStayCountTimer()
        val seconds = Observable
                .interval(1, 1, TimeUnit.SECONDS)
                .take(durationSeconds)
                .compose(SchedulerHelper.observableHelper())

        stayDisposable = seconds.subscribeBy(
                onError = {
                    it.printStackTrace()
                    Logger.t(tag).i("浏览任务停留倒计时异常: ${it.message}")
                },
                onComplete = {
                    countdownTime = 0
                    mViewBinding.text4.text = "奖励已发放"
                    Logger.t(tag).i("浏览任务停留倒计时完成～")
                    disposeStayCountTimer()
                    if (!mBrowseViewModel.isTaskLoaded) {
                        if (mBrowseViewModel.completeAutoClose == 1) {
                            handleActivityFinishReward()
                        } else {
                            mViewBinding.text1.text = "关闭"
                        }
                    } else {
                        showLoading("正在上报任务完成，请稍等~", false)
                    }
                },
                onNext = {
                    setRewardHint((--countdownTime).toString())
                    Logger.t(tag).i("浏览任务停留倒计时: $countdownTime")
                })
        stayDisposable?.let { mBrowseViewModel.compositeDisposable.add(it) }
    }

    /**
     * 页面可见且任务已开始时恢复计时
     */
    fun tryStartTaskTimer() {
        // Resumes both countdowns from their remaining seconds, only while resumed and after the
        // task has started. Outside treasure mode, the widget delay restarts only while the mask
        // is hidden. Treasure mode instead plays the chest fade-out, which reports a click.
        if (isResume && taskStart) {
            if (taskClickCountTime > 0) {
                startLeaveCountDown(taskClickCountTime.toLong())
            }
            if (countdownTime > 0) {
                startStayCountdown(countdownTime.toLong())
            }
            if (mBrowseViewModel.extraClickMode != 3) {
                if (mViewBinding.layout4.visibility == View.GONE) {
                    startShowInteractionTimer()
                }
            } else {
                onTreasureTapped()
            }
        }
    }

    private fun flipOutAnimation() {
        // containerRect and targetRect are measured only while still empty, so the first
        // measurement is kept. actionRect is measured again because the widget changes corners
        // each round.
        if (containerRect.isEmpty) {
            mViewBinding.layout3.getGlobalVisibleRect(containerRect)
        }
        if (targetRect.isEmpty) {
            mViewBinding.image1.getGlobalVisibleRect(targetRect)
        }
        mViewBinding.layout2.getGlobalVisibleRect(actionRect)

        val animatorSet = AnimatorSet()
        animatorSet.duration = 1500
        animatorSet.playTogether(ObjectAnimator.ofFloat(mViewBinding.layout2, View.ALPHA, 1.0f, 0.0f))
        // When the fade-out ends, it clears the animation lock, hides the mask, restores the
        // widget's opacity, stops the pulse and reports the click. A pending forced refresh
        // reloads the task URL.
        animatorSet.addListener(onEnd = {
            isAnimIng = false
            mViewBinding.layout4.visibility = View.GONE
            mViewBinding.layout2.alpha = 1.0f
            breatheAnimator?.cancel()
            reportClick()
            if (rewardAdShow) {
                rewardAdShow = false
                val item = mBrowseViewModel.currentIntel.value
                if (item != null) {
                    webView?.loadUrl(item.url)
                }
            }
        })
        animatorSet.start()
    }

    /**
     * Action组件淡出，同时奖励图标飞向计时区域
     */
    private fun flipOutWithReduceAnimation() {
        if (containerRect.isEmpty) {
            mViewBinding.layout3.getGlobalVisibleRect(containerRect)
        }
        if (targetRect.isEmpty) {
            mViewBinding.image1.getGlobalVisibleRect(targetRect)
        }
        mViewBinding.layout2.getGlobalVisibleRect(actionRect)

        val animatorSet = AnimatorSet()
        animatorSet.duration = 1500
        animatorSet.playTogether(ObjectAnimator.ofFloat(mViewBinding.layout2, View.ALPHA, 1.0f, 0.0f))
        val imageView = ImageView(this)
        imageView.setImageResource(com.renrilio.ninenine.R.drawable.cj)
        // Rounds 0 and 2 are start-aligned and rounds 1 and 3 end-aligned, matching
        // tipTapStartAnim. The icon is centred vertically in layout3, so the translations below
        // are offsets from the centre.
        val position = tabIndex % 4
        val params = ConstraintLayout.LayoutParams(66.dpToPx(), 66.dpToPx())
        if (position != 0 && position != 2) {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }
        params.marginEnd = 95.dpToPx()
        params.marginStart = 95.dpToPx()
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        // Bottom rounds (2 and 3) start a quarter of the container height plus 14dp below the
        // centre. Top rounds start a quarter height minus 46dp above it. Every icon ends half the
        // height minus 66dp above the centre.
        startTranslationY = if (position != 0 && position != 1) {
            (containerRect.height() / 4 + 14.dpToPx()).toFloat()
        } else {
            -(containerRect.height() / 4 - 38.dpToPx() - 8.dpToPx()).toFloat()
        }
        endTranslationY = -(containerRect.height() / 2 - 66.dpToPx()).toFloat()
        imageView.translationY = startTranslationY
        mViewBinding.layout3.addView(imageView, params)
        animatorSet.playTogether(createReduceTimeAnimation(imageView))
        // Like flipOutAnimation, but it also ends the slide step, plays the "-N" time cut, and
        // restarts the widget delay for the next round.
        animatorSet.addListener(onEnd = {
            isAnimIng = false
            isShowSlideGuide = false
            mViewBinding.layout4.visibility = View.GONE
            mViewBinding.layout2.alpha = 1.0f
            breatheAnimator?.cancel()
            showReduceTimeFloatAnim()
            reportClick()
            if (rewardAdShow) {
                rewardAdShow = false
                val item = mBrowseViewModel.currentIntel.value
                if (item != null) {
                    webView?.loadUrl(item.url)
                }
            }
            startShowInteractionTimer()
        })
        animatorSet.start()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops both countdowns. Their remaining seconds stay in countdownTime and
        // taskClickCountTime for tryStartTaskTimer.
        isResume = false
        webView?.onPause()
        disposeTaskTimer()
        disposeStayCountTimer()
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        webView?.onResume()
        // While the retain dialog or the guide mask is showing, resuming leaves the timers paused,
        // because those paths restart the timers themselves.
        if (!isShowRetainDialog && !isShowClickGuide) {
            tryStartTaskTimer()
        }
    }

    private val animators = mutableListOf<Animator>()
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Cancels the tracked float animations, disposes the download-listener subscriptions held
        // by this activity, and destroys the WebView before the base class cleans up.
        animators.forEach { it.cancel() }
        compositeDisposable.dispose()
        webView?.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back key: in the error state the page exits as a failure. While reward time remains on a
        // real task, the retain dialog opens and false is returned. Otherwise the page exits with
        // the reward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            var handled = true
            // In the load error state, back exits with failure.
            if (mLoadingStatusView.currentStatus == LoadingStatusView.STATUS_ERROR) {
                handleActivityFinish("任务链接加载异常，用户主动退出页面")
            } else if (countdownTime > 0 && mBrowseViewModel.hasBrowseTask) {
                showDlgRetain()
                handled = false
            } else {
                handleActivityFinishReward()
            }
            return handled
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Applies the same three-way back decision as onKeyDown. In the retain case it returns
        // without calling super, so the activity stays open.
        if (mLoadingStatusView.currentStatus == LoadingStatusView.STATUS_ERROR) {
            handleActivityFinish("任务链接加载异常，用户主动退出页面")
            super.onBackPressed()
            return
        }
        if (countdownTime > 0 && mBrowseViewModel.hasBrowseTask) {
            showDlgRetain()
            return
        }
        handleActivityFinishReward()
        super.onBackPressed()
    }

    private fun handleActivityFinish(failReason: String) {
        // Failure exit. It reports failure with zero amounts, tracks the reason off the main
        // thread, and posts an unverified reward followed by an ad-closed call. It then clears
        // completeCallback, so a later exit path has no callback left to invoke.
        Logger.t("BrowseMediaActivity").e("handleActivityFinish: Reason=${failReason}")
        BrowseMediaManager.completeCallback?.invoke(mBrowseViewModel.browsePlanIds, false, 0, 0)
        YouthThreadUtils.runAsync {
            SensorsUtils.trackParam(SensorMediaBrowseExitParam(failReason))
        }

        postToMainThread {
            BrowseMediaManager.rewardVideoLoader?.callRewardVideoRewardVerify(object : MediationRewardItem {
                override fun getAmount(): Float {
                    return mBrowseViewModel.totalAmount.toFloat()
                }

                override fun getRewardName(): String {
                    return "金币"
                }

                override fun rewardVerify(): Boolean {
                    return false
                }

                override fun getCustomData(): MutableMap<String, Any> {
                    return mutableMapOf<String, Any>().apply {
                        put("extraAmount", mBrowseViewModel.sessionAmount.toString())
                        put("totalAmount", mBrowseViewModel.totalAmount.toString())
                    }
                }

            })

            BrowseMediaManager.rewardVideoLoader?.callRewardVideoAdClosed()
        }

        BrowseMediaManager.completeCallback = null
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initWebView() {
        // Prefers the X5 engine and falls back to the system WebView. If neither provides a view,
        // the page closes as a failure.
        webView = WebViewFactory(this).createX5WebView()
        if (webView == null) {
            webView = WebViewFactory(this).createSystemWebView()
        }
        if (webView?.getWebView<View>() == null) {
            ToastUtil.showCharSequence("未找到浏览器内核，暂时无法完成浏览任务~")
            handleActivityFinish("未找到浏览器内核，暂时无法完成浏览任务~")
            return
        }
        webView?.let { iWebView ->
            mViewBinding.frameLayout.addView(iWebView.getWebView<View>(), 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            iWebView.getWebView<View>()?.setOnTouchListener(object : View.OnTouchListener {

                // 手指按下的点为(x1, y1)
                private var x1 = 0f
                // Coordinates and time of the last ACTION_DOWN. ACTION_UP compares against them.
                private var y1 = 0f
                private var action_down_millis: Long = 0
                // Still true at ACTION_UP only when the finger did not stay down past 500 ms while
                // moving.
                private var isClick = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            x1 = event.rawX
                            y1 = event.rawY
                            action_down_millis = event.eventTime
                            isClick = true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (event.eventTime - action_down_millis > 500) {
                                // 认为移动后间隔大于500ms而没抬起不是点击事件
                                isClick = false
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            val moveX = event.rawX - x1
                            val moveY = event.rawY - y1
                            // A tap is only logged. A slide needs more than three times the touch
                            // slop vertically; for example, with a slop of 24 px a slide needs
                            // more than 72 px.
                            if (isClick && Math.abs(moveX) <= sTouchSlop && Math.abs(moveY) <= sTouchSlop) {
                                // 点击事件
                                Logger.t(tag).d("检测到WebView点击: EventX=${event.rawX}, EventY=${event.rawY}")
                            } else if (Math.abs(moveY) > sTouchSlop * 3) {
                                // 上下滑动
                                Logger.t(tag).d("检测到WebView滑动: MoveX=$moveX, MoveY=${moveY}")
                                // Slides count only on slide steps, and each one may finish the
                                // step in checkSlideDone.
                                if (mBrowseViewModel.extraClickMode != 3 && !isClickAction()) {
                                    tapCount++
                                    seqPlay++
                                    checkSlideDone()
                                }
                            }
                        }
                    }
                    return false //返回false表示不截断触摸事件
                }
            })
            // X5 views receive the X5-specific lite settings; other engines receive the generic
            // settings through the IWebView wrapper.
            if ((iWebView is X5WebView)) {
                WebViewUtils.initX5WebViewSettingsLite(iWebView.getWebView<View>() as WebView)
            } else {
                WebViewUtils.initWebViewSettings(iWebView, true)
            }
            iWebView.setWebViewClient(object : IWebViewClient {
                // Matches, case-insensitively, URLs starting with http, https, ftp or file
                // followed by "://", the inline, data, about and javascript schemes, or any text
                // containing a "user:password@" form.
                private val WEB_URL_PATTERN = Pattern.compile("(?i)((?:http|https|ftp|file)://|(?:inline|data|about|javascript):|(?:.*:.*@))(.*)")
                private fun isWebUrl(url: String?): Boolean {
                    if (url.isNullOrEmpty() || url.startsWith("intent://") || url.startsWith("android-app://")) {
                        return false
                    }
                    val lowcaseUrl = url.lowercase(Locale.ROOT)
                    return WEB_URL_PATTERN.matcher(lowcaseUrl).matches()
                }

                override fun shouldInterceptRequest(webView: IWebView?, url: String?): WebResourceResponseProxy? {
                    // With the proxy limit on and a proxy detected, every request is answered with
                    // a small stub response in place of network content, and the page switches to
                    // its error state.
                    if (AppConfigHelper.limitWebViewProxy() && RiskDevicesChecker.isUsingProxy()) {
                        resetLoading()
                        return WebResourceResponseProxy("application/x-javascript",
                                "utf-8",
                                ByteArrayInputStream("禁止抓包访问".toByteArray(Charsets.UTF_8)))
                    }
                    return null
                }

                override fun shouldOverrideUrlLoading(webView: IWebView?, url: String?): Boolean {
                    // Returning false lets the WebView load normal web URLs itself. Every other
                    // URL returns true and is never loaded in the WebView.
                    if (isWebUrl(url)) {
                        return false
                    }
                    // 处理非网页url跳转，例如应用的intent scheme
                    Logger.t(tag).i("DeepLink: $url")
                    // android-app URLs are parsed with URI_ANDROID_APP_SCHEME and everything else
                    // with URI_INTENT_SCHEME. Parse errors land in the catch block and are only
                    // printed.
                    val scheme = url ?: ""
                    try {
                        val intent = if (scheme.startsWith("android-app://")) {
                            Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME)
                        } else {
                            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        }
                        // forbid explicit call
                        intent.component = null
                        // forbid intent with selector intent
                        intent.selector = null
                        // Only an intent that resolves to an activity is started. An unresolvable
                        // one is logged instead, so startActivity does not throw
                        // ActivityNotFoundException.
                        if (packageManager.resolveActivity(intent, 0) != null) {
                            startActivity(intent)
                        } else {
                            Logger.t(tag).e("intent cant open: $intent")
                        }
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                    return true
                }

                override fun onPageFinished(webView: IWebView?, url: String?) {
                    Logger.t(tag).i("PageFinished: $url : ${System.currentTimeMillis()}")
                    // 网页静音
                    webView?.evaluateJavascript("document.querySelectorAll('audio').forEach(function(audio) { audio.muted = true; });", null)
                }

                override fun onReceivedError(webView: IWebView?, errorCode: Int, description: String?, failingUrl: String?) {
                }

                override fun onPageStarted(view: IWebView?, url: String?, favicon: Bitmap?) {
                    Logger.t(tag).i("PageStarted: $url : ${System.currentTimeMillis()}")
                }
            })
            iWebView.setWebChromeClient(object : IWebChromeClient {
                override fun onShowFileChooser(webView: IWebView?,
                                               filePathCallback: IValueCallback<Array<Uri?>?>?,
                                               fileChooserParams: IFileChooserParams?): Boolean {
                    return false
                }

                override fun onReceivedTitle(webView: IWebView?, title: String?) {
                }

                override fun onProgressChanged(webView: IWebView?, progress: Int) {
                    // The loading view is dismissed the first time progress reaches 90 percent,
                    // and pageLoaded is set. Later loads, such as forced refreshes, do not show
                    // the loader again.
                    if (progress >= 90) {
                        if (firstLoad) {
                            firstLoad = false
                            mLoadingStatusView.dismiss()
                        }

                        if (!pageLoaded) {
                            pageLoaded = true
                        }
                    }
                }

                override fun onJsAlert(webView: IWebView?,
                                       url: String?,
                                       message: String?,
                                       result: IJsResult?): Boolean {
                    // JavaScript alerts are shown as native dialogs. Each button resolves the
                    // pending JS result through confirm or cancel.
                    val builder = AlertDialog.Builder(this@BrowseMediaActivity)
                    builder.setTitle("Confirm")
                    builder.setMessage(message)
                    builder.setPositiveButton(com.renrilio.ninenine.R.string.cl) { _, _ -> result?.confirm() }
                    builder.setNegativeButton(com.renrilio.ninenine.R.string.a5
                    ) { _, _ -> result?.cancel() }
                    builder.create().show()
                    return true
                }

                override fun onJsConfirm(webView: IWebView?,
                                         url: String?,
                                         message: String?,
                                         result: IJsResult?): Boolean {
                    val builder = AlertDialog.Builder(this@BrowseMediaActivity)
                    builder.setTitle("Confirm")
                    builder.setMessage(message)
                    builder.setPositiveButton(com.renrilio.ninenine.R.string.cl) { _, _ -> result?.confirm() }
                    builder.setNegativeButton(com.renrilio.ninenine.R.string.a5
                    ) { _, _ -> result?.cancel() }
                    // The confirm dialog cannot be dismissed without a button press, so the
                    // JavaScript confirm always gets an answer.
                    builder.setCancelable(false)
                    builder.create().show()
                    return true
                }

                override fun onCreateWindow(view: IWebView?,
                                            isDialog: Boolean,
                                            isUserGesture: Boolean,
                                            resultMsg: Message?): Boolean {
                    // Returning false declines new windows from the page. Returning false from
                    // onShowFileChooser likewise declines file chooser requests.
                    return false
                }
            })
            // Download events from the WebView are routed through WebViewUtils. Their
            // subscriptions go into this activity's own compositeDisposable, which onDestroy
            // disposes.
            WebViewUtils.setIWebViewDownloadListener(this@BrowseMediaActivity, iWebView, compositeDisposable)
        }
    }

    companion object {
        const val BROWSE_TASK_FROM = "BROWSE_TASK_FROM"
        const val BROWSE_TASK_LIST = "BROWSE_TASK_LIST"

        @JvmStatic
        fun start(context: Context, browseTaskList: BrowseTaskList, browseTaskFrom: String = "") {
            val intent = Intent(context, BrowseMediaActivity::class.java)
            intent.putExtra(BROWSE_TASK_FROM, browseTaskFrom)
            intent.putExtra(BROWSE_TASK_LIST, browseTaskList)
            context.startActivity(intent)
        }
    }

}
