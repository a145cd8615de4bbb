// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Plain splash: a view of the stand-in ads' solid colour; shown once attached, clicked on tap, closed by the caller's timer. */
public class CSJSplashAd extends StandInAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context, AdSlot adSlot) {
        super(adSlot, false);
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(StandInAd.AD_COLOR);
        view.setOnClickListener(v -> { if (listener != null) listener.onSplashAdClick(this); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                // A plain splash lasts three seconds, then closes as finished (close type 2)
                v.postDelayed(() -> { if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, 2); }, 3000);
            }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
        splashView = view;
    }

    public View getSplashView() { return splashView; }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }
}
