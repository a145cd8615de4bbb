/*
 * start skips a null or empty url and adds the url to the intent; onCreate builds a WebView in
 * code as the whole content, enables JavaScript and loads the url, and the WebView is destroyed
 * together with the activity.
 */
package net.ralterio.kit.mob.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renrezo.base.BaseActivity

/**
 * Shows a web page (e.g. the page a splash ad links to) in a plain WebView; back goes back in the
 * page history first.
 */
class SimpleBrowseActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String?) {
            if (url.isNullOrEmpty()) return
            val intent = Intent(context, SimpleBrowseActivity::class.java).putExtra(EXTRA_URL, url)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Any WebViewClient makes links load inside this WebView instead of leaving for another
        // app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
