// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A blank draw video: shown once attached, then it plays through at once. */
public class KsDrawAd extends StandInKsAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public View getDrawView(Context context) {
        return blankView(context, () -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoPlayStart();
            MAIN.post(() -> { if (listener != null) listener.onVideoPlayEnd(); });
        }, v -> { if (listener != null) listener.onAdClicked(); });
    }
}
