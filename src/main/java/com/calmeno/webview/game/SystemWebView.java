/*
 * Wraps an Android WebView behind the project's IWebView API so that callers deal with the
 * wrapper's own interfaces rather than framework types. The anonymous RealSystemWebView built in
 * the constructor adds scroll blocking and fans scroll and touch events out to callback lists held
 * by the base class. Client setters wrap each interface in a private proxy that turns WebView
 * callbacks into calls on the matching interface, passing this wrapper in place of the raw
 * WebView. setWebViewClient must run before page events arrive, since its proxy wraps the
 * inherited bridge client.
 */
package com.calmeno.webview.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;

import androidx.annotation.RequiresApi;

import com.torbebex.basic.BasicApplication;
import com.calmeno.webview.jsbridge.BridgeHandler;
import com.calmeno.webview.jsbridge.CallBackFunction;
import com.calmeno.webview.jsbridge.OnScrollChangedCallback;
import com.calmeno.webview.jsbridge.OnTouchEventCallback;
import com.calmeno.webview.jsbridge.WebSettingsProxy;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 原生webView封装类,主要是封装WebView
 */
public class SystemWebView extends AbstractWebView {

    private WebViewClientProxy viewClientProxy;
    private WebChromeClientProxy chromeClientProxy;
    private WebView webView;

    /**
     * Keeps the same name-to-object bindings as the WebView, so that removeJavascriptInterface can
     * check which object a name points to.
     */
    private final Map<String, Object> javascriptInterfaces = new HashMap<>();

    public SystemWebView(Context context) {
        super(context);
        // If building the view throws, the exception is printed and webView stays null.
        try {
            webView = new RealSystemWebView(context) {
                @Override
                public boolean canScrollVertically(int direction) {
                    // While the inherited enabled flag is false, the view reports it cannot scroll
                    // in either direction, so parents that ask it can take the gesture.
                    if (!enabled) {
                        return false;
                    } else {
                        return super.canScrollVertically(direction);
                    }
                }

                @Override
                protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                    super.onScrollChanged(l, t, oldl, oldt);
                    // Callbacks get deltas, not positions: scrolling from t=100 to t=140 gives a
                    // vertical delta of 40, and scrolling back gives -40.
                    if (scrollCallbacks != null) {
                        for (OnScrollChangedCallback callback : scrollCallbacks) {
                            if (callback != null)
                                callback.onScrollChanged(l - oldl, t - oldt);
                        }

                    }
                }

                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    // Each listener sees the event before the WebView handles it; the listener's
                    // return value is not used, so it cannot consume the touch.
                    if (touchCallbacks != null) {
                        for (OnTouchEventCallback callback : touchCallbacks) {
                            if (callback != null)
                                callback.onTouchEvent(event);
                        }
                    }
                    return super.dispatchTouchEvent(event);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setActionSelectListener(ActionSelectListener listener) {
        // Only the view built by the first constructor is sure to be a RealSystemWebView; a plain
        // WebView passed to the other constructor ignores the listener.
        if (webView instanceof RealSystemWebView) {
            ((RealSystemWebView) webView).setActionSelectListener(listener);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        // Registering again under an existing name replaces the stored object in the map.
        javascriptInterfaces.put(name, object);
        webView.addJavascriptInterface(object, name);
    }

    @Override
    public void clearHistory() {
    }

    @Override
    public void clearView() {
    }

    @Override
    public void setWebChromeClient(IWebChromeClient chromeClient) {
        // A null client detaches the framework client and drops the proxy, so getWebChromeClient
        // then returns null.
        if (chromeClient == null) {
            this.chromeClientProxy = null;
            webView.setWebChromeClient(null);
        } else {
            this.chromeClientProxy = new WebChromeClientProxy(chromeClient, this);
            webView.setWebChromeClient(chromeClientProxy);
        }
    }

    @Override
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // Handlers live in the inherited bridge client, which receives page events through the
        // proxy installed by setWebViewClient.
        this.client.registerHandler(handlerName, handler);
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void evaluateJavascript(String script, final IValueCallback<String> resultCallback) {
        // The result arrives on the WebView's callback thread; a null callback makes the script
        // run with its result dropped.
        webView.evaluateJavascript(script, result -> invokeCallback(resultCallback, result));
    }

    public void clearAllData() {
        // CookieManager, WebStorage and WebViewDatabase are process-wide, so this clears data for
        // every WebView in the app, not just this one.
        CookieManager cookieMgr = CookieManager.getInstance();
        cookieMgr.removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        // The application context is used for the database, so the call does not depend on this
        // view's context.
        WebViewDatabase.getInstance(BasicApplication.Companion.getApplication().getApplicationContext()).clearUsernamePassword();
        WebViewDatabase.getInstance(BasicApplication.Companion.getApplication().getApplicationContext()).clearHttpAuthUsernamePassword();
        WebViewDatabase.getInstance(BasicApplication.Companion.getApplication().getApplicationContext()).clearFormData();
        WebIconDatabase.getInstance().removeAllIcons();
    }

    @Override
    public void setWebViewClient(IWebViewClient viewClient) {
        // The super call runs first so that client is in place before it is wrapped.
        super.setWebViewClient(viewClient);
        if (viewClient == null) {
            this.viewClientProxy = null;
            webView.setWebViewClient(null);
        } else {
            // The proxy wraps client rather than viewClient; page events go through
            // the bridge, which is expected to forward them to viewClient.
            this.viewClientProxy = new WebViewClientProxy(this.client, this);
            webView.setWebViewClient(viewClientProxy);
        }
    }

    /**
     * A null or empty name returns at once with nothing changed.
     */
    public void removeJavascriptInterface(Object object, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // only detach from the WebView when the registered object is the given one
        Object obj = javascriptInterfaces.remove(name);
        // The check is by reference: if the name had no entry, remove returns null, so a null
        // object still matches and the WebView binding is removed.
        if (obj == object && webView != null) {
            webView.removeJavascriptInterface(name);
        }
    }

    public boolean isX5Kernel() {
        return false;
    }

    @Override
    public void setDownloadListener(IDownloadListener downloadListener) {
        if (downloadListener == null) {
            webView.setDownloadListener(null);
        } else {
            // Each call builds a new proxy; a null listener clears it on the WebView.
            webView.setDownloadListener(new DownloadListenerProxy(downloadListener));
        }
    }


    @Override
    public boolean isLoading() {
        // Loading means progress under 100: at 80 this returns true, at 100 false, and with no
        // view it returns false.
        return webView != null && webView.getProgress() < 100;
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    @Override
    public void clearFormData() {
        if (webView != null) webView.clearFormData();
    }

    @Override
    public void destroy() {

        if (webView == null) {
            return;
        }
        // The scroll callbacks are cleared before the view is destroyed, so none of them gets a
        // late scroll event.
        scrollCallbacks.clear();

        webView.destroy();
    }

    @Override
    public int getContentHeight() {
        return webView.getContentHeight();
    }

    @Override
    public boolean getLocalVisibleRect(Rect r) {
        return webView.getLocalVisibleRect(r);
    }

    @Override
    public int getMeasuredHeight() {
        return webView.getMeasuredHeight();
    }

    @Override
    public int getMeasuredWidth() {
        return webView.getMeasuredWidth();
    }

    @Override
    public IWebSettings getSetting() {
        // A new settings proxy is made on every call; each one works on the same underlying
        // WebSettings.
        return new WebSettingsProxy(webView.getSettings());
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public ViewTreeObserver getViewTreeObserver() {
        return webView.getViewTreeObserver();
    }

    @Override
    public IWebChromeClient getWebChromeClient() {
        // Returns the caller's chrome client taken out of the proxy, not the proxy itself.
        return chromeClientProxy != null ? WebChromeClientProxy.getChromeClient(chromeClientProxy) : null;
    }

    @Override
    public IWebViewClient getWebViewClient() {
        // Returns the client held by the proxy, which is the inherited bridge client rather than
        // the IWebViewClient passed to setWebViewClient.
        return viewClientProxy != null ? viewClientProxy.webViewClient : null;
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public void goForward() {
        webView.goForward();
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        webView.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void send(String data) {
        // Sends data through the bridge client.
        client.send(data);
    }

    @Override
    public void setVerticalScrollbarOverlay(boolean overlay) {
        webView.setVerticalScrollbarOverlay(overlay);
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    /**
     * Lets the evaluateJavascript lambda skip a null callback without checking inline.
     */
    private static void invokeCallback(IValueCallback<String> callback, String value) {
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        webView.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Wraps a WebView made elsewhere; no scroll blocking, scroll callbacks or touch callbacks are
     * added to it.
     */
    public SystemWebView(Context context, WebView webView) {
        super(context);
        this.webView = webView;
    }

    /**
     * Adapts the framework file-chooser callback to IValueCallback; getDelegate hands back the raw
     * callback for code that needs the framework type.
     */
    private static class ValueCallbackProxy implements IValueCallback<Uri[]> {
        private ValueCallback<Uri[]> callback;

        public ValueCallbackProxy(ValueCallback<Uri[]> callback) {
            this.callback = callback;
        }

        @Override
        public void onReceiveValue(Uri[] uris) {
            callback.onReceiveValue(uris);
        }

        @Override
        public ValueCallback<Uri[]> getDelegate() {
            return callback;
        }

    }

    /**
     * Wraps framework file-chooser parameters field by field; getExtra exposes the raw object.
     */
    private static class FileChooserParamsProxy implements IFileChooserParams {
        private WebChromeClient.FileChooserParams params;

        public FileChooserParamsProxy(WebChromeClient.FileChooserParams params) {
            this.params = params;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public Intent createIntent() {
            return params.createIntent();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public String[] getAcceptTypes() {
            return params.getAcceptTypes();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public String getFilenameHint() {
            return params.getFilenameHint();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean isCaptureEnabled() {
            return params.isCaptureEnabled();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public int getMode() {
            return params.getMode();
        }

        @Override
        public WebChromeClient.FileChooserParams getExtra() {
            return params;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public CharSequence getTitle() {
            return params.getTitle();
        }
    }

    /**
     * Lets chrome clients end an alert or confirm dialog without the framework JsResult type; the
     * page waits until confirm or cancel is called.
     */
    private static class JsResultProxy implements IJsResult {
        private final JsResult result;

        public JsResultProxy(JsResult result) {
            this.result = result;
        }

        @Override
        public void cancel() {
            result.cancel();
        }

        @Override
        public void confirm() {
            result.confirm();
        }
    }

    /**
     * Forwards framework page callbacks to an IWebViewClient, passing the wrapper IWebView in
     * place of the raw WebView.
     */
    private static class WebViewClientProxy extends WebViewClient {

        public final IWebViewClient webViewClient;
        public final IWebView webView;

        public WebViewClientProxy(IWebViewClient webViewClient, IWebView webView) {
            this.webViewClient = webViewClient;
            this.webView = webView;
        }

        private WebResourceResponse toResponse(WebResourceResponseProxy response) {
            if (response != null) {
                // Mime type, encoding, stream and headers are copied onto the framework response.
                WebResourceResponse ret = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
                ret.setResponseHeaders(response.getResponseHeaders());
                return ret;
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            webViewClient.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            webViewClient.onPageStarted(webView, url, favicon);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The framework's default for the request overload calls the String overload with the
            // request URL, so both paths reach webViewClient.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return webViewClient.shouldOverrideUrlLoading(webView, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The framework's default for this overload calls the String version below with the
            // request URL, so interception always goes through webViewClient.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Logger.t("RealSystemWebView").e("SystemWebView", "shouldOverrideUrlLoading->url: " + url);
            WebResourceResponse response = toResponse(webViewClient.shouldInterceptRequest(webView, url));
            // When the client returns nothing, the framework default applies and the resource
            // loads from the network.
            if (response == null)
                return super.shouldInterceptRequest(view, url);
            else
                return response;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load; the wrapped client is not consulted.
            handler.cancel();
        }
    }

    /**
     * Forwards chrome callbacks to an IWebChromeClient, wrapping framework arguments in the
     * proxies above and passing the wrapper IWebView.
     */
    private static class WebChromeClientProxy extends WebChromeClient {
        private final IWebChromeClient chromeClient;
        public final IWebView webView;

        public WebChromeClientProxy(IWebChromeClient chromeClient, IWebView webView) {
            this.chromeClient = chromeClient;
            this.webView = webView;
        }

        /**
         * Static accessor so the outer class can read the private client field.
         */
        static IWebChromeClient getChromeClient(WebChromeClientProxy proxy) {
            return proxy.chromeClient;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The parameter shadows the field, so this.webView is needed to pass the wrapper
            // instead of the raw view.
            return chromeClient.onShowFileChooser(this.webView, new ValueCallbackProxy(filePathCallback), new FileChooserParamsProxy(fileChooserParams));
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return chromeClient.onJsAlert(webView, url, message, new JsResultProxy(result));
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            chromeClient.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            chromeClient.onProgressChanged(webView, newProgress);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return chromeClient.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            return this.chromeClient.onJsConfirm(this.webView, url, message, new JsResultProxy(jsResult));
        }
    }

    /**
     * Passes download requests straight to the IDownloadListener with the same arguments.
     */
    private static class DownloadListenerProxy implements DownloadListener {
        private IDownloadListener listener;

        public DownloadListenerProxy(IDownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }

}
