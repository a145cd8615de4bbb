/*
 * Full-screen reward ad. loadAd() fetches one item and reports onAdLoaded. It then caches the
 * item's video, or reports onVideoCached at once for an image ad. show(activity) builds a black
 * root view holding a player or static media, a details button and a close button, and shows it in
 * a non-cancelable full-screen dialog. Reward is granted once per load, either when the video
 * completes or when the image timer fires. Dismissing the dialog cancels the timer, releases the
 * player and reports close tracking.
 */
package com.valnolix.ads.core.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnolix.ads.common.utils.AdRequestHelper;
import com.valnolix.ads.common.utils.DensityUtils;
import com.valnolix.ads.common.utils.MainThread2;
import com.valnolix.ads.common.video.PlayerCallbackAdapter2;
import com.valnolix.ads.common.video.PlayerFactory;
import com.valnolix.ads.common.video.ValnoLixVideoPlayer;
import com.valnolix.ads.common.video.cache.CacheCallback;
import com.valnolix.ads.common.video.cache.VideoCacheManager;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.AdItem;
import com.valnolix.ads.core.modle.CreativeInfo;
import com.valnolix.ads.core.modle.ValnoLixMaterialData;
import com.valnolix.ads.core.nativeex.template.MediaViewBinder;
import com.valnolix.ads.core.utils.AdActions;
import com.valnolix.ads.core.utils.PlayerEventListener;

import java.io.File;
import java.util.List;

/**
 * Reward video: loadAd() requests one ad and caches its video; show(activity) plays it full
 * screen. Playing to the end (or, for an image ad, the ad's maxTime, 15 s by default) gives the
 * reward; closing earlier skips it.
 */
public final class ValnoLixRewardVideoAd {
    private final Context context;
    private final ValnoLixAdSlot slot;
    private final ValnoLixRewardVideoAdListener listener;
    /**
     * Bound to the main looper, so the image-ad reward timer runs on the UI thread. Clearing this
     * handler cancels that timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdItem adItem;
    private Dialog dialog;
    private ValnoLixVideoPlayer player;
    private TextView closeView;
    /**
     * Reset on each successful load. It keeps giveReward from firing twice and decides whether
     * closing counts as a skip.
     */
    private boolean rewarded;

    public ValnoLixRewardVideoAd(Context context, ValnoLixAdSlot slot, ValnoLixRewardVideoAdListener listener) {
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
                rewarded = false;
                listener.onAdLoaded(new ValnoLixMaterialData(adItem));
                String video = videoUrl();
                // An image ad has nothing to cache, so it is reported as ready right away.
                if (TextUtils.isEmpty(video)) {
                    listener.onVideoCached();
                    return;
                }
                VideoCacheManager.getInstance().download(video, new CacheCallback() {
                    @Override
                    public void onCacheReady(File cacheFile, int source) {
                        // Both cache outcomes are posted to the main-thread handler, so the
                        // listener runs there whichever thread the cache manager calls back on.
                        MainThread2.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoCached();
                            }
                        });
                    }

                    @Override
                    public void onCacheFailed(String error) {
                        MainThread2.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A cache failure arrives after onAdLoaded has already fired, so
                                // the host can see onAdLoaded followed by onNoAd for the same
                                // load.
                                listener.onNoAd(new AdError.Builder().fromAdErrorCode(AdErrorCode.VIDEO_ERROR).build());
                            }
                        });
                    }
                });
            }

            @Override
            public void onNoAd(AdError error) {
                listener.onNoAd(error);
            }
        });
    }

    /** The video URL of a format-2 material (ImageMerger stores it in videoUrl). */
    private String videoUrl() {
        CreativeInfo ci = adItem.creativeInfo;
        // Only material type 2 yields a URL. Every other type returns null, which sends show()
        // down the image path.
        return ci.adMaterialType == 2 ? ci.videoUrl : null;
    }

    public void show(Activity activity) {
        // Showing needs a loaded item and a live activity; otherwise SHOW_ERROR is reported and
        // nothing is built.
        if (adItem == null || activity == null || activity.isFinishing()) {
            listener.onShowError(new AdError.Builder().fromAdErrorCode(AdErrorCode.SHOW_ERROR).build());
            return;
        }
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        String video = videoUrl();
        if (!TextUtils.isEmpty(video)) {
            player = PlayerFactory.createPlayer(activity, adItem.id);
            player.setMuted(adItem.settings.mute);
            player.setPlayerListener(new PlayerCallbackAdapter2() {
                // One tracking helper is created per show, so its playback events belong to this
                // ad item.
                final PlayerEventListener tracking = new PlayerEventListener(adItem);

                @Override
                public void onReady() {
                    tracking.onReady();
                }

                @Override
                public void onCompletion() {
                    tracking.onCompletion();
                    listener.onVideoAdComplete();
                    // Completion counts as earning the reward; giveReward also reveals the close
                    // button.
                    giveReward();
                }

                @Override
                public void onError() {
                    listener.onShowError(new AdError.Builder().fromAdErrorCode(AdErrorCode.VIDEO_ERROR).build());
                    // On a playback error, the close button is revealed even when useSkip hid it,
                    // so the user can still leave; no reward is given.
                    closeView.setVisibility(View.VISIBLE);
                }
            });
            root.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            player.setDataSource(video);
        } else {
            MediaViewBinder.bindMedia(root, adItem);
            // A missing or non-positive maxTime falls back to 15 s. For example, maxTime 0 gives a
            // 15000 ms delay, and maxTime 8 gives 8000 ms.
            int seconds = adItem.settings.maxTime > 0 ? adItem.settings.maxTime : 15;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onVideoAdComplete();
                    giveReward();
                }
            }, seconds * 1000L);
        }

        TextView cta = new TextView(activity);
        cta.setText("查看详情");
        cta.setTextColor(Color.WHITE);
        cta.setBackgroundColor(0xFF1890FF);
        cta.setGravity(Gravity.CENTER);
        cta.setTextSize(16f);
        FrameLayout.LayoutParams ctaLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(activity, 48), Gravity.BOTTOM);
        int margin = DensityUtils.dp2px(activity, 24);
        ctaLp.setMargins(margin, 0, margin, margin);
        root.addView(cta, ctaLp);
        cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdActions.onClick(v.getContext(), adItem);
                listener.onAdClicked();
            }
        });

        closeView = new TextView(activity);
        closeView.setText("✕");
        closeView.setTextColor(Color.WHITE);
        closeView.setTextSize(20f);
        int pad = DensityUtils.dp2px(activity, 12);
        closeView.setPadding(pad, pad, pad, pad);
        // When useSkip is false, the close button stays hidden until a reward or a video error
        // reveals it.
        closeView.setVisibility(adItem.settings.useSkip ? View.VISIBLE : View.GONE);
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing before the reward counts as a skip; after the reward, it simply
                // dismisses.
                if (!rewarded) {
                    listener.onVideoSkipped();
                }
                dialog.dismiss();
            }
        });

        // Full screen and not cancelable, so the back key does not close it. The dialog ends
        // through the close button or destroy().
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clearing the handler first stops a pending image timer from granting a reward
                // after the dialog is gone.
                handler.removeCallbacksAndMessages(null);
                releasePlayer();
                AdActions.onClose(adItem);
                listener.onAdDismissed();
            }
        });
        dialog.show();
        AdActions.onImpression(adItem);
        listener.onAdPresent();
    }

    /**
     * Idempotent: the first call sends the reward event, notifies the host and reveals the close
     * button. Any later call returns at once.
     */
    private void giveReward() {
        if (rewarded) {
            return;
        }
        rewarded = true;
        AdRequestHelper.sendEventAsync(14, adItem.id, AdRequestHelper.buildAdParams(adItem));
        listener.onVideoRewarded();
        // Null only when giveReward runs before show() has created the button.
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The dismiss listener is removed before dismissing, so destroy() skips close tracking and
     * onAdDismissed. It still clears the timer and releases the player.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        releasePlayer();
    }
}
