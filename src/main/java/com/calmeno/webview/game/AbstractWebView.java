/*
 * Base for engine-specific web views that keeps the context, an enabled flag and touch and scroll
 * callback lists, and passes bridge calls, client assignment and URL loads to one
 * InternalWebViewClient made per view. loadUrlWithReferer normalizes a URL and adds a Referer
 * header when a decoded copy carries a payment source marker. Non-abstract subclasses supply the
 * rest of IWebView, such as destroy and addJavascriptInterface.
 */
package com.calmeno.webview.game;

import android.content.Context;
import android.text.TextUtils;

import com.calmeno.webview.jsbridge.BridgeHandler;
import com.calmeno.webview.jsbridge.CallBackFunction;
import com.calmeno.webview.jsbridge.OnScrollChangedCallback;
import com.calmeno.webview.jsbridge.OnTouchEventCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractWebView implements IWebView {

    protected final Context context;
    protected InternalWebViewClient client;
    protected ArrayList<OnScrollChangedCallback> scrollCallbacks = new ArrayList<>();
    protected ArrayList<OnTouchEventCallback> touchCallbacks = new ArrayList<>();
    protected boolean enabled = true;

    public AbstractWebView(Context context) {
        this.context = context;
        // The client gets this view so that its dispatchToWeb and evaluateJavascript can push
        // bridge JavaScript back through loadUrl.
        this.client = new InternalWebViewClient(this);
    }

    private String decodeUrl(String url) {
        return decodeUrl(url, "UTF-8");
    }

    private String decodeUrl(String url, String charset) {
        if (url == null || url.length() == 0) {
            return "";
        }

        try {
            // A '%' not followed by two hex digits becomes %25 and every '+' becomes %2B, so
            // decoding neither throws on a malformed escape nor turns '+' into a space: 'a%zz+b'
            // becomes 'a%25zz%2Bb' and decodes back to 'a%zz+b'.
            return URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"), charset);
        } catch (UnsupportedEncodingException e) {
            // This exception should never occur.
            throw new AssertionError(e);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String loadUrlWithReferer(String url) {
        // 对Url进行标准化处理
        url = normalizeUrl(url);

        try {
            // Only a decoded copy is searched, so an encoded form such as source%3Dwx_pay also
            // matches; the URL actually loaded stays undecoded.
            if (decodeUrl(url).contains("source=wx_pay")) {

                Map<String, String> referHeader = new HashMap<>();
                referHeader.put("Referer", "https://www.paysite.example");

                loadUrl(url, referHeader);
            } else {
                loadUrl(url);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            loadUrl(url);
        }

        return url;
    }

    @Override
    public String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {

        }

        return url;
    }

    @Override
    public void send(String data, CallBackFunction function) {
        client.send(data, function);
    }

    @Override
    public void callHandler(String handlerName, String data, CallBackFunction callBackFunction) {
        client.callHandler(handlerName, data, callBackFunction);
    }

    @Override
    public void registerHandler(String handlerName, BridgeHandler bridgeHandler) {
        client.registerHandler(handlerName, bridgeHandler);
    }

    @Override
    public void addTouchEventCallback(OnTouchEventCallback callback) {
        touchCallbacks.add(callback);
    }

    @Override
    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        // Adds to the list rather than replacing, so every callback set earlier stays registered.
        scrollCallbacks.add(callback);
    }

    @Override
    public void addJavascriptObject(Object jsModule, String remoteName) {
        addJavascriptInterface(jsModule, remoteName);
    }

    @Override
    public void release() {
        destroy();
    }

    @Override
    public void setWebViewClient(IWebViewClient client) {
        this.client.setWebViewClient(client);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void loadUrl(String url) {
        client.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        client.loadUrl(url, additionalHttpHeaders);
    }
}
