package com.calmeno.webview.game;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.calmeno.webview.jsbridge.BridgeHandler;
import com.calmeno.webview.jsbridge.BridgeUtil;
import com.calmeno.webview.jsbridge.CallBackFunction;
import com.calmeno.webview.jsbridge.DefaultHandler;
import com.calmeno.webview.jsbridge.Message;
import com.calmeno.webview.jsbridge.OnDelayedBridgeHandler;
import com.calmeno.webview.jsbridge.WebViewJavascriptBridge;
import com.orhanobut.logger.Logger;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InternalWebViewClient implements IWebViewClient, WebViewJavascriptBridge {
    public static final String TAG = InternalWebViewClient.class.getSimpleName();

    private IWebView webView;
    private IWebViewClient delegate;

    /**
     * Holds two kinds of pending reply: JAVA_CB_ keys made in sendMessage and script function
     * names added by evaluateJavascript; each entry is removed once its reply arrives.
     */
    private Map<String, CallBackFunction> callbacks = new HashMap<>();
    private Map<String, BridgeHandler> handlers = new HashMap<>();

    /**
     * Non-null means messages are stored by queueMessage; null means they are sent at once.
     * Nothing here sets it back to a list, so buffering happens only before the first flush in
     * this client's life.
     */
    private List<Message> messageQueue = new ArrayList<>();

    private BridgeHandler defaultHandler = new DefaultHandler();

    /**
     * Incremented before each use, so the first key is JAVA_CB_1_ followed by the thread's CPU
     * time in milliseconds.
     */
    private long callbackId = 0;

    public InternalWebViewClient(IWebView webView) {
        this.webView = webView;
    }

    private void fetchMessageQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // The page only calls in once its bridge script runs, so what was queued can go now.
            flushMessageQueue();
            evaluateJavascript("javascript:WebViewJavascriptBridge._fetchQueue();", this::dispatchMessages);
        }
    }

    private void flushMessageQueue() {
        if (messageQueue != null) {
            for (Message message : messageQueue) {
                dispatchToWeb(message);
            }
            messageQueue = null;
        }
    }

    private void handleReturnData(String url) {
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        CallBackFunction function = callbacks.get(functionName);
        String data = BridgeUtil.getDataFromReturnUrl(url);
        Log.e("lm", "handlerReturnData data-->" + data);
        if (function != null) {
            function.onCallBack(data);
            // Removing after the call means a repeated return URL for the same function finds
            // nothing.
            callbacks.remove(functionName);
        }
    }

    private void sendResponse(String callbackId, String response) {
        Message message = new Message();
        message.setResponseId(callbackId);
        message.setResponseData(response);

        // Routed through queueMessage, so a reply made before the first flush waits in the queue.
        queueMessage(message);
    }

    private static void ignoreResponse(String response) {}

    private void dispatchMessages(String json) {
        List<Message> messages;
        // A parse failure or an empty list drops the whole batch without calling any handler.
        try {
            messages = Message.parseList(json);
        } catch (Exception e) {
            return;
        }
        if (messages.size() == 0) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            String responseId = message.getResponseId();
            // A responseId marks the page's answer to a native send or callHandler; the stored
            // callback runs once, and its entry goes even if none was found.
            if (!TextUtils.isEmpty(responseId)) {
                CallBackFunction function = callbacks.get(responseId);
                if (function != null) {
                    function.onCallBack(message.getResponseData());
                }
                callbacks.remove(responseId);
                continue;
            }
            CallBackFunction responseFunction = null;
            String callBackId = message.getCallbackId();
            // When the page asks for an answer, the handler's reply goes back tagged with the
            // page's callbackId; otherwise the reply is discarded.
            if (!TextUtils.isEmpty(callBackId)) {
                responseFunction = (ret) -> sendResponse(callBackId, ret);
            } else {
                responseFunction = InternalWebViewClient::ignoreResponse;
            }
            BridgeHandler handler;
            // An unnamed message goes to the default handler; a name with no registered handler
            // drops the message.
            if (!TextUtils.isEmpty(message.getHandlerName())) {
                handler = handlers.get(message.getHandlerName());
            } else {
                handler = defaultHandler;
            }
            if (handler != null) {
                try {
                    handler.handle(message.getData(), responseFunction);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void queueMessage(Message message) {
        if (messageQueue != null) {
            messageQueue.add(message);
        } else {
            dispatchToWeb(message);
        }
    }

    private void dispatchToWeb(Message message) {
        // escape the JSON so it stays intact inside a single-quoted JS string
        String messageJson = message.toJson();
        // A backslash before anything but u, t, r or n becomes three, unescaped double quotes and
        // all single quotes get a backslash, so {"data":"it's"} is sent as {\"data\":\"it\'s\"}
        // and the JS literal reads back the original JSON.
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        messageJson = messageJson.replaceAll("'", "\\\\'");
        final String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson);
        // Messages dispatched off the main thread are not loaded into the page and are not
        // requeued.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            webView.loadUrl(javascriptCommand);
        }
    }

    private void sendMessage(String handlerName, String data, CallBackFunction function) {
        Message message = new Message();
        if (!TextUtils.isEmpty(data)) {
            message.setData(data);
        }
        if (function != null) {
            String callbackKey = String.format("JAVA_CB_%s", (++callbackId) + "_" + SystemClock.currentThreadTimeMillis());
            callbacks.put(callbackKey, function);
            message.setCallbackId(callbackKey);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            message.setHandlerName(handlerName);
        }
        queueMessage(message);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction function) {
        sendMessage(null, data, function);
    }

    @Override
    public void callHandler(String handlerName, String data, CallBackFunction function) {
        sendMessage(handlerName, data, function);
    }

    public void evaluateJavascript(String javascript, CallBackFunction function) {
        webView.loadUrl(javascript);
        // Keyed by the function name parsed from the script so handleReturnData can find it; a
        // second script with the same name replaces the earlier callback.
        callbacks.put(BridgeUtil.parseFunctionName(javascript), function);
    }

    @Override
    public void registerHandler(String handlerName, BridgeHandler bridgeHandler) {
        Logger.t("InternalWebViewClient").d(TAG, "registerHandler-> handlerName: " + handlerName);
        if (bridgeHandler != null) {
            // A null handler is ignored; registering a name again replaces the earlier handler.
            handlers.put(handlerName, new OnDelayedBridgeHandler(bridgeHandler));
        }
    }

    public void setWebViewClient(IWebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPageFinished(IWebView view, String url) {
        Logger.t("InternalWebViewClient").d(TAG, "onPageFinished-> url: " + url);
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
        // Flushing after the delegate means queued messages reach the page only after the
        // delegate's onPageFinished has run.
        flushMessageQueue();
    }

    @Override
    public void onPageStarted(IWebView view, String url, Bitmap favicon) {
        Logger.t("InternalWebViewClient").d(TAG, "onPageStarted-> url: " + url);
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(IWebView view, int errorCode, String description, String failingUrl) {
        if (delegate != null) {
            delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public WebResourceResponseProxy shouldInterceptRequest(IWebView view, String url) {
        if (delegate != null) {
            return delegate.shouldInterceptRequest(view, url);
        }
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(IWebView view, String url) {
        Logger.t("InternalWebViewClient").d(TAG, "shouldOverrideUrlLoading-> url: " + url);

        try {
            // The whole URL is decoded before the prefix checks and before the delegate sees it;
            // unlike decodeUrl in AbstractWebView, '+' becomes a space here, and a malformed
            // escape leaves the URL undecoded.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (url.startsWith("wkd://return/")) {
            handleReturnData(url);
            return true;
        }

        if (url.startsWith("wkd://")) {
            try {
                fetchMessageQueue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        if (delegate != null) {
            return delegate.shouldOverrideUrlLoading(view, url);
        } else {
            return false;
        }
    }

    @Override
    public void loadUrl(String url) {

    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {

    }

    @Override
    public IWebSettings getSetting() {
        return null;
    }
}
