package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Method bodies run inside the protection runtime, selected by the numeric id.
public final class ImageInfo extends JsonModel {
    /**
     * Stays null until parseFields runs or when the image key is absent.
     */
    @Nullable
    public String imageUrl;

    @Override
    public void parseFields(JSONObject json) {
        // Reads one object; the getter uses a different id, so parse and read are dispatched
        // separately.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9747, this, json);
    }

    public final String getImageUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9838, this, null);
    }
}
