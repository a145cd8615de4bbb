/*
 * Carries the five string fields of a bridge message and converts them to and from JSON under
 * fixed key names. toJson writes a single object and leaves out fields that are null. parseList
 * reads a whole JSON array of such objects and gives null for any absent key. Both directions use
 * the same constants, so keys written by one can be read by the other.
 */
package com.calmeno.webview.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One bridge message, as the page's queue and the native side exchange it in JSON. */
public class Message {
    /**
     * These key names must match what the page's side reads and writes, since both toJson and
     * parseList go through them.
     */
    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() { return callbackId; }
    public void setCallbackId(String callbackId) { this.callbackId = callbackId; }
    public String getResponseId() { return responseId; }
    public void setResponseId(String responseId) { this.responseId = responseId; }
    public String getResponseData() { return responseData; }
    public void setResponseData(String responseData) { this.responseData = responseData; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getHandlerName() { return handlerName; }
    public void setHandlerName(String handlerName) { this.handlerName = handlerName; }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unset fields are absent: a message with only data "x"
            // becomes {"data":"x"}.
            json.putOpt(CALLBACK_ID, callbackId);
            json.putOpt(RESPONSE_ID, responseId);
            json.putOpt(RESPONSE_DATA, responseData);
            json.putOpt(DATA, data);
            json.putOpt(HANDLER_NAME, handlerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * A string that is not a JSON array, or an element that is not an object, throws before any
     * list is returned, so a caller never gets a partial list.
     */
    public static List<Message> parseList(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<Message> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            Message m = new Message();
            // optString falls back to null for an absent key and turns a non-string value into its
            // text, e.g. a number 5 becomes "5".
            m.callbackId = o.optString(CALLBACK_ID, null);
            m.responseId = o.optString(RESPONSE_ID, null);
            m.responseData = o.optString(RESPONSE_DATA, null);
            m.data = o.optString(DATA, null);
            m.handlerName = o.optString(HANDLER_NAME, null);
            list.add(m);
        }
        return list;
    }
}
