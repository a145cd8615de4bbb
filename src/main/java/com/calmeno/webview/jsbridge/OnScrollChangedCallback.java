package com.calmeno.webview.jsbridge;

/** Told how far a web view scrolled since the last call (dx, dy). */
public interface OnScrollChangedCallback {
    void onScrollChanged(int dx, int dy);
}
