/*
 * Turns one ad's player callbacks into tracking calls. A flag per event makes each tracking list
 * fire at most once per listener instance, even if onReady or onCompletion repeats.
 */
package com.valnolix.ads.core.utils;

import com.valnolix.ads.common.track.EventTracker;
import com.valnolix.ads.common.video.PlayerCallbackAdapter2;
import com.valnolix.ads.core.modle.AdItem;

/** Fires an ad's video trackings: start (videos) on first play, complete (extras) at the end. */
public final class PlayerEventListener extends PlayerCallbackAdapter2 {
    public final AdItem ad;
    /**
     * Neither flag is ever reset, so a replay through the same listener fires no tracking again.
     */
    private boolean started;
    private boolean completed;

    public PlayerEventListener(AdItem ad) {
        this.ad = ad;
    }

    @Override
    public void onReady() {
        if (!started) {
            started = true;
            EventTracker.track(ad.trackings.videos, null);
        }
    }

    @Override
    public void onCompletion() {
        if (!completed) {
            completed = true;
            EventTracker.track(ad.trackings.extras, null);
        }
    }
}
