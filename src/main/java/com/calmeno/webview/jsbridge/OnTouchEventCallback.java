package com.calmeno.webview.jsbridge;

import android.view.MotionEvent;

/** Sees each touch event a web view dispatches; it cannot consume it. */
public interface OnTouchEventCallback {
    void onTouchEvent(MotionEvent event);
}
