/*
 * Describes one media item by name, URL, md5, cover URL, format and an int duration. Parsing and
 * all six getters pass through indexed runtime calls, with the String getters casting the result
 * of l.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class MaterialInfo extends JsonModel {
    @Nullable public String name;
    @Nullable public String url;
    @Nullable public String md5;
    @Nullable public String coverUrl;
    @Nullable public String format;
    /**
     * As a primitive int, duration starts at 0 rather than null, so an unset duration reads the
     * same as a zero duration.
     */
    public int duration;

    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10742, this, obj);
    }

    /**
     * The i entry point returns an int directly, so this getter, unlike the String getters below,
     * has no cast that can fail.
     */
    public int getDuration() { return A0e441261900a35f199a5577b926bef834f80ec68.i(-10741, this, null); }
    public String getUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10744, this, null); }
    public String getMd5() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10743, this, null); }
    public String getName() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10738, this, null); }
    public String getFormat() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10737, this, null); }
    public String getCoverUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10740, this, null); }
}
