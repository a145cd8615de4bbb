/*
 * A WebView whose content stays pinned at the origin: every scroll change is undone by scrolling
 * back to 0,0 after the base class has handled it.
 */
package com.wj.mobads.richmob.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView 禁止滑动
 *
 */

public class NoScrollWebView extends WebView {
    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first so WebView updates its state before the reset; the reset's own
        // scroll event then finds the view already at 0,0, so it does not repeat.
        super.onScrollChanged(l, t, oldl, oldt);
        // 通过挪到0,0坐标关闭横纵向滚动条
        scrollTo(0, 0);
    }


}
