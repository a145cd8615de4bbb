package com.zalroro.ad.help.render;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.params.model.video.VideoListener;

/**
 * Holds no state. Each playback event passes null in the argument slot, since none takes
 * parameters.
 */
public final class VideoPlayListener implements VideoListener {
    @Override
    public void onVideoStart() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12530, this, null);
    }

    @Override
    public void onVideoStop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12533, this, null);
    }

    @Override
    public void onVideoResume() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12534, this, null);
    }

    @Override
    public void onVideoPause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12535, this, null);
    }

    @Override
    public void onVideoCompleted() {
        // Completion is reported separately from onVideoStop.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12536, this, null);
    }
}
