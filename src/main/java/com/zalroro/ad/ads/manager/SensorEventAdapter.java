/*
 * Adapter for the legacy int-keyed SensorListener interface. It boxes the sensor id and accuracy
 * and passes the raw value array to the dispatcher.
 */
package com.zalroro.ad.ads.manager;

import android.hardware.SensorListener;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * SensorListener identifies sensors by int and is an older Android interface than
 * SensorEventListener.
 */
public final class SensorEventAdapter implements SensorListener {
    @Override
    public void onAccuracyChanged(int i, int i2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12077, this, Integer.valueOf(i), Integer.valueOf(i2));
    }

    @Override
    public void onSensorChanged(int i, float[] fArr) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12080, this, Integer.valueOf(i), fArr);
    }
}
