// Stand-in for the WindMill (ToBid) ad SDK (com.windmill.sdk, not served): a plain blank ad that
// loads at once and fires the callbacks registered on it as it is shown.
// The native ad is an express ad whose view is blank: render() makes it, it is exposed when
// attached to a window, a tap is a click.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.windmill.sdk.models.AdInfo;

public class WMNativeAdData {
    private final Context context;
    private final AdInfo info;
    private NativeAdInteractionListener listener;
    private DislikeInteractionCallback dislikeCallback;
    private View view;

    public WMNativeAdData(Context context, AdInfo info) {
        this.context = context;
        this.info = info;
    }

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, com.windmill.sdk.WindMillError error);
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int index, String reason, boolean enforce);

        void onCancel();
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public boolean isExpressAd() {
        return true;
    }

    public boolean isReady() {
        return view != null;
    }

    public void render() {
        view = new View(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClicked(info);
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onADExposed(info);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (listener != null) {
            listener.onADRenderSuccess(info, view, -1, -2);
        }
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        view = null;
        listener = null;
        dislikeCallback = null;
    }
}
