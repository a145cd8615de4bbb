package com.ss.ugc.effectplatform.model.net;

/** An effect recorded for preloading. */
public class PreloadEffectModel {
    public String effect_id;
    public String panel;
}
