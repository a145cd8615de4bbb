package com.valnolix.ads.core.modle;

import com.valnolix.ads.common.log.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response holding the scheme list and the install check delay.
 */
public final class ConfigResponse {
    public SchemeData data;
    public String desc;
    public boolean success;
    public String code;

    /**
     * Returns null when the text is not valid JSON or parsing fails; a response without "data"
     * keeps data null.
     */
    public static ConfigResponse fromJsonNew(String str) {
        try {
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jSONObject == null) {
                return null;
            }
            ConfigResponse configResponse = new ConfigResponse();
            configResponse.code = jSONObject.optString("code");
            configResponse.desc = jSONObject.optString("desc");
            configResponse.success = jSONObject.optBoolean("success");
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject == null) {
                return configResponse;
            }
            SchemeData schemeData = new SchemeData();
            schemeData.installChkDelay = optJSONObject.optLong("installChkDelay");
            JSONArray optJSONArray = optJSONObject.optJSONArray("schemeList");
            if (optJSONArray != null) {
                String[] strArr = new String[optJSONArray.length()];
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Items that are not strings are converted to text by optString, so array
                    // positions stay aligned.
                    strArr[i] = optJSONArray.optString(i);
                }
                schemeData.schemes = strArr;
            } else {
                // A missing scheme list becomes an empty array, never null.
                schemeData.schemes = new String[0];
            }
            configResponse.data = schemeData;
            return configResponse;
        } catch (Exception e2) {
            e2.printStackTrace();
            Logger2.error("fromJsonNew error");
            return null;
        }
    }
}
