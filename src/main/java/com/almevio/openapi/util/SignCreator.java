/*
 * Collects request parameters in a key-sorted map and signs them. It concatenates each key with
 * its value in ascending key order, adds a prefix, and hashes the result with CipherUtils.md5.
 */
package com.almevio.openapi.util;

import android.text.TextUtils;
import android.util.Log;

import com.almevio.openapi.impl.OpenSDKCache;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignCreator {
    public final TreeMap params = new TreeMap();

    /**
     * A pair with an empty or null key or value is dropped, and a repeated key replaces the
     * earlier value. Returns this for chaining.
     */
    public SignCreator addKeyValue(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }
        try {
            params.put(key, value);
        } catch (Exception ignore) {
        }
        return this;
    }

    public String toValue() {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry> entries = params.entrySet();
        for (Map.Entry entry : entries) {
            String value = (String) entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                // For example, a=1 and b=2 contribute a1b2 whatever order they were added in.
                sb.append(entry.getKey()).append(value);
            }
        }
        String signValue = sb.toString();
        if (OpenSDKCache.isDebug()) {
            Log.i("", "sValue=" + signValue);
        }
        return CipherUtils.md5("" + signValue);
    }
}
