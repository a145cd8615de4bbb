/*
 * Talks to the ad server with JSON POSTs on the SDK pool. loadAds reads the config from
 * ValnoLixAdSdk and builds a request whose device fields are gated by the privacy controller. It
 * posts the request, parses the answer with AdResponseParser and reports to the callback on the
 * main thread. sendEventAsync posts event records without waiting for a result. Both depend on
 * init having set the config.
 */
package com.valnolix.ads.common.utils;

import android.content.Context;
import android.os.Build;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.net.HttpRequest;
import com.valnolix.ads.common.net.HttpResponse;
import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.ValnoLixInitConfig;
import com.valnolix.ads.core.ValnoLixPrivacyController;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.AdItem;
import com.valnolix.ads.core.modle.AdResponseParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ad requests and SDK events to the ad server.
 * POST {AD_URL} {"appId","token","slotId","adType","adNum","device":{...}} answers the JSON read
 * by AdResponseParser; POST {EVENT_URL} {"event","requestId","appId", params...} records an event.
 */
public final class AdRequestHelper {
    /** The ad server: the "app.valnolixUrl" setting (a system property) where given. */
    private static final String HOST = System.getProperty("app.valnolixUrl", "https://api.valnolix.example");
    /**
     * Both endpoints are fixed once, when the class loads, so the system property must be set
     * before this class is first used.
     */
    public static final String AD_URL = HOST + "/ads/v1/request";
    public static final String EVENT_URL = HOST + "/ads/v1/event";

    /**
     * Each loadAds call results in exactly one of these two methods, always run on the main
     * thread.
     */
    public interface LoadCallback {
        void onLoaded(List<AdItem> ads);

        void onNoAd(AdError error);
    }

    /**
     * Gives an empty map when the ad or its creative info is missing, so callers can pass the
     * result straight to sendEventAsync.
     */
    public static Map buildAdParams(AdItem ad) {
        HashMap<String, Object> params = new HashMap<>();
        if (ad != null && ad.creativeInfo != null) {
            params.put("creativeId", ad.creativeInfo.creativeId);
            params.put("slotId", ad.creativeInfo.slotId);
            params.put("ecpm", ad.creativeInfo.ecpm);
        }
        return params;
    }

    public static void sendEventAsync(final int event, final String requestId, final Map params) {
        ExecutorHolder.taskExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    if (params != null) {
                        // Caller params go in first, so the "event", "requestId" and "appId"
                        // values written after them replace any entries with the same names.
                        for (Object key : params.keySet()) {
                            json.put(String.valueOf(key), params.get(key));
                        }
                    }
                    json.put("event", event);
                    json.put("requestId", requestId);
                    ValnoLixInitConfig config = ValnoLixAdSdk.getInstance().getConfig();
                    // Without init the event is still posted, with an empty appId.
                    json.put("appId", config == null ? "" : config.getAppId());
                    // The response is ignored, and failures only reach the log.
                    post(EVENT_URL, json);
                } catch (Exception e) {
                    Logger2.error("AdRequestHelper", "event " + event, e);
                }
            }
        });
    }

    /** Requests ads for the slot on the SDK pool and answers on the main thread. */
    public static void loadAds(final ValnoLixAdSlot slot, final LoadCallback callback) {
        ExecutorHolder.taskExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<AdItem> ads = new ArrayList<>();
                AdError error = null;
                ValnoLixInitConfig config = ValnoLixAdSdk.getInstance().getConfig();
                // A missing config means init was never called, so no request is sent and NOT_INIT
                // is reported.
                if (config == null) {
                    error = new AdError.Builder().fromAdErrorCode(AdErrorCode.NOT_INIT).build();
                } else {
                    try {
                        HttpResponse response = post(AD_URL, buildRequest(config, slot));
                        // Any status other than 200, including other 2xx codes, counts as a
                        // network error.
                        if (response == null || response.code != 200 || response.body == null) {
                            error = new AdError.Builder().fromAdErrorCode(AdErrorCode.NETWORK_ERROR).build();
                        } else {
                            AdResponseParser parser = new AdResponseParser(slot);
                            // A parse result of 1 means success and takes the parser's ads. Any
                            // other value takes parser.error, and if that is null, NO_AD is
                            // reported below.
                            if (parser.parseResponse(new String(response.body, "UTF-8")) == 1) {
                                ads.addAll(parser.ads);
                            } else {
                                error = parser.error;
                            }
                        }
                    } catch (Exception e) {
                        Logger2.error("AdRequestHelper", "load " + slot.getSlotId(), e);
                        error = new AdError.Builder().fromAdErrorCode(AdErrorCode.NETWORK_ERROR).build();
                    }
                }
                // Copied into a final local so the main-thread runnable can read it.
                final AdError finalError = error;
                MainThread2.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A successful response with zero ads is also reported as NO_AD, so
                        // onLoaded always receives a non-empty list.
                        if (finalError == null && !ads.isEmpty()) {
                            callback.onLoaded(ads);
                        } else {
                            callback.onNoAd(finalError != null ? finalError
                                    : new AdError.Builder().fromAdErrorCode(AdErrorCode.NO_AD).build());
                        }
                    }
                });
            }
        });
    }

    private static JSONObject buildRequest(ValnoLixInitConfig config, ValnoLixAdSlot slot) throws Exception {
        // init stores the context before the config, so a non-null config here means the context
        // is already set.
        Context context = ValnoLixAdSdk.getAppContext();
        ValnoLixPrivacyController privacy = config.getPrivacyController();
        JSONObject device = new JSONObject();
        device.put("os", "android");
        device.put("osVersion", Build.VERSION.RELEASE);
        device.put("brand", Build.BRAND);
        device.put("model", Build.MODEL);
        device.put("screenWidth", DeviceInfo.getScreenWidth(context));
        device.put("screenHeight", DeviceInfo.getScreenHeight(context));
        device.put("ua", DeviceInfo.getUserAgent(context));
        // Identifiers are added only when the privacy controller allows them, and an Android ID
        // supplied by the app takes precedence over the one read from the device.
        if (privacy.isCanUseAndroidId()) {
            String androidId = privacy.getAndroidId();
            device.put("androidId", androidId != null ? androidId : DeviceInfo.getAndroidId(context));
        }
        if (privacy.isCanGetOaid()) {
            // OAID has no device fallback, and a null value leaves the key out, because
            // JSONObject.put removes a key when given null.
            device.put("oaid", privacy.getOaid());
        }
        JSONObject json = new JSONObject();
        json.put("appId", config.getAppId());
        json.put("token", config.getToken());
        json.put("slotId", slot.getSlotId());
        json.put("adType", slot.getAdType());
        json.put("adNum", slot.getMaxAdNum());
        json.put("personalRecommend", config.isNeedPersonalRecommend());
        json.put("sdkVersion", ValnoLixAdSdk.getVersionName());
        json.put("device", device);
        return json;
    }

    private static HttpResponse post(String url, JSONObject json) throws Exception {
        HttpRequest request = new HttpRequest(url);
        // The body is the JSON text in UTF-8; prepare(true) sets the JSON content type and enables
        // output, so execute sends it.
        request.body = json.toString().getBytes("UTF-8");
        return request.execute(request.prepare(true));
    }
}
