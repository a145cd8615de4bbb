package com.calmeno.webview.jsbridge;

import com.calmeno.webview.game.IWebSettings;

import java.util.Map;

/** The native side of the page bridge: send messages to the page, call its handlers, register ours. */
public interface WebViewJavascriptBridge {
    void send(String data);

    void send(String data, CallBackFunction function);

    void callHandler(String handlerName, String data, CallBackFunction function);

    void registerHandler(String handlerName, BridgeHandler handler);

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    IWebSettings getSetting();
}
