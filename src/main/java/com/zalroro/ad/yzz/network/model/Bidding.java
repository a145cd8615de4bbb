/*
 * Holds three nullable lists of AdCreative, primary, secondary and fallback, filled from one
 * JSONObject through parseFields. Each getter makes a single entry point call with its own id and
 * a raw List cast, so element types are not checked on return.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class Bidding extends JsonModel {
    @Nullable
    public List<AdCreative> primary;
    @Nullable
    public List<AdCreative> secondary;
    @Nullable
    public List<AdCreative> fallback;

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10108, this, json);
    }

    public final List<AdCreative> getPrimary() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10107, this, null);
    }

    public final List<AdCreative> getSecondary() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10102, this, null);
    }

    public final List<AdCreative> getFallback() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10101, this, null);
    }
}
