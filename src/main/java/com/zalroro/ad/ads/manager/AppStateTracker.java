/*
 * Singleton holding static switches (enabled, running, registered), a Handler and a StateReceiver.
 * Start, stop, polling, receiver registration, event logging and package lookup are all forwarded
 * to the protection SDK. Instance methods pass the tracker as receiver. The static helpers pass
 * null and take a tracker as their first argument. StateReceiver is a static nested
 * BroadcastReceiver, so it holds no outer tracker reference, and its onReceive forwards the
 * context and intent the same way.
 */
package com.zalroro.ad.ads.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.NotNull;

// Method bodies are resolved at runtime by the protection SDK from the numeric ids.
public final class AppStateTracker {
    /**
     * Starts true, while running and registered start false and handler and receiver start null.
     */
    public static boolean enabled = true;

    public static boolean running;

    public static boolean registered;

    public static Handler handler;

    public static StateReceiver receiver;

    @NotNull
    public static final AppStateTracker INSTANCE = new AppStateTracker();

    /**
     * Passes the value to the SDK with a null receiver instead of writing the enabled field
     * directly here.
     */
    public static final void setEnabled(AppStateTracker tracker, boolean value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11528, null, tracker, value);
    }

    public final void init() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11524, this, null);
    }


    public final void stop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11549, this, null);
    }

    public final void checkPermission() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11552, this, null);
    }

    public static final void startPolling(AppStateTracker tracker) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11526, null, tracker);
    }

    public static final void registerReceiver(AppStateTracker dependency) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11527, null, dependency);
    }

    public static final void resetState(AppStateTracker tracker) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11522, null, tracker);
    }


    public final void unregisterReceiver() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11551, this, null);
    }

    /**
     * logData passes through unchanged; null is not rejected here.
     */
    public static final void logEvent(AppStateTracker dependency, String logData) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11525, null, dependency, logData);
    }

    /**
     * The SDK result is cast to PackageInfo, so this can return null, and a result of any other
     * type throws ClassCastException.
     */
    public final PackageInfo getPackageInfo(Context context, String eventType) {
        return (PackageInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-11521, this, context, eventType);
    }

    public final void stopReceiver() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11546, this, null);
    }

    public final void onEvent(String typePrefix) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11523, this, typePrefix);
    }

    /**
     * Being static, it can be created without any tracker instance.
     */
    public static final class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11533, this, context, intent);
        }
    }

    /**
     * The answer comes from the SDK call rather than from reading the running field in this
     * method.
     */
    public final boolean isRunning() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11550, this, null);
    }
}
