/*
 * A subclass of the com.tencent.smtt.sdk WebView that sends each scroll to every registered
 * OnScrollChangedCallback as a delta, like MyX5WebView. It adds an onMeasure override that only
 * logs height values before measuring normally, and an onSizeChanged override that just delegates.
 * Callbacks are appended and never removed in this class.
 */
package com.calmeno.webview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.calmeno.webview.jsbridge.OnScrollChangedCallback;

import java.util.ArrayList;

public class MyX5WebView2 extends com.tencent.smtt.sdk.WebView implements BaseWebVIew {

    public MyX5WebView2(Context context) {
        this(context, null);
    }

    public MyX5WebView2(Context context, AttributeSet attrs) {
        // The platform webViewStyle attribute is looked up by name; 0 from a failed lookup means
        // no default style.
        this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
    }

    public MyX5WebView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.EXACTLY);
        View.MeasureSpec.getMode(heightSpec);
        // Logs the size read from the rebuilt spec and the inner view's last measured height;
        // super still receives the original specs, so measurement is unchanged.
        Log.e("lm", "X5WebView、子view的高度-->" + View.MeasureSpec.getSize(heightSpec) + " | " + getView().getMeasuredHeight());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedCallback c : scrollCallbacks) {
            // Deltas, not positions: l moving from 40 to 10 passes dx=-30.
            c.onScrollChanged(l - oldl, t - oldt);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
    }

    protected ArrayList<OnScrollChangedCallback> scrollCallbacks = new ArrayList<OnScrollChangedCallback>();

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        // Appends, so a callback added twice is called twice per scroll.
        scrollCallbacks.add(callback);
    }
}
