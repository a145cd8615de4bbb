package com.calmeno.webview.jsbridge;

/** Handles a message the page sends to a registered handler name; the answer goes back through function. */
public interface BridgeHandler {
    void handle(String data, CallBackFunction function);
}
