/*
 * Keeps one shared tracker and a public static list of weak activity references. Both methods hand
 * their work to the protection SDK with the tracker as receiver, so neither body touches the list
 * directly here.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// Method bodies are resolved at runtime by the protection SDK from the numeric ids.
public final class ActivityTracker2 {
    @NotNull
    public static final ActivityTracker2 INSTANCE = new ActivityTracker2();
    /**
     * Weak references let a listed activity be garbage-collected, so readers must expect get() to
     * return null. The field is public and non-final, and ArrayList is unsynchronized.
     */
    @NotNull
    public static List<WeakReference<Activity>> activities = new ArrayList<>();

    public final void cleanup() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11545, this, null);
    }

    /**
     * The activity is passed on as given; nothing here rejects null.
     */
    public final void addActivity(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11548, this, activity);
    }
}
