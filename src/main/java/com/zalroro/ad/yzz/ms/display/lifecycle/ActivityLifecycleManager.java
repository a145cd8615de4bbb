/*
 * Holds an Activity, an ActivityLifecycleFragment and a LifecycleFragment in public fields and
 * offers attach, setCallback and release. Each of these forwards its argument, with this, to a
 * static void call on A0e441261900a35f199a5577b926bef834f80ec68.
 */
package com.zalroro.ad.yzz.ms.display.lifecycle;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.data.lifecycle.LifecycleFragment;

/**
 * 监听页面的生命周期
 * Method bodies are executed by the protection runtime.
 */
public class ActivityLifecycleManager {

    /**
     * Class.getName gives the fully qualified name, package included, not the simple class name.
     */
    public String TAG = ActivityLifecycleManager.class.getName();

    public Activity activity;
    public ActivityLifecycleFragment fragment;
    public LifecycleFragment l;

    public void attach(Activity a) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11656, this, a);
    }

    public void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11653, this, null);
    }

    public void setCallback(LifecycleListener lifecycleListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11655, this, lifecycleListener);
    }
}
