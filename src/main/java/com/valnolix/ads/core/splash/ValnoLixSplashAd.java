/*
 * Splash ad. loadAd() fetches one item and reports onAdLoaded. show(container) then replaces the
 * container's content with the item's media, an ad badge and a rounded skip button. A main-thread
 * countdown updates the skip label once per second and dismisses the ad when it reaches zero. Skip
 * clicks and the timeout both go through dismiss(), which runs once. destroy() cleans up without
 * notifying the listener.
 */
package com.valnolix.ads.core.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnolix.ads.common.utils.AdRequestHelper;
import com.valnolix.ads.common.utils.DensityUtils;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.AdItem;
import com.valnolix.ads.core.modle.ValnoLixMaterialData;
import com.valnolix.ads.core.nativeex.template.MediaViewBinder;
import com.valnolix.ads.core.ui.widget.AdvertisementView;
import com.valnolix.ads.core.utils.AdActions;

import java.util.List;

/**
 * Splash ad: loadAd() requests one ad; show(container) fills the container with its material, a
 * badge and a skip button counting down (the ad's maxTime, 5 s by default), then dismisses.
 */
public final class ValnoLixSplashAd {
    private final Context context;
    private final ValnoLixAdSlot slot;
    private final ValnoLixSplashListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdItem adItem;
    private FrameLayout adView;
    private boolean dismissed;
    /**
     * Seconds still shown on the skip button; the countdown runnable decrements it once per tick.
     */
    private int remaining;

    public ValnoLixSplashAd(Context context, ValnoLixAdSlot slot, ValnoLixSplashListener listener) {
        this.context = context;
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        AdRequestHelper.loadAds(slot, new AdRequestHelper.LoadCallback() {
            @Override
            public void onLoaded(List<AdItem> ads) {
                // Only the first returned item is kept; a later loadAd replaces it.
                adItem = ads.get(0);
                listener.onAdLoaded(new ValnoLixMaterialData(adItem));
            }

            @Override
            public void onNoAd(AdError error) {
                listener.onNoAd(error);
            }
        });
    }

    public void show(ViewGroup container) {
        // Showing before a successful load, or without a container, reports SHOW_ERROR and changes
        // nothing.
        if (adItem == null || container == null) {
            listener.onShowError(new AdError.Builder().fromAdErrorCode(AdErrorCode.SHOW_ERROR).build());
            return;
        }
        Context ctx = container.getContext();
        adView = new FrameLayout(ctx);
        adView.setBackgroundColor(Color.BLACK);
        MediaViewBinder.bindMedia(adView, adItem);

        // The badge is built from the creative id and pinned 10 dp from the bottom-left corner.
        View badge = new AdvertisementView.Builder().setCreativeId(adItem.creativeInfo.creativeId).build(ctx);
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
        badgeLp.leftMargin = badgeLp.bottomMargin = DensityUtils.dp2px(ctx, 10);
        adView.addView(badge, badgeLp);

        final TextView skip = new TextView(ctx);
        skip.setTextColor(Color.WHITE);
        skip.setTextSize(13f);
        int pad = DensityUtils.dp2px(ctx, 8);
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x80000000);
        bg.setCornerRadius(DensityUtils.dp2px(ctx, 16));
        skip.setBackground(bg);
        FrameLayout.LayoutParams skipLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        skipLp.topMargin = skipLp.rightMargin = DensityUtils.dp2px(ctx, 16);
        adView.addView(skip, skipLp);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close tracking is sent only for a user skip; a countdown timeout dismisses
                // without calling onClose.
                AdActions.onClose(adItem);
                dismiss();
            }
        });
        // Clicks anywhere on the ad outside the skip button trigger the click action and notify
        // the host.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdActions.onClick(v.getContext(), adItem);
                listener.onAdClicked();
            }
        });

        // Existing children are removed so the ad fills the container alone. Impression and
        // onAdPresent follow right after it is added.
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdActions.onImpression(adItem);
        listener.onAdPresent();

        // For example, with maxTime 3 the first post shows 3 immediately, then 2 and 1 a second
        // apart. The tick after that finds 0 and dismisses, about 3 s after show(). Unset maxTime
        // counts 5.
        remaining = adItem.settings.maxTime > 0 ? adItem.settings.maxTime : 5;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A skip or destroy() can land while a tick is queued, so each tick checks the
                // flag before touching the view.
                if (dismissed) {
                    return;
                }
                if (remaining <= 0) {
                    dismiss();
                    return;
                }
                skip.setText("跳过 " + remaining);
                remaining--;
                handler.postDelayed(this, 1000L);
            }
        });
    }

    /**
     * Idempotent, so a skip click racing the final tick reports onAdDismissed only once.
     */
    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // Cancels the queued countdown tick before the view is removed.
        handler.removeCallbacksAndMessages(null);
        removeView();
        listener.onAdDismissed();
    }

    private void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    /**
     * Stops the countdown and removes the view without calling onAdDismissed or close tracking.
     */
    public void destroy() {
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        removeView();
    }
}
