/*
 * Pairs a ThirdPartyInfo with a Layouts model; parsing and both getters forward to the
 * A0e441261900a35f199a5577b926bef834f80ec68 helper with this instance.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * JSON-backed model; member bodies run in the native protection layer.
 */
public final class RouteConfig extends JsonModel {
    @Nullable
    public ThirdPartyInfo endpoint;
    /**
     * Both fields start as null; each getter casts the helper result to its field's type, so a
     * mismatch throws ClassCastException.
     */
    @Nullable
    public Layouts sizes;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9961, this, json);
    }

    public final Layouts getSizes() {
        return (Layouts) A0e441261900a35f199a5577b926bef834f80ec68.l(-9964, this, null);
    }

    public final ThirdPartyInfo getEndpoint() {
        return (ThirdPartyInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-9963, this, null);
    }
}
