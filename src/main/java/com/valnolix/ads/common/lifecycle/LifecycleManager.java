/*
 * Tracks the app's activities by hooking the Application lifecycle callbacks once. Each created
 * activity is appended to a public list and removed again when it is destroyed, so the list holds
 * live activities in creation order. Only the create and destroy callbacks do any work.
 */
package com.valnolix.ads.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/** Keeps the list of live activities; registered at SDK init. */
public final class LifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final LifecycleManager INSTANCE = new LifecycleManager();
    /**
     * The create and destroy callbacks fill and empty this list, and Android delivers those
     * callbacks on the main thread.
     */
    public final ArrayList<Activity> activityList = new ArrayList<>();
    private boolean registered;

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application application) {
        // The flag makes repeated init calls register the callbacks only once, so no activity is
        // added twice.
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
