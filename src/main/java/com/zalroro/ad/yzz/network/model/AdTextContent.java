/*
 * Holds five display strings for an ad, title, subtitle, description, button text and url, each
 * initialised to the empty string and marked @NotNull. The getters return casts of static calls
 * with a fixed int constant and this, and parseFields passes the JSON object on the same way.
 */
package com.zalroro.ad.yzz.network.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AdTextContent extends JsonModel {

    @NotNull
    public String title = "";
    @NotNull
    public String subtitle = "";
    @NotNull
    public String description = "";
    @NotNull
    public String buttonText = "";
    @NotNull
    public String url = "";

    public final String getTitle() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10621, this, null);
    }

    public final String getSubtitle() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10623, this, null);
    }

    public final String getDescription() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10618, this, null);
    }

    public final String getButtonText() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10617, this, null);
    }

    public final String getUrl() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10624, this, null);
    }

    public AdTextContent() {
    }

    @Override
    public void parseFields(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10622, this, jsonObject);
    }
}
