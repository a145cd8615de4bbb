/*
 * Wraps a single list of AdCreative. parseFields and getBanners each pass the instance to the
 * runtime with their own index, and the getter passes null and casts the result to a raw List.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class BannerList extends JsonModel {
    @Nullable public List<AdCreative> banners;
    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10748, this, obj);
    }

    public List<AdCreative> getBanners() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10747, this, null); }
}
