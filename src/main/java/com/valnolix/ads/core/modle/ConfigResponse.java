/*
 * Parses configuration text into a ConfigResponse holding code, desc, the success flag and
 * optional SchemeData. The SchemeData carries an install-check delay and an array of scheme
 * strings.
 */
package com.valnolix.ads.core.modle;

import com.valnolix.ads.common.log.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigResponse {
    public SchemeData data;
    public String desc;
    public boolean success;
    public String code;

    public static ConfigResponse fromJsonNew(String text) {
        try {
            JSONObject json = null;
            // Malformed text is printed and turned into a null result, not an exception.
            try {
                json = new JSONObject(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (json == null) {
                return null;
            }
            ConfigResponse configResponse = new ConfigResponse();
            configResponse.code = json.optString("code");
            configResponse.desc = json.optString("desc");
            configResponse.success = json.optBoolean("success");
            JSONObject dataJson = json.optJSONObject("data");
            // Without a data object the response is still returned, with data null. AdResponse, by
            // contrast, returns null when its body is missing.
            if (dataJson == null) {
                return configResponse;
            }
            SchemeData schemeData = new SchemeData();
            // A missing delay gives 0.
            schemeData.installChkDelay = dataJson.optLong("installChkDelay");
            JSONArray schemeListJson = dataJson.optJSONArray("schemeList");
            if (schemeListJson != null) {
                // Sized to the JSON length so every slot is filled in order. For example,
                // ["a","b"] gives a length-2 array.
                String[] schemes = new String[schemeListJson.length()];
                for (int i = 0; i < schemeListJson.length(); i++) {
                    schemes[i] = schemeListJson.optString(i);
                }
                schemeData.schemes = schemes;
            } else {
                // A missing schemeList becomes an empty array, never null, so schemes can be
                // iterated directly.
                schemeData.schemes = new String[0];
            }
            configResponse.data = schemeData;
            return configResponse;
        } catch (Exception e) {
            // The outer catch turns any other exception into a logged null result.
            e.printStackTrace();
            Logger2.error("fromJsonNew error");
            return null;
        }
    }
}
