/*
 * Holds server strings, a token and a nested Meta model, with parsing and every accessor
 * forwarding to the A0e441261900a35f199a5577b926bef834f80ec68 helper under fixed ids. findValue is
 * the only method here that passes a caller-supplied value, the key, rather than null or the
 * JSONObject. Meta is a separate JsonModel with its own parseFields and its own long and String
 * accessors.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * JSON-backed model; member bodies run in the native protection layer.
 */
public final class ServerInfo extends JsonModel {
    @Nullable
    public String host;
    @Nullable
    public String url;
    @Nullable
    public String path;
    @Nullable
    public String token;
    @Nullable
    public Meta meta;
    /**
     * Starts at -1 rather than 0, so an instance that is never assigned a timestamp can be told
     * apart from one assigned 0.
     */
    public long timestamp = -1L;

    /**
     * The key is forwarded as the third argument exactly as given, null included; the result is
     * cast to String, so a non-string result throws ClassCastException while null passes through.
     */
    public final String findValue(String key) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9934, this, key);
    }

    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9933, this, json);
    }

    /**
     * Returns the primitive long, never null; before any assignment the field it sits beside still
     * holds -1.
     */
    public final long getTimestamp() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9936, this, null);
    }

    public final String getPath() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9935, this, null);
    }

    public final String getToken() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9930, this, null);
    }

    public final Meta getMeta() {
        return (Meta) A0e441261900a35f199a5577b926bef834f80ec68.l(-9929, this, null);
    }

    public final String getUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9932, this, null);
    }

    public final String getHost() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9931, this, null);
    }

    /**
     * Its five long fields start at 0 and its three strings at null until assigned; the long
     * getters return primitives and so never yield null.
     */
    public static final class Meta extends JsonModel {
        @Nullable
        public String name;
        @Nullable
        public String description;
        @Nullable
        public String category;
        public long ttl;
        public long startTime;
        public long endTime;
        public long createdAt;
        public long updatedAt;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-9979, this, json);
        }

        public final long getStartTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-9974, this, null);
        }

        public final long getEndTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-9973, this, null);
        }

        public final long getCreatedAt() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-9976, this, null);
        }

        public final String getCategory() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9975, this, null);
        }

        public final long getTtl() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-9970, this, null);
        }

        public final String getName() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9969, this, null);
        }

        public final String getDescription() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9972, this, null);
        }

        public final long getUpdatedAt() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-9971, this, null);
        }
    }
}
