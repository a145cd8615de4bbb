/*
 * Pairs a nullable ConfigSettings (resource) with a nullable PlacementConfig (extraData), filled
 * from a JSONObject by parseFields. Two getters cast the entry point's result to each type.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ExtraInfo extends JsonModel {
    @Nullable
    public ConfigSettings resource;
    @Nullable
    public PlacementConfig extraData;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10111, this, json);
    }

    public final ConfigSettings getResource() {
        return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10106, this, null);
    }

    public final PlacementConfig getExtraData() {
        return (PlacementConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-10105, this, null);
    }
}
