/*
 * Holds a single int alongside a boolean accessor; both parsing and that accessor forward to the
 * A0e441261900a35f199a5577b926bef834f80ec68 helper.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.json.JSONObject;

/**
 * JSON-backed model; member bodies run in the native protection layer.
 */
public final class SwitchConfig extends JsonModel {
    public int count;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9917, this, json);
    }

    /**
     * Returns a primitive boolean with no cast; this class has no getter for count, which is read
     * through the field.
     */
    public final boolean isEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9920, this, null);
    }
}
