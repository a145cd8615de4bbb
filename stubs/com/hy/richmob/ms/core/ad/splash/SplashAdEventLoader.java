// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
// The splash loads at once (once AdSdk is initialised and the slot has a pid) as a blank view; shown in
// its container it is exposed, a tap is a click, it ticks each second and closes after 5 s. It carries no price.
package com.hy.richmob.ms.core.ad.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hy.richmob.ms.core.AdSdk;
import com.hy.richmob.ms.core.ad.HyAdSlot;
import com.hy.richmob.ms.core.domain.SdkAdInfo;
import com.hy.richmob.ms.core.exception.ErrorCodes;
import com.hy.richmob.ms.core.safe.SafeRunnable;
import com.hy.richmob.ms.core.utils.AdError;
import com.hy.richmob.ms.core.utils.MainThreadHolder;

import java.util.Map;

public class SplashAdEventLoader {
    private static final long SHOW_MILLIS = 5000;

    private final HyAdSlot slot;
    private final SplashAdLoadListener listener;

    public SplashAdEventLoader(Context context, HyAdSlot slot, SplashAdLoadListener listener, int timeout) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        MainThreadHolder.mainHandler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                if (!AdSdk.isInitialized() || slot == null || TextUtils.isEmpty(slot.pid)) {
                    listener.onLoadFail(new AdError(ErrorCodes.REQUEST_FAILED, "sdk not initialized or no pid"));
                    return;
                }
                BlankSplashAd ad = new BlankSplashAd();
                listener.onLoadSuccess(ad);
                listener.onRenderSuccess(ad);
            }
        });
    }

    private static final class BlankSplashAd implements ISplashAd {
        private final SdkAdInfo data = new SdkAdInfo();
        private SplashInteractionListener listener;
        private boolean shown;

        @Override
        public void setInteractionListener(SplashInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showAd(final ViewGroup container) {
            if (shown || container == null) {
                return;
            }
            shown = true;
            final View view = new View(container.getContext());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdExposure();
            }
            tick(container, view, SHOW_MILLIS);
        }

        private void tick(final ViewGroup container, final View view, final long left) {
            if (listener != null) {
                listener.onTick(left);
            }
            MainThreadHolder.mainHandler.postDelayed(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (left > 1000) {
                        tick(container, view, left - 1000);
                        return;
                    }
                    container.removeView(view);
                    if (listener != null) {
                        listener.onTimeOver();
                        listener.onAdClosed();
                    }
                }
            }, Math.min(left, 1000));
        }

        @Override
        public boolean isAdValid() {
            return !shown;
        }

        @Override
        public SdkAdInfo getData() {
            return data;
        }

        @Override
        public void sendWinNotification(Map<String, Object> params) {
        }

        @Override
        public void sendLossNotification(Map<String, Object> params) {
        }
    }
}
