/*
 * Loads one article into a WebView that the code builds itself and adds to the layout's web
 * container. onCreate sets the back and title views, then chooses the source: a non-empty url
 * extra loads at once, and anything else starts the read-config request, whose url and title
 * replace the defaults. A failed request or an unusable reply only shows a toast, so the page
 * stays blank. The one lazily built WebView is shared by loading, back handling and teardown, and
 * onDestroy drops the pending request before destroying it.
 */
package com.calmeno.novel.ui.xhReadTask

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.ActivityWqWebActivityBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * The article page of a read-to-earn task: shows the given URL, or asks the server for the
 * current article when opened without one.
 */
class XHReadTaskActivity : BaseActivity() {

    private val binding by lazy { ActivityWqWebActivityBinding.inflate(layoutInflater) }
    /**
     * Holds the config request so onDestroy can dispose it and no late reply reaches the page
     * after it is gone.
     */
    private val disposables = CompositeDisposable()
    private val webView by lazy { WebView(this) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backIcon.setSafeClickListener { finish() }
        // start passes null when no title is given, and a missing extra is also null, so both show
        // the fixed default title until a config reply replaces it.
        binding.titleText.text = intent.getStringExtra(KEY_TITLE) ?: "阅读任务"
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        binding.webContainer.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val url = intent.getStringExtra(KEY_URL)
        // start's default url is "", so a call without a url takes the server path just like a
        // missing extra.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        } else {
            disposables.add(ApiService.requestService.xhwechatReadConfig()
                .compose(SchedulerHelper.observableHelper())
                .subscribeBy(onError = { ToastUtil.showCharSequence("文章准备中，请稍后重试") }, onNext = {
                    val config = it.data
                    if (it.checkResultAvailable() && config != null && config.url.isNotEmpty()) {
                        binding.titleText.text = config.title
                        webView.loadUrl(config.url)
                    } else {
                        ToastUtil.showCharSequence("文章准备中，请稍后重试")
                    }
                }))
        }
    }

    override fun onBackPressed() {
        // Back first walks the page's own history, so the activity closes only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The subscription is disposed before the WebView is destroyed, so a reply arriving during
        // teardown cannot call loadUrl on a destroyed view.
        disposables.clear()
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, url: String = "", title: String? = null) {
            activity.startActivity(Intent(activity, XHReadTaskActivity::class.java).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title))
        }
    }
}
