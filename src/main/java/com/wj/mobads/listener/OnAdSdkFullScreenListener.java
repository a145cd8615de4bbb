/*
 * Callbacks of a full-screen video ad; video completion is added to the load, exposure, click and
 * close events.
 */
package com.wj.mobads.listener;

import com.wj.mobads.manager.model.AdError;

public interface OnAdSdkFullScreenListener {
    void onAdClicked();

    void onAdClose();

    void onAdExposure();

    void onAdFailed(AdError adError);

    void onAdSucceed();

    void onVideoComplete();
}
