/*
 * Pairs two AdCreative values, a primary and a secondary button, parsed and read through the
 * runtime class like the other models. Either may be null, and each getter casts the runtime
 * result to AdCreative.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Method bodies run inside the protection runtime, selected by the numeric id.
public final class ButtonInfo extends JsonModel {
    @Nullable
    public AdCreative primaryButton;
    @Nullable
    public AdCreative secondaryButton;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9848, this, json);
    }

    public final AdCreative getPrimaryButton() {
        return (AdCreative) A0e441261900a35f199a5577b926bef834f80ec68.l(-9847, this, null);
    }

    public final AdCreative getSecondaryButton() {
        return (AdCreative) A0e441261900a35f199a5577b926bef834f80ec68.l(-9842, this, null);
    }
}
