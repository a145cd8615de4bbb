// Stand-in for the StarsAds (CXing) ad SDK (com.starsads, not served): a plain blank ad that loads
// at once and fires the callbacks registered on it as it is shown; it carries no price.
package com.starsads.sa.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.starsads.core.bean.StarsAdError;

public abstract class SAAdBase<L extends SAAdBase.SABaseListener> {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String adspotId;
    protected L listener;
    protected boolean loaded;
    public boolean lastBidWin;
    public int lastBidPrice;

    public interface SABaseListener {
        void onAdSucceed();

        void onAdFailed(StarsAdError err);

        void onAdExposure();

        void onAdClicked();

        void onAdClose();
    }

    SAAdBase(String adspotId) {
        this.adspotId = adspotId;
    }

    public void setADListener(L listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdSucceed();
                }
            }
        });
    }

    /** A blank ad has no price. */
    public int getECPM() {
        return -1;
    }

    /** The bidding result for this ad: won, or lost at the given price. */
    public void doBiding(boolean win, int price) {
        lastBidWin = win;
        lastBidPrice = price;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    boolean startShow() {
        if (listener == null) {
            return false;
        }
        if (!loaded) {
            listener.onAdFailed(new StarsAdError(-1, "not ready"));
            return false;
        }
        loaded = false;
        return true;
    }
}
