// Stand-in for the Octopus ad SDK under com.alratec.ad (not served): only the members the app calls; a full-screen ad is a plain blank page.
package com.alratec.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FullScreenVideoAd {
    private final String slotId;
    private FullScreenVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private int price;

    public FullScreenVideoAd(Context context, String slotId, FullScreenVideoAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void setPreloadEnabled(boolean enabled) {}

    // Loads a plain ad; its price stays at the floor the app gave (0 by default)
    public void loadAd() {
        // Unlike the Octopus SDK, which fetches ads from its server, this stub posts a blank ad to
        // the main thread at once and fails to load only when the slot id is null or empty.
        handler.post(() -> {
            if (listener == null) return;
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdFailedToLoad(-1);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onAdCacheLoaded(true);
        });
    }

    public int getPrice() {
        return price;
    }

    public void sendWinNotice(int price) {
        this.price = price;
    }

    public void sendLossNotice(int price, String code, String winner) {}

    public void show(Activity activity) {
        if (!loaded || listener == null) return;
        loaded = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.WHITE);
        root.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(24f);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> { if (listener != null) listener.onAdClosed(); });
        dialog.show();
        listener.onAdShown();
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
