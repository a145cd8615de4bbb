/*
 * Static entry points that create an HttpRequest and start its thread at once, plus a fresh
 * default header map for JSON POSTs.
 */
package com.wj.mobads.richmob.http;

import java.util.HashMap;
import java.util.Map;

public final class HttpUtils {

    public static Map<String, String> defaultHeaders() {
        // A new map is built on each call, so callers may add to it without affecting others.
        HashMap<String, String> headerr = new HashMap<String, String>();
        headerr.put("Content-type", "application/json");
        headerr.put("X-RTB-For", "RTB");
        headerr.put("enc", "1");
        return headerr;
    }

    public static void post(String url, String body, Map<String, String> headers, ResponseHandler handler) {
        new HttpRequest(url, body, headers, handler).start();
    }

    public static void get(String url, ResponseHandler handler) {
        new HttpRequest("GET", url, handler).start();
    }

    public static void getBitmap(String url, ResponseHandler.BitmapHandler handler) {
        // Uses the same GET path; the BitmapHandler decodes the body in parseResponse.
        new HttpRequest("GET", url, handler).start();
    }
}
