package com.calmeno.webview.jsbridge;

import android.os.Handler;
import android.os.Looper;

/**
 * Wraps a registered handler so it runs in a later main-thread turn, after the bridge has finished
 * dispatching the page's message queue.
 */
public class OnDelayedBridgeHandler implements BridgeHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final BridgeHandler handler;

    public OnDelayedBridgeHandler(BridgeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        MAIN.post(() -> handler.handle(data, function));
    }
}
