package com.calmeno.webview.jsbridge;

/** Receives the data of an answer: from the page for a native call, or from native for a page call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
