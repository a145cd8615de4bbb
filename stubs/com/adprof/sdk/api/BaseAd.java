// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
package com.adprof.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class BaseAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final AdRequest request;
    protected boolean ready;
    public Map<String, Object> winNotify;
    public Map<String, Object> lossNotify;

    BaseAd(AdRequest request) {
        this.request = request;
    }

    public boolean isReady() {
        return ready;
    }

    /** A blank ad has no bid price. */
    public int getBidPrice() {
        return -1;
    }

    public void sendWinNotify(Map<String, Object> data) {
        winNotify = data;
    }

    public void sendLossNotify(Map<String, Object> data) {
        lossNotify = data;
    }

    public void destroyAd() {
        ready = false;
    }
}
