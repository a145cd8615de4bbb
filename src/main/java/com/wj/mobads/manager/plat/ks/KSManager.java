/*
 * Eager singleton holding one default-built reward video play config, shared by all callers.
 */
package com.wj.mobads.manager.plat.ks;

import com.kwad.sdk.api.KsVideoPlayConfig;

/** Play settings shared by the KS adapters. */
public final class KSManager {
    private static final KSManager INSTANCE = new KSManager();
    public final KsVideoPlayConfig rewardVideoConfig = new KsVideoPlayConfig.Builder().build();

    public static KSManager getInstance() {
        return INSTANCE;
    }
}
