/*
 * Runnable that captures a manager, a Context, an app id and an AdInitConfig. These are the same
 * arguments that AdSdkManager's instance init methods take, so the initialization can run later on
 * whichever thread executes it.
 */
package com.zalroro.ad.yzz.adit;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.AdInitConfig;

public class ContextInitTask implements Runnable {
    public final AdSdkManager manager;
    public final Context context;
    public final String appId;
    public final AdInitConfig config;

    /**
     * Keeps the Context exactly as given, not its application context, so a passed Activity stays
     * referenced as long as this task does.
     */
    public ContextInitTask(AdSdkManager manager, Context context, String appId, AdInitConfig config) {
        this.manager = manager;
        this.context = context;
        this.appId = appId;
        this.config = config;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15568, this, null);
    }
}
