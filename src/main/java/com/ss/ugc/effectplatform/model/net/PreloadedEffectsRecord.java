package com.ss.ugc.effectplatform.model.net;

import java.util.List;

/** The effects recorded for preloading, as kept in the cache. */
public class PreloadedEffectsRecord {
    public List<PreloadEffectModel> effect_list;

    public PreloadedEffectsRecord(List<PreloadEffectModel> effect_list) {
        this.effect_list = effect_list;
    }
}
