/*
 * Eager singleton whose splash request parameters are built once with builder defaults and shared
 * by all callers.
 */
package com.wj.mobads.manager.plat.baidu;

import com.baidu.mobads.sdk.api.RequestParameters;

/** Request parameters shared by the Baidu adapters. */
public final class BDManager {
    private static final BDManager INSTANCE = new BDManager();
    public final RequestParameters splashParameters = new RequestParameters.Builder().build();

    public static BDManager getInstance() {
        return INSTANCE;
    }
}
