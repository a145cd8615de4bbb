// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served), with the members com/wj
// calls: a plain blank ad that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
// A blank express view: render() reports it rendered, it is exposed when attached, a tap is a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class ExpressResponse {
    private final View view;
    private ExpressInteractionListener listener;
    private ExpressDislikeListener dislikeListener;
    int bidFloor;

    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    public ExpressResponse(Context context) {
        view = new View(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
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

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public boolean isReady(Context context) {
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public String getECPMLevel() {
        return BdBidding.price(bidFloor);
    }

    public boolean isAdAvailable() {
        return true;
    }

    public void biddingFail(java.util.LinkedHashMap<String, Object> params, BiddingListener listener) {
        BdBidding.answer(params, listener);
    }

    public void biddingSuccess(java.util.LinkedHashMap<String, Object> params, BiddingListener listener) {
        BdBidding.answer(params, listener);
    }

    public void render() {
        if (listener != null) {
            listener.onAdRenderSuccess(view, -1, -2);
        }
    }
    public String getAdDataForKey(String key) {
        return null;
    }
}
