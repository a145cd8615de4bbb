// Stand-in for the StarsAds (CXing) ad SDK (com.starsads, not served): a plain blank ad that loads
// at once and fires the callbacks registered on it as it is shown; it carries no price.
// The splash is a blank view in the container; a tap is a click, it closes after 5 s.
package com.starsads.sa.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SAAdSplash extends SAAdBase<SAAdSplash.SASplashListener> {
    public interface SASplashListener extends SAAdBase.SABaseListener {
    }

    private final ViewGroup container;

    SAAdSplash(ViewGroup container, String adspotId) {
        super(adspotId);
        this.container = container;
    }

    public void show(Activity activity, ViewGroup adContainer) {
        final ViewGroup parent = adContainer != null ? adContainer : container;
        if (parent == null || !startShow()) {
            return;
        }
        final SASplashListener l = listener;
        final View view = new View(parent.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onAdClicked();
            }
        });
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        l.onAdExposure();
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
                l.onAdClose();
            }
        }, 5000);
    }
}
