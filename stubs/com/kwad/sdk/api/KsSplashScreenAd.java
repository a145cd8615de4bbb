// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A blank splash view: it starts showing once attached and ends right after. */
public class KsSplashScreenAd extends StandInKsAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public boolean isAdEnable() { return true; }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        return blankView(context, () -> {
            listener.onAdShowStart();
            MAIN.post(listener::onAdShowEnd);
        }, v -> listener.onAdClicked());
    }
}
