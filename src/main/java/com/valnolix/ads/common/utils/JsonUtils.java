/*
 * Reads JSON text into a HashMap whose values are converted to one requested boxed type. parseMap
 * walks each top-level key, skips JSON nulls and passes each value to convertValue, leaving out
 * keys whose conversion returns null. A parse error gives an empty map instead of an exception.
 */
package com.valnolix.ads.common.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Json解析类
 */
public final class JsonUtils {
    /**
     * The text null in any letter case counts as empty, so "Null" returns true, while " " returns
     * false.
     */
    public static boolean isNullOrEmpty(String string) {
        return string == null || "".equals(string) || "NULL".equalsIgnoreCase(string);
    }

    /**
     * Null or empty json returns a new empty map without parsing. Nested objects and arrays are
     * kept only when valueType is Object, or as their JSON text when it is String.
     */
    public static HashMap parseMap(String json, Class valueType) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap();
        }

        try {
            HashMap dataMap = new HashMap();
            JSONObject jsonObj = new JSONObject(json);
            Iterator keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object valueObj = jsonObj.opt(key);
                if (valueObj == null || valueObj == JSONObject.NULL) {
                    continue;
                }
                Object outValue = convertValue(valueObj, valueType);
                if (outValue != null) {
                    dataMap.put(key, outValue);
                }
            }
            return dataMap;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap();
        }
    }

    /**
     * Numbers are narrowed through the Number methods, so 3.9 becomes 3 for Integer. Other values
     * go through their string form: "42" parses to 42, while "abc" throws, is caught and yields
     * null. Any valueType not listed below also yields null.
     */
    public static Object convertValue(Object value, Class valueType) {
        try {
            if (value == JSONObject.NULL) {
                return null;
            }

            if (valueType == String.class) {
                return String.valueOf(value);
            }

            if (valueType == Integer.class) {
                return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(String.valueOf(value));
            }

            if (valueType == Long.class) {
                return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(String.valueOf(value));
            }

            if (valueType == Double.class) {
                return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(String.valueOf(value));
            }

            if (valueType == Float.class) {
                return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(String.valueOf(value));
            }

            // Boolean.valueOf gives true only for "true", ignoring case, so "1" or "yes" becomes
            // false.
            if (valueType == Boolean.class) {
                return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
            }

            if (valueType == Object.class) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
