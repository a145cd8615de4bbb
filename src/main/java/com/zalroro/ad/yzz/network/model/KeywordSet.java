/*
 * Holds three String lists: synonyms, included words and excluded words. parseFields passes the
 * JSONObject to the runtime, and each getter passes null with its own index and casts the result
 * to a raw List, so element types are unchecked.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class KeywordSet extends JsonModel {
    @Nullable public List<String> synonyms;
    @Nullable public List<String> includeWords;
    @Nullable public List<String> excludeWords;

    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10733, this, obj);
    }

    public List<String> getIncludeWords() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10736, this, null); }
    public List<String> getExcludeWords() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10735, this, null); }
    public List<String> getSynonyms() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10730, this, null); }
}
