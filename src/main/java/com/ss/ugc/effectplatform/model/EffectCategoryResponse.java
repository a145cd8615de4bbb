/*
 * Data holder for one category. Its icons are plain url strings, and its effects are Effect
 * objects rather than ids. The no-argument constructor leaves every field null or false.
 */
package com.ss.ugc.effectplatform.model;

import java.util.List;

/** A category with its effects resolved. */
public class EffectCategoryResponse {
    public String id;
    public String name;
    public String key;
    public String icon_normal_url;
    public String icon_selected_url;
    /**
     * Effects of the category that are also in the panel's collection list.
     */
    public List<Effect> collection_effect;
    public String extra;
    public List<Effect> total_effects;
    public List<String> tags;
    public String tags_update_time;
    /**
     * Not taken by the full constructor, so it stays false unless set afterwards.
     */
    public boolean is_default;

    public EffectCategoryResponse() {
    }

    /**
     * Sets every field except is_default.
     */
    public EffectCategoryResponse(String id, String name, String key, String icon_normal_url, String icon_selected_url,
                                  List<Effect> collection_effect, String extra, List<Effect> total_effects,
                                  List<String> tags, String tags_update_time) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.icon_normal_url = icon_normal_url;
        this.icon_selected_url = icon_selected_url;
        this.collection_effect = collection_effect;
        this.extra = extra;
        this.total_effects = total_effects;
        this.tags = tags;
        this.tags_update_time = tags_update_time;
    }
}
