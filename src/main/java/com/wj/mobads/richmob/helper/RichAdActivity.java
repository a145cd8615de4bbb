/*
 * Full-screen activity that shows one ad page in a WebView, loading the URL passed in the LOAD_URL
 * intent extra. onCreate binds the layout's WebView, progress bar and close image, and then
 * initWebView configures settings, attaches clients and starts the first load. Links with non-http
 * schemes, and any download, are handed to other apps through VIEW intents; http links are
 * reloaded in place with a Referer header. The back key and the WebView client share isGoBack and
 * resumeTime, so that a load arriving just after a back step is treated as part of going back.
 */
package com.wj.mobads.richmob.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.wj.mobads.R;

import java.util.HashMap;
import java.util.Map;

public class RichAdActivity extends Activity {
    private String url;
    private WebView mWebView;
    private ProgressBar mProgress;
    private ImageView imageClear;

    /**
     * Set by onKeyDown when back navigates inside the WebView, and cleared by the URL-loading
     * callbacks once they have acted on the next load.
     */
    private boolean isGoBack = false;

    /**
     * Time in milliseconds of the last back step. Loads arriving within 600 ms (request overload)
     * or 800 ms (string overload) of it count as part of that back step.
     */
    private long resumeTime = 0L;

    /**
     * Headers for the initial load only; the URL callbacks build their own map, which also carries
     * a Referer.
     */
    private Map extraHeaders = new HashMap<>();

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();

        // Removes these named JavaScript interfaces before any page loads, so ad page scripts
        // cannot call them if the system registered them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);

        // Lets an https page load http subresources instead of blocking them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar's max is set to 100 in onCreate, matching the 0 to 100 range of
                // newProgress.
                mProgress.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
            }

            // The WebView calls this overload on API 24 and later; the string overload below
            // serves older devices.
            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                try {
                    // Example: back is pressed at t=1000 ms and a redirect fires at 1300 ms. Since
                    // 300 < 600, the view steps back again, or the activity closes. A load at 1700
                    // ms is treated as ordinary navigation.
                    String url = String.valueOf(webResourceRequest.getUrl());

                    //判断网页是否是返回的
                    if (isGoBack && System.currentTimeMillis() - resumeTime < 600) {
                        isGoBack = false;
                        // Records this step's time. The flag is already cleared, so a new window
                        // opens only after another back press.
                        resumeTime = System.currentTimeMillis();

                        // With no history left, the activity closes instead of showing the
                        // redirect target.
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            RichAdActivity.this.finish();
                        }
                    } else {

                        // Loads arriving while the activity is finishing fall through to the false
                        // return, leaving them to the WebView's own handling.
                        if (!isFinishing()) {
                            // 非http或者https协议的打开对应的app
                            if (!url.startsWith("http") && !url.startsWith("https")) {
                                // A URL that does not start with http, such as a custom app
                                // scheme, goes to whichever app claims it. Returning true keeps
                                // the WebView from trying to load it.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.BROWSABLE");
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                // If no app handles the scheme, startActivity throws
                                // ActivityNotFoundException. The outer catch turns that into a
                                // true return, so the link is dropped without notice.
                                startActivity(intent);
                                isGoBack = false;
                                return true;
                            } else {
                                // The page currently shown is sent as Referer; when getUrl is
                                // null, the load goes out without extra headers.
                                if (webView.getUrl() != null) {
                                    Map<String, String> extraHeaders = new HashMap<>();
                                    extraHeaders.put("Referer", webView.getUrl());
                                    // An empty value replaces the X-Requested-With header that the
                                    // WebView otherwise adds with the app's package name.
                                    extraHeaders.put("X-Requested-With", "");
                                    webView.loadUrl(url, extraHeaders);
                                } else {
                                    webView.loadUrl(url);
                                }
                                isGoBack = false;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any failure in the branches above returns true, which tells the WebView not
                    // to load the URL itself.
                    return true;
                }
                // Returning false lets the WebView continue its own handling after the branch
                // above has acted.
                return false;
            }

            // String overload for older devices. It follows the request version, but it uses an
            // 800 ms window and does not restart resumeTime after a back step.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    if (isGoBack && System.currentTimeMillis() - resumeTime < 800) {
                        isGoBack = false;
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            RichAdActivity.this.finish();
                        }
                    } else {
                        if (!isFinishing()) {
                            if (!String.valueOf(url).startsWith("http") && !String.valueOf(url).startsWith("https")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.BROWSABLE");
                                Uri content_url = Uri.parse(String.valueOf(url));
                                intent.setData(content_url);

                                startActivity(intent);
                                isGoBack = false;
                                return true;
                            } else {
                                if (webView.getUrl() != null) {
                                    Map<String, String> extraHeaders = new HashMap<>();

                                    extraHeaders.put("Referer", webView.getUrl());
                                    extraHeaders.put("X-Requested-With", "");
                                    webView.loadUrl(url, extraHeaders);

                                } else {
                                    webView.loadUrl(url);
                                }
                                isGoBack = false;
                            }
                        }
                    }

                } catch (Throwable e) {
                    return true;
                }
                return false;
            }

            // The body is empty and super is not called, so HTTP authentication challenges get no
            // answer from this client.
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Shown at each page start and hidden in onPageFinished, so the bar is visible
                // only while a page loads.
                mProgress.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                mProgress.setVisibility(View.GONE);
            }

        });
        // Downloads are not fetched here. The URL goes to an external app through a browsable VIEW
        // intent; an empty URL or a finishing activity does nothing, and a missing handler is
        // ignored.
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (isFinishing()) {
                    return;
                }

                if (!TextUtils.isEmpty(url)) {
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.addCategory("android.intent.category.BROWSABLE");
                    viewIntent.setData(Uri.parse(url));
                    try {
                        startActivity(viewIntent);
                    } catch (android.content.ActivityNotFoundException e) {
                        // 没有可打开该链接的应用
                    }
                }
            }

        });
        // First load of LOAD_URL. It runs after the clients are attached, so its progress and page
        // events already reach them.
        extraHeaders.put("X-Requested-With", "");
        mWebView.loadUrl(url, extraHeaders);

        // The close image ends the activity whatever the WebView history holds.
        imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Views must be bound and url read before initWebView, because it uses all of them; a missing
     * LOAD_URL extra leaves url null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rich_mob_ad);

        this.mWebView = findViewById(R.id.ar_act_ad_web);
        this.url = getIntent().getStringExtra("LOAD_URL");
        this.mProgress = findViewById(R.id.ar_act_ad_pro);
        imageClear = findViewById(R.id.ar_image_clear);
        this.mProgress.setMax(100);

        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history and opens the isGoBack window. With no history, the
        // key falls through to the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//表示按返回键
            if (mWebView.canGoBack()) {
                isGoBack = true;
                resumeTime = System.currentTimeMillis();
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
