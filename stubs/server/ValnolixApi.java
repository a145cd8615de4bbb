/*
 * Stand-in replacement of the ad server of the JT network (the ValnoLix SDK, com.valnolix.ads), for
 * the tests and the start runner, at the "app.valnolixUrl" setting: its request endpoint answers a
 * slot with the slot's ads from stubs/server/data/valnolix.json (up to the number asked for) in the
 * network's JSON, and its event endpoint records the SDK's events. Not the real server.
 */
package server;

import static server.Store.obj;
import static server.Store.s;

import com.google.gson.*;
import java.util.*;

public final class ValnolixApi {
    private ValnolixApi() {}

    /** Path under the server's base URL where the app.valnolixUrl setting points. */
    static final String PREFIX = "valnolix";
    private static final List<JsonObject> EVENTS = new ArrayList<>();

    /** The events the SDK has posted so far (each with its event code, request id and ad params). */
    public static synchronized List<JsonObject> events() { return new ArrayList<>(EVENTS); }

    static void register(ApiServer srv) {
        JsonObject slots = srv.store.read("valnolix.json").getAsJsonObject().getAsJsonObject("slots");
        String base = srv.store.base;
        srv.onRaw(body -> {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonObject slot = slots.getAsJsonObject(s(req, "slotId"));
            if (slot == null) return obj("code", 2, "message", "no ad for slot " + s(req, "slotId")).toString();
            JsonArray ads = new JsonArray();
            int max = req.has("adNum") ? Math.max(1, req.get("adNum").getAsInt()) : 1;
            for (JsonElement e : slot.getAsJsonArray("ads")) {
                if (ads.size() < max) ads.add(ad(e.getAsJsonObject(), base));
            }
            JsonObject group = obj("maxTime", slot.get("maxTime"), "useSkip", slot.get("useSkip"), "ads", ads);
            JsonArray groups = new JsonArray();
            groups.add(group);
            return obj("code", 1, "message", "", "body", obj("id", UUID.randomUUID().toString(), "groups", groups)).toString();
        }, PREFIX + "/ads/v1/request");
        srv.onRaw(body -> {
            synchronized (ValnolixApi.class) { EVENTS.add(JsonParser.parseString(body).getAsJsonObject()); }
            return "{}";
        }, PREFIX + "/ads/v1/event");
    }

    /** One ad in the network's form: its texts and its image as attributes. */
    static JsonObject ad(JsonObject a, String base) {
        JsonArray attrs = new JsonArray();
        attrs.add(obj("code", "title", "datatype", 1, "value", obj("text", s(a, "title")).toString()));
        attrs.add(obj("code", "desc", "datatype", 1, "value", obj("text", s(a, "desc")).toString()));
        attrs.add(obj("code", "material", "datatype", 4, "value", obj("url", s(a, "image").replace("{base}", base), "format", 1,
                "properties", obj("width", a.get("width"), "height", a.get("height")).toString()).toString()));
        return obj("id", a.get("id"), "crid", a.get("id"), "price", a.get("price"), "attrs", attrs);
    }
}
