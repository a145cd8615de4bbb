// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
   * Plain native ad. A slot that gives an express view size gets a template (express) ad, as
   * Pangle's slots do: its view is the plain block of that size, rendered on render(), reporting
   * show when first on screen, click on a tap and close (dislike) on its close mark. Other slots get
   * a self-render (material) ad with a title and a description made from its code id, that reports
   * show when registered and click on its click views. A click opens its landing page.
 */
public class TTFeedAd extends StandInAd implements TTNativeAd {
    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    public interface AdStatusListener {
        void onStatusChanged(int status, Map<String, Object> params);
    }

    public interface VideoRewardListener {
        void onRewardCountDown(int countDown);
    }

    private final StandInAdView adView;
    private MediationExpressRenderListener expressRenderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private final DownloadStatusController downloadStatusController = new DownloadStatusController();

    TTFeedAd(Context context, AdSlot adSlot) {
        super(adSlot, adSlot.getExpressViewAcceptedWidth() > 0);
        adView = new StandInAdView(context, adSlot, this instanceof TTDrawFeedAd);
        adView.setOnClickListener(v -> { if (expressRenderListener != null) expressRenderListener.onAdClick(); });
        adView.closeMark(() -> { if (dislikeCallback != null) dislikeCallback.onSelected(0, "不感兴趣", false); });
    }

    public String getTitle() { return "广告 " + adSlot.getCodeId(); }
    public String getDescription() { return "广告位 " + adSlot.getCodeId() + " 的图文广告"; }
    public String getButtonText() { return "查看详情"; }
    public TTImage getIcon() { return new TTImage(0, 0, ""); }
    public List<TTImage> getImageList() { return new ArrayList<>(); }
    public int getImageMode() { return TTAdConstant.IMAGE_MODE_LARGE_IMG; }
    public int getAdViewWidth() { return (int) adSlot.getExpressViewAcceptedWidth(); }
    public int getAdViewHeight() { return (int) adSlot.getExpressViewAcceptedHeight(); }
    public DownloadStatusController getDownloadStatusController() { return downloadStatusController; }

    public View getAdView() {
        return adView;
    }

    public void setActivityForDownloadApp(Activity activity) {}

    public void setVideoAdListener(VideoAdListener listener) {}

    public void setVideoRewardListener(VideoRewardListener listener) {}

    public void setAdInteractionListener(AdStatusListener listener) {}

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislikeCallback = callback; }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.expressRenderListener = listener;
    }

    // Renders the blank view at the size asked for in the ad slot
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (expressRenderListener != null) {
                expressRenderListener.onRenderSuccess(adView, adSlot.getExpressViewAcceptedWidth(),
                        adSlot.getExpressViewAcceptedHeight(), true);
                adView.onShow(() -> { if (expressRenderListener != null) expressRenderListener.onAdShow(); });
            }
        });
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
                                           List<View> creativeViews, List<View> directDownloadViews,
                                           MediationViewBinder viewBinder, AdInteractionListener listener) {
        if (listener == null) return;
        for (View view : clickViews) view.setOnClickListener(v -> {
            listener.onAdClicked(v, this);
            openLandingPage(v.getContext());
        });
        for (View view : creativeViews) view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        container.post(() -> listener.onAdShow(this));
    }

    /** A landing-page ad opens its landing page when clicked. */
    private void openLandingPage(Context context) {
        Intent intent = new Intent(context, TTLandingPageActivity.class).putExtra(TTLandingPageActivity.EXTRA_TITLE, getTitle());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void destroy() {
        expressRenderListener = null;
        mediationManager.setReady(false);
    }
}
