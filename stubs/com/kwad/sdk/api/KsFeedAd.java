// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends StandInKsAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) { }

    public View getFeedView(Context context) {
        return blankView(context, () -> { if (listener != null) listener.onAdShow(); },
                v -> { if (listener != null) listener.onAdClicked(); });
    }
}
