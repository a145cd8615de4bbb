/*
 * Builds an AdResponse from a response JSON object and hands its body object to AdBody.parse.
 */
package com.valnolix.ads.core.modle;

import com.valnolix.ads.common.log.Logger2;

import org.json.JSONObject;

public final class AdResponse {
    public AdBody body;
    public int code;
    public String message;

    public static AdResponse fromJson(JSONObject json) {
        try {
            AdResponse adResponse = new AdResponse();
            adResponse.code = json.optInt("code");
            adResponse.message = json.optString("message");
            JSONObject bodyJson = json.optJSONObject("body");
            // A missing or non-object body returns null, discarding the code and message already
            // read.
            if (bodyJson == null) {
                return null;
            }
            adResponse.body = AdBody.parse(bodyJson);
            return adResponse;
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("fromJsonNew error ");
            return null;
        }
    }
}
