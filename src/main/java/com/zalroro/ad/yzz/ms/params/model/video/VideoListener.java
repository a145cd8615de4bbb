/*
 * Five no-argument callbacks for start, stop, resume, pause and completion of video.
 */
package com.zalroro.ad.yzz.ms.params.model.video;

public interface VideoListener {
    void onVideoStart();

    void onVideoStop();

    void onVideoResume();

    void onVideoPause();

    void onVideoCompleted();
}
