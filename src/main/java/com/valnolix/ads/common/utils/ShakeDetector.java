/*
 * Owns the linear acceleration sensor registration and the state its ShakeSensorListener reads and
 * writes: the last sample and its time, a first-sample flag, the peak magnitude and the active
 * ShakeListener callback. register resets that state, looks up the sensor again and subscribes at
 * a 20 ms period. stop clears the callback, so events still in flight are ignored, unsubscribes,
 * and drops the SensorManager so the next register fetches it again.
 */
package com.valnolix.ads.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.utils.ShakeListener;

/**
 * 基于线性加速度传感器的摇一摇检测
 */
public final class ShakeDetector {
    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean sensorMissing;

    public float lastX = 0;
    public float lastY = 0;
    public float lastZ = 0;
    public long lastTime = 0;

    public ShakeListener callback;
    public final ShakeSensorListener sensorListener = new ShakeSensorListener(this);

    public boolean firstSample = true;
    public volatile double peakMagnitude = 0;

    public ShakeDetector() {
        initSensor();
    }

    /**
     * The sensor lookup repeats on every call, so sensor and sensorMissing follow the current
     * SensorManager. On a device without the sensor, sensor stays null and register only sets the
     * callback.
     */
    public void initSensor() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) ValnoLixAdSdk.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        }

        if (sensorManager == null) return;

        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

        sensorMissing = sensor == null;
    }

    /**
     * 注销传感器监听
     */
    public void stop() {
        callback = null;
        if (sensorManager != null) {
            try {
                sensorManager.unregisterListener(sensorListener);
                sensorManager = null;
                Logger2.info("unregister sensor ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重置状态并注册传感器监听
     */
    public void register(ShakeListener callback) {
        lastX = 0;
        lastY = 0;
        lastZ = 0;
        lastTime = 0;
        firstSample = true;
        peakMagnitude = 0;
        initSensor();
        this.callback = callback;

        if (sensorManager != null && sensor != null) {
            try {
                // 采样周期 20ms
                final int SAMPLING_PERIOD_US = 20000;
                sensorManager.registerListener(sensorListener, sensor, SAMPLING_PERIOD_US);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger2.info("register sensor");
    }
}
