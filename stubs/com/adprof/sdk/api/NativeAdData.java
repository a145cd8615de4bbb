// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
// A blank feed view: exposed when attached to a window, a tap is a click.
package com.adprof.sdk.api;

import android.content.Context;
import android.view.View;

public class NativeAdData {
    private final View feedView;
    private NativeAdAllEventListener listener;

    public NativeAdData(Context context) {
        feedView = new View(context);
        feedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getFeedView() {
        return feedView;
    }

    public void setNativeAdEventListener(NativeAdAllEventListener listener) {
        this.listener = listener;
    }
}
