/*
 * Puts an SDK WebView behind the app's own web view interfaces. A RealX5WebView created in the
 * constructor does the loading and rendering, and most methods forward to it after a null check,
 * returning a neutral default when it is missing. App-level clients and listeners are wrapped into
 * SDK-typed proxies that call back with this wrapper as the view argument. SDK objects handed to
 * those callbacks, such as JS dialog results, file chooser data and settings, are wrapped the
 * other way into the app's interfaces. Touch and scroll events leave the inner view through the
 * touchCallbacks and scrollCallbacks lists kept by the base class.
 */
package com.calmeno.webview.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.torbebex.basic.BasicApplication;
import com.calmeno.webview.jsbridge.CallBackFunction;
import com.calmeno.webview.jsbridge.OnScrollChangedCallback;
import com.calmeno.webview.jsbridge.OnTouchEventCallback;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebIconDatabase;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.sdk.WebViewDatabase;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class X5WebView extends AbstractWebView {
    /**
     * The inner view that does the real work. It is null when its construction threw, and
     * getWebView hands it out as is, so callers of that method must handle null too.
     */
    private RealX5WebView webView;
    /**
     * Kept only so getWebViewClient can unwrap and return the app client. It stays null when no
     * client was set, when null was passed, or when the inner view is missing, because
     * setWebViewClient returns before assigning it.
     */
    private WebViewClientProxy webViewClientProxy;
    /**
     * Same role for the chrome client: getWebChromeClient reads the original client back out of
     * it, and it is left untouched when the inner view is missing.
     */
    private WebChromeClientProxy chromeClientProxy;
    /**
     * Records every interface object by name, even when the inner view is null. A second add with
     * the same name replaces the earlier entry. removeJavascriptInterface consults this map before
     * detaching anything from the view.
     */
    private final Map<String, Object> jsInterfaces = new HashMap<>();

    public X5WebView(Context context) {
        super(context);
        // If creating the X5 view fails, the error is only printed and webView stays null. The
        // methods below check for null and return a default.
        try {
            // Forwards touch and scroll events to the registered callbacks
            webView = new RealX5WebView(context) {
                @Override
                public boolean canScrollVertically(int direction) {
                    // While the wrapper's enabled flag is off, the page reports that it cannot
                    // scroll in either direction, so parents that ask this will not hand vertical
                    // scrolling to it.
                    if (!X5WebView.this.enabled) {
                        return false;
                    }
                    return super.canScrollVertically(direction);
                }

                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    // Callbacks run before the view handles the event. Each one receives its own
                    // fresh event rebuilt from down time, event time, action, x, y and meta state.
                    // That MotionEvent.obtain overload produces a single-pointer event, so only
                    // the first pointer's coordinates reach the callbacks. Changes a callback
                    // makes to its copy do not affect the event passed to super.
                    if (touchCallbacks != null && touchCallbacks.size() > 0) {
                        for (OnTouchEventCallback callback : touchCallbacks) {
                            if (event != null && callback != null) {
                                callback.onTouchEvent(MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                                        event.getAction(), event.getX(), event.getY(), event.getMetaState()));
                            }
                        }
                    }
                    // If the SDK view throws while dispatching, the exception is printed and the
                    // event is reported as not handled (false) instead of propagating.
                    try {
                        return super.dispatchTouchEvent(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                    super.onScrollChanged(l, t, oldl, oldt);
                    // Runs after super so the view's own scroll state is already updated.
                    // Callbacks get deltas rather than positions: scrolling from t=100 to t=140
                    // with l unchanged delivers (0, 40), and scrolling back up delivers a negative
                    // dy.
                    if (scrollCallbacks != null && scrollCallbacks.size() > 0) {
                        for (OnScrollChangedCallback callback : scrollCallbacks) {
                            if (callback != null) {
                                callback.onScrollChanged(l - oldl, t - oldt);
                            }
                        }
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setActionSelectListener(ActionSelectListener listener) {

    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        // The name is stored first, so the interface is remembered even when the inner view is
        // null. In that case nothing is attached to any view.
        jsInterfaces.put(name, object);
        if (webView != null) {
            webView.addJavascriptInterface(object, name);
        }
    }

    @Override
    public void clearView() {

    }

    @Override
    public void setWebChromeClient(IWebChromeClient client) {
        // With no inner view the method returns before touching chromeClientProxy, so
        // getWebChromeClient keeps returning whatever it returned before.
        if (this.webView == null) {
            return;
        }
        // Passing null clears both the stored proxy and the view's chrome client. Any other client
        // gets a fresh proxy that reports this wrapper, not the SDK view, as the view in every
        // callback.
        if (client == null) {
            chromeClientProxy = null;
            webView.setWebChromeClient(null);
        } else {
            chromeClientProxy = new WebChromeClientProxy(client, this);
            webView.setWebChromeClient(chromeClientProxy);
        }
    }

    /**
     * Calls the named handler through the base class's client with no data argument. Any reply
     * comes back through callBack.
     */
    public void callHandler(String handlerName, CallBackFunction callBack) {
        client.callHandler(handlerName, null, callBack);
    }

    public void setOnTouchEventCallback(OnTouchEventCallback callback) {
    }

    @Override
    public WebView getWebView() {
        // May return null when the inner view could not be created. Unlike most methods here,
        // nothing substitutes a default.
        return this.webView;
    }

    @Override
    public void evaluateJavascript(String script, IValueCallback<String> callback) {
        // When the inner view is missing, the script is not run and the callback is never invoked,
        // so callers waiting on it get no result at all.
        if (this.webView == null) {
            return;
        }
        // The SDK result is routed through deliverResult so that a null callback is allowed and
        // simply drops the value.
        webView.evaluateJavascript(script, value -> deliverResult(callback, value));
    }

    /**
     * Takes a raw IValueCallback so the same helper works for any result type. It does nothing
     * when callback is null.
     */
    private static void deliverResult(IValueCallback callback, String result) {
        if (callback != null) {
            callback.onReceiveValue(result);
        }
    }

    /**
     * Clears process-wide stores rather than anything owned by this wrapper: cookies, web storage,
     * saved logins and HTTP auth, form data, icons and the SDK cache. It affects every SDK web
     * view in the app, and it works even when the inner view is null because it never touches it.
     */
    public void clearBrowsingData() {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();

        // The three database clears each fetch the database instance through the application
        // context, so no activity context is kept by these calls.
        WebViewDatabase.getInstance(BasicApplication.Companion.getApplication().getApplicationContext()).clearUsernamePassword();
        WebViewDatabase.getInstance(BasicApplication.Companion.getApplication().getApplicationContext()).clearHttpAuthUsernamePassword();
        WebViewDatabase.getInstance(BasicApplication.Companion.getApplication().getApplicationContext()).clearFormData();

        WebIconDatabase.getInstance().removeAllIcons();
        QbSdk.clearAllWebViewCache(BasicApplication.Companion.getApplication().getApplicationContext(), false);
    }

    @Override
    public void setWebViewClient(IWebViewClient client) {
        // The base class receives the client before the null check, so it holds the client even
        // when there is no inner view to attach it to.
        super.setWebViewClient(client);
        if (this.webView == null) {
            return;
        }
        // Passing null detaches the view's client and drops the stored proxy, so getWebViewClient
        // then returns null.
        if (client == null) {
            this.webViewClientProxy = null;
            webView.setWebViewClient(null);
        } else {
            // The proxy is built from client, not from the client argument, so page events
            // reach whatever client forwards to. This depends on super.setWebViewClient
            // having run first.
            webViewClientProxy = new WebViewClientProxy(this.client, this);
            webView.setWebViewClient(webViewClientProxy);
        }
    }

    public void removeJavascriptInterface(Object object, String name) {
        // A null or empty name is ignored, leaving both the map and the view unchanged.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Any entry under the name is removed from the map. The view's interface is detached only
        // when the removed entry is the very same instance as object (compared with ==). For
        // example, after adding A as "x", calling this with B and "x" drops A from the map but
        // leaves it attached to the view.
        if (jsInterfaces.remove(name) == object && webView != null) {
            webView.removeJavascriptInterface(name);
        }
    }

    public boolean isJavascriptInterfaceSupported() {
        return true;
    }

    /**
     * No reference to the listener or its proxy is kept, so there is no getter. Each non-null
     * listener gets a fresh proxy, and null removes the view's listener.
     */
    @Override
    public void setDownloadListener(IDownloadListener listener) {
        if (webView == null) {
            return;
        }
        if (listener == null) {
            webView.setDownloadListener(null);
        } else {
            DownloadListenerProxy downloadListenerProxy = new DownloadListenerProxy(listener);
            webView.setDownloadListener(downloadListenerProxy);
        }
    }

    public void handleMotionEvent(@Nullable MotionEvent event) {

    }

    @Override
    public boolean isLoading() {
        // Progress below 100 counts as loading: 80 gives true, 100 gives false. A missing inner
        // view always reports false.
        return webView != null && webView.getProgress() < 100;
    }

    @Override
    public boolean canGoBack() {
        if (webView == null) {
            return false;
        }
        return webView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        if (webView == null) {
            return false;
        }
        return webView.canGoForward();
    }

    @Override
    public void clearFormData() {
        if (webView != null) {
            webView.clearFormData();
        }
    }

    @Override
    public void clearHistory() {
        if (webView != null) {
            webView.clearHistory();
        }
    }

    @Override
    public void destroy() {
        // Returns early without a view, and then the callback lists are left as they are.
        if (webView == null) {
            return;
        }
        // The lists are emptied before the view is destroyed, so touch or scroll events fired
        // during teardown reach no listener.
        scrollCallbacks.clear();
        touchCallbacks.clear();
        webView.destroy();
    }

    @Override
    public int getContentHeight() {
        // The size and visibility queries here report the inner view's values, falling back to 0
        // or false when it is missing.
        if (webView == null) {
            return 0;
        }
        return webView.getContentHeight();
    }

    @Override
    public boolean getLocalVisibleRect(Rect r) {
        if (webView == null) {
            return false;
        }
        return webView.getLocalVisibleRect(r);
    }

    @Override
    public int getMeasuredHeight() {
        if (webView == null) {
            return 0;
        }
        return webView.getMeasuredHeight();
    }

    @Override
    public int getMeasuredWidth() {
        if (webView == null) {
            return 0;
        }
        return webView.getMeasuredWidth();
    }

    @Override
    public IWebSettings getSetting() {
        // Builds a new wrapper around the view's live settings on every call. Writes through any
        // wrapper apply at once, and callers must handle the null returned when there is no inner
        // view.
        if (webView == null) {
            return null;
        }
        return new WebSettingsProxy(webView.getSettings());
    }

    @Override
    public String getTitle() {
        // Title and URL fall back to an empty string, not null, when the inner view is missing.
        if (webView == null) {
            return "";
        }
        return webView.getTitle();
    }

    @Override
    public String getUrl() {
        if (webView == null) {
            return "";
        }
        return webView.getUrl();
    }

    @Override
    public ViewTreeObserver getViewTreeObserver() {
        // Listeners added through the returned observer attach to the inner view's tree. The
        // result is null when there is no inner view, so callers must check it.
        if (webView == null) {
            return null;
        }
        return webView.getViewTreeObserver();
    }

    @Override
    public IWebChromeClient getWebChromeClient() {
        // Returns the client the caller originally supplied, unwrapped from its proxy, or null if
        // none is set.
        if (this.chromeClientProxy != null) {
            return WebChromeClientProxy.getClient(this.chromeClientProxy);
        }
        return null;
    }

    @Override
    public IWebViewClient getWebViewClient() {
        if (this.webViewClientProxy != null) {
            return WebViewClientProxy.getClient(this.webViewClientProxy);
        }
        return null;
    }

    @Override
    public void goBack() {
        if (webView == null) {
            return;
        }
        webView.goBack();
    }

    @Override
    public void goForward() {
        if (webView == null) {
            return;
        }
        webView.goForward();
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (webView == null) {
            return;
        }
        webView.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (webView == null) {
            return;
        }
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        if (webView == null) {
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onPause() {
        if (webView == null) {
            return;
        }
        webView.onPause();
    }

    @Override
    public void onResume() {
        if (webView == null) {
            return;
        }
        webView.onResume();
    }

    @Override
    public void reload() {
        if (webView == null) {
            return;
        }
        webView.reload();
    }

    @Override
    public void send(String data) {
        // Passes the data through the base class's client without checking the inner view.
        client.send(data);
    }

    @Override
    public void setVerticalScrollbarOverlay(boolean overlay) {
        if (webView == null) {
            return;
        }
        webView.setVerticalScrollbarOverlay(overlay);
    }

    @Override
    public void stopLoading() {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (webView == null) {
            return;
        }
        // Sends the extra headers with this request only. Later loads through the one-argument
        // loadUrl do not carry them.
        webView.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Translates SDK page callbacks into IWebViewClient calls, replacing the SDK WebView argument
     * with the wrapper stored in webView. Each callback is logged under LOG_TAG first. Some
     * callbacks are forwarded to the client, while others are answered here or by the superclass
     * alone.
     */
    private static class WebViewClientProxy extends WebViewClient {
        private static final String TAG = "X5WebViewClientProxy";
        private static final String LOG_TAG = "X5WebViewClientProxy";
        private final IWebViewClient client;

        /**
         * The wrapper passed to the client in place of the SDK view, so client code only ever sees
         * the app's IWebView type.
         */
        public final IWebView webView;

        public WebViewClientProxy(IWebViewClient client, IWebView webView) {
            Logger.t(LOG_TAG).d("WebViewClientProxy(): webView = [" + webView + "], client = [" + client + "]");
            this.client = client;
            this.webView = webView;
        }

        /**
         * Copies the MIME type, encoding, data stream and response headers into an SDK response.
         * Null input yields null, which callers take as "not intercepted".
         */
        private WebResourceResponse toWebResourceResponse(WebResourceResponseProxy responseProxy) {
            if (responseProxy != null) {
                WebResourceResponse response = new WebResourceResponse(responseProxy.getMimeType(),
                        responseProxy.getEncoding(), responseProxy.getData());
                response.setResponseHeaders(responseProxy.getResponseHeaders());
                return response;
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            Logger.t(LOG_TAG).d("onPageFinished(): webView = [" + webView + "], url = [" + url + "]");
            client.onPageFinished(this.webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            Logger.t(LOG_TAG).d("onPageStarted(): webView = [" + webView + "], url = [" + url + "]");
            client.onPageStarted(this.webView, url, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            Logger.t(LOG_TAG).d("onReceivedError(): webView = [" + webView + "], errorCode = [" + errorCode + "], description = [" + description + "], failingUrl = [" + failingUrl + "]");
            client.onReceivedError(this.webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Logger.t(LOG_TAG).d("onReceivedSslError(): webView = [" + webView + "], sslError = [" + sslError + "]");
            // Any SSL error cancels the load right here. The client is never told, so no client
            // code runs for these errors.
            sslErrorHandler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            Logger.t(LOG_TAG).w("shouldInterceptRequest(): webView = [" + webView + "], request = [" + webResourceRequest + "]");
            // This overload asks no client and returns the superclass's answer. Client
            // interception runs only through the url-based overload below.
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Logger.t(LOG_TAG).d("shouldOverrideUrlLoading(): webView = [" + webView + "], request = [" + webResourceRequest + "]");
            // Likewise decided by the superclass alone. Only the url-based overload consults the
            // client.
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            Logger.t(LOG_TAG).w("shouldInterceptRequest(): webView = [" + webView + "], url = [" + url + "]");
            // The client is asked first. If it returns null, the superclass's response is used
            // instead.
            WebResourceResponseProxy res = client.shouldInterceptRequest(this.webView, url);
            WebResourceResponse response = toWebResourceResponse(res);
            if (response == null) {
                return super.shouldInterceptRequest(webView, url);
            }
            return response;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.t(LOG_TAG).d("shouldOverrideUrlLoading(): webView = [" + webView + "], url = [" + url + "]");
            // The client's answer is returned unchanged: true tells the SDK the client handled the
            // navigation.
            return client.shouldOverrideUrlLoading(this.webView, url);
        }

        /**
         * Static accessor so the outer class can read the private client back out, returning the
         * original app client rather than the proxy.
         */
        public static IWebViewClient getClient(WebViewClientProxy webViewClientProxy) {
            return webViewClientProxy.client;
        }
    }

    /**
     * Forwards chrome events to an IWebChromeClient with the wrapper as the view. SDK callback
     * objects are wrapped into app-level proxies, and console messages and focus requests are only
     * logged and passed to super.
     */
    private static class WebChromeClientProxy extends WebChromeClient {
        private static final String TAG = "X5WebChromeClientProxy";

        private final IWebChromeClient client;

        public final IWebView webView;

        public WebChromeClientProxy(IWebChromeClient client, IWebView webView) {
            Logger.t(TAG).d("WebChromeClientProxy(): webView = [" + webView + "], client = [" + client + "]");
            this.client = client;
            this.webView = webView;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // The level, source line and text are logged together. The client never sees console
            // messages, and the return value comes from the superclass.
            ConsoleMessage.MessageLevel level = consoleMessage.messageLevel();
            int lineNum = consoleMessage.lineNumber();
            String messageText = consoleMessage.message();
            Logger.t(TAG).d("onConsoleMessage(): message = [" + level + ":" + lineNum + "] " + messageText + "");
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // resultMsg is passed through untouched, so the client is responsible for completing
            // or ignoring the new-window request.
            return client.onCreateWindow(this.webView, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            client.onProgressChanged(this.webView, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Fresh proxies are created for every chooser request, so the client answers through
            // the proxy's onReceiveValue, which reaches the SDK callback.
            return client.onShowFileChooser(this.webView, new ValueCallbackProxy(valueCallback), new FileChooserParamsProxy(fileChooserParams));
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            client.onReceivedTitle(this.webView, title);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // The client confirms or cancels through the proxy, which acts on the SDK result
            // directly. Returning true means the client handles the dialog itself.
            return client.onJsAlert(this.webView, url, message, new JsResultProxy(jsResult));
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            return client.onJsConfirm(this.webView, url, message, new JsResultProxy(jsResult));
        }

        @Override
        public void onRequestFocus(WebView webView) {
            Logger.t(TAG).d("onRequestFocus(): webView = [" + webView + "] ");
            super.onRequestFocus(webView);
        }

        /**
         * Static accessor that returns the wrapped app client, not the proxy.
         */
        public static IWebChromeClient getClient(WebChromeClientProxy client) {
            return client.client;
        }
    }

    /**
     * Passes all five download arguments unchanged to the app listener. setDownloadListener only
     * builds this proxy for a non-null listener.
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

    /**
     * Lets app code hand file chooser results back to the SDK callback. getDelegate exposes that
     * underlying SDK callback.
     */
    private static class ValueCallbackProxy implements IValueCallback {
        private ValueCallback<Uri[]> callback;

        public ValueCallbackProxy(ValueCallback<Uri[]> callback) {
            this.callback = callback;
        }

        @Override
        public ValueCallback<Uri[]> getDelegate() {
            return callback;
        }

        public void onReceiveValue(Uri[] value) {
            callback.onReceiveValue(value);
        }

        /**
         * The untyped overload casts to Uri[]. A null value passes the cast and reaches the SDK as
         * null, while any other type throws ClassCastException.
         */
        @Override
        public void onReceiveValue(Object value) {
            onReceiveValue((Uri[]) value);
        }
    }

    /**
     * Each getter reads from the SDK params at call time, and getExtra exposes the raw SDK object
     * for callers that need more than this interface offers.
     */
    private static class FileChooserParamsProxy implements IFileChooserParams {

        private WebChromeClient.FileChooserParams params;

        public FileChooserParamsProxy(WebChromeClient.FileChooserParams params) {
            this.params = params;
        }

        @Nullable
        @Override
        public Intent createIntent() {
            return params.createIntent();
        }

        @Nullable
        @Override
        public String[] getAcceptTypes() {
            return params.getAcceptTypes();
        }

        @Nullable
        @Override
        public String getFilenameHint() {
            return params.getFilenameHint();
        }

        @Override
        public boolean isCaptureEnabled() {
            return params.isCaptureEnabled();
        }

        @Override
        public int getMode() {
            return params.getMode();
        }

        @Override
        public WebChromeClient.FileChooserParams getExtra() {
            return params;
        }

        @Nullable
        @Override
        public CharSequence getTitle() {
            return params.getTitle();
        }
    }

    /**
     * Holds the SDK dialog result for one JS alert or confirm. cancel and confirm act on it
     * directly.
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
     * Every setter writes straight into the view's live settings object, so changes take effect
     * even after this wrapper is discarded, and the getters read current values.
     */
    private static class WebSettingsProxy implements IWebSettings {

        private final WebSettings settings;

        public WebSettingsProxy(WebSettings settings) {
            this.settings = settings;
        }

        @Override
        public void setCacheMode(int cacheMode) {
            settings.setCacheMode(cacheMode);
        }

        @Override
        public int getTextZoom() {
            return settings.getTextZoom();
        }

        @Override
        public String getUserAgentString() {
            return settings.getUserAgentString();
        }

        @Override
        public void setAllowFileAccess(boolean allow) {
            settings.setAllowFileAccess(allow);
        }

        @Override
        public void setAllowFileAccessFromFileURLs(boolean allow) {
            settings.setAllowFileAccessFromFileURLs(allow);
        }

        @Override
        public void setAllowUniversalAccessFromFileURLs(boolean allow) {
            settings.setAllowUniversalAccessFromFileURLs(allow);
        }

        @Override
        public void setAppCacheEnabled(boolean flag) {
            settings.setAppCacheEnabled(flag);
        }

        @Override
        public void setAppCacheMaxSize(long appCacheMaxSize) {
            settings.setAppCacheMaxSize(appCacheMaxSize);
        }

        @Override
        public void setAppCachePath(String appCachePath) {
            settings.setAppCachePath(appCachePath);
        }

        @Override
        public void setDatabaseEnabled(boolean flag) {
            settings.setDatabaseEnabled(flag);
        }

        @Override
        public void setDatabasePath(String databasePath) {
            settings.setDatabasePath(databasePath);
        }

        @Override
        public void setDomStorageEnabled(boolean flag) {
            settings.setDomStorageEnabled(flag);
        }

        @Override
        public void setGeolocationDatabasePath(String databasePath) {
            settings.setGeolocationDatabasePath(databasePath);
        }

        @Override
        public void setGeolocationEnabled(boolean flag) {
            settings.setGeolocationEnabled(flag);
        }

        @Override
        public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
            settings.setJavaScriptCanOpenWindowsAutomatically(flag);
        }

        @Override
        public void setJavaScriptEnabled(boolean flag) {
            settings.setJavaScriptEnabled(flag);
        }

        @Override
        public void setLoadWithOverviewMode(boolean overview) {
            settings.setLoadWithOverviewMode(overview);
        }

        @Override
        public void setMediaPlaybackRequiresUserGesture(boolean require) {
            settings.setMediaPlaybackRequiresUserGesture(require);
        }

        @Override
        public void setMixedContentMode(int mode) {
            settings.setMixedContentMode(mode);
        }

        @Override
        public void setNeedInitialFocus(boolean flag) {
            settings.setNeedInitialFocus(flag);
        }

        @Override
        public void setSavePassword(boolean save) {
            settings.setSavePassword(save);
        }

        @Override
        public void setSupportMultipleWindows(boolean support) {
            settings.setSupportMultipleWindows(support);
        }

        @Override
        public void setTextZoom(int textZoom) {
            settings.setTextZoom(textZoom);
        }

        @Override
        public void setUserAgentString(String ua) {
            settings.setUserAgentString(ua);
        }
    }

}
