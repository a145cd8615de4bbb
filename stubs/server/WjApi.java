/*
 * Stand-in replacement of the config server of the app's ad SDK com.wj.mobads (the richmob network's
 * SDK), for the tests and the start runner, at the "app.wjUrl" setting: for a known app id its
 * config endpoint answers an ad spot with the spot's ad type and the platform slots it loads, and
 * the platforms' app ids, from stubs/server/data/wj.json. Requests and answers use the SDK's
 * scheme (as RichmobApi) with the key string its ApiClient passes. Not the real server.
 */
package server;

import static server.Store.obj;
import static server.Store.s;

import com.google.gson.*;
import java.util.UUID;
import javax.crypto.Cipher;

final class WjApi {
    private WjApi() {}

    /** Path under the server's base URL where the app.wjUrl setting points. */
    static final String PREFIX = "wj";
    /** The key string the SDK's ApiClient passes (CryptoUtils.getdefaultKey). */
    private static final String KEY = "YOUR_KEY_PREFIX666YOUR_KEY_MIDDLEYOUR_KEY_SUFFIX";

    static void register(ApiServer srv) {
        JsonObject data = srv.store.read("wj.json").getAsJsonObject();
        srv.onRaw(body -> {
            JsonObject req;
            try {
                req = JsonParser.parseString(RichmobApi.crypt(Cipher.DECRYPT_MODE, KEY, body.trim())).getAsJsonObject();
            } catch (Exception e) {
                throw new ApiServer.Refused(400, "undecodable config request");
            }
            // The SDK sends the ad spot under the key its ApiClient names "".
            JsonObject spot = data.getAsJsonObject("spots").getAsJsonObject(s(req, ""));
            JsonObject answer;
            if (!s(req, "appId").equals(s(data, "app_id"))) answer = obj("code", 2, "msg", "未知的应用: " + s(req, "appId"));
            else if (spot == null) answer = obj("code", 3, "msg", "未知的广告位: " + s(req, ""));
            else answer = obj("code", 1, "msg", "", "data", config(data, spot));
            try {
                return RichmobApi.crypt(Cipher.ENCRYPT_MODE, KEY, answer.toString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, PREFIX + "/sylas/sdk/v2/ads/conf");
    }

    /** The spot's config: its one stage of platform slots, each under the key the SDK reads its slot id from (""). */
    static JsonObject config(JsonObject data, JsonObject spot) {
        JsonArray slots = new JsonArray();
        for (JsonElement e : spot.getAsJsonArray("slots")) {
            JsonObject slot = e.getAsJsonObject();
            slots.add(obj("bidding", slot.get("bidding"), "priceFloor", slot.get("price_floor"), "platformId", slot.get("platform"),
                    "", slot.get("slot_id"), "timeout", spot.get("timeout"), "platformNotify", 1, "level", 1));
        }
        JsonArray stages = new JsonArray();
        stages.add(obj("timeout", spot.get("timeout"), "detailPDtos", slots));
        JsonArray groups = new JsonArray();
        groups.add(obj("adType", spot.get("ad_type"), "detailPDtos", stages));
        return obj("platformPDtos", data.get("platforms"), "adsInfoPDtos", groups, "contextId", UUID.randomUUID().toString());
    }
}
