/*
 * Reads today's reward count from a stored JSON record and can clear it.
 */
package com.wj.mobads.manager.utils;

import com.wj.mobads.util.PrefsHelper;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Rewards counted today (stored by AdSdkReward under SDK_REWARD_NUM_JSON). */
public final class RewardCounter {
    public static int getCount() {
        String json = PrefsHelper.getString("SDK_REWARD_NUM_JSON");
        if (json == null || json.isEmpty()) {
            return 0;
        }
        try {
            JSONObject o = new JSONObject(json);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Compares local calendar days, reading rewardDate as epoch milliseconds, so a record
            // dated yesterday returns 0 even when rewardNum is 3.
            if (!sdf.format(new Date(o.getLong("rewardDate"))).equals(sdf.format(new Date()))) {
                return 0;
            }
            return o.getInt("rewardNum");
        } catch (Exception e) {
            // Missing keys or malformed JSON also count as 0.
            return 0;
        }
    }

    public static void reset() {
        // getCount treats an empty string as no record.
        PrefsHelper.putString("SDK_REWARD_NUM_JSON", "");
    }
}
