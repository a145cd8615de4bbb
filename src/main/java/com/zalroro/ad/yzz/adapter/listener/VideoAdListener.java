/*
 * Final listener for a native ad's video playback events. Each callback passes this instance to a
 * static call with its own constant. Callbacks with no argument pass null, onVideoLoaded passes
 * the int duration, and onVideoError passes the AdError.
 */
package com.zalroro.ad.yzz.adapter.listener;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class VideoAdListener implements NativeADMediaListener {
    @Override
    public void onVideoInit() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16022, this, null);
    }

    @Override
    public void onVideoLoading() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16024, this, null);
    }

    @Override
    public void onVideoReady() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16018, this, null);
    }

    @Override
    public void onVideoLoaded(int duration) {
        // duration arrives as an int and is passed on unchanged.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16021, this, duration);
    }

    @Override
    public void onVideoStart() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16020, this, null);
    }

    @Override
    public void onVideoPause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16023, this, null);
    }

    @Override
    public void onVideoResume() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16017, this, null);
    }

    @Override
    public void onVideoCompleted() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16028, this, null);
    }

    @Override
    public void onVideoError(AdError error) {
        // The only callback here that carries an error object, which is handed on as received.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16027, this, error);
    }

    @Override
    public void onVideoClicked() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16025, this, null);
    }

    @Override
    public void onVideoStop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16019, this, null);
    }
}
