// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.IBiddingLoss;

import java.util.HashMap;
import java.util.Map;

/**
 * A blank interstitial with no price of its own: loading receives and renders it at once; showing
 * opens and exposes it, then it closes.
 */
public class UnifiedInterstitialAD implements IBidding, IBiddingLoss {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected int ecpm;
    protected final Map<String, Object> extraInfo = new HashMap<>();
    private final UnifiedInterstitialADListener listener;
    private boolean valid;
    public Map<String, Object> winNotification;
    public Map<String, Object> lossNotification;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setVideoOption(VideoOption option) { }

    public void loadAD() {
        MAIN.post(() -> {
            valid = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() { return valid; }

    public void show(Activity activity) {
        if (!valid) return;
        valid = false;
        listener.onADOpened();
        listener.onADExposure();
        MAIN.post(listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() { valid = false; }

    @Override
    public void sendWinNotification(Map<String, Object> data) { winNotification = data; }

    @Override
    public void sendLossNotification(Map<String, Object> data) { lossNotification = data; }
}
