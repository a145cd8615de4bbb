/*
 * Activity that shows either a plain text block or a web page, chosen by the CONTENT_TEXT_URL
 * intent extra, under a title taken from CONTENT_TITLE when present. onCreate binds the header
 * views and picks a mode: a value starting with http goes to initWeb, which shows the web panel
 * and runs initWebView, and any other non-empty value goes to initText. In web mode the value is
 * loaded as a URL. Links with other schemes and downloads go to external apps, while http links
 * reload in place with a Referer. The back image always finishes the activity.
 */
package com.wj.mobads.richmob.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wj.mobads.R;

import java.util.HashMap;
import java.util.Map;

public class RichDownActivity extends Activity {
    /**
     * Holds either the page URL or the text to display; its prefix decides which.
     */
    private String content;
    private RelativeLayout rlText;
    private RelativeLayout rlWeb;
    private WebView mWebView;
    private ProgressBar mProgress;
    private ImageView ivBack;
    private TextView tvTitle;

    /**
     * Together with resumeTime, marks a load that arrives soon after a back step; the URL
     * callbacks clear it after acting.
     */
    private boolean isGoBack = false;

    private long resumeTime = 0L;

    /**
     * Headers for the initial load of content only; the URL callbacks build their own map with a
     * Referer.
     */
    private Map extraHeaders = new HashMap<>();

    /**
     * Text mode hides the web panel and puts the extra's text in the text view; the WebView is
     * never configured or loaded.
     */
    private void initText() {
        rlWeb.setVisibility(View.INVISIBLE);
        rlText.setVisibility(View.VISIBLE);
        TextView tvContent = findViewById(R.id.rich_down_tv_text);
        tvContent.setText(content);
    }
    /**
     * Binds the WebView and progress bar here rather than in onCreate, so initWebView must only
     * run after this.
     */
    private void initWeb() {
        rlWeb.setVisibility(View.VISIBLE);
        rlText.setVisibility(View.INVISIBLE);
        this.mWebView = findViewById(R.id.ar_act_ad_web);
        this.mProgress = findViewById(R.id.ar_act_ad_pro);
        this.mProgress.setMax(100);
        initWebView();
    }
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();

        // Removes these named JavaScript interfaces before any page loads, so page scripts cannot
        // call them if they are registered.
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
                // Matches the 0 to 100 newProgress range to the max of 100 set in initWeb.
                mProgress.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
            }

            // The WebView calls this overload on API 24 and later; the string version below serves
            // older devices.
            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                try {
                    // Example: if resumeTime is 1000 ms and this load arrives at 1400 ms with
                    // isGoBack set, then 400 < 600 and the view steps back or the activity closes.
                    // A load at 1700 ms is handled as normal navigation.
                    String url = String.valueOf(webResourceRequest.getUrl());

                    //判断网页是否是返回的
                    if (isGoBack && System.currentTimeMillis() - resumeTime < 600) {
                        isGoBack = false;
                        // Records this step's time. The flag is already cleared, so the window
                        // reopens only if isGoBack is set again.
                        resumeTime = System.currentTimeMillis();

                        // With no history left, the activity closes instead of showing the
                        // redirect target.
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            RichDownActivity.this.finish();
                        }
                    } else {

                        // When the activity is finishing, no branch runs and the false return
                        // leaves the load to the WebView.
                        if (!isFinishing()) {
                            // 非http或者https协议的打开对应的app
                            if (!url.startsWith("http") && !url.startsWith("https")) {
                                // A URL not starting with http, such as an app scheme, goes to a
                                // browsable VIEW intent. Returning true stops the WebView from
                                // loading it.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.BROWSABLE");
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                // With no matching app, startActivity throws. The outer catch
                                // returns true, so the link is dropped without notice.
                                startActivity(intent);
                                isGoBack = false;
                                return true;
                            } else {
                                // Sends the page currently shown as Referer; when getUrl is null,
                                // the load goes out without extra headers.
                                if (webView.getUrl() != null) {
                                    Map<String, String> extraHeaders = new HashMap<>();
                                    extraHeaders.put("Referer", webView.getUrl());
                                    // An empty value replaces the X-Requested-With header the
                                    // WebView otherwise fills with the app's package name.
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
                    // Any failure returns true, so the WebView does not load the URL itself.
                    return true;
                }
                // False lets the WebView keep handling the request after the branch above has
                // acted.
                return false;
            }

            // Older-device overload with the same branches, but it uses an 800 ms window and does
            // not restart resumeTime.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    if (isGoBack && System.currentTimeMillis() - resumeTime < 800) {
                        isGoBack = false;
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            RichDownActivity.this.finish();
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

            // The body is empty and super is not called, so authentication challenges get no
            // answer from this client.
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Shown at each page start and hidden in onPageFinished, so the bar appears only
                // during a load.
                mProgress.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                mProgress.setVisibility(View.GONE);
            }

        });
        // Nothing is downloaded in-app. A non-empty URL opens in an external app, and a missing
        // handler is ignored.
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
                    } catch (ActivityNotFoundException e) {
                        // no app can handle this link
                    }
                }
            }

        });
        // Loads content as the first page, after the clients are attached so its page events reach
        // them.
        extraHeaders.put("X-Requested-With", "");
        mWebView.loadUrl(this.content, extraHeaders);

    }
    /**
     * The layout and header views must be bound before the mode is picked, because both initText
     * and initWeb touch the two panels.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rich_mob_down_ad);
        ivBack = (ImageView)findViewById(R.id.rich_down_iv_back);
        rlWeb = (RelativeLayout) findViewById(R.id.rich_down_web);
        rlText = (RelativeLayout) findViewById(R.id.rich_down_rl_text);
        tvTitle = (TextView) findViewById(R.id.rich_down_tv_title);
        // A missing or empty title leaves the layout's own title text.
        String contentTitle = getIntent().getStringExtra("CONTENT_TITLE");
        if(!TextUtils.isEmpty(contentTitle)){
            tvTitle.setText(contentTitle);
        }
        this.content = getIntent().getStringExtra("CONTENT_TEXT_URL");
        if(!TextUtils.isEmpty(this.content)){
            // A value such as an https address starts with http and opens web mode, while a plain
            // sentence opens text mode. An empty or missing extra skips both, so neither panel's
            // visibility changes.
            if(this.content.startsWith("http")){
                initWeb();
            }else{
                initText();
            }
        }
        // Back finishes the activity in both modes; it does not step through WebView history.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
