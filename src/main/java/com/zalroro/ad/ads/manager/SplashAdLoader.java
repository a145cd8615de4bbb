/*
 * Extends AdViewState with two public fields and overrides getAdState, onRetry, onTimeout and
 * onRelease. Every method passes this with a null argument to
 * A0e441261900a35f199a5577b926bef834f80ec68 and returns the boolean or the cast AdState.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;

public final class SplashAdLoader extends AdViewState {

    /**
     * count and startTime are public and non-final, so any class can change them. No method here
     * reads or writes them in its own body.
     */
    public int count;

    public long startTime;

    /**
     * The possibly null AdViewManager is handed straight to the superclass, with no check here.
     */
    public SplashAdLoader(@Nullable AdViewManager ctx) {
        super(ctx);
    }

    public final boolean isAdLoaded() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11473, this, null);
    }

    public final boolean isAdReady() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11476, this, null);
    }

    public final void refreshAd() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11475, this, null);
    }

    @Override
    public AdState getAdState() {
        // The cast lets null through and throws ClassCastException for any result that is not an
        // AdState.
        return (AdState) A0e441261900a35f199a5577b926bef834f80ec68.l(-11477, this, null);
    }

    @Override
    public void onRetry() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11480, this, null);
    }

    @Override
    public void onTimeout() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11479, this, null);
    }

    @Override
    public void onRelease() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11474, this, null);
    }
}
