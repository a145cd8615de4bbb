/*
 * Turns linear acceleration events into shake decisions for the ShakeDetector that owns it. Each
 * event's vector length can raise the owner's peak. The first event after register only records a
 * baseline and may report a repeated reading. Later events must be at least 20 ms apart and carry
 * changed values, and they trigger when the length reaches the click state's threshold. A trigger
 * blocks further triggers and stops the detector; unless a ValnoLixWebActivity is open, it also
 * stores the values and calls onShake.
 */
package com.valnolix.ads.common.utils;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.valnolix.ads.common.lifecycle.LifecycleManager;
import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.core.ui.ValnoLixWebActivity;
import com.valnolix.ads.core.utils.AdClickState;
import com.valnolix.ads.core.utils.ShakeListener;

import java.util.ArrayList;

public final class ShakeSensorListener implements SensorEventListener {
    public final ShakeDetector owner;

    public ShakeSensorListener(ShakeDetector owner) {
        this.owner = owner;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();

        if (owner.callback == null) {
            return;
        }

        // The magnitude is the Euclidean length, so (3, 4, 12) gives 13.
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        double magnitude = Math.sqrt((x * x + y * y + z * z));
        if (magnitude > owner.peakMagnitude) {
            owner.peakMagnitude = magnitude;
        }

        if (owner.firstSample) {
            owner.lastX = x;
            owner.lastY = y;
            owner.lastZ = z;
            owner.firstSample = false;
            owner.lastTime = now;

            ShakeListener token = owner.callback;
            // When the first sample exactly equals the values stored by an earlier shake click,
            // event 15 is sent only by the caller whose compareAndSet flips shakeHandled from
            // false to true. Stored NaN values never match.
            if (token.adItem != null) {
                // 检查上一次缓存的数据是否与当前传感器数据一致
                if (!Float.isNaN(AdClickState.lastShakeX)
                        && !Float.isNaN(AdClickState.lastShakeY)
                        && !Float.isNaN(AdClickState.lastShakeZ)
                        && x == AdClickState.lastShakeX
                        && y == AdClickState.lastShakeY
                        && z == AdClickState.lastShakeZ) {
                    if (AdClickState.shakeHandled.compareAndSet(false, true)) {
                        Logger2.info("phone unclear pre sensitive");
                        AdRequestHelper.sendEventAsync(15, token.adItem.id, AdRequestHelper.buildAdParams(token.adItem));
                    }
                }
            }
            return;
        }

        long diffTime = (now - owner.lastTime);
        // Samples closer than 20 ms to the last accepted one, or identical to it, are dropped
        // without updating lastTime, so the baseline moves only on accepted samples; the peak was
        // already updated above.
        if (diffTime < 20) {
            return;
        }
        if (owner.lastX == x && owner.lastY == y && owner.lastZ == z) {
            return;
        }

        owner.lastTime = now;
        owner.lastX = x;
        owner.lastY = y;
        owner.lastZ = z;

        ShakeListener token = owner.callback;
       
        AdClickState state = token.clickState;
        double threshold = state.threshold;
  
        // The threshold is compared as a double, so a threshold of 15 fires for any magnitude of
        // 15.0 or more. After a trigger, no later sample can reach the new value while it stays in
        // place.
        if (magnitude >= threshold) {
            // 触发后将阈值置为最大值
            state.threshold = Integer.MAX_VALUE;
            // Stopping clears the detector's callback, so queued events return early; token was
            // read before this call, so the current event still completes.
            if (state.detector != null) {
                state.detector.stop();
            }

            // Check whether a landing page activity is in the activity list
            ArrayList<Activity> activities = LifecycleManager.getInstance().activityList;
            boolean isLandingPageShown = false;
            for (Activity activity : activities) {
                if (activity instanceof ValnoLixWebActivity) {
                    isLandingPageShown = true;
                    break;
                }
            }
            
            Logger2.info("shake in landing page ? " + isLandingPageShown);

            // With a landing page open, the shake is consumed but no click is reported and the
            // stored values stay as they were. Otherwise the values are stored before onShake, so
            // a later first sample can be compared against them.
            if (token.clickListener != null && !isLandingPageShown) {
                Logger2.info("shake onAdvertClick");

                // 更新缓存的摇一摇数据
                AdClickState.lastShakeX = x;
                AdClickState.lastShakeY = y;
                AdClickState.lastShakeZ = z;

                token.clickListener.onShake(x, y, z);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Ignored
    }
}
