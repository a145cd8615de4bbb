package com.ss.ugc.effectplatform.model;

import java.util.List;

/** A category of a panel as the server sends it: effects are ids into the panel's effect list. */
public class EffectCategoryModel {
    public String id;
    public String name;
    public String key;
    public UrlModel icon;
    public UrlModel icon_selected;
    public List<String> effects;
    public List<String> tags;
    public String tags_updated_at;
    public boolean is_default;
    public String extra;

    public boolean checkValued() {
        return id != null && name != null;
    }
}
