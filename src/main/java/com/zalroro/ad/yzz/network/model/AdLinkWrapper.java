/*
 * Pairs an int type with optional text content, both meant to be set through parseFields.
 */
package com.zalroro.ad.yzz.network.model;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdLinkWrapper extends JsonModel {

    /**
     * Defaults to 1, not 0, so an unparsed wrapper already carries that type; content stays null
     * until assigned.
     */
    public int type = 1;

    public final int getType() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.i(-10605, this, null);
    }

    @Nullable
    public AdTextContent content;

    public final AdTextContent getContent() {
        return (AdTextContent) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10606, this, null);
    }

    public AdLinkWrapper() {
    }

    @Override
    public void parseFields(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10515, this, jsonObject);
    }
}
