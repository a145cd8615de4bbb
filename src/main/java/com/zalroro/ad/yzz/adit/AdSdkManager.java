/*
 * Manages start-up of the ad SDK. It holds a lock, an int state, a Handler and a timestamp shared
 * by all of its methods. Several entry points take a Context or Application, an app id and an
 * AdInitConfig, and a static doInit takes the manager explicitly. Each method passes this instance
 * and its arguments to a static call with its own constant.
 */
package com.zalroro.ad.yzz.adit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.AdInitConfig;
import com.zalroro.ad.yzz.network.model.AdResponseData;

/**
 * 广告sdk管理器
 */
public final class AdSdkManager {
    
    // 同步锁
    public final Object lock = new Object();
    
    // 初始化状态标志
    public int state = 0;

    // 消息处理器
    public Handler handler = null;

    /**
     * A long that starts at 0L on each new manager.
     */
    public long timestamp = 0L;

    public void setHandler(Handler handler) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15553, this, handler);
    }

    public final Handler getHandler() {
        return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-15564, this, null);
    }

    /**
     * Static variant that takes the manager as its first argument instead of using this, with the
     * same context, appId and config as the instance init methods.
     */
    public static void doInit(AdSdkManager manager, Context context, String appId, AdInitConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15561, null, manager, context, appId, config);
     }

    public void onActivityCreated(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15563, this, activity);
    }

    public void onContextReady(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15584, this, context);
    }

    public void initApp(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15580, this, context);
    }

    /**
     * Unlike the other init methods, this one takes an AdResponseData that has already been
     * obtained, together with the Application and config.
     */
    public void initWithConfig(Application application, AdResponseData data, AdInitConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15557, this, application, data, config);
    }

    public boolean isInitialized() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15577, this, null);
    }

    /**
     * Takes the Runnable to schedule, such as one of the Runnable classes in this package.
     */
    public final void postTask(Runnable runnable) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15556, this, runnable);
    }

    public final void registerLifecycle(Application application) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15581, this, application);
    }

    public final void setAppId(Context context, String appId) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15583, this, context, appId);
    }

    public final void checkPermissions(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15560, this, context);
    }

    /**
     * initSdk, startInit, initOnMain and initInternal share the same (context, appId, config)
     * signature, while initWithAppId leaves out the config; each uses its own constant in the
     * static call.
     */
    public final void initSdk(Context context, String appId, AdInitConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15579, this, context, appId, config);
    }

    public final void setState(int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15582, this, i);
    }

    /**
     * Returns the boolean from a static call given this instance and i.
     */
    public final boolean hasState(int i) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15555, this, i);
    }

    public final void startInit(Context context, String appId, AdInitConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15554, this, context, appId, config);
    }

    public final void initOnMain(Context context, String appId, AdInitConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15578, this, context, appId, config);
    }

    public final void initWithAppId(Context context, String appId) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15559, this, context, appId);
    }

    public final void initInternal(Context context, String appId, AdInitConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15574, this, context, appId, config);
    }

    /**
     * Takes an Application rather than a Context, as registerLifecycle and initWithConfig do.
     */
    public void setupApplication(Application application) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15558, this, application);
    }
}
