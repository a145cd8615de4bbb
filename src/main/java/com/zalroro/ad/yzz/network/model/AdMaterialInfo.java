/*
 * Describes a material by URL, width, height, duration and an optional nested AdMaterialDetail,
 * each class taking JSON through its own parseFields override. AdMaterialDetail carries a name, an
 * int size and a path, and AdMaterialEmpty declares no fields at all, only its own parseFields.
 * Each getter returns the result of a static call with a fixed int constant and this, cast to the
 * declared type, rather than reading the matching field.
 */
package com.zalroro.ad.yzz.network.model;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdMaterialInfo extends JsonModel {

    public static final class AdMaterialDetail extends JsonModel {

        @Nullable
        public String name;

        /**
         * A plain int, so it reads 0 until set; unlike name and path it cannot be null.
         */
        public int size;

        @Nullable
        public String path;


        public final String getName() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10499, this, null);
        }

        public final int getSize() {
            return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.i(-10525, this, null);
        }

        public final String getPath() {
            return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10526, this, null);
        }

        public AdMaterialDetail() {
        }

        @Override
        public void parseFields(JSONObject jsonObject) {
            com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10500, this, jsonObject);
        }
    }

    /**
     * Has no state of its own, so whatever its parseFields does with the JSON leaves no field
     * declared here to read back.
     */
    public static final class AdMaterialEmpty extends JsonModel {

        @Override
        public void parseFields(JSONObject jsonObject) {
            com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10497, this, jsonObject);
        }
    }

    @Nullable
    public String url;

    public int width;

    public int height;

    public int duration;

    /**
     * Null until assigned, while width, height and duration start at 0.
     */
    @Nullable
    public AdMaterialDetail detail;


    public AdMaterialInfo() {
    }

    public final String getUrl() {
        return (String) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10523, this, null);
    }

    public final int getWidth() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.i(-10522, this, null);
    }

    public final int getHeight() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.i(-10521, this, null);
    }

    public final int getDuration() {
        return com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.i(-10524, this, null);
    }

    public final AdMaterialDetail getDetail() {
        return (AdMaterialDetail) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10527, this, null);
    }

    @Override
    public void parseFields(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10528, this, jsonObject);
    }
}
