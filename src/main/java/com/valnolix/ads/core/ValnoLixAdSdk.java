/*
 * Process-wide SDK holder. init stores the application context and the config, and turns logging
 * on or off from the config. It then registers both lifecycle trackers and starts the user-agent
 * load on the pool. Other SDK code reads the context and config through getters, which return null
 * before init.
 */
package com.valnolix.ads.core;

import android.app.Application;
import android.content.Context;

import com.valnolix.ads.common.lifecycle.LifecycleManager;
import com.valnolix.ads.common.utils.ContextInitTask;
import com.valnolix.ads.common.utils.ExecutorHolder;
import com.valnolix.ads.common.utils.UserAgentCache;
import com.valnolix.ads.common.video.ActivityLifecycleTracker;

/** Entry point of the ValnoLix ad SDK: init once with the app id and token, then load ads. */
public final class ValnoLixAdSdk {
    private static final ValnoLixAdSdk INSTANCE = new ValnoLixAdSdk();
    private static volatile Context appContext;
    private volatile ValnoLixInitConfig config;

    public static ValnoLixAdSdk getInstance() {
        return INSTANCE;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getVersionName() {
        return "1.0.0";
    }

    public ValnoLixInitConfig getConfig() {
        return config;
    }

    public void init(Application application, ValnoLixInitConfig config) {
        // Stored before the config, so code that sees a config also finds the context.
        appContext = application.getApplicationContext();
        this.config = config;
        // Debug logging follows isEnable, read only at init.
        AdSettings.debug = config.isEnable();
        LifecycleManager.getInstance().register(application);
        ActivityLifecycleTracker.getInstance().register(application);
        ExecutorHolder.taskExecutor.executor.execute(new ContextInitTask(UserAgentCache.getInstance(), appContext));
    }
}
