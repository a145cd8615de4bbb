/*
 * Stand-in replacement of the ad server of the app's own network richmob (com.wj.mobads.richmob),
 * for the tests: its bid endpoint answers the slot's ad type with the ads listed under
 * "richmob_ads" in settings.json, and its tracking and landing links are recorded. Requests and
 * answers use the network's scheme (AES/CBC, SHA-256 of the key, zero IV, Base64) with the key
 * strings the app's richmob classes pass. Not the real server.
 */
package server;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class RichmobApi {
    private RichmobApi() {}

    /** The key strings richmob's loaders use (splash and reward, interstitial and native). */
    private static final String[] KEYS = {"CRYPTO_KEY_PLACEHOLDER", "YOUR_RESPONSE_KEY"};
    private static final List<String> HITS = new ArrayList<>();

    /** Tracking and landing requests received so far, as "event id" (e.g. "click rm-1001"). */
    public static synchronized List<String> hits() { return new ArrayList<>(HITS); }

    static void register(ApiServer srv) {
        Store st = srv.store;
        srv.onRaw(body -> {
            for (String key : KEYS) {
                JsonObject req;
                try {
                    req = JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, key, body.trim())).getAsJsonObject();
                } catch (Exception wrongKey) {
                    continue;
                }
                JsonObject imp = req.has("imp") ? req.getAsJsonObject("imp") : new JsonObject();
                int type = imp.has("type") ? imp.get("type").getAsInt() : 0;
                JsonArray ads = new JsonArray();
                for (JsonElement e : st.settings.getAsJsonObject("richmob_ads").getAsJsonArray("ads")) {
                    JsonObject ad = e.getAsJsonObject();
                    boolean fits = false;
                    for (JsonElement t : ad.getAsJsonArray("types")) fits |= t.getAsInt() == type;
                    if (!fits) continue;
                    JsonObject out = JsonParser.parseString(ad.toString().replace("{base}", st.base)).getAsJsonObject();
                    out.remove("types");
                    ads.add(out);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("code", ads.size() > 0 ? 200 : 204);
                answer.addProperty("msg", ads.size() > 0 ? "" : "no ad for type " + type);
                answer.addProperty("reqId", req.has("reqId") ? req.get("reqId").getAsString() : "");
                answer.add("ads", ads);
                try {
                    return crypt(Cipher.ENCRYPT_MODE, key, answer.toString());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new ApiServer.Refused(400, "undecodable richmob request");
        }, "/sdk/rtb/v3");
        // The package an app-download ad links to (a stand-in file, not an installable APK).
        srv.onRaw(body -> "richmob stand-in package", "/rm/apk");
        srv.on(r -> {
            synchronized (RichmobApi.class) { HITS.add(r.s("e") + " " + r.s("id")); }
            return ApiServer.NO_DATA;
        }, "/rm/track");
        srv.on(r -> {
            synchronized (RichmobApi.class) { HITS.add("landing " + r.s("id")); }
            return ApiServer.NO_DATA;
        }, "/rm/landing");
    }

    static String crypt(int mode, String key, String text) throws Exception {
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(new byte[16]));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
