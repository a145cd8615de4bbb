/*
 * Holds a nullable name and value string pair, parsed and read through the runtime class; the
 * getters return the runtime results rather than reading the fields in Java.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Method bodies run inside the protection runtime, selected by the numeric id.
public final class ThirdPartyInfo extends JsonModel {
    @Nullable
    public String name;
    @Nullable
    public String value;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9770, this, json);
    }

    public final String getName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9769, this, null);
    }

    public final String getValue() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9772, this, null);
    }
}
