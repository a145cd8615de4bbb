/*
 * Holds a panel's effects, collection, categories and the effect ids for the front and rear
 * cameras.
 */
package com.ss.ugc.effectplatform.model;

import java.util.ArrayList;
import java.util.List;

/** A panel as the server sends it. */
public class EffectChannelModel {
    public String version;
    public List<Effect> effect_list = new ArrayList<>();
    public List<Effect> collection_list = new ArrayList<>();
    public List<EffectCategoryModel> category_list = new ArrayList<>();
    public List<String> url_prefix;
    public Object panel_model;
    public String front_effect_id;
    public String rear_effect_id;

    /**
     * The lists start empty, so this fails only if one was replaced with null. An empty list still
     * passes.
     */
    public boolean checkValued() {
        return effect_list != null && collection_list != null && category_list != null;
    }
}
