/*
 * Holds one ConfigSettings per placement kind, ten in all, each nullable. parseFields passes the
 * JSONObject to the runtime, and each named getter reads its ConfigSettings back through its own
 * indexed call. getPlacementByType lets a caller ask by an AdBean instead of by name.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class PlacementConfig extends JsonModel {
    /**
     * All ten fields start at null, and each getter casts the runtime result to ConfigSettings, so
     * a returned null is possible and callers must check for it.
     */
    @Nullable public ConfigSettings splash;
    @Nullable public ConfigSettings banner;
    @Nullable public ConfigSettings feed;
    @Nullable public ConfigSettings reward;
    @Nullable public ConfigSettings interstitial;
    @Nullable public ConfigSettings draw;
    @Nullable public ConfigSettings nativeSlot;
    @Nullable public ConfigSettings video;
    @Nullable public ConfigSettings fullscreen;
    @Nullable public ConfigSettings popup;

    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10636, this, obj);
    }

    public ConfigSettings getSplash() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10635, this, null); }
    public ConfigSettings getBanner() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10630, this, null); }
    public ConfigSettings getFeed() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10629, this, null); }
    public ConfigSettings getReward() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10632, this, null); }
    public ConfigSettings getInterstitial() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10631, this, null); }
    public ConfigSettings getDraw() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10626, this, null); }
    /**
     * This getter is named getNative while its field is named nativeSlot.
     */
    public ConfigSettings getNative() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10625, this, null); }
    public ConfigSettings getVideo() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10628, this, null); }
    public ConfigSettings getFullscreen() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10627, this, null); }
    public ConfigSettings getPopup() { return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10654, this, null); }

    /**
     * This passes bean to the runtime instead of null, and nothing in Java maps a bean to one of
     * the ten fields, so that choice happens inside the call.
     */
    public ConfigSettings getPlacementByType(AdBean bean) {
        return (ConfigSettings) A0e441261900a35f199a5577b926bef834f80ec68.l(-10633, this, bean);
    }
}
