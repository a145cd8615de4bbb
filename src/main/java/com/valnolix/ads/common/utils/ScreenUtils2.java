/*
 * Reports whether the screen is interactive according to PowerManager.isInteractive and logs the
 * result. A null activity gives false, while a missing PowerManager or any exception gives true.
 * Callers therefore see false only when the activity is absent or the device reports it is not
 * interactive.
 */
package com.valnolix.ads.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

import com.valnolix.ads.common.log.Logger2;

public final class ScreenUtils2 {
    public static boolean isScreenOn(Activity activity) {
        if (activity == null) {
            return false;
        }
        try {
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                boolean isScreenOn = pm.isInteractive();
                Logger2.info("ScreenUtils", "Screen state via PowerManager: " + isScreenOn);
                return isScreenOn;
            } else {
                if (pm != null)
                    return (Boolean) pm.getClass().getMethod("isScreenOn").invoke(pm);
            }
        } catch (Exception e) {
            Logger2.error("ScreenUtils", "Error checking screen state: " + e.getMessage());
        }
        return true;
    }
}
