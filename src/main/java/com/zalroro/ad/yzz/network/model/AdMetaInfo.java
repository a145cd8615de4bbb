/*
 * Carries status and code numbers plus two optional nested blocks, feedback text and app identity,
 * each a JsonModel with its own parseFields override. Every getter returns a cast of what a static
 * call with a fixed int constant and this yields. All getters here are marked @Nullable, so
 * callers must null-check each result, including the boxed Integer ones.
 */
package com.zalroro.ad.yzz.network.model;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdMetaInfo extends JsonModel {

    public static final class AdFeedbackInfo extends JsonModel {

        @Nullable
        public String title;

        @Nullable
        public String reason;

        /**
         * All three strings are null until parsing or assignment sets them.
         */
        @Nullable
        public String action;


        @Nullable
        public final String getTitle() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10613, this, null);
        }

        @Nullable
        public final String getReason() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10615, this, null);
        }

        @Nullable
        public final String getAction() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10616, this, null);
        }

        public AdFeedbackInfo() {
        }

        @Override
        public void parseFields(JSONObject jsonObject) {
            com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10614, this, jsonObject);
        }
    }

    public static final class AdAppInfo extends JsonModel {

        @Nullable
        public String packageName;
        @Nullable
        public Integer versionCode = 0;
        @Nullable
        public String appName;


        @Nullable
        public final Integer getVersionCode() {
            return (Integer) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10609, this, null);
        }

        @Nullable
        public final String getPackageName() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10612, this, null);
        }

        @Nullable
        public final String getAppName() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10611, this, null);
        }

        @Override
        public void parseFields(JSONObject jsonObject) {
            com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10610, this, jsonObject);
        }
    }

    /**
     * Same pattern as versionCode: starts at boxed 0, as does code below, and the annotation
     * allows a later null.
     */
    @Nullable
    public Integer status = 0;

    @Nullable
    public Integer code = 0;

    @Nullable
    public AdFeedbackInfo feedback;

    @Nullable
    public AdAppInfo app;

    /**
     * The cast to Integer accepts a null result, so a null from the runtime reaches the caller
     * instead of failing here.
     */
    @Nullable
    public final Integer getStatus() {
        return (Integer) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10675, this, null);
    }

    @Nullable
    public final AdFeedbackInfo getFeedback() {
        return (AdFeedbackInfo) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10638, this, null);
    }

    @Nullable
    public final Integer getCode() {
        return (Integer) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10637, this, null);
    }

    @Nullable
    public final AdAppInfo getApp() {
        return (AdAppInfo) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10640, this, null);
    }

    @Override
    public void parseFields(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10676, this, jsonObject);
    }
}
