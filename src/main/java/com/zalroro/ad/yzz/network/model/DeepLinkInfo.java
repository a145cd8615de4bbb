/*
 * Holds a text value with a status code and an error code, all parsed and read through the runtime
 * class.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Method bodies run inside the protection runtime, selected by the numeric id.
public final class DeepLinkInfo extends JsonModel {
    @Nullable
    public String text;
    public int statusCode;
    /**
     * errorCode starts at -1 while statusCode starts at 0, so until something assigns them a
     * caller sees -1 and 0 rather than two zeros.
     */
    public int errorCode = -1;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9904, this, json);
    }

    public final String getText() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9903, this, null);
    }

    public final int getStatusCode() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9898, this, null);
    }

    public final int getErrorCode() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9897, this, null);
    }
}
