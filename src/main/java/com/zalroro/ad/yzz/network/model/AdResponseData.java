/*
 * Models a response body with a nullable list of named URL items, a request id, a title and a
 * rawJson field. Both the outer class and AdResponseItem override toString and parseFields, and
 * every getter, including getToken, which has no field of that name here, returns a cast of a
 * static call with a fixed int constant and this.
 */
package com.zalroro.ad.yzz.network.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdResponseData extends JsonModel {

    public static final class AdResponseItem extends JsonModel {

        @Nullable
        public String url;

        @Nullable
        public String name;

        public String toString() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10461, this, null);
        }

        @Override
        public void parseFields(JSONObject jsonObject) {
            com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10436, this, jsonObject);
        }

        public final String getUrl() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10462, this, null);
        }

        public final String getName() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10435, this, null);
        }
    }

    @Nullable
    public List<AdResponseItem> items;
    @Nullable
    public String requestId;
    @Nullable
    public String title;
    /**
     * Not annotated and not initialised, so it holds null until something assigns it.
     */
    public JSONObject rawJson;


    public AdResponseData() {
    }

    public String toString() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10459, this, null);
    }

    @Override
    public void parseFields(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10464, this, jsonObject);
    }

    public final String getTitle() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10457, this, null);
    }

    /**
     * The List cast is unchecked; a wrongly typed element only fails when read as AdResponseItem.
     */
    public final List<AdResponseItem> getItems() {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10463, this, null);
    }

    public final String getToken() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10460, this, null);
    }

    @Nullable
    public final String getRequestId() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10458, this, null);
    }
}
