/*
 * A subclass of the com.tencent.smtt.sdk WebView that reports each scroll to every registered
 * OnScrollChangedCallback as a delta rather than a position, calling them in registration order.
 */
package com.calmeno.webview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.calmeno.webview.jsbridge.OnScrollChangedCallback;

import java.util.ArrayList;

public class MyX5WebView extends com.tencent.smtt.sdk.WebView implements BaseWebVIew {

    public MyX5WebView(Context context) {
        this(context, null);
    }

    public MyX5WebView(Context context, AttributeSet attrs) {
        // The default style is the platform's webViewStyle attribute, looked up by name; a failed
        // lookup yields 0, which means no default style.
        this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
    }

    public MyX5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedCallback c : scrollCallbacks) {
            // Callbacks get offsets, not positions: a move from t=250 to t=300 passes dy=50.
            c.onScrollChanged(l - oldl, t - oldt);
        }
    }

    protected ArrayList<OnScrollChangedCallback> scrollCallbacks = new ArrayList<OnScrollChangedCallback>();

    /**
     * Appends rather than replaces, so a callback registered twice fires twice per scroll.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        scrollCallbacks.add(callback);
    }
}
