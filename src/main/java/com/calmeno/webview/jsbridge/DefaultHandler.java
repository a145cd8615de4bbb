package com.calmeno.webview.jsbridge;

/** Takes the page's messages that name no handler; it answers with empty data. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handle(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
