/*
 * Holds three tracking URL strings for impression, click and download. Reads and writes of these
 * strings, as well as parsing, go through indexed runtime calls.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class TrackingUrls extends JsonModel {
    @Nullable public String impressTrack;
    @Nullable public String clickTrack;
    @Nullable public String downloadTrack;

    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10699, this, obj);
    }

    public String getImpressTrack() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10694, this, null);  }
    public String getClickTrack() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10693, this, null); }
    public String getDownloadTrack() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10696, this, null); }
    /**
     * The setters use the v entry point, as parseFields does, passing the new string in place of a
     * JSONObject. Because the fields are public, a direct assignment also works and skips this
     * call.
     */
    public void setClickTrack(String clickTrack) { A0e441261900a35f199a5577b926bef834f80ec68.v(-10700, this, clickTrack); }
    public void setImpressTrack(String impressTrack) { A0e441261900a35f199a5577b926bef834f80ec68.v(-10697, this, impressTrack); }
}
