/*
 * Runs a browse task in an X5 web view while a mode-specific helper counts progress. onCreate
 * picks the helper from the task_mode extra, binds it to the counter and progress views, and turns
 * the web view's touches into taps or slides for it. The view model's start and current details
 * flow into the helper through LiveData, and the helper's state strings come back through
 * stateListener to onState, which sends the matching report. Back handling asks the helper before
 * leaving, and onDestroy stops the helper's countdown and tears down the web view.
 */
package com.calmeno.profitable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calmeno.profitable.method.BrowseMethod51Helper
import com.calmeno.profitable.method.BrowseMethod5Helper
import com.calmeno.profitable.method.BrowseMethod6Helper
import com.calmeno.profitable.method.BrowseMethodHelper
import com.calmeno.profitable.viewModel.BrowseProfitableViewModel
import com.calmeno.profitable.weight.BrowseWebTouchEventCallback
import com.calmeno.profitable.weight.BrowseWebViewSetting
import com.calmeno.profitable.weight.BrowseWebViewX5
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.ActivityBrowseProfitableBinding
import kotlin.math.abs

/**
 * Browse-to-earn ("open_browse_profitable_page"): reads an article page while the task mode's
 * helper counts stay time, clicks and slides; each finished article is reported, and the task's
 * coins are paid by the server when all articles are done.
 */
class BrowseProfitableActivity : BaseActivity() {

    private val binding by lazy { ActivityBrowseProfitableBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity through ViewModelProvider, so the LiveData observed below belongs to
     * one view model per screen.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(BrowseProfitableViewModel::class.java) }
    private val webView by lazy { BrowseWebViewX5(this) }
    /**
     * Assigned early in onCreate, before any touch, state, back or destroy path can use it.
     */
    private lateinit var helper: BrowseMethodHelper
    /**
     * May be null when the extra is missing; it is passed on unchanged to every report.
     */
    private var taskId: String? = null
    /**
     * Y position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a slide.
     */
    private var downY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extras bundle becomes an empty one, so every lookup below simply returns null.
        val extras = intent.extras ?: Bundle()
        taskId = extras.getString("task_id")
        // Modes other than 51 and 6, including a missing mode, get the mode-5 helper.
        helper = when (extras.getString("task_mode")) {
            "51" -> BrowseMethod51Helper()
            "6" -> BrowseMethod6Helper()
            else -> BrowseMethod5Helper()
        }
        helper.bindViews(binding.text3, binding.text4, binding.progressView)
        helper.stateListener = { onState(it) }

        binding.image1.setSafeClickListener { onBackPressed() }
        BrowseWebViewSetting.applySettings(webView)
        // An empty or missing user agent is ignored, which keeps whatever agent applySettings
        // left.
        extras.getString("user_agent")?.takeIf { it.isNotEmpty() }?.let { webView.settings.userAgentString = it }
        webView.addTouchEventCallback(object : BrowseWebTouchEventCallback {
            override fun onTouch(e: MotionEvent) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> downY = e.y
                    // Only vertical distance counts: a press at y 300 released at 310 moves 10 px
                    // and is a tap, while a release at 150 is a slide of -150 passed on with its
                    // sign.
                    MotionEvent.ACTION_UP -> if (abs(e.y - downY) < 20) helper.handleClick() else helper.onSlideProgress(e.y - downY)
                }
            }
        })
        binding.customFrameLayout.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        viewModel.getStartDetailLive().observe(this) { detail ->
            if (detail == null) {
                ToastUtil.showCharSequence("浏览任务领取失败，请稍后重试~")
            } else {
                helper.initLog(detail)
            }
        }
        // Null current details are skipped.
        viewModel.getCurrentDetailLive().observe(this) { detail -> detail?.let { helper.insertBrowseTaskDetail(it) } }
        // Without a url extra the web view stays empty.
        extras.getString("url")?.let { webView.loadUrl(it) }
        // Sent after both observers are registered, so the details it produces reach the helper.
        viewModel.reportBrowseTaskStart(taskId)
    }

    private fun onState(state: String) {
        when (state) {
            // Reports the helper's completed-article count, or 0 before any detail arrived,
            // together with its click and slide totals.
            BrowseMethodHelper.rewardState -> viewModel.reportPageComplete(taskId, helper.taskDetail?.taskBrowseCountCompleted ?: 0,
                helper.clickCount, helper.slideCount)
            BrowseMethodHelper.completeState -> viewModel.reportBrowseTaskCompleted(taskId) { rewarded ->
                if (rewarded) ToastUtil.showCharSequence("任务已完成，奖励已发放")
            }
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        // An unfinished task asks before leaving; the prompt finishes the page itself.
        if (!helper.showExitPromptIfUnfinished()) super.onBackPressed()
    }

    override fun onDestroy() {
        // The helper's countdown is stopped before the helper's own teardown, and the web view is
        // destroyed last.
        helper.cancelCountDown()
        helper.onDestroy()
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, bundle: Bundle) {
            activity.startActivity(Intent(activity, BrowseProfitableActivity::class.java).putExtras(bundle))
        }
    }
}
