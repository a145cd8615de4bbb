package com.valnolix.ads.core.nativead;

import com.valnolix.ads.core.modle.AdError;

/** Video events of an ad's player, for the host app. */
public interface NativeVideoListener {
    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoProgressUpdate(long position, long duration);

    void onVideoComplete();

    void onVideoError(AdError error);
}
