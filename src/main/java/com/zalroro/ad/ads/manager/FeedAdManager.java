/*
 * AdViewState subclass that keeps a loaded flag and forwards status strings, state queries and
 * release to the dispatcher. The nullable AdViewManager goes straight to the superclass.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;

public final class FeedAdManager extends AdViewState {
    /**
     * Defaults to false and is not set in any code shown here.
     */
    public boolean loaded;

    public FeedAdManager(@Nullable AdViewManager adViewManager) {
        super(adViewManager);
    }

    @Override
    public void onStatus(String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12022, this, str);
    }

    @Override
    public AdState getAdState() {
        return (AdState) A0e441261900a35f199a5577b926bef834f80ec68.l(-12021, this, null);
    }

    @Override
    public void onRelease() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12024, this, null);
    }
}
