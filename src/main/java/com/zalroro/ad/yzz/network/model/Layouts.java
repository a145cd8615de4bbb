/*
 * Groups four nullable Dimension slots; parseFields and each getter forward to the
 * A0e441261900a35f199a5577b926bef834f80ec68 helper with this instance and a fixed id, the getters
 * casting the result to Dimension.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * JSON-backed model; member bodies run in the native protection layer.
 */
public final class Layouts extends JsonModel {
    /**
     * All four fields start as null until assigned, so code reading them directly must handle null
     * for each size on its own.
     */
    @Nullable
    public Dimension small;
    @Nullable
    public Dimension medium;
    @Nullable
    public Dimension large;
    @Nullable
    public Dimension xlarge;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9958, this, json);
    }

    public final Dimension getSmall() {
        return (Dimension) A0e441261900a35f199a5577b926bef834f80ec68.l(-9957, this, null);
    }

    public final Dimension getLarge() {
        return (Dimension) A0e441261900a35f199a5577b926bef834f80ec68.l(-9960, this, null);
    }

    public final Dimension getMedium() {
        return (Dimension) A0e441261900a35f199a5577b926bef834f80ec68.l(-9959, this, null);
    }

    public final Dimension getXLarge() {
        return (Dimension) A0e441261900a35f199a5577b926bef834f80ec68.l(-9954, this, null);
    }
}
