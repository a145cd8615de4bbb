/*
 * Sends all of the SDK's traffic to one server: error, log and price reports, event tracking, and
 * the ad-configuration fetch. Each request is a POST with a JSON content type, an "sdk-v" header
 * of 2 and 5-second connect and read timeouts, and its body is AES-encrypted with CryptoUtils'
 * default key. requestAdConfig decrypts the reply and hands it to parseAdConfig, which builds an
 * AdResponse of platform configs and ad groups for an AdConfigCallback. parseAdConfig also stores
 * the server-issued uuid, which getUuid and putDeviceInfo then attach to later requests.
 * putDeviceInfo is shared by tracking and config requests to add device identifiers and the
 * package name.
 */
package com.wj.mobads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.wj.mobads.entity.AdConfigItem;
import com.wj.mobads.entity.AdGroup;
import com.wj.mobads.entity.AdResponse;
import com.wj.mobads.entity.AdStage;
import com.wj.mobads.entity.PlatformConfig;
import com.wj.mobads.manager.itf.BaseEnsureListener;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.manager.utils.ScreenUtil;
import com.wj.mobads.manager.utils.WJUtil;
import com.wj.mobads.util.CryptoUtils;
import com.wj.mobads.util.DeviceInfo;
import com.wj.mobads.util.DigestUtil;
import com.wj.mobads.util.PrefsHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class directly and no instance state exists to share
 * or reset.
 */
public final class ApiClient {

    /** The SDK's server: the "app.wjUrl" setting (a system property) where given. */
    private static final String HOST = System.getProperty("app.wjUrl", "https://sdkapi.adnetwork.example");

    /**
     * Posts msg as-is to the error-log endpoint on a fresh thread and returns at once. The message
     * is not wrapped in JSON here. Any failure, including a non-200 reply, is swallowed, so
     * callers never learn whether the report arrived.
     */
    public static void reportError(final String msg) {

        // A new thread per call keeps the blocking connect, write and read off the caller's
        // thread.
        Thread thread = new Thread(() -> {

            try {
                HttpURLConnection urlConnection = null;
                URL url = new URL(HOST + "/sylas/sdk/app/log/addError");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("sdk-v", "2");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setUseCaches(false);
                urlConnection.connect();
                OutputStream outputStream = urlConnection.getOutputStream();
                // String.getBytes() with no argument encodes the encrypted text in the platform's
                // default charset.
                outputStream.write(CryptoUtils.aesEncrypt(CryptoUtils.getdefaultKey(), msg).getBytes());
                outputStream.flush();
                outputStream.close();
                // Blocks until the server answers or the 5-second read timeout throws, which the
                // catch below absorbs.
                int code = urlConnection.getResponseCode();
                if (code == 200) {
                    InputStream inputStream = urlConnection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[256];
                    int len;
                    // read returns -1 at end of stream, so the loop drains the whole reply before
                    // the streams close and the connection is released.
                    while ((len = inputStream.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    String data = new String(out.toByteArray(), Charset.forName("UTF-8"));
                    inputStream.close();
                    out.close();
                }
                urlConnection.disconnect();
            } catch (Exception e) {

            }
        });
        thread.start();
    }

    /**
     * Matches reportError step for step, but targets the general log endpoint.
     */
    public static void reportLog(final String msg) {

        Thread thread = new Thread(() -> {

            try {
                HttpURLConnection urlConnection = null;
                URL url = new URL(HOST + "/sylas/sdk/app/log/add");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("sdk-v", "2");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setUseCaches(false);
                urlConnection.connect();
                OutputStream outputStream = urlConnection.getOutputStream();
                outputStream.write(CryptoUtils.aesEncrypt(CryptoUtils.getdefaultKey(), msg).getBytes());
                outputStream.flush();
                outputStream.close();
                int code = urlConnection.getResponseCode();
                if (code == 200) {
                    InputStream inputStream = urlConnection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[256];
                    int len;
                    while ((len = inputStream.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    String data = new String(out.toByteArray(), Charset.forName("UTF-8"));
                    inputStream.close();
                    out.close();
                }
                urlConnection.disconnect();
            } catch (Exception e) {

            }
        });
        thread.start();
    }


    /**
     * Builds one tracking record and posts it synchronously on the caller's thread, so it can
     * block for up to the connect plus read timeouts; reportTrackAsync wraps it in a thread. The
     * event code decides which extra fields go in. Every exception is caught and the report is
     * dropped silently.
     */
    public static void reportTrack(String appId, int event, SdkSupplier supplier, String mediaData, String adId, String platformAdId, String errorMsg) {

        try {
            HttpURLConnection urlConnection = null;
            URL url = new URL(HOST + "/sylas/sdk/track");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("sdk-v", "2");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.connect();
            JSONObject json = new JSONObject();
            // An empty or null appId is replaced by the literal text "appId", so the key is always
            // present.
            if (!TextUtils.isEmpty(appId)) {
                json.put("appId", appId);
            } else {
                json.put("appId", "appId");
            }
            // Only event 1 carries the root, emulator and developer-settings checks and the screen
            // size. The same event also switches putDeviceInfo to its cached-identifier mode at
            // the end.
            if (event == 1) {
                json.put("isDeviceRooted", DeviceInfo.isRooted());
                json.put("isEmulator", DeviceInfo.isEmulator());
                json.put("isDevelopmentSettingsEnabled", DeviceInfo.isDevelopmentSettingsEnabled());
                json.put("screenWidth", ScreenUtil.getScreenWidthC(AdSdk.getApplication()));
                json.put("screenHeight", ScreenUtil.getScreenHeightC(AdSdk.getApplication()));
            }
            json.put("", "Android");
            if (!TextUtils.isEmpty("4.0.1")) {
                json.put("sdkVersion", "4.0.1");
            }
            if (!TextUtils.isEmpty(DeviceInfo.getAppVersion())) {
                json.put("appVersion", DeviceInfo.getAppVersion());
            }
            String manufacturer = Build.MANUFACTURER;
            String releaseVersion = Build.VERSION.RELEASE;
            if (!TextUtils.isEmpty(releaseVersion)) {
                json.put("sdkVersionName", releaseVersion);
            }
            // SDK_INT is the numeric API level, for example 33 on Android 13, while the release
            // string above is the human-readable version.
            int version = Build.VERSION.SDK_INT;
            json.put("sdkVersionCode", version);
            if (!TextUtils.isEmpty(manufacturer)) {
                json.put("manufacturer", manufacturer);
            }
            String model = Build.MODEL;
            model = model != null ? model.trim().replaceAll("", "") : "";
            if (!TextUtils.isEmpty(model)) {
                json.put("model", model);
            }
            // Supplier fields are added only when a supplier is passed; a null supplier skips this
            // block and every supplier-based block below.
            if (supplier != null) {
                json.put("platformId", supplier.tag);
                json.put("platformVersion", supplier.platformVersion);
                json.put("platformAppId", supplier.appId);
                json.put("platformInitSuccess", supplier.platformInitSuccess);
                json.put("platformErrorMsg", supplier.platformErrorMsg);
            }
            // For reward-video suppliers, media_data is sent only on events 27 and 28, and only
            // when platformNotify is 2. rewardId is a digest of the uuid joined with rewardTime,
            // so the same uuid and time always give the same id.
            if ((supplier != null && TextUtils.equals("REWARD_VIDEO_AD", supplier.adType))) {
                if (event == 27 || event == 28) {
                    if (supplier.platformNotify == 2) {
                        json.put("media_data", mediaData);
                    }
                }
                json.put("rewardId", DigestUtil.digest(getUuid() + supplier.rewardTime));
            }
            if (supplier != null) {
                json.put("contextId", supplier.contextId);
            }
            // Events 23, 22 and 3 report prices. bidding == 2 uses the bid price, and any other
            // value uses the floor. winPrice is that price times divideRatio, cast to int, which
            // truncates: a price of 99 with ratio 0.5 gives 49.5, sent as 49.
            if (supplier != null && (event == 23 || event == 22 || event == 3)) {
                if (supplier.bidding == 2) {
                    json.put("bidPrice", supplier.price);
                    json.put("winPrice", (int) (supplier.price * supplier.divideRatio));
                } else {
                    json.put("bidPrice", supplier.priceFloor);
                    json.put("winPrice", (int) (supplier.priceFloor * supplier.divideRatio));
                }
            }
            if (supplier != null && event == 24) {
                json.put("callbackClick", supplier.callbackClick);
            }
            // For event 201, -1 marks "no successful bid price", and in that case bidPrice is left
            // out.
            if (supplier != null && event == 201) {
                if (supplier.bidSuccssPrice != -1) {
                    json.put("bidPrice", supplier.bidSuccssPrice);
                }
            }
            if (!TextUtils.isEmpty(adId)) {
                json.put("", adId);
            } else {
                json.put("", "");
            }
            if (!TextUtils.isEmpty(platformAdId)) {
                json.put("platformAdId", platformAdId);
            } else {
                json.put("platformAdId", "");
            }
            // Both branches produce the same result, so code always equals event, including 0.
            if (event != 0) {
                json.put("code", event);
            } else {
                json.put("code", 0);
            }
            // An empty string stands in for a missing message, so the value key is always sent.
            if (!TextUtils.isEmpty(errorMsg)) {
                json.put("value", errorMsg);
            } else {
                json.put("value", "");
            }
            // Passing event == 1 chooses the stored-identifier branch of putDeviceInfo only for
            // event 1; every other event reads identifiers live, as the controller allows.
            ApiClient.putDeviceInfo(json, event == 1);
            String jsonString = json.toString();
            // The record is logged in plain text before it is encrypted.
            LogUtil.log("http-key", jsonString);
            String jsonStringEncrypt = CryptoUtils.aesEncrypt(CryptoUtils.getdefaultKey(), jsonString);
            OutputStream outputStream = urlConnection.getOutputStream();
            outputStream.write(jsonStringEncrypt.getBytes());
            outputStream.flush();
            outputStream.close();
            // Only a 200 reply is read; its content does not affect this method.
            int code = urlConnection.getResponseCode();
            if (code == 200) {
                InputStream inputStream = urlConnection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                int len;
                while ((len = inputStream.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                String data = new String(out.toByteArray(), Charset.forName("UTF-8"));
                inputStream.close();
                out.close();
            }
            urlConnection.disconnect();
        } catch (Exception e) {

        }
    }

    /**
     * Returns the uuid from the in-memory AdInitConfig value first, then from the persisted
     * SDK_UUID preference, and otherwise an empty string. parseAdConfig fills both places, so an
     * empty result means no config response has yet supplied one.
     */
    public static String getUuid() {

        if (!TextUtils.isEmpty(AdInitConfig.getUuid())) {
            return AdInitConfig.getUuid();
        }
        String string = PrefsHelper.getString("SDK_UUID");
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        return "";
    }

    /**
     * Fetches the ad configuration on a new thread. It ends in exactly one callback path, handed
     * to WJUtil.switchMainThread: parseAdConfig on a 200 reply, onFailure with the HTTP code and
     * message on any other code, or onFailure with the exception message when anything throws.
     */
    public static void requestAdConfig(String appId, String extra, AdConfigCallback callback) {

        Thread thread = new Thread(() -> {
            try {
                URL url = new URL(HOST + "/sylas/sdk/v2/ads/conf");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("sdk-v", "2");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setUseCaches(false);
                urlConnection.connect();
                JSONObject json = new JSONObject();
                json.put("appId", appId);
                json.put("", extra);
                // false selects putDeviceInfo's live branch, so IMEI, OAID and Android ID are read
                // according to the controller's permissions.
                ApiClient.putDeviceInfo(json, false);
                String jsonString = json.toString();
                LogUtil.log("http-httpAdRequest", jsonString);
                String jsonStringEncrypt = CryptoUtils.aesEncrypt(CryptoUtils.getdefaultKey(), jsonString);
                OutputStream outputStream = urlConnection.getOutputStream();
                outputStream.write(jsonStringEncrypt.getBytes());
                outputStream.flush();
                outputStream.close();
                int code = urlConnection.getResponseCode();
                BaseEnsureListener runnable;
                if (code == 200) {
                    InputStream inputStream = urlConnection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[256];
                    int len;
                    while ((len = inputStream.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    String data = new String(out.toByteArray(), Charset.forName("UTF-8"));
                    // The reply is decrypted with the same default key as the request before it is
                    // logged and parsed.
                    data = CryptoUtils.aesDecrypt(CryptoUtils.getdefaultKey(), data);
                    inputStream.close();
                    out.close();
                    // data is reassigned above, so it is not effectively final and a lambda cannot
                    // capture it; finalData gives the lambda a capturable copy.
                    String finalData = data;
                    LogUtil.log("http-httpAdResponse", finalData);
                    runnable = () -> ApiClient.parseAdConfig(finalData, callback);
                } else {
                    LogUtil.log("http-httpAdRequest", "code= " + code
                            + "   message= " + urlConnection.getResponseMessage());
                    // getResponseMessage declares IOException, which the lambda must catch itself
                    // because the callback's method declares none.
                    runnable = () -> {
                        try {
                            callback.onFailure("" + code
                                    + "   message= " + urlConnection.getResponseMessage());
                        } catch (IOException ex) {
                        }
                    };
                }
                // The chosen outcome is handed off before disconnect, so whether it runs before or
                // after the disconnect depends on WJUtil.switchMainThread.
                WJUtil.switchMainThread(runnable);
                urlConnection.disconnect();
            } catch (Exception e) {
                // Covers URL, connection, encryption and stream failures alike; the callback gets
                // only the exception message.
                LogUtil.log("http-httpAdRequest", LogMessageBuilder.newBuilder("error: ")
                        .append(e.getMessage())
                        .toString());
                WJUtil.switchMainThread(() -> callback.onFailure(
                        LogMessageBuilder.newBuilder("")
                                .append(e.getMessage())
                                .toString()));
            }
        });
        thread.start();
    }

    /**
     * Runs reportTrack on a new thread. The parameter order differs: rewardData becomes mediaData,
     * msg becomes errorMsg and platform becomes supplier, so positional calls must follow this
     * signature, not reportTrack's.
     */
    public static void reportTrackAsync(String appId, String adId, String platformAdId, int event, String msg, SdkSupplier platform, String rewardData) {
        new Thread(() -> reportTrack(appId, event, platform, rewardData, adId, platformAdId, msg)).start();
    }

    /**
     * Receives the result of a config request. requestAdConfig invokes it through
     * WJUtil.switchMainThread, while a direct call to parseAdConfig invokes it on the calling
     * thread.
     */
    public interface AdConfigCallback {
        void onSuccess(AdResponse response);

        void onFailure(String message);
    }

    /**
     * Adds device identifiers, the package name and the uuid to json in one of two modes. With
     * showDeviceInfo true, only encrypted values already stored in PrefsHelper are sent, and only
     * when the SDK_CAN_GET_DEVICE_ID flag is true. Otherwise identifiers are read live or taken
     * from the app's controller. Any exception stops the method and leaves whatever keys were
     * already added.
     */
    public static void putDeviceInfo(JSONObject json, boolean showDeviceInfo) {
        try {
            RichCustomController controller = AdInitConfig.getController();
            // Without an app-supplied controller, an empty anonymous subclass is used, so every
            // permission check and supplied value falls back to RichCustomController's own
            // defaults.
            if (controller == null) {
                controller = new RichCustomController() {
                };
            }
            if (showDeviceInfo) {
                boolean canGetDeviceId = false;
                // A missing application or a failed preference read leaves canGetDeviceId false,
                // so no stored identifiers are sent.
                try {
                    if (AdSdk.getApplication() != null) {
                        SharedPreferences preferences = AdSdk.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
                        canGetDeviceId = preferences.getBoolean("SDK_CAN_GET_DEVICE_ID", false);
                    }
                } catch (Exception e) {

                }
                if (canGetDeviceId) {
                    String imei = PrefsHelper.getEncryptedString("SDK_IMEI");
                    if (!TextUtils.isEmpty(imei)) {
                        json.put("imei", imei);
                    }
                    String oaid = PrefsHelper.getEncryptedString("SDK_OAID");
                    if (!TextUtils.isEmpty(oaid)) {
                        json.put("oaid", oaid);
                    }
                    String mid = PrefsHelper.getEncryptedString("SDK_ANDROIDID");
                    if (!TextUtils.isEmpty(mid)) {
                        json.put("androidId", mid);
                    }
                }
            } else {
                int version = Build.VERSION.SDK_INT;
                // API 28 or lower sends IMEI; above 28 sends OAID instead. For example, API 29
                // takes only the OAID path. Each is read from the device when the controller
                // allows it, and otherwise taken from the value the controller supplies.
                if (version <= 28) {
                    if (controller.isCanUsePhoneState()) {
                        String imei = DeviceInfo.getImei();
                        if (!TextUtils.isEmpty(imei)) {
                            json.put("imei", imei);
                        }
                    } else {
                        String imei = controller.getDevImei();
                        if (!TextUtils.isEmpty(imei)) {
                            json.put("imei", imei);
                        }
                    }
                }
                if (version > 28) {
                    if (controller.isCanUseOaid()) {
                        String oaid = DeviceInfo.getOaid(AdSdk.getApplication());
                        if (!TextUtils.isEmpty(oaid)) {
                            json.put("oaid", oaid);
                        }
                    } else {
                        String oaid = controller.getDevOaid();
                        if (!TextUtils.isEmpty(oaid)) {
                            json.put("oaid", oaid);
                        }
                    }
                }
                // The Android ID is considered on every API level, with the same choice between a
                // device read and a controller-supplied value.
                if (controller.isCanUseAndroidId()) {
                    String mid = DeviceInfo.getAndroidId();
                    if (!TextUtils.isEmpty(mid)) {
                        json.put("androidId", mid);
                    }
                } else {
                    String mid = controller.getAndroidId();
                    if (!TextUtils.isEmpty(mid)) {
                        json.put("androidId", mid);
                    }
                }
            }
            if (AdSdk.getApplication() != null) {
                json.put("packageName", AdSdk.getApplication().getPackageName());
            }
            // The uuid is attached only when non-empty, so requests made before any config
            // response carry none.
            String macUrlFractionData = ApiClient.getUuid();
            if (!TextUtils.isEmpty(macUrlFractionData)) {
                json.put("", macUrlFractionData);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Turns a decrypted config body into an AdResponse. Only code 1 with data, platformPDtos and
     * adsInfoPDtos all present reaches onSuccess. Code 1 with data or platformPDtos missing, or
     * with adsInfoPDtos missing, ends in onFailure with an empty message. Any other code reports
     * the code and msg, and any JSON error reports the exception message.
     */
    public static void parseAdConfig(String body, AdConfigCallback callback) {
        AdResponse response = new AdResponse();
        ArrayList<PlatformConfig> platformConfigs = new ArrayList<PlatformConfig>();
        ArrayList<AdGroup> adGroups = new ArrayList<AdGroup>();
        JSONObject jOb = null;
        String error = "";
        try {
            jOb = new JSONObject(body);
            int code = jOb.optInt("code");
            String msg = jOb.optString("msg");

            if (code == 1) {
                JSONObject jData = jOb.optJSONObject("data");
                if (jData == null) {
                    callback.onFailure(error);
                    return;
                }
                JSONArray jPlcs = jData.optJSONArray("platformPDtos");
                JSONArray jAds = jData.optJSONArray("adsInfoPDtos");
                String uuid = jData.optString("");
                String contextId = jData.optString("contextId");
                // The device-ID flag and the uuid are stored before platformPDtos is checked, so
                // they persist even if the rest of the parse fails.
                PrefsHelper.putCanGetDeviceId(jData.optBoolean("switchGetInitDeviceId", false));
                if (!TextUtils.isEmpty(uuid)) {
                    AdInitConfig.setUuid(uuid);
                    PrefsHelper.putString("SDK_UUID", uuid);
                }
                if (jPlcs == null) {
                    callback.onFailure(error);
                    return;
                }
                // platformId and appKey are required, and getString throws if either is absent,
                // failing the whole parse; appSecret defaults to an empty string.
                for (int i = 0; i < jPlcs.length(); i++) {
                    PlatformConfig pf = new PlatformConfig();
                    JSONObject jPlc = jPlcs.getJSONObject(i);
                    pf.platformId = jPlc.getString("platformId");
                    pf.appKey = jPlc.getString("appKey");
                    pf.appSecret = jPlc.optString("appSecret", "");
                    platformConfigs.add(pf);
                }

                if (jAds != null) {
                    for (int i = 0; i < jAds.length(); i++) {
                        AdGroup adGroup = new AdGroup();
                        JSONObject jobjAd = jAds.getJSONObject(i);
                        jobjAd.optString("");
                        adGroup.adType = jobjAd.optString("adType");
                        // boxType defaults to 1 when absent.
                        adGroup.boxType = jobjAd.optInt("boxType", 1);
                        // countPoint, loadType and loadTypeId are read only for reward-video
                        // groups; other types keep AdGroup's field defaults.
                        if (TextUtils.equals(adGroup.adType, "REWARD_VIDEO_AD")) {
                            adGroup.countPoint = jobjAd.optInt("countPoint", 0);
                            adGroup.loadType = jobjAd.optString("loadType", "");
                            adGroup.loadTypeId = jobjAd.optString("loadTypeId", "");
                        }
                        JSONArray jArray = jobjAd.optJSONArray("detailPDtos");

                        if (jArray != null) {
                            ArrayList<AdStage> stages = new ArrayList<>();
                            for (int j = 0; j < jArray.length(); j++) {
                                AdStage stage = new AdStage();
                                JSONObject jObjStage = jArray.getJSONObject(j);
                                // Stages without a timeout get 2000. Each stage's nested
                                // detailPDtos array and its items' fields are read with strict
                                // getters, so one missing field fails the entire response.
                                stage.timeout = jObjStage.optLong("timeout", 2000);
                                JSONArray jStageArray = jObjStage.getJSONArray("detailPDtos");
                                ArrayList<AdConfigItem> itemArray = new ArrayList<>();
                                for (int x = 0; x < jStageArray.length(); x++) {
                                    AdConfigItem item = new AdConfigItem();
                                    JSONObject jObj = jStageArray.getJSONObject(x);
                                    item.bidding = jObj.getInt("bidding");
                                    item.priceFloor = jObj.getInt("priceFloor");
                                    item.platformId = jObj.getString("platformId");
                                    item.adId = jObj.getString("");
                                    item.codeId = jObj.getString("");
                                    item.timeout = jObj.getInt("timeout");
                                    item.platformNotify = jObj.getInt("platformNotify");
                                    // level must be present as an int or the parse fails, though
                                    // the item does not keep its value.
                                    jObj.getInt("level");
                                    // A missing divideRatio defaults to 1.0, and an explicit 0 is
                                    // also turned into 1, so reportTrack's winPrice equals the
                                    // full price rather than 0. For example, 0 becomes 1 and 0.8
                                    // stays 0.8.
                                    double divideRatio = jObj.optDouble("divideRatio", 1.0f);
                                    item.divideRatio = divideRatio == 0 ? 1 : divideRatio;
                                    // Every item takes the response-wide contextId, which
                                    // reportTrack later sends for its supplier.
                                    item.contextId = contextId;
                                    itemArray.add(item);
                                }
                                stage.items = itemArray;
                                stages.add(stage);
                            }
                            adGroup.stages = stages;
                        }
                        // The optional bidingAdsDetailGroup becomes the group's fallbackStage. It
                        // is parsed leniently: missing fields become 0 or empty, and a missing
                        // detailPDtos array leaves an empty item list instead of failing.
                        JSONObject jbidadGroup = jobjAd.optJSONObject("bidingAdsDetailGroup");
                        if (jbidadGroup != null) {
                            AdStage bidingStage = new AdStage();
                            bidingStage.timeout = jbidadGroup.optLong("timeout", 2000);
                            ArrayList<AdConfigItem> itemArray = new ArrayList<>();
                            JSONArray jStageArray = jbidadGroup.optJSONArray("detailPDtos");
                            if (jStageArray != null) {
                                for (int x = 0; x < jStageArray.length(); x++) {
                                    AdConfigItem item = new AdConfigItem();
                                    JSONObject jObj = jStageArray.getJSONObject(x);
                                    item.bidding = jObj.optInt("bidding");
                                    item.priceFloor = jObj.optInt("priceFloor");
                                    item.platformId = jObj.optString("platformId");
                                    item.adId = jObj.optString("");
                                    item.codeId = jObj.optString("");
                                    item.timeout = jObj.optInt("timeout");
                                    item.platformNotify = jObj.optInt("platformNotify");
                                    jObj.optInt("level");
                                    double divideRatio = jObj.optDouble("divideRatio", 1.0f);
                                    item.divideRatio = divideRatio == 0 ? 1 : divideRatio;
                                    item.contextId = contextId;
                                    itemArray.add(item);
                                }
                            }
                            bidingStage.items = itemArray;
                            adGroup.fallbackStage = bidingStage;
                        }
                        adGroups.add(adGroup);
                    }
                    // The response is filled and delivered only after every group has parsed, so
                    // onSuccess never sees a partial list.
                    response.platforms = platformConfigs;
                    response.groups = adGroups;
                    callback.onSuccess(response);
                    return;
                }
            } else {
                // This text reaches onFailure at the shared call below; the other code-1 exits
                // that fall through deliver the still-empty error.
                error = "" + code + "    message=" + msg;
            }
            callback.onFailure(error);
        } catch (Exception xe) {
            callback.onFailure(LogMessageBuilder.newBuilder("")
                    .append(xe.getMessage())
                    .toString());
        }
    }

    /**
     * Posts a caller-formatted price string, encrypted, to the platform RTB price endpoint on a
     * new thread. The price is logged only after the body is written, and every failure is
     * swallowed.
     */
    public static void reportPrice(String price) {
        Thread thread = new Thread(() -> {

            try {
                HttpURLConnection urlConnection = null;
                URL url = new URL(HOST + "/sylas/sdk/v2/platformRtbPrice");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("sdk-v", "2");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setUseCaches(false);
                urlConnection.connect();
                OutputStream outputStream = urlConnection.getOutputStream();
                outputStream.write(CryptoUtils.aesEncrypt(CryptoUtils.getdefaultKey(), price).getBytes());
                outputStream.flush();
                outputStream.close();
                LogUtil.log("http-price", price);
                int code = urlConnection.getResponseCode();
                if (code == 200) {
                    InputStream inputStream = urlConnection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[256];
                    int len;
                    while ((len = inputStream.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    String data = new String(out.toByteArray(), Charset.forName("UTF-8"));
                    // The 200 reply is decrypted with the default key; nothing is passed back to
                    // the caller.
                    data = CryptoUtils.aesDecrypt(CryptoUtils.getdefaultKey(), data);
                    inputStream.close();
                    out.close();
                }
                urlConnection.disconnect();
            } catch (Exception e) {

            }
        });
        thread.start();
    }


}
