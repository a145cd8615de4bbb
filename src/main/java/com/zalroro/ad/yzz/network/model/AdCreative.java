/*
 * Holds one ad creative read from JSON: a type code, a title, a list of items and two visibility
 * flags, with parseFields as its JSON entry point inherited from JsonModel. Every accessor, setter
 * and parseFields hands a fixed int constant and this to a static method on the runtime class and
 * returns or casts what comes back, so none of them reads or writes the public fields in the code
 * here.
 */
package com.zalroro.ad.yzz.network.model;

import java.util.List;

import org.json.JSONObject;

public final class AdCreative extends JsonModel {
    public int type;
    /**
     * Starts as the empty string rather than null, so a creative built by the no-argument
     * constructor has a non-null title before any parsing.
     */
    public String title = "";

    public List<AdCreativeItem> items;
    /**
     * Defaults to true, while hidden defaults to false, so a fresh creative has enabled true and
     * hidden false until something changes these fields.
     */
    public boolean enabled = true;
    public boolean hidden;

    public final String getTitle() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10598, this, null);
    }

    public final String getSubtitle() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10597, this, null);
    }

    public final String getLabel() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10600, this, null);
    }

    public final boolean isEnabled() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.z(-10599, this, null);
    }

    public final void setEnabled(boolean z) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10607, this, z);
    }

    public final boolean isHidden() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.z(-10594, this, null);
    }

    public final boolean isVisible() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.z(-10593, this, null);
    }

    public final boolean isClosable() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.z(-10596, this, null);
    }

    public final AdCreativeItem getHeader() {
        return (AdCreativeItem) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10604, this, null);
    }

    public final List<AdCreativeItem> getItems() {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10603, this, null);
    }

    public final void setItems(List<AdCreativeItem> list) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10608, this, list);
    }

    public final AdCreativeItem getFooter() {
        return (AdCreativeItem) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10595, this, null);
    }

    /**
     * The raw List cast is unchecked, so an element of the wrong type only fails with
     * ClassCastException when a caller reads it as AdCreative.
     */
    public final List<AdCreative> getChildren() {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10601, this, null);
    }

    @Override
    public void parseFields(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10602, this, jsonObject);
    }
}
