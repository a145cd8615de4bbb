/*
 * AdViewState subclass that tracks a time window (start and end), an attempt count against a
 * maximum, and an expiry flag. Visibility changes, timeouts, retries, release and state queries
 * all go to the dispatcher.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;

public final class TimedAdState extends AdViewState {
    /**
     * This and the next four fields start at zero or false. None of the code shown assigns them.
     */
    public long startTime;
    public int maxCount;
    public long endTime;
    public int tryCount;
    public boolean expired;

    public TimedAdState(@Nullable AdViewManager adViewManager) {
        super(adViewManager);
    }

    @Override
    public void onVisibility(boolean z) {
        // The visibility flag is boxed before it reaches the dispatcher.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11986, this, Boolean.valueOf(z));
    }

    @Override
    public AdState getAdState() {
        return (AdState) A0e441261900a35f199a5577b926bef834f80ec68.l(-11985, this, null);
    }

    @Override
    public void onTimeout() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11988, this, null);
    }

    @Override
    public void onRetry() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11987, this, null);
    }

    @Override
    public void onRelease() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12078, this, null);
    }
}
