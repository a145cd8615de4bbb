/*
 * Holds three int timing values, delay, interval and duration, each 0 until set, with a getter and
 * setter per value and parseFields for JSON input.
 */
package com.zalroro.ad.yzz.network.model;

import org.json.JSONObject;

public final class AdTimingConfig extends JsonModel {

    public int delay;

    public int interval;
    public int duration;

    public final int getDelay() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.i(-10514, this, null);
    }

    public final int getDuration() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.i(-10513, this, null);
    }

    public final int getInterval() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.i(-10516, this, null);
    }

    /**
     * Each setter passes its int argument straight on with its own constant; no range check
     * happens in this method, so negative values go through unchanged.
     */
    public final void setDelay(int n) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10518, this, n);
    }

    public final void setDuration(int n) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10517, this, n);
    }

    public final void setInterval(int n) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10519, this, n);
    }

    @Override
    public void parseFields(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10520, this, jsonObject);
    }
}
