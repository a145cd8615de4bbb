// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.IBiddingLoss;

import java.util.Map;

/**
 * A blank splash with no price of its own: fetching loads it at once; shown in a container it is
 * presented and exposed once attached, taps are clicks, and it is dismissed right after.
 */
public class SplashAD implements IBidding, IBiddingLoss {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected int ecpm;
    protected final java.util.Map<String, Object> extraInfo = new java.util.HashMap<>();
    private final SplashADListener listener;
    private boolean valid;
    public Map<String, Object> winNotification;
    public Map<String, Object> lossNotification;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public int getECPM() {
        return ecpm;
    }

    public java.util.Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void fetchAdOnly() {
        MAIN.post(() -> {
            valid = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public boolean isValid() { return valid; }

    public void showAd(ViewGroup container) {
        if (!valid) return;
        valid = false;
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.WHITE);
        view.setOnClickListener(v -> listener.onADClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onADPresent();
                listener.onADExposure();
                MAIN.post(listener::onADDismissed);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void sendWinNotification(Map<String, Object> data) { winNotification = data; }

    @Override
    public void sendLossNotification(Map<String, Object> data) { lossNotification = data; }
}
