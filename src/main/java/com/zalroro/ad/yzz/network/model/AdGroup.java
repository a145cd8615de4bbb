/*
 * Wraps a nullable list of creatives filled from JSON; getCreatives and parseFields pass a fixed
 * constant and this to the runtime class instead of touching the field directly.
 */
package com.zalroro.ad.yzz.network.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdGroup extends JsonModel {

    @Nullable
    public List<AdCreative> creatives;

    public final List<AdCreative> getCreatives() {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10619, this, null);
    }

    @Override
    public void parseFields(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10620, this, jsonObject);
    }
}
