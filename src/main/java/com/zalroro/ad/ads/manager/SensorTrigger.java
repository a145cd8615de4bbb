/*
 * Singleton TriggerEventListener whose register step and trigger callback both go to the
 * dispatcher. The SensorManager is kept in a static field.
 */
package com.zalroro.ad.ads.manager;

import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.NotNull;

public final class SensorTrigger extends TriggerEventListener {
    @NotNull
    public static final SensorTrigger INSTANCE = new SensorTrigger();
    /**
     * Null until set. Nothing shown here assigns it.
     */
    public static SensorManager sensorManager;

    public final void register() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12079, this, null);
    }

    /**
     * Android cancels a trigger listener after it fires once, so it must be requested again to get
     * further events.
     */
    @Override
    public void onTrigger(TriggerEvent triggerEvent) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12074, this, triggerEvent);
    }
}
