/*
 * Subclass of AdViewState that adds a start-time field and overrides the state getter and the
 * timeout and release hooks. Each override forwards only itself to the runtime dispatch call.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;

public final class TimedPage extends AdViewState {
    /**
     * A plain long that defaults to 0; the constructor does not set it.
     */
    public long startTimeMillis;

    /**
     * Passes the possibly-null manager straight to the superclass constructor.
     */
    public TimedPage(@Nullable AdViewManager manager) {
        super(manager);
    }

    /**
     * The result is cast to AdState, so a value of another non-null type would throw
     * ClassCastException.
     */
    @Override
    public AdState getAdState() {
        return (AdState) A0e441261900a35f199a5577b926bef834f80ec68.l(-12088, this, null);
    }

    @Override
    public void onTimeout() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12087, this, null);
    }

    @Override
    public void onRelease() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12082, this, null);
    }
}
