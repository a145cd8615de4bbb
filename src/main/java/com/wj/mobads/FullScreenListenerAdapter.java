/*
 * Implements OnAdSdkFullScreenListener with every callback empty, so it can be passed wherever
 * such a listener is required but no full-screen ad events need handling.
 */
package com.wj.mobads;

import com.wj.mobads.listener.OnAdSdkFullScreenListener;
import com.wj.mobads.manager.model.AdError;

public final class FullScreenListenerAdapter implements OnAdSdkFullScreenListener {

    @Override
    public final void onVideoComplete() {

    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdExposure() {

    }

    @Override
    public final void onAdClose() {

    }

    @Override
    public final void onAdFailed(AdError adError) {

    }

    @Override
    public final void onAdSucceed() {

    }
}
