/*
 * Stores two long timeouts with non-zero defaults; parseFields and each getter forward to the
 * A0e441261900a35f199a5577b926bef834f80ec68 helper.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.json.JSONObject;

/**
 * JSON-backed model; member bodies run in the native protection layer.
 */
public final class Timeouts extends JsonModel {
    /**
     * The defaults of 100 and 70 hold until something assigns the fields; no unit is stated in
     * this class.
     */
    public long connectTimeout = 100L;
    public long readTimeout = 70L;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9978, this, json);
    }

    public final long getConnectTimeout() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9977, this, null);
    }

    public final long getReadTimeout() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9980, this, null);
    }
}
