/*
 * Stores each progress value in the container's countdown field and ignores the finish event.
 */
package com.wj.mobads.richmob.splash;

import com.wj.mobads.richmob.helper.listener.ProgressCallback;

public final class SplashAdListener2 implements ProgressCallback {
    public final SplashAdContainer container;

    public SplashAdListener2(SplashAdContainer container) {
        this.container = container;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onProgress(int i) {
        this.container.countdown = i;
    }
}
