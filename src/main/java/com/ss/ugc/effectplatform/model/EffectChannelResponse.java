/*
 * Resolved form of EffectChannelModel: the front and rear effects are Effect objects, not ids.
 */
package com.ss.ugc.effectplatform.model;

import java.util.ArrayList;
import java.util.List;

/** A panel with its categories resolved, as handed to callers. */
public class EffectChannelResponse {
    public String panel;
    public String version;
    public List<Effect> all_category_effects = new ArrayList<>();
    public List<Effect> collection_list = new ArrayList<>();
    public List<EffectCategoryResponse> category_responses = new ArrayList<>();
    public List<String> url_prefix;
    public Object panel_model;
    public Effect front_effect;
    public Effect rear_effect;

    public EffectChannelResponse() {
    }

    /**
     * Only panel is set; the three lists start empty and the other fields stay null.
     */
    public EffectChannelResponse(String panel) {
        this.panel = panel;
    }
}
