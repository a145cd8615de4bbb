/*
 * Holds a daily cap, an hourly cap and a nested FrequencyLabel carrying text. parseFields passes
 * the JSON to the runtime, and the getters cast their results to Integer or FrequencyLabel.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// ---- Frequency Cap ----
public final class FrequencyCap extends JsonModel {
    @Nullable public FrequencyLabel label;
    @Nullable public Integer dailyCap;
    @Nullable public Integer hourlyCap = dailyCap = 0;

    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10653, this, obj);
    }

    public Integer getDailyCap() { return (Integer) A0e441261900a35f199a5577b926bef834f80ec68.l(-10656, this, null); }
    public Integer getHourlyCap() { return (Integer) A0e441261900a35f199a5577b926bef834f80ec68.l(-10650, this, null); }
    public FrequencyLabel getLabel() { return (FrequencyLabel) A0e441261900a35f199a5577b926bef834f80ec68.l(-10655, this, null); }

    /**
     * This class is parsed by its own parseFields call, separate from the parseFields of the
     * enclosing FrequencyCap.
     */
    public static final class FrequencyLabel extends JsonModel {
        @Nullable public String text;
        @Override
        public void parseFields(JSONObject obj) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10639, this, obj);
        }
        public String getText() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10634, this, null); }
    }
}
