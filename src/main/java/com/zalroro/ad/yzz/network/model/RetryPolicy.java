/*
 * Carries one int, with parseFields and its getter forwarding to the
 * A0e441261900a35f199a5577b926bef834f80ec68 helper.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.json.JSONObject;

/**
 * JSON-backed model; member bodies run in the native protection layer.
 */
public final class RetryPolicy extends JsonModel {
    /**
     * Starts at 0 until assigned; getMaxRetries returns a primitive, never null.
     */
    public int maxRetries;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9984, this, json);
    }

    public final int getMaxRetries() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9983, this, null);
    }
}
