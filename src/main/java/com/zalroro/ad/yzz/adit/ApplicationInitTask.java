/*
 * Runnable that carries an app id, an Application and an extra string, and runs its work through a
 * static call with this instance.
 */
package com.zalroro.ad.yzz.adit;

import android.app.Application;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * 应用初始化
 */
public class ApplicationInitTask implements Runnable {
    public final String appId;
    public final Application application;
    public final String extra;

    /**
     * Stores appId, application and extra as given, without null checks, for use when run is
     * called.
     */
    public ApplicationInitTask(AdSdkManager manager, String appId, Application application, String extra) {
        this.appId = appId;
        this.application = application;
        this.extra = extra;
    }

    @Override
    public void run() {
         A0e441261900a35f199a5577b926bef834f80ec68.v(-15565, this, null);
    }
}
