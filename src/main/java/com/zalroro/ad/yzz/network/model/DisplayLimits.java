/*
 * Holds four int limits parsed from JSON. Each getter returns an int straight from the i entry
 * point, so none of them has a cast that can fail.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.json.JSONObject;

public final class DisplayLimits extends JsonModel {
    public int maxShow;
    public int maxClick;
    public int delay;
    public int interval;

    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10739, this, obj);
    }
    /**
     * The class has no minShow field, so this value comes only from the runtime call, and callers
     * cannot read or set it directly.
     */
    public int getMinShow() { return A0e441261900a35f199a5577b926bef834f80ec68.i(-10702, this, null); }
    public int getMaxShow() { return A0e441261900a35f199a5577b926bef834f80ec68.i(-10701, this, null); }
    public int getMaxClick() { return A0e441261900a35f199a5577b926bef834f80ec68.i(-10704, this, null); }
    public int getDelay() { return A0e441261900a35f199a5577b926bef834f80ec68.i(-10703, this, null); }
    public int getInterval() { return A0e441261900a35f199a5577b926bef834f80ec68.i(-10698, this, null); }
}
