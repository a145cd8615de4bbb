/*
 * Holds three nullable strings, name, value and extra, filled from a JSONObject by parseFields.
 * Only name has a setter; value and extra can be changed only by writing their public fields.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class Meta extends JsonModel {
    @Nullable
    public String name;
    @Nullable
    public String value;
    @Nullable
    public String extra;

    /**
     * Passes the new name and the receiver in one call; no Java check here rejects null.
     */
    public final void setName(String name) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10104, this, name);
    }

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10103, this, json);
    }

    public final String getName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10098, this, null);
    }

    public final String getValue() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10097, this, null);
    }

    public final String getExtra() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10100, this, null);
    }
}
