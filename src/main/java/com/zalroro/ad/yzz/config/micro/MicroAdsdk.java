/*
 * Static entry point that holds one shared MicroAdManager. init is synchronized so concurrent init
 * calls run one at a time, and getAdManager reads the shared state.
 */
package com.zalroro.ad.yzz.config.micro;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.AdInitConfig;

/**
 * 持有MicroAdManager的入口类
 */
public final class MicroAdsdk {

    /**
     * Volatile so a value written during init is seen by threads that read it without taking the
     * class lock.
     */
    private static volatile boolean sInited = false;

    private volatile static MicroAdManager sAdManager;

    private MicroAdsdk() {
    }

    /**
     * 获取api
     *
     * @return adManager
     */
    public static MicroAdManager getAdManager() {
        return (MicroAdManager) A0e441261900a35f199a5577b926bef834f80ec68.l(-14571, null, null);
    }

    public static synchronized void init(Context context, AdInitConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14566, null, context, config);
    }
}
