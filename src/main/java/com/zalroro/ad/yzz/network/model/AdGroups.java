/*
 * Holds two lists of AdCreative, primary and secondary. Both lists are filled through parseFields
 * and read back through the same indexed runtime calls as the other JsonModel classes, and both
 * getters cast the result to a raw List.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdGroups extends JsonModel {
    @Nullable public List<AdCreative> primary;
    @Nullable public List<AdCreative> secondary;

    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10647, this, obj);
    }

    public List<AdCreative> getPrimary() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10642, this, null); }
    public List<AdCreative> getSecondary() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10641, this, null); }
}
