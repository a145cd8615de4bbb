// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A plain image ad (material type 2) with no texts; registered views report show and click. */
public class KsNativeAd extends StandInKsAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews, AdInteractionListener listener) {
        register(container, new ArrayList<>(clickViews.keySet()), listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        register(container, clickViews, listener);
    }

    private void register(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        container.post(() -> listener.onAdShow(this));
    }

    /**
     * The listener is ignored here, so no video events ever arrive; the real SDK reports playback
     * of video ads through it.
     */
    public void setVideoPlayListener(VideoPlayListener listener) { }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) { return new View(context); }

    /**
     * Fixed here at 2 for every ad; the real SDK returns each ad's own material type, which
     * differs between video and image ads.
     */
    public int getMaterialType() { return 2; }

    public String getIntroductionInfoUrl() { return null; }

    public String getAppPackageName() { return null; }

    public String getActionDescription() { return null; }

    public String getAppName() { return null; }

    public String getAdDescription() { return ""; }

    public String getAppIconUrl() { return ""; }

    public List<KsImage> getImageList() { return new ArrayList<>(); }

    public String getCorporationName() { return null; }

    public String getProductName() { return ""; }

    public String getAppVersion() { return null; }

    public String getPermissionInfoUrl() { return null; }

    public String getAppPrivacyUrl() { return null; }
}
