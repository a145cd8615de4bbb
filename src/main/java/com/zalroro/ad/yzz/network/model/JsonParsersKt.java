/*
 * Offers static helpers that turn JSON into models and typed lists: single objects and object
 * lists of any JsonModel subtype chosen by a Kotlin KClass, creatives, and lists or nested lists
 * of strings, ints and doubles. Most come in pairs, one taking a JSONArray directly and a Field
 * variant taking a JSONObject plus a key string. Each forwards its arguments with a fixed int
 * constant and a null receiver, since the methods are static, and casts the result.
 */
package com.zalroro.ad.yzz.network.model;

import java.util.List;

import kotlin.reflect.KClass;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonParsersKt {

    /**
     * The cast to T is erased at run time, so a result of the wrong class is not caught here but
     * at the caller's first use as T.
     */
    public static final <T extends JsonModel> T getObject(JSONObject jSONObject, String str, KClass<T> kClass) {
        return (T) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10454, null, jSONObject, str, kClass);
    }

    public static final List<Integer> getIntListField(JSONObject jSONObject, String str) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10543, null, jSONObject, str);
    }

    public static final AdCreative getCreative(JSONObject jSONObject, String str) {
        return (AdCreative) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10456, null, jSONObject, str);
    }

    /**
     * Returns a list of string lists; the outer and inner List casts are unchecked, so element
     * types are only checked when read.
     */
    public static final List<List<String>> getStringMatrix(JSONArray jSONArray) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10544, null, jSONArray);
    }

    public static final List<List<String>> getStringMatrixField(JSONObject jSONObject, String str) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10537, null, jSONObject, str);
    }

    public static final List<Double> getDoubleListField(JSONObject jSONObject, String str) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10541, null, jSONObject, str);
    }

    public static final List<AdCreative> getCreativeList(JSONObject jSONObject, String str) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10452, null, jSONObject, str);
    }

    public static final <T extends JsonModel> List<T> getObjectListField(JSONObject jSONObject, String str, KClass<T> kClass) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10451, null, jSONObject, str, kClass);
    }

    public static final <T extends JsonModel> List<T> getObjectList(JSONArray jSONArray, KClass<T> kClass) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10450, null, jSONArray, kClass);
    }

    /**
     * Takes no key, unlike getObject, so the whole JSONObject is passed on together with kClass.
     */
    public static final <T extends JsonModel> T getRootObject(JSONObject jSONObject, KClass<T> kClass) {
        return (T) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10453, null, jSONObject, kClass);
    }

    public static final List<String> getStringList(JSONArray jSONArray) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10542, null, jSONArray);
    }

    public static final List<String> getStringListField(JSONObject jSONObject, String str) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10538, null, jSONObject, str);
    }

    public static final List<Integer> getIntList(JSONArray jSONArray) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10449, null, jSONArray);
    }

    public static final List<Double> getDoubleList(JSONArray jSONArray) {
        return (List) com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.l(-10455, null, jSONArray);
    }
}
