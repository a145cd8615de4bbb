/*
 * start drops a null or empty url and carries the url and type in the intent. onCreate inflates
 * through the lazy binding, turns on JavaScript and DOM storage, and wires a WebViewClient to the
 * loading spinner and a WebChromeClient to the page bar and header title before loading the url.
 * The header icon and the system back both go through onBackPressed.
 */
package net.ralterio.kit.mob.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.YouthActivityWebBinding

/**
 * Shows a web page of the app (policy, privacy, customer service, an ad's privacy or permission
 * page) with its title in the header; back goes back in the page history first.
 */
class MobWebViewActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TYPE = "type"

        /** [type] tells the page kind (e.g. 2 for customer service); it travels with the intent. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String?, type: Int = 0) {
            if (url.isNullOrEmpty()) return
            val intent = Intent(context, MobWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TYPE, type)
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK or Android throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Inflated on first use, which is setContentView in onCreate, so every later access sees the
     * same views.
     */
    private val binding by lazy { YouthActivityWebBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.headerIcon.setOnClickListener { onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The spinner spans a whole load: it is shown when a page starts and hidden when
                // it finishes.
                binding.loadingProgress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loadingProgress.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.pageProgress.progress = newProgress
                // The thin bar follows the percent and hides at 100: 40 shows it at 40, and 100
                // hides it.
                binding.pageProgress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                binding.titleText.text = title.orEmpty()
            }
        }
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Frees the WebView's resources when the screen is destroyed.
        binding.webView.destroy()
        super.onDestroy()
    }
}
