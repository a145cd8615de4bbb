/*
 * Stand-in replacement of the ad mediation backend (an ad service) that MediaApiService posts to,
 * for the tests and the start runner: the platform config (which networks the app initialises),
 * the position config (the waterfall of stand-in networks for each ad kind) and the log and trace
 * endpoints, computed from stubs/server/data/mediation.json. It answers plain JSON in the backend's
 * envelope {"code":200,"msg":"...","data":...}; it reads the plain media_app_id field and decodes
 * none of the encrypted request fields (q), so a position config holds the waterfalls of every ad
 * kind and the SDK's loaders keep the slots of the kind they load. Not the real backend.
 */
package server;

import com.google.gson.*;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;

public final class MediaApi {
    private MediaApi() {}

    /** Path under the server's base URL where the backend's hosts point (the app.mediaUrl setting). */
    static final String PREFIX = "media";
    private static final List<JsonObject> REPORTS = new ArrayList<>();
    private static final List<JsonObject> TRACES = new ArrayList<>();

    /** The logs posted to the log endpoint so far, each as the JSON object the SDK queued. */
    public static synchronized List<JsonObject> reports() { return new ArrayList<>(REPORTS); }

    /** The parse traces posted so far. */
    public static synchronized List<JsonObject> traces() { return new ArrayList<>(TRACES); }

    private static volatile String lead = "";

    /** A test's own setting: the position's tactics start with the step of this slot id, as the backend's operators may order a position. */
    public static void lead(String slotId) { lead = slotId; }

    /** The data this backend answers from (mediation.json as loaded); a change shows in the next config it answers. */
    public static JsonObject data() { return ApiServer.current().store.mediation; }

    static void register(ApiServer srv) {
        Store st = srv.store;
        srv.onRaw(body -> answer(st, body, MediaApi::platformConfig), PREFIX + "/v1/qm/platform/config");
        srv.onRaw(body -> answer(st, body, MediaApi::positionConfig), PREFIX + "/v1/qm/ad/list");
        // The report thread posts a batch as "data": Base64 of the gzipped JSON {"mlo": [log, ...], device fields}.
        srv.onRaw(body -> {
            Map<String, String> fields = new HashMap<>();
            ApiServer.parseForm(body, fields);
            JsonObject batch;
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(
                    Base64.getMimeDecoder().decode(fields.getOrDefault("data", ""))))) {
                batch = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new ApiServer.Refused(400, "unreadable log batch: " + e);
            }
            synchronized (MediaApi.class) {
                for (JsonElement log : batch.getAsJsonArray("mlo")) REPORTS.add(JsonParser.parseString(log.getAsString()).getAsJsonObject());
            }
            return "";
        }, PREFIX + "/cl/log");
        srv.onRaw(body -> {
            synchronized (MediaApi.class) { TRACES.add(JsonParser.parseString(body).getAsJsonObject()); }
            return "";
        }, PREFIX + "/ade/v1/trace/callback");
    }

    /** The envelope: the data for an app the backend serves (its plain media_app_id field), else a refusal. */
    private static String answer(Store st, String body, Function<JsonObject, JsonObject> data) {
        Map<String, String> fields = new HashMap<>();
        ApiServer.parseForm(body, fields);
        JsonObject env = new JsonObject();
        boolean known = st.mediation.getAsJsonArray("apps").contains(new JsonPrimitive(fields.getOrDefault("media_app_id", "")));
        env.addProperty("code", known ? 200 : 10001);
        env.addProperty("msg", known ? "success" : "未知的媒体应用");
        if (known) env.add("data", data.apply(st.mediation));
        return env.toString();
    }

    /** MediaConfig: the config values and the platforms to initialise. */
    private static JsonObject platformConfig(JsonObject m) {
        JsonObject config = m.getAsJsonObject("config").deepCopy();
        config.add("platform_configs", m.getAsJsonArray("platforms").deepCopy());
        return config;
    }

    /**
     * MediaPositionConfig: each ad kind's waterfall as "Parallel" tactics of one slot each, in
     * order, so the next network is asked when one fails; steps on platforms the config does not
     * list are left out.
     */
    private static JsonObject positionConfig(JsonObject m) {
        Map<String, String> appIds = new HashMap<>();
        for (JsonElement p : m.getAsJsonArray("platforms")) {
            appIds.put(p.getAsJsonObject().get("platform_name").getAsString(), p.getAsJsonObject().get("platform_app_id").getAsString());
        }
        JsonObject position = m.getAsJsonObject("position").deepCopy();
        int timeout = position.remove("request_timeout").getAsInt();
        JsonArray tactics = new JsonArray(), first = new JsonArray();
        for (Map.Entry<String, JsonElement> kind : m.getAsJsonObject("waterfalls").entrySet()) {
            int index = 0;
            for (JsonElement e : kind.getValue().getAsJsonArray()) {
                JsonObject step = e.getAsJsonObject();
                String platform = step.get("platform").getAsString();
                if (!appIds.containsKey(platform)) continue;
                JsonObject slot = new JsonObject();
                slot.addProperty("slot_id", step.get("slot_id").getAsString());
                slot.addProperty("slot_type", kind.getKey());
                slot.addProperty("slot_app_id", appIds.get(platform));
                slot.addProperty("slot_platform", platform);
                slot.addProperty("slot_show_type", step.get("show_type").getAsString());
                slot.addProperty("slot_price", step.get("price").getAsInt());
                // The slot's extra params (e.g. support_flow_task), a JSON string under MediaSlotConfig's field name.
                if (step.has("extra_params")) slot.addProperty("slotExtraParams", step.get("extra_params").toString());
                JsonArray slots = new JsonArray();
                slots.add(slot);
                JsonObject tactic = new JsonObject();
                tactic.addProperty("tactics_id", kind.getKey() + "-" + ++index);
                tactic.addProperty("tactics_type", "Parallel");
                tactic.addProperty("tactics_index", index);
                tactic.addProperty("request_timeout", timeout);
                tactic.add("slot_configs", slots);
                (step.get("slot_id").getAsString().equals(lead) ? first : tactics).add(tactic);
            }
        }
        first.addAll(tactics);
        position.add("tactics_configs", first);
        return position;
    }
}
